// Stand-in for the Bukkit API: the running server, with its online players, worlds and plugin manager.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> onlinePlayers = new ArrayList<>();
	private final Map<String, World> worlds = new HashMap<>();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	// A player comes online by being added.
	public List<Player> getOnlinePlayers()
	{
		return onlinePlayers;
	}

	public Player getPlayer(String name)
	{
		return onlinePlayers.stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
	}

	// Made when first named.
	public World getWorld(String name)
	{
		return worlds.computeIfAbsent(name, World::new);
	}
}
