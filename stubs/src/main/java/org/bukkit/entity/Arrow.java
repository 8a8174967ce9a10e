// Stand-in for the Bukkit API: an arrow, and the entity that shot it.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity
{
	private final Entity shooter;

	public Arrow(Entity shooter, Location location)
	{
		super("arrow", location);
		this.shooter = shooter;
	}

	public Entity getShooter()
	{
		return shooter;
	}
}
