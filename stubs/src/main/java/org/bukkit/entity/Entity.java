// Stand-in for the Bukkit API: an entity with a name and a place.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity
{
	private final String name;
	private Location location;

	public Entity(String name, Location location)
	{
		this.name = name;
		this.location = location;
	}

	public String getName()
	{
		return name;
	}

	public Location getLocation()
	{
		return location;
	}

	public void teleport(Location to)
	{
		location = to;
	}
}
