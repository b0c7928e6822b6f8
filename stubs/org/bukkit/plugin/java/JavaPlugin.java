// Bukkit API stand-in: its commands come from plugin.yml.
package org.bukkit.plugin.java;

import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final FileConfiguration config = new FileConfiguration();
	public JavaPlugin() {
		Map<String, Map<String, ?>> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (String name : yml.get("commands").keySet()) {
			commands.put(name, new PluginCommand(name));
		}
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
	public FileConfiguration getConfig() {
		return config;
	}
	/**
	 * Writes nothing, unlike Bukkit, which saves to config.yml in the plugin's data folder.
	 */
	public void saveConfig() { // held in memory
	}
}
