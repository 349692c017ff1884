/*
 * Handles the options command: console senders get the No-Console message, players without
 * sl.Options get a prefixed No-Permission message, and everyone else gets the options menu. Every
 * path returns true, so Bukkit never shows the command's usage text.
 */
package com.solnorex.superlobby;

import me.solnorex.superlobby.Utils.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandOptions implements CommandExecutor { 

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] arg) {
		if(!(sender instanceof Player)){
			sender.sendMessage(Messages.No_Console());
			return true;
		}
		Player player = (Player)sender;
		if(!player.hasPermission("sl.Options")){
			String message = Util.rColor("&c\u2716 "+Messages.No_Permission());
			sender.sendMessage(message);
			return true;
		}
		OptionsMenu.open(player);
		return true;
	}

}
