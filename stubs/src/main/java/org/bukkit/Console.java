// Stand-in for a Bukkit server's start: loads the plug-in by its plugin.yml, then turns each console line,
// one player action, into the event that the action fires in a server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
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
import org.bukkit.plugin.PluginManager;

public final class Console
{
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Bukkit.setServer(server);
		server.getPluginManager().loadPlugin(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop"))
		{
			try
			{
				run(server, line.trim().split("\\s+"));
			}
			catch(IllegalArgumentException | IndexOutOfBoundsException e)
			{
				System.out.println("cannot do '" + line + "': " + e.getMessage());
			}
		}
		server.getPluginManager().disablePlugins();
	}

	private static void run(Server server, String[] a)
	{
		PluginManager events = server.getPluginManager();
		Location spawn = new Location(server.getWorld("world"), 0, 64, 0);
		switch(a[0])
		{
			case "join" ->
			{
				Player joined = new Player(a[1], a.length > 2 ? location(server, a) : spawn);
				server.getOnlinePlayers().add(joined);
				events.callEvent(new PlayerJoinEvent(joined));
			}
			case "quit" ->
			{
				Player leaving = player(server, a);
				events.callEvent(new PlayerQuitEvent(leaving));
				server.getOnlinePlayers().remove(leaving);
			}
			// Any words after the player's name are dropped, because these chat and command events
			// carry only the player, unlike Bukkit's, which also hold the message.
			case "chat" -> events.callEvent(new AsyncPlayerChatEvent(player(server, a)));
			case "command" -> events.callEvent(new PlayerCommandPreprocessEvent(player(server, a)));
			case "hit" ->
			{
				Entity damager = server.getPlayer(a[1]);
				if(damager instanceof Player player)
				{
					player.getInventory().setItemInHand(new ItemStack(a.length > 3 ? Material.valueOf(a[3]) : Material.AIR));
				}
				events.callEvent(new EntityDamageByEntityEvent(damager != null ? damager : new Entity(a[1], spawn)));
			}
			case "shoot" -> events.callEvent(new EntityDamageByEntityEvent(new Arrow(player(server, a), location(server, a))));
			case "teleport" ->
			{
				Player traveller = player(server, a);
				Location to = location(server, a);
				// Unlike Bukkit's teleport event, this one has no from or to location, so a
				// listener only sees the player, who is still at the old place until the next line
				// moves them.
				events.callEvent(new PlayerTeleportEvent(traveller));
				traveller.teleport(to);
			}
			case "die" -> events.callEvent(new PlayerDeathEvent(player(server, a)));
			case "scroll" -> events.callEvent(new PlayerItemHeldEvent(player(server, a)));
			case "click" -> events.callEvent(new InventoryClickEvent(player(server, a)));
			default -> throw new IllegalArgumentException("unknown command");
		}
	}

	private static Player player(Server server, String[] a)
	{
		Player player = server.getPlayer(a[1]);
		if(player == null)
		{
			throw new IllegalArgumentException(a[1] + " is not online");
		}
		return player;
	}

	private static Location location(Server server, String[] a)
	{
		return new Location(server.getWorld(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5]));
	}
}
