// Bukkit API stand-in: it starts where its shooter stands.
package org.bukkit.entity;

public class Projectile extends Entity {
	private final Entity shooter;
	public Projectile(Entity shooter) {
		super(shooter.x, shooter.y, shooter.z);
		this.shooter = shooter;
	}
	public Entity getShooter() {
		return shooter;
	}
}
