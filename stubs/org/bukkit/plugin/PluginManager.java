// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Listener, JavaPlugin> listeners = new HashMap<>();
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}
	// calls each @EventHandler method that takes the event
	public void callEvent(Object event) {
		for (Listener listener : listeners.keySet()) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// Bukkit logs a handler's exception and goes on; here it stops the whole
						// call.
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
	// the server calls this
	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		listeners.values().removeIf(plugin::equals);
		Bukkit.getScheduler().cancelTasks(plugin);
	}
}
