// Bukkit API stand-in: what a player is told is printed and kept.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final List<String> permissions;
	public Player(String name, double x, double y, double z, String... permissions) {
		super(x, y, z);
		this.name = name;
		this.permissions = List.of(permissions);
	}
	public boolean hasPermission(String permission) {
		// Only the listed names count; Bukkit also weighs operator status and permission defaults.
		return permissions.contains(permission);
	}
	@Override
	public void sendMessage(String message) {
		System.out.println(name + " is told: " + message);
		messages.add(message);
	}
}
