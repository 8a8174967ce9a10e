// Stand-in for the Bukkit API: the materials that the plug-in tells apart, and AIR for an empty hand.
package org.bukkit;

public enum Material
{
	AIR, BOW, WOOD_SWORD, STONE_SWORD, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD
}
