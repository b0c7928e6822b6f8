// Does a server's part: loads SPM as plugin.yml names it, and two players use it.
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Example {
	static JavaPlugin plugin;
	
	public static void main(String[] args) throws ReflectiveOperationException {
		Map<String, String> yml = new Yaml().load(Example.class.getResourceAsStream("/plugin.yml"));
		// Creates the class named by plugin.yml's main key through its no-argument constructor, as
		// a server would; the JavaPlugin constructor then builds a command for each entry under
		// commands in plugin.yml.
		plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Player alice = new Player("alice", 0, 64, 0, "spm.on", "spm.off");
		Player bob = new Player("bob", 3, 64, 0, "spm.on", "spm.off");
		spm(alice, "on");
		damage("bob hits alice", new EntityDamageByEntityEvent(bob, alice, ENTITY_ATTACK));
		damage("lava burns alice", new EntityDamageEvent(alice, LAVA));
		spm(alice, "off");
		damage("alice hits bob", new EntityDamageByEntityEvent(alice, bob, ENTITY_ATTACK));
		damage("bob hits alice", new EntityDamageByEntityEvent(bob, alice, ENTITY_ATTACK));
		spm(bob, "on");
		System.out.println("30 seconds pass");
		// 600 ticks at the scheduler's 20 a second, the 30 seconds SpmTest expects a combat tag to
		// last, so bob's second spm on comes after that time.
		for (int i = 0; i < 30 * 20; i++) {
			Bukkit.getScheduler().tick();
		}
		spm(bob, "on");
		Bukkit.getPluginManager().disablePlugin(plugin);
	}
	static void spm(Player p, String arg) {
		// Goes through the command's execute with the label spm and a single argument, as the
		// server would pass a typed command.
		plugin.getCommand("spm").execute(p, "spm", new String[] {arg});
	}
	static void damage(String what, EntityDamageEvent event) {
		Bukkit.getPluginManager().callEvent(event);
		// The outcome printed is whatever the plugin's listeners left in the event after callEvent
		// ran them.
		System.out.println(what + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
	}
}
