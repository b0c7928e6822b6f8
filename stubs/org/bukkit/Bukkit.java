// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	/**
	 * Made here, unlike Bukkit, which asks the running server.
	 */
	private static final PluginManager pluginManager = new PluginManager();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
}
