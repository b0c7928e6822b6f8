/*
 * Handles the spm command with one argument, on or off, sent by a player. Each branch checks its
 * permission first, then changes membership in Main's shared passive list. Entering passive mode
 * is refused while the player has a combat timer or is already passive. Every handled case returns
 * true, while a different command name or two or more arguments returns false, which Bukkit treats
 * as wrong usage.
 */
package me.calvavo.spm;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpmCommand implements CommandExecutor{
	
	public String command = "spm";
	/**
	 * Captured when the executor is built, so Main's instance must already be set.
	 */
	Main plugin = Main.getMainInstance();
	
	String spmOnPermit = "spm.on";
	String spmOffPermit = "spm.off";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Text txt = new Text();
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(txt.COMMAND_FOR_PLAYERS);
			return true;
		}
		
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase(command)) {
			if (args.length == 0) {
				p.sendMessage(txt.COMMAND_REQUIRES_ARGUMENTS);
				return true;
			}
			
			else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("on")) {
					if (!p.hasPermission(spmOnPermit)) {
						p.sendMessage(txt.NO_PERMISSION);
						return true;
					}
					// The combat check comes before the passive check, so a fighting player sees
					// their remaining seconds.
					if (plugin.inCombat.containsKey(p)) {
						p.sendMessage(txt.IN_COMBAT(p));
						return true;
					}
					if (plugin.inPassiveMode.contains(p)) {
						p.sendMessage(txt.ALREADY_PASSIVE);
						return true;
					}
					plugin.inPassiveMode.add(p);
					p.sendMessage(txt.IN_PASSIVE);
					
					return true;
				}
				else if (args[0].equalsIgnoreCase("off")) {
					if (!p.hasPermission(spmOffPermit)) {
						p.sendMessage(txt.NO_PERMISSION);
						return true;
					}
					if (plugin.inPassiveMode.contains(p)) {
						plugin.inPassiveMode.remove(p);
						p.sendMessage(txt.IN_PVP);
						return true;
					}
					else {
						p.sendMessage(txt.ALREADY_PVP);
						return true;
					}
				}
				else {
					p.sendMessage(txt.INVALID_ARGUMENTS);
					return true;
				}
			}
		}
		
		// Also reached with two or more arguments.
		return false;
	}
}
