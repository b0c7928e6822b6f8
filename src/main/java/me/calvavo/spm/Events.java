/*
 * Enforces passive mode through damage events: hits between two players, and hits from projectiles
 * a player shot, are cancelled when either side is in the shared passive list. Lava damage to a
 * passive player is cancelled only while another player is within 50 blocks. A direct hit between
 * two non-passive players starts or restarts a 30 second combat timer for both in Main's combat
 * map, which Main's repeating task counts down.
 */
package me.calvavo.spm;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Events implements Listener{
	
	//Exempts Players from player damage (When a player of any of the two is in passive mode)
	@EventHandler
	public void onPlayerTakeDamage(EntityDamageByEntityEvent e) {
		if (!(e.getDamager() instanceof Player) || !(e.getEntity() instanceof Player)) {
			return;
		}
		Main plugin = Main.getMainInstance();
		
		Player p = (Player) e.getEntity();
		Player p2 = (Player) e.getDamager();
		
		// Either side being passive is enough; the victim and the attacker are checked separately,
		// so one match cancels the hit.
		if (plugin.inPassiveMode.contains(p) ) {
			e.setCancelled(true);
		}
		if (plugin.inPassiveMode.contains(p2)) {
			e.setCancelled(true);
		}
		
	}
	//Put both players into combat when one player damages another
	@EventHandler
	public void onPlayerDamage(EntityDamageByEntityEvent e) {
		if (!(e.getDamager() instanceof Player) || !(e.getEntity() instanceof Player)) {
			return;
		}
		Main plugin = Main.getMainInstance();
		
		Player p = (Player) e.getEntity();
		Player p2 = (Player) e.getDamager();
		
		// This handler does not read the cancelled flag set above, so it repeats the passive check
		// to keep passive players out of combat.
		if (plugin.inPassiveMode.contains(p) || plugin.inPassiveMode.contains(p2)) {
			return;
		}
		if (!plugin.inCombat.containsKey(p)) {
			plugin.inCombat.put(p, 30);
		}
		else {
			// Removing and re-adding with 30 resets the timer, so a player hit at 12 seconds left
			// goes back to 30.
			plugin.inCombat.remove(p);
			plugin.inCombat.put(p, 30);
		}
		if (!plugin.inCombat.containsKey(p2)) {
			plugin.inCombat.put(p2, 30);
		}
		else {
			plugin.inCombat.remove(p2);
			plugin.inCombat.put(p2, 30);
		}
	}
	
	
	//Exempt from lava damage players who are in passive, when another player is nearby
	@EventHandler
	public void onLavaDamage(EntityDamageEvent e) {
		DamageCause d = e.getCause();
		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		if (!d.equals(DamageCause.LAVA)) {
			return;
		}
		
		Player p = (Player) e.getEntity();
		
		Main plugin = Main.getMainInstance();
		// Searches a box reaching 50 blocks each way on every axis around the player.
		List<Entity> nearbyEntities = p.getNearbyEntities(50, 50, 50);
		boolean isThereAPlayer = false;
		
		for(Entity ent : nearbyEntities) {
			if (ent instanceof Player) {
				isThereAPlayer = true;
			}
		}
		if (isThereAPlayer && plugin.inPassiveMode.contains(p)) {
			e.setCancelled(true);
			// Clearing fire ticks stops the burning left after lava, whose later damage has a
			// different cause and would pass the LAVA check.
			p.setFireTicks(0);
		}
	}
	
	@EventHandler
	public void arrowDamage(EntityDamageByEntityEvent e) {
		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		Main plugin = Main.getMainInstance();
		Player target = (Player) e.getEntity();
		
		// Covers any projectile, not only arrows, as long as a player shot it.
		if (e.getDamager() instanceof Projectile) {
			Projectile proj = (Projectile) e.getDamager();
			if (proj.getShooter() instanceof Player) {
				if (plugin.inPassiveMode.contains(target) || plugin.inPassiveMode.contains(proj.getShooter())) {
					e.setCancelled(true);
				}
			}
		}
	}
}
