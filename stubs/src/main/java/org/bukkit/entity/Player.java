// Stand-in for the Bukkit API: a player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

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

	// Heard by this player alone; recorded in the world.
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		location.getWorld().playSound(location, sound, volume, pitch);
	}
}
