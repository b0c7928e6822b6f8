// Bukkit API stand-in: 20 ticks a second.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private record Task(JavaPlugin plugin, Runnable task, long first, long period) {
	}
	private final List<Task> tasks = new ArrayList<>();
	private long ticks;
	/**
	 * Returns no task id, unlike Bukkit's int.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(plugin, task, ticks + delay, period));
	}
	// the server calls this
	public void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(t -> t.plugin() == plugin);
	}
	// moves the server on by one tick
	public void tick() {
		for (Task t : tasks) {
			if (ticks >= t.first() && (ticks - t.first()) % t.period() == 0) {
				t.task().run();
			}
		}
		ticks++;
	}
}
