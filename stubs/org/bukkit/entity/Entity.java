// Bukkit API stand-in: all entities stand in one world.
package org.bukkit.entity;

import java.util.*;

public class Entity {
	/**
	 * Every entity ever made stays here; Bukkit searches only the entity's own world.
	 */
	private static final List<Entity> world = new ArrayList<>();
	final double x, y, z;
	private int fireTicks;
	public Entity(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		world.add(this);
	}
	public List<Entity> getNearbyEntities(double dx, double dy, double dz) {
		return world.stream().filter(e -> e != this && Math.abs(e.x - x) <= dx && Math.abs(e.y - y) <= dy && Math.abs(e.z - z) <= dz).toList();
	}
	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}
	public int getFireTicks() {
		return fireTicks;
	}
}
