// Stand-in for the Bukkit API: a player.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player extends HumanEntity
{
	public Player(String name, Location location)
	{
		super(name, location);
	}

	public Player getPlayer()
	{
		return this;
	}
}
