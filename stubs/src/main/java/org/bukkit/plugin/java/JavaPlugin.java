// Stand-in for the Bukkit API: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
	private String name;
	private File configFile;
	private FileConfiguration config;

	public void init(String name, File dataFolder)
	{
		this.name = name;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public String getName()
	{
		return name;
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	public Logger getLogger()
	{
		return Logger.getLogger(name);
	}

	/**
	 * Unlike Bukkit, no defaults are read from a config.yml inside the plug-in.
	 */
	public FileConfiguration getConfig()
	{
		if(config == null)
		{
			try
			{
				config = FileConfiguration.load(configFile);
			}
			catch(IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save(configFile);
		}
		catch(IOException e)
		{
			getLogger().log(Level.SEVERE, "Could not save config to " + configFile, e);
		}
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
