// Stand-in for the Bukkit API: a world, whose playSound is the stand-in's renderer.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World
{
	public record Played(Location location, Sound sound, float volume, float pitch)
	{
	}

	private final String name;
	private final List<Played> played = new ArrayList<>();

	public World(String name)
	{
		this.name = name;
	}

	// Every sound played here, oldest first.
	public List<Played> getPlayed()
	{
		return played;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		played.add(new Played(location, sound, volume, pitch));
		System.out.println("sound in " + name + " at " + location.x() + " " + location.y() + " " + location.z() + ": " + sound + " volume " + volume + " pitch " + pitch);
	}
}
