/*
 * Registers default values for every sound key that Listeners reads, then writes the merged
 * configuration to the plugin's config file. Each event gets a sound string and an enabled flag
 * under main.events.<Event>, and these paths must match the ones in Listeners exactly.
 * Main.onEnable calls this once.
 */
package eu.ralvanix.cusSounds;

public class Config
{
	// Sound values use the form NAME[;volume[;pitch]]
	public static void loadConfiguration()
	{
		Main.getPlugin().getConfig().addDefault("main.events.PlayerJoin.sound", "NOTE_PLING");
		Main.getPlugin().getConfig().addDefault("main.events.PlayerJoin.enabled", true);
		
		Main.getPlugin().getConfig().addDefault("main.events.PlayerQuit.sound", "NOTE_BASS");
		Main.getPlugin().getConfig().addDefault("main.events.PlayerQuit.enabled", true);
		
		Main.getPlugin().getConfig().addDefault("main.events.PlayerChat.sound", "ITEM_PICKUP");
		Main.getPlugin().getConfig().addDefault("main.events.PlayerChat.enabled", true);
		
		Main.getPlugin().getConfig().addDefault("main.events.PlayerCommand.sound", "ITEM_PICKUP");
		Main.getPlugin().getConfig().addDefault("main.events.PlayerCommand.enabled", true);
		
		// Two pieces here, so 1.2 becomes the volume and the pitch stays at the listener default
		// of 1.
		Main.getPlugin().getConfig().addDefault("main.events.PlayerHit.sound", "HURT_FLESH;1.2");
		Main.getPlugin().getConfig().addDefault("main.events.PlayerHit.enabled", true);
		
		Main.getPlugin().getConfig().addDefault("main.events.PlayerHitWithSword.sound", "ZOMBIE_METAL;1.5");
		Main.getPlugin().getConfig().addDefault("main.events.PlayerHitWithSword.enabled", true);
		
		Main.getPlugin().getConfig().addDefault("main.events.PlayerHitWithArrow.sound", "ORB_PICKUP;0.8");
		Main.getPlugin().getConfig().addDefault("main.events.PlayerHitWithArrow.enabled", true);
		
		Main.getPlugin().getConfig().addDefault("main.events.PlayerTeleport.sound", "PORTAL_TRAVEL;2.0");
		Main.getPlugin().getConfig().addDefault("main.events.PlayerTeleport.enabled", true);
		
		Main.getPlugin().getConfig().addDefault("main.events.PlayerDeath.sound", "WITHER_SPAWN");
		Main.getPlugin().getConfig().addDefault("main.events.PlayerDeath.enabled", true);
		
		// Three pieces give volume 1.8 and pitch 0.8.
		Main.getPlugin().getConfig().addDefault("main.events.HotbarScroll.sound", "NOTE_STICKS;1.8;0.8");
		Main.getPlugin().getConfig().addDefault("main.events.HotbarScroll.enabled", true);
		
		Main.getPlugin().getConfig().addDefault("main.events.InventoryClick.sound", "STEP_LADDER");
		Main.getPlugin().getConfig().addDefault("main.events.InventoryClick.enabled", true);
		
		// Fills in any missing keys from the defaults above and keeps values already in the file,
		// so saveConfig adds new keys without overwriting user edits.
		Main.getPlugin().getConfig().options().copyDefaults(true);
		Main.getPlugin().saveConfig();
	}
}
