// Stand-in for the Bukkit API: the static door to the one running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
	private static Server server;

	public static Server getServer()
	{
		return server;
	}

	public static void setServer(Server newServer)
	{
		server = newServer;
	}

	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}

	public static Collection<Player> getOnlinePlayers()
	{
		return server.getOnlinePlayers();
	}
}
