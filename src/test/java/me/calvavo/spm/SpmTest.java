/*
 * Drives Main end to end through the stubbed Bukkit classes: commands enter through
 * PluginCommand.execute and replies are read back from the sender's messages, damage enters
 * through PluginManager.callEvent, and time passes through BukkitScheduler.tick. JUnit makes a new
 * Main and new players for each test, which enables the plugin first and disables it after,
 * dropping its listeners and repeating tasks.
 */
package me.calvavo.spm;

import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.junit.jupiter.api.*;
import org.yaml.snakeyaml.Yaml;

class SpmTest {
	
	Main plugin = new Main();
	Text txt = new Text();
	/**
	 * p at x 0 and other at x 3 stand 3 blocks apart, which the lava test counts as a player near.
	 */
	Player p = player(0), other = player(3);
	
	@BeforeEach
	void enable() {
		plugin.onEnable();
	}
	@AfterEach
	void disable() {
		Bukkit.getPluginManager().disablePlugin(plugin);
	}
	Player player(double x) {
		return new Player("p", x, 64, 0, "spm.on", "spm.off");
	}
	String spm(Player sender, String... args) {
		plugin.getCommand("spm").execute(sender, "spm", args);
		// Returns only the last message the sender got, so the command must send at least one;
		// with none, get(-1) throws.
		return sender.messages.get(sender.messages.size() - 1);
	}
	boolean cancelled(EntityDamageEvent e) {
		Bukkit.getPluginManager().callEvent(e);
		return e.isCancelled();
	}
	boolean hit(Entity damager, Player target) {
		return cancelled(new EntityDamageByEntityEvent(damager, target, ENTITY_ATTACK));
	}
	void seconds(int n) {
		for (int i = 0; i < n * 20; i++) {
			Bukkit.getScheduler().tick();
		}
	}
	
	@Test
	void loadsAsPluginYmlNamesIt() {
		Map<String, String> yml = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
		assertEquals(Main.class.getName(), yml.get("main"));
		assertNotNull(plugin.getConfig().header);
	}
	@Test
	void spmSwitchesPassiveMode() {
		assertEquals(txt.IN_PASSIVE, spm(p, "on"));
		assertTrue(Main.inPassiveMode.contains(p));
		assertEquals(txt.IN_PVP, spm(p, "OFF"));
		assertFalse(Main.inPassiveMode.contains(p));
	}
	@Test
	void spmRefusesWithItsOwnMessages() {
		Player nobody = new Player("nobody", 0, 64, 0);
		assertEquals(txt.NO_PERMISSION, spm(nobody, "on"));
		assertEquals(txt.NO_PERMISSION, spm(nobody, "off"));
		assertEquals(txt.ALREADY_PVP, spm(p, "off"));
		spm(p, "on");
		assertEquals(txt.ALREADY_PASSIVE, spm(p, "on"));
		assertEquals(txt.COMMAND_REQUIRES_ARGUMENTS, spm(p));
		assertEquals(txt.INVALID_ARGUMENTS, spm(p, "maybe"));
		// nobody is not passive, so this hit goes through and puts other, the attacker, in combat.
		hit(other, nobody);
		assertEquals(txt.IN_COMBAT(other), spm(other, "on"));
		List<String> console = new ArrayList<>();
		// A lambda serves as a CommandSender that is not a Player, as the console is.
		plugin.getCommand("spm").execute(console::add, "spm", new String[] {"on"});
		assertEquals(List.of(txt.COMMAND_FOR_PLAYERS), console);
	}
	@Test
	void tabCompletesOnAndOff() {
		assertEquals(List.of("on", "off"), plugin.getCommand("spm").tabComplete(p, "spm", new String[] {""}));
		assertEquals(List.of(), plugin.getCommand("spm").tabComplete(p, "spm", new String[] {"on", ""}));
	}
	@Test
	void hitsCancelledWhenEitherIsPassive() {
		spm(p, "on");
		assertTrue(hit(other, p));
		assertTrue(hit(p, other));
		assertFalse(Main.inCombat.containsKey(other));
	}
	@Test
	void playersArrowsSparePassivePlayers() {
		spm(p, "on");
		assertTrue(hit(new Projectile(other), p));
		// A projectile whose shooter is no player still hurts a passive player.
		assertFalse(hit(new Projectile(new Entity(0, 64, 0)), p));
		assertTrue(hit(new Projectile(p), other));
	}
	@Test
	void combatLasts30SecondsFromTheLastHit() {
		assertFalse(hit(p, other));
		assertEquals(30, Main.inCombat.get(other));
		seconds(10);
		hit(other, p);
		assertEquals(30, Main.inCombat.get(p));
		// Counting down once a second, the tag set to 30 at the second hit reaches 1 after 29
		// seconds; p's messages by then are the countdown from 5 to 1 at indices 0 to 4, so index
		// 5 is the release.
		seconds(29);
		assertTrue(p.messages.get(0).endsWith("combat in " + ChatColor.GOLD + 5));
		assertEquals(1, Main.inCombat.get(p));
		seconds(1);
		assertTrue(p.messages.get(5).endsWith("no longer in combat!"));
		assertFalse(Main.inCombat.containsKey(p));
	}
	@Test
	void lavaSparesPassivePlayersWithAPlayerNear() {
		Player alone = player(1e6); //The stand-in has one world: far from all others
		spm(p, "on");
		spm(alone, "on");
		// Fire ticks are set so the test can see the plugin put the fire out when it cancels lava
		// damage.
		p.setFireTicks(100);
		assertTrue(cancelled(new EntityDamageEvent(p, LAVA)));
		assertEquals(0, p.getFireTicks());
		assertFalse(cancelled(new EntityDamageEvent(alone, LAVA)));
	}
	@Test
	void passivePlayersComeBackAfterAReload() {
		spm(p, "on");
		Bukkit.getPluginManager().disablePlugin(plugin);
		// The new empty list drops what Main held in memory, so the test passes only if onEnable
		// refills it from what disabling kept.
		Main.inPassiveMode = new ArrayList<>();
		plugin.onEnable();
		assertTrue(Main.inPassiveMode.contains(p));
	}
}
