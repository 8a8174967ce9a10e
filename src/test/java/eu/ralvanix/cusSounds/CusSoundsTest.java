/*
 * Tests the sound plug-in end to end on the stub server. Each test first calls load, which writes
 * an optional config.yml into a fresh temporary plugins folder, builds a new Server, makes it the
 * static Bukkit server, enables the plug-in and puts alice online. The test then fires events
 * through the plugin manager and compares, in order, every sound recorded by the world "world"
 * against the expected Played records. Records compare by location, sound, volume and pitch, so a
 * sound played at the wrong player fails, and so does a wrong volume or pitch.
 */
package eu.ralvanix.cusSounds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.World.Played;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CusSoundsTest
{
	/**
	 * JUnit gives each test a new empty folder, so no config.yml carries over between tests.
	 */
	@TempDir
	File plugins;

	private Server server;
	private World world;
	/**
	 * alice stands at x 0 and bob at x 10, so their locations tell apart whose sound was played.
	 */
	private Player alice;

	// Loads the plug-in as the start does, over the given config.yml unless null, with alice online.
	private void load(String yaml) throws Exception
	{
		// This must be the path the plug-in reads: loadPlugin gives it the data folder
		// pluginsFolder/<name>, and JavaPlugin adds config.yml.
		File config = new File(plugins, "cusSounds/config.yml");
		if(yaml != null)
		{
			// With null no file is written, so the configuration starts empty and only the
			// plug-in's defaults apply.
			config.getParentFile().mkdirs();
			Files.writeString(config.toPath(), yaml);
		}
		server = new Server();
		// This must come before loadPlugin, because JavaPlugin.getServer reads Bukkit.getServer
		// and would give null during onEnable.
		Bukkit.setServer(server);
		server.getPluginManager().loadPlugin(plugins);
		// getWorld makes "world" on its first call and returns that same object later, so every
		// location built here records into one list.
		world = server.getWorld("world");
		alice = online("alice", 0);
	}

	private Player online(String name, double x)
	{
		Player player = new Player(name, new Location(world, x, 64, 0));
		// This is the same list that Bukkit.getOnlinePlayers returns, so the plug-in sees the
		// player at once.
		server.getOnlinePlayers().add(player);
		return player;
	}

	private void fire(Event event)
	{
		server.getPluginManager().callEvent(event);
	}

	private Player holding(Player player, Material item)
	{
		player.getInventory().setItemInHand(new ItemStack(item));
		return player;
	}

	private void assertPlayed(Played... expected)
	{
		// Compares the whole list, so an extra, missing or reordered sound fails; with no
		// arguments it asserts that nothing played.
		assertEquals(List.of(expected), world.getPlayed());
	}

	private void assertPlays(Event event, Played... expected)
	{
		fire(event);
		assertPlayed(expected);
	}

	private static Played at(Entity entity, Sound sound, double volume, double pitch)
	{
		return new Played(entity.getLocation(), sound, (float) volume, (float) pitch);
	}

	@Test
	void enableWritesEveryDefaultAndKeepsTheUsersValue() throws Exception
	{
		// Only PlayerJoin.sound is given; the remaining entries must come from defaults that are
		// written on save, while NOTE_BASS;0.5 has to survive.
		load("main:\n  events:\n    PlayerJoin:\n      sound: NOTE_BASS;0.5\n");
		// Read back without defaults, so each value found proves that it was written to disk.
		FileConfiguration saved = FileConfiguration.load(new File(plugins, "cusSounds/config.yml"));
		// Pairs of event key and expected sound text, walked two at a time below.
		String[] sounds = ("PlayerJoin NOTE_BASS;0.5 PlayerQuit NOTE_BASS PlayerChat ITEM_PICKUP PlayerCommand ITEM_PICKUP PlayerHit HURT_FLESH;1.2 PlayerHitWithSword ZOMBIE_METAL;1.5"
			+ " PlayerHitWithArrow ORB_PICKUP;0.8 PlayerTeleport PORTAL_TRAVEL;2.0 PlayerDeath WITHER_SPAWN HotbarScroll NOTE_STICKS;1.8;0.8 InventoryClick STEP_LADDER").split(" ");
		for(int i = 0; i < sounds.length; i += 2)
		{
			assertEquals(sounds[i + 1], saved.getString("main.events." + sounds[i] + ".sound"));
			assertTrue(saved.getBoolean("main.events." + sounds[i] + ".enabled"), sounds[i]);
		}
		// NOTE_BASS;0.5 gives volume 0.5 and, with no pitch field, pitch 1.
		assertPlays(new PlayerJoinEvent(alice), at(alice, Sound.NOTE_BASS, 0.5, 1));
	}

	@Test
	void joinPlaysOnceForEachOnlinePlayer() throws Exception
	{
		load(null);
		Player bob = online("bob", 10);
		// The expected order is alice then bob, the order of the online list.
		assertPlays(new PlayerJoinEvent(bob), at(alice, Sound.NOTE_PLING, 1, 1), at(bob, Sound.NOTE_PLING, 1, 1));
	}

	@Test
	void quitPlaysOnceForEachOnlinePlayer() throws Exception
	{
		load(null);
		Player bob = online("bob", 10);
		// The quit fires while alice is still online, so she hears it too.
		assertPlays(new PlayerQuitEvent(alice), at(alice, Sound.NOTE_BASS, 1, 1), at(bob, Sound.NOTE_BASS, 1, 1));
	}

	@Test
	void chatPlaysOnceForEachOnlinePlayer() throws Exception
	{
		load(null);
		Player bob = online("bob", 10);
		assertPlays(new AsyncPlayerChatEvent(alice), at(alice, Sound.ITEM_PICKUP, 1, 1), at(bob, Sound.ITEM_PICKUP, 1, 1));
	}

	@Test
	void commandPlaysOnceAtTheSenderOnly() throws Exception
	{
		load(null);
		Player bob = online("bob", 10);
		// Only bob, the sender, hears it, although alice is online.
		assertPlays(new PlayerCommandPreprocessEvent(bob), at(bob, Sound.ITEM_PICKUP, 1, 1));
	}

	@Test
	void teleportPlaysPortalTravel() throws Exception
	{
		load(null);
		assertPlays(new PlayerTeleportEvent(alice), at(alice, Sound.PORTAL_TRAVEL, 2, 1));
	}

	@Test
	void deathPlaysWitherSpawn() throws Exception
	{
		load(null);
		assertPlays(new PlayerDeathEvent(alice), at(alice, Sound.WITHER_SPAWN, 1, 1));
	}

	@Test
	void hotbarScrollPlaysNoteSticks() throws Exception
	{
		load(null);
		assertPlays(new PlayerItemHeldEvent(alice), at(alice, Sound.NOTE_STICKS, 1.8, 0.8));
	}

	@Test
	void inventoryClickPlaysStepLadder() throws Exception
	{
		load(null);
		assertPlays(new InventoryClickEvent(alice), at(alice, Sound.STEP_LADDER, 1, 1));
	}

	@Test
	void hitPlaysForAPlayersArrowOrByTheItemInHand() throws Exception
	{
		load(null);
		// The arrow is at x 5, so the sound must play at the arrow, not at alice at x 0.
		Arrow arrow = new Arrow(alice, new Location(world, 5, 64, 0));
		fire(new EntityDamageByEntityEvent(arrow));
		// An arrow whose shooter is not a player must play nothing.
		fire(new EntityDamageByEntityEvent(new Arrow(new Entity("skeleton", null), arrow.getLocation())));
		fire(new EntityDamageByEntityEvent(holding(alice, Material.GOLD_SWORD)));
		// A bow is not a sword, so this hit gets the plain HURT_FLESH;1.2.
		fire(new EntityDamageByEntityEvent(holding(alice, Material.BOW)));
		// A damager that is not a player must play nothing, so only three sounds are expected.
		fire(new EntityDamageByEntityEvent(new Entity("zombie", alice.getLocation())));
		assertPlayed(at(arrow, Sound.ORB_PICKUP, 0.8, 1), at(alice, Sound.ZOMBIE_METAL, 1.5, 1), at(alice, Sound.HURT_FLESH, 1.2, 1));
	}

	@Test
	void disabledEventIsMutedAndSwordDoesNotFallBackToPlainHit() throws Exception
	{
		// PlayerHit stays enabled, so the silence shows that a sword hit does not fall back to the
		// plain hit sound.
		load("main:\n  events:\n    PlayerJoin:\n      enabled: false\n    PlayerHitWithSword:\n      enabled: false\n");
		fire(new PlayerJoinEvent(alice));
		fire(new EntityDamageByEntityEvent(holding(alice, Material.WOOD_SWORD)));
		assertPlayed();
	}

	@Test
	void unknownSoundOrBadVolumePlaysNothingAndTheNextEventStillPlays() throws Exception
	{
		// Whether the plug-in throws on these or just returns, callEvent goes on, so the click
		// afterwards must still play.
		load("main:\n  events:\n    PlayerChat:\n      sound: NO_SUCH_SOUND\n    PlayerDeath:\n      sound: WITHER_SPAWN;loud\n");
		fire(new AsyncPlayerChatEvent(alice));
		fire(new PlayerDeathEvent(alice));
		assertPlays(new InventoryClickEvent(alice), at(alice, Sound.STEP_LADDER, 1, 1));
	}

	@Test
	void fourFieldsGiveVolumeAndPitchOne() throws Exception
	{
		// Four fields must not be read as volume 0.3 and pitch 0.4; the expected volume and pitch
		// are both 1.
		load("main:\n  events:\n    PlayerTeleport:\n      sound: PORTAL_TRAVEL;0.3;0.4;0.5\n");
		assertPlays(new PlayerTeleportEvent(alice), at(alice, Sound.PORTAL_TRAVEL, 1, 1));
	}
}
