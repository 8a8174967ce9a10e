/*
 * Plugin entry point: on enable, it registers Listeners and loads the config defaults; other
 * classes reach the instance through getPlugin.
 */
package eu.ralvanix.cusSounds;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	public static Plugin getPlugin()
	{
		// Looks the plugin up by the name "cusSounds" and returns null when no plugin with that
		// name is loaded.
		return Bukkit.getPluginManager().getPlugin("cusSounds");
	}
	
    public void onEnable()
    {
        getServer().getPluginManager().registerEvents(new Listeners(), this);

        Config.loadConfiguration();

        getLogger().log(Level.INFO, "Enabled!");
    }

    public void onDisable()
    {
        getLogger().log(Level.INFO, "Disabled!");
    }
}
