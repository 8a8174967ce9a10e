// Stand-in for the Bukkit API: a human entity, which carries an inventory.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends Entity
{
	private final PlayerInventory inventory = new PlayerInventory();

	public HumanEntity(String name, Location location)
	{
		super(name, location);
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}
}
