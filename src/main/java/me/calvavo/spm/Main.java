/*
 * Plugin entry point that owns the shared state: a map of players in combat to seconds left, and
 * the list of passive players. On enable it publishes the instance, wires the command and
 * listener, loads the config and the saved passive list, then starts a task that counts down
 * combat time once per second. On disable the passive list is written back to the config.
 */
package me.calvavo.spm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	static Main instance;
	
	//Map for storing players in combat (player, seconds left)
	static ConcurrentHashMap<Player,Integer> inCombat = new ConcurrentHashMap<Player,Integer>();
	static List<Player> inPassiveMode = new ArrayList<Player>();
	
	@Override
	public void onEnable() {
		// Must run before registerCommands, because SpmCommand and Text copy getMainInstance()
		// into a field when they are built.
		instance = this;
		registerCommands();
		registerEvents();
		loadConfig();
		loadPlayersFromConfig();
		startEngine();
	}
	
	@Override
	public void onDisable() {
		savePlayersToConfig();
		// Cleared only after saving, since saving still uses this plugin's config.
		instance = null;
	}
	public static Main getMainInstance() {
		return instance;
	}
	
 	private void registerCommands() {
 		SpmCommand cmd = new SpmCommand();
		String spmCommand = cmd.command;
		
		this.getCommand(spmCommand).setExecutor(cmd);
		this.getCommand(spmCommand).setTabCompleter(new SpmTabCompleter());
	}
 	
 	private void registerEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Events(), this);
	}
 	//Este metodo loopeara cada segundo y revisara cada jugador en inCombat para actualizar su tiempo
	private void startEngine() {
		Text txt = new Text();
		// Runs on the server thread with no initial delay and repeats every 20 ticks.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				for(Map.Entry<Player,Integer> entry : inCombat.entrySet()) {
					Player p = entry.getKey();
					int time = entry.getValue();
					time--;
					// ConcurrentHashMap lets entries be put and removed while the loop iterates
					// over it.
					inCombat.put(p, time);
					// A timer started at 30 sends countdown messages at 5, 4, 3, 2 and 1, then
					// reaches 0 on the next run and is removed.
					if (time <= 5 && time > 0) {
						p.sendMessage(txt.prefix + ChatColor.GREEN + "You will leave combat in " + ChatColor.GOLD + time);
					}
					if (time == 0) {
						p.sendMessage(txt.prefix + ChatColor.GREEN + "You are no longer in combat!");
						inCombat.remove(p);
					}
				}
			}
		}, 0L, 20L); //20 ticks = 1 second
	}
	
	//Permite guardar la gente en PassiveMode
	private void loadConfig() {
		FileConfiguration config = this.getConfig();
		config.options().header("This is used to handle server reloads , please don't modify anything");
		config.options().copyHeader(true);
		
		this.saveConfig();
	}
	private void savePlayersToConfig() {
		FileConfiguration config = this.getConfig();
		config.set("Players_in_Passive", inPassiveMode);
		this.saveConfig();
	}
	@SuppressWarnings("unchecked")
	private void loadPlayersFromConfig() {
		FileConfiguration config = this.getConfig();
		if (!config.contains("Players_in_Passive")) {
			return;
		}
		else {
			// Replaces the whole passive list with whatever is stored under this key.
			inPassiveMode = (List<Player>) this.getConfig().getList("Players_in_Passive");
		}
	}
}
