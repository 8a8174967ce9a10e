// Stand-in for the Bukkit API: loads plug-ins and hands events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager
{
	private record Handler(Listener listener, Method method, Plugin plugin)
	{
	}

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	public Plugin getPlugin(String name)
	{
		return plugins.get(name);
	}

	// Loads and enables the plug-in that plugin.yml names, its data in pluginsFolder/<name>.
	public void loadPlugin(File pluginsFolder) throws IOException, ReflectiveOperationException
	{
		Map<String, Object> description;
		try(InputStream in = PluginManager.class.getClassLoader().getResourceAsStream("plugin.yml"))
		{
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		// Bukkit's loadPlugin only loads a jar; this takes plugin.yml from the class path and also
		// enables the plug-in.
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(pluginsFolder, name));
		plugins.put(name, plugin);
		plugin.onEnable();
	}

	public void disablePlugins()
	{
		for(JavaPlugin plugin : plugins.values())
		{
			plugin.onDisable();
		}
	}

	public void registerEvents(Listener listener, Plugin plugin)
	{
		// Only public methods are found; Bukkit also registers non-public handlers and orders them
		// by priority.
		for(Method method : listener.getClass().getMethods())
		{
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
			{
				handlers.add(new Handler(listener, method, plugin));
			}
		}
	}

	// A handler that throws is logged, and the server goes on.
	public void callEvent(Event event)
	{
		for(Handler handler : handlers)
		{
			if(handler.method().getParameterTypes()[0].isInstance(event))
			{
				try
				{
					handler.method().invoke(handler.listener(), event);
				}
				catch(ReflectiveOperationException e)
				{
					Logger.getLogger("Server").log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin().getName(), e.getCause());
				}
			}
		}
	}
}
