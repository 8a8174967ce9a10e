// Stand-in for the Bukkit API: the sounds that the plug-in's defaults name.
package org.bukkit;

public enum Sound
{
	HURT_FLESH, ITEM_PICKUP, NOTE_BASS, NOTE_PLING, NOTE_STICKS, ORB_PICKUP, PORTAL_TRAVEL, STEP_LADDER, WITHER_SPAWN, ZOMBIE_METAL
}
