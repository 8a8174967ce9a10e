/*
 * Plays a configured sound when certain player events happen on the server. Each handler reads its
 * main.events.<Event>.enabled flag from the plugin config. If the flag is on, it reads the
 * matching sound string and splits it on ';' into a sound name, a volume and a pitch, where volume
 * and pitch default to 1. It then looks the name up as a Sound constant and plays it. The config
 * is read again on every event and the class keeps no state, so it relies on
 * Config.loadConfiguration having set the defaults. Join, quit and chat play the sound to each
 * online player separately, while the others play it once in a world at a single location.
 */
package eu.ralvanix.cusSounds;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Main.onEnable registers one instance, and Bukkit routes each annotated method by the event type
 * of its parameter.
 */
public class Listeners implements Listener
{	
	/**
	 * Runs on every join; when the flag is false, the method does nothing.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e)
	{
		if(Main.getPlugin().getConfig().getBoolean("main.events.PlayerJoin.enabled"))
		{
			String sound = Main.getPlugin().getConfig().getString("main.events.PlayerJoin.sound");
			
			// Example: "NOTE_STICKS;1.8;0.8" splits into three pieces, giving name NOTE_STICKS,
			// volume 1.8 and pitch 0.8.
			String[] piece = sound.split(";");
				
			String param1 = piece[0];
			
			String param2 = "1";
			
			String param3 = "1";
						
			if(piece.length == 2)
			{
				param2 = piece[1];
			} 
			else if(piece.length == 3)
			{
				param2 = piece[1];
				param3 = piece[2];
			}
			else
			{
				// Reached for a bare name with one piece, and also for four or more pieces, where
				// the given volume and pitch are dropped in favour of 1.
				param2 = "1";
				param3 = "1";
			}
			
				// Each online player hears the sound once, at their own location.
				for(Player p : Bukkit.getOnlinePlayers())
				{
					// Sound.valueOf throws IllegalArgumentException for a name that is not a Sound
					// constant, and Float.parseFloat throws NumberFormatException for non-numeric
					// text; either one ends the handler. With no players online, the loop body
					// never runs, so nothing is parsed.
					p.playSound(p.getLocation(), Sound.valueOf(param1), Float.parseFloat(param2), Float.parseFloat(param3));
				}
			
			return;
		}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e)
	{		
		// Same steps as onPlayerJoin, using the PlayerQuit keys.
		if(Main.getPlugin().getConfig().getBoolean("main.events.PlayerQuit.enabled"))
		{
			String sound = Main.getPlugin().getConfig().getString("main.events.PlayerQuit.sound");
			
			String[] piece = sound.split(";");
				
			String param1 = piece[0];
			
			String param2 = "1";
			
			String param3 = "1";
						
			if(piece.length == 2)
			{
				param2 = piece[1];
			} 
			else if(piece.length == 3)
			{
				param2 = piece[1];
				param3 = piece[2];
			}
			else
			{
				param2 = "1";
				param3 = "1";
			}
			
				// This is the same per-player loop as on join.
				for(Player p : Bukkit.getOnlinePlayers())
				{
					p.playSound(p.getLocation(), Sound.valueOf(param1), Float.parseFloat(param2), Float.parseFloat(param3));
				}
			
			return;
		}
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e)
	{
		// Bukkit can fire AsyncPlayerChatEvent off the main server thread; apart from that, the
		// steps match onPlayerJoin.
		if(Main.getPlugin().getConfig().getBoolean("main.events.PlayerChat.enabled"))
		{
			String sound = Main.getPlugin().getConfig().getString("main.events.PlayerChat.sound");
			
			String[] piece = sound.split(";");
				
			String param1 = piece[0];
			
			String param2 = "1";
			
			String param3 = "1";
						
			if(piece.length == 2)
			{
				param2 = piece[1];
			} 
			else if(piece.length == 3)
			{
				param2 = piece[1];
				param3 = piece[2];
			}
			else
			{
				param2 = "1";
				param3 = "1";
			}
			
				for(Player p : Bukkit.getOnlinePlayers())
				{
					p.playSound(p.getLocation(), Sound.valueOf(param1), Float.parseFloat(param2), Float.parseFloat(param3));
				}
			
			return;
		}
	}
	
	@EventHandler
	public void onPlayerCommand(PlayerCommandPreprocessEvent e)
	{
		// Fires for each command a player types, before the command itself runs.
		if(Main.getPlugin().getConfig().getBoolean("main.events.PlayerCommand.enabled"))
		{
			String sound = Main.getPlugin().getConfig().getString("main.events.PlayerCommand.sound");
			
			String[] piece = sound.split(";");
				
			String param1 = piece[0];
			
			String param2 = "1";
			
			String param3 = "1";
						
			if(piece.length == 2)
			{
				param2 = piece[1];
			} 
			else if(piece.length == 3)
			{
				param2 = piece[1];
				param3 = piece[2];
			}
			else
			{
				param2 = "1";
				param3 = "1";
			}
			
			// Unlike join, quit and chat, this plays once through the world at the sender's
			// location, so nearby players hear it as well as the sender.
			e.getPlayer().getLocation().getWorld().playSound(e.getPlayer().getLocation(), Sound.valueOf(param1), Float.parseFloat(param2), Float.parseFloat(param3));
			
			return;
		}
	}
	
	/**
	 * Fires whenever one entity damages another; the outer test and the branches below decide
	 * which of the three hit keys applies.
	 */
	@EventHandler 
	public void onEntityDamage(EntityDamageByEntityEvent e)
	{
		// Only players and their arrows count as damagers, while the damaged entity may be any entity.
		if(e.getDamager() instanceof Player || e.getDamager() instanceof Arrow && ((Arrow)e.getDamager()).getShooter() instanceof Player)
		{
			// An arrow comes first, then the player's held item: the five sword materials, otherwise
			// the plain hit sound. A disabled flag mutes its branch without falling back
			// to another branch.
			if(e.getDamager() instanceof Arrow)
			{
				if(Main.getPlugin().getConfig().getBoolean("main.events.PlayerHitWithArrow.enabled"))
				{
					String sound = Main.getPlugin().getConfig().getString("main.events.PlayerHitWithArrow.sound");
					
					String[] piece = sound.split(";");
						
					String param1 = piece[0];
					
					String param2 = "1";
					
					String param3 = "1";
								
					if(piece.length == 2)
					{
						param2 = piece[1];
					} 
					else if(piece.length == 3)
					{
						param2 = piece[1];
						param3 = piece[2];
					}
					else
					{
						param2 = "1";
						param3 = "1";
					}
					
					// The sound plays at the arrow's location.
					e.getDamager().getLocation().getWorld().playSound(e.getDamager().getLocation(), Sound.valueOf(param1), Float.parseFloat(param2), Float.parseFloat(param3));
					
					return;
				}
			}
			else if(((Player)e.getDamager()).getInventory().getItemInHand().getType().equals(Material.WOOD_SWORD) || ((Player)e.getDamager()).getInventory().getItemInHand().getType().equals(Material.STONE_SWORD) ||  ((Player)e.getDamager()).getInventory().getItemInHand().getType().equals(Material.IRON_SWORD) || ((Player)e.getDamager()).getInventory().getItemInHand().getType().equals(Material.GOLD_SWORD) || ((Player)e.getDamager()).getInventory().getItemInHand().getType().equals(Material.DIAMOND_SWORD))
			{
				// The Player casts in the test above hold because an Arrow damager always takes
				// the first branch, so only Player damagers reach this one.
				if(Main.getPlugin().getConfig().getBoolean("main.events.PlayerHitWithSword.enabled"))
				{
					String sound = Main.getPlugin().getConfig().getString("main.events.PlayerHitWithSword.sound");
					
					String[] piece = sound.split(";");
						
					String param1 = piece[0];
					
					String param2 = "1";
					
					String param3 = "1";
								
					if(piece.length == 2)
					{
						param2 = piece[1];
					} 
					else if(piece.length == 3)
					{
						param2 = piece[1];
						param3 = piece[2];
					}
					else
					{
						param2 = "1";
						param3 = "1";
					}
					
					// Plays at the attacking player's location, not where the damaged entity
					// stands.
					e.getDamager().getLocation().getWorld().playSound(e.getDamager().getLocation(), Sound.valueOf(param1), Float.parseFloat(param2), Float.parseFloat(param3));
					
					return;
				}
			} 
			else
			{
				// Covers an empty hand and every item that is not one of the listed swords.
				if(Main.getPlugin().getConfig().getBoolean("main.events.PlayerHit.enabled"))
				{
					String sound = Main.getPlugin().getConfig().getString("main.events.PlayerHit.sound");
					
					String[] piece = sound.split(";");
						
					String param1 = piece[0];
					
					String param2 = "1";
					
					String param3 = "1";
								
					if(piece.length == 2)
					{
						param2 = piece[1];
					} 
					else if(piece.length == 3)
					{
						param2 = piece[1];
						param3 = piece[2];
					}
					else
					{
						param2 = "1";
						param3 = "1";
					}
					
					e.getDamager().getLocation().getWorld().playSound(e.getDamager().getLocation(), Sound.valueOf(param1), Float.parseFloat(param2), Float.parseFloat(param3));
					
					return;
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerTeleport(PlayerTeleportEvent e)
	{
		// Plays through the world at the teleporting player's location as read when the event
		// fires.
		if(Main.getPlugin().getConfig().getBoolean("main.events.PlayerTeleport.enabled"))
		{
			String sound = Main.getPlugin().getConfig().getString("main.events.PlayerTeleport.sound");
			
			String[] piece = sound.split(";");
				
			String param1 = piece[0];
			
			String param2 = "1";
			
			String param3 = "1";
						
			if(piece.length == 2)
			{
				param2 = piece[1];
			} 
			else if(piece.length == 3)
			{
				param2 = piece[1];
				param3 = piece[2];
			}
			else
			{
				param2 = "1";
				param3 = "1";
			}
			
			e.getPlayer().getLocation().getWorld().playSound(e.getPlayer().getLocation(), Sound.valueOf(param1), Float.parseFloat(param2), Float.parseFloat(param3));
			
			return;
		}
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e)
	{
		if(Main.getPlugin().getConfig().getBoolean("main.events.PlayerDeath.enabled"))
		{
			String sound = Main.getPlugin().getConfig().getString("main.events.PlayerDeath.sound");
			
			String[] piece = sound.split(";");
				
			String param1 = piece[0];
			
			String param2 = "1";
			
			String param3 = "1";
						
			if(piece.length == 2)
			{
				param2 = piece[1];
			} 
			else if(piece.length == 3)
			{
				param2 = piece[1];
				param3 = piece[2];
			}
			else
			{
				param2 = "1";
				param3 = "1";
			}
			
			// getEntity is the dead Player, and getPlayer returns that same player, so both the
			// world and the spot come from the victim.
			e.getEntity().getPlayer().getLocation().getWorld().playSound(e.getEntity().getLocation(), Sound.valueOf(param1), Float.parseFloat(param2), Float.parseFloat(param3));
			
			return;
		}
	}
	
	@EventHandler
	public void onPlayerScroll(PlayerItemHeldEvent e)
	{
		// PlayerItemHeldEvent fires each time the selected hotbar slot changes, whether by mouse
		// wheel or number key.
		if(Main.getPlugin().getConfig().getBoolean("main.events.HotbarScroll.enabled"))
		{
			String sound = Main.getPlugin().getConfig().getString("main.events.HotbarScroll.sound");
			
			String[] piece = sound.split(";");
				
			String param1 = piece[0];
			
			String param2 = "1";
			
			String param3 = "1";
						
			if(piece.length == 2)
			{
				param2 = piece[1];
			} 
			else if(piece.length == 3)
			{
				param2 = piece[1];
				param3 = piece[2];
			}
			else
			{
				param2 = "1";
				param3 = "1";
			}
			
			e.getPlayer().getLocation().getWorld().playSound(e.getPlayer().getLocation(), Sound.valueOf(param1), Float.parseFloat(param2), Float.parseFloat(param3));
			
			return;
		}
	}
	
	@EventHandler
	public void onPlayerInventoryClick(InventoryClickEvent e)
	{
		// Any click inside an open inventory view triggers this, including the player's own
		// inventory.
		if (Main.getPlugin().getConfig().getBoolean("main.events.InventoryClick.enabled"))
		{
			String sound = Main.getPlugin().getConfig().getString("main.events.InventoryClick.sound");
			
			String[] piece = sound.split(";");
				
			String param1 = piece[0];
			
			String param2 = "1";
			
			String param3 = "1";
						
			if(piece.length == 2)
			{
				param2 = piece[1];
			} 
			else if(piece.length == 3)
			{
				param2 = piece[1];
				param3 = piece[2];
			}
			else
			{
				param2 = "1";
				param3 = "1";
			}
			
			// getWhoClicked gives a HumanEntity, whose location supplies both the world and the
			// spot.
			e.getWhoClicked().getLocation().getWorld().playSound(e.getWhoClicked().getLocation(), Sound.valueOf(param1), Float.parseFloat(param2), Float.parseFloat(param3));
			
			return;
		}
	}
}
