// Stand-in for the Bukkit API: a player's inventory, as far as the item in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory
{
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public ItemStack getItemInHand()
	{
		return itemInHand;
	}

	public void setItemInHand(ItemStack item)
	{
		itemInHand = item;
	}
}
