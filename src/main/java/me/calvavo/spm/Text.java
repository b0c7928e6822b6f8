/*
 * Holds the chat messages shown by the command and the combat timer, each starting with a red and
 * gold SPM tag. IN_COMBAT is built on each call, so it shows the player's current seconds from the
 * combat map.
 */
package me.calvavo.spm;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Text {
	
	/**
	 * Captured when this object is built, so Main's instance must already be set.
	 */
	Main plugin = Main.getMainInstance();
	
	public final String prefix = ChatColor.RED + "[" + ChatColor.GOLD + "SPM" + ChatColor.RED + "] "; 
	
	final String COMMAND_FOR_PLAYERS = prefix + ChatColor.RED + "This command is only for players"; 
	final String COMMAND_REQUIRES_ARGUMENTS = prefix + "This command requires 1 argument " + ChatColor.GREEN + "[on/off]";
	final String INVALID_ARGUMENTS =  prefix + ChatColor.RED + "Invalid options , use" + ChatColor.GOLD + " [on/off]";
	final String NO_PERMISSION = prefix + ChatColor.RED + "Sorry but you don't have permissions to execute this command";
	final String IN_COMBAT(Player p) {
		// For a player with 12 seconds left this ends with "time remaining: 12 seconds". A player
		// missing from the map would show null.
		return prefix + ChatColor.RED + "Sorry but you are in combat , time remaining: " + ChatColor.GOLD + plugin.inCombat.get(p) + " seconds";
	}
	final String ALREADY_PASSIVE = prefix + ChatColor.RED + "You are already in passive mode";
	final String ALREADY_PVP = prefix + ChatColor.RED + "You are already in pvp mode";
	final String IN_PASSIVE = prefix + ChatColor.GREEN + "You now are in passive mode";
	final String IN_PVP = prefix + ChatColor.GREEN + "You are now in pvp mode";
}
