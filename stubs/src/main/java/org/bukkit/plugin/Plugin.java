// Stand-in for the Bukkit API: a loaded plug-in.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin
{
	String getName();

	FileConfiguration getConfig();

	void saveConfig();
}
