package dev.privitra.main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plugin's data folder, written there from the jar's own copy when it is
 * missing. It is read on first use, not when the plugin object that holds it is constructed.
 */
public class CustomConfig {

	private final String name;
	private final JavaPlugin plugin;
	private FileConfiguration config;

	public CustomConfig(String name, JavaPlugin plugin) {
		this.name = name;
		this.plugin = plugin;
	}

	public FileConfiguration getCustomConfig() {
		// The file is read on the first call, not at construction, and reused until reloadConfig
		// runs.
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads the file again, so an edit made on disk takes effect.
	 */
	public void reloadConfig() {
		File file = new File(plugin.getDataFolder(), name);
		if (!file.exists()) {
			// With false, an existing file is never overwritten. The jar must hold a resource with
			// this name.
			plugin.saveResource(name, false);
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

}
