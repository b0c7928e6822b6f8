// Bukkit API stand-in: held in memory only.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	public String header;
	private final Map<String, Object> values = new HashMap<>();
	public FileConfiguration options() {
		return this;
	}
	public void header(String header) {
		this.header = header;
	}
	public void copyHeader(boolean copyHeader) { // no file to copy it to
	}
	public void set(String path, Object value) {
		values.put(path, value);
	}
	public boolean contains(String path) {
		return values.containsKey(path);
	}
	public List<?> getList(String path) {
		// Non-list values throw here; Bukkit returns null.
		return (List<?>) values.get(path);
	}
}
