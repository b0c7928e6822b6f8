/*
 * Suggests on and off for a command's first argument and nothing for any later one, as SpmTest
 * checks.
 */
package me.calvavo.spm;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class SpmTabCompleter implements TabCompleter{
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
		return args.length == 1 ? List.of("on", "off") : List.of();
	}
}
