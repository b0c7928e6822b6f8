// Bukkit API stand-in.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
	private CommandExecutor executor;
	private TabCompleter completer;
	public PluginCommand(String name) {
		super(name);
	}
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}
	// the server calls this
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit also checks permission and sends usage on false; this stub does neither.
		return executor.onCommand(sender, this, label, args);
	}
	// the server calls this
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		return completer.onTabComplete(sender, this, alias, args);
	}
}
