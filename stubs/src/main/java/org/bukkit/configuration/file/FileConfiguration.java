// Stand-in for the Bukkit API: a plug-in's YAML configuration, read by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public static FileConfiguration load(File file) throws IOException
	{
		FileConfiguration config = new FileConfiguration();
		if(file.isFile())
		{
			Map<String, Object> read = new Yaml().load(Files.readString(file.toPath()));
			if(read != null)
			{
				config.values = read;
			}
		}
		return config;
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	// Options and configuration are one object here.
	public FileConfiguration options()
	{
		return this;
	}

	public FileConfiguration copyDefaults(boolean value)
	{
		copyDefaults = value;
		return this;
	}

	/**
	 * A value that is present but not a boolean gives false here, whereas Bukkit falls back to the
	 * default.
	 */
	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	// A value from the file wins over a default.
	private Object get(String path)
	{
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	private Object find(String path)
	{
		Object node = values;
		for(String key : path.split("\\."))
		{
			node = node instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private void set(String path, Object value)
	{
		Map<String, Object> node = values;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++)
		{
			node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		node.put(keys[keys.length - 1], value);
	}

	// Writes nested YAML, adding missing defaults when copyDefaults is on.
	public void save(File file) throws IOException
	{
		if(copyDefaults)
		{
			defaults.forEach((path, value) ->
			{
				if(find(path) == null)
				{
					set(path, value);
				}
			});
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(options).dump(values));
	}
}
