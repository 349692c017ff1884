/*
 * Handles the superlobby admin command for holders of sl.admin. With no argument or "help" it
 * prints the help lines between the header and the footer, and "reload" rereads the YAML files
 * through SuperLobby.loadFiles. "setspawn" writes the player's world, coordinates, yaw and pitch
 * under Spawn in the shared config, and "remspawn" deletes that section. Both spawn changes go to
 * disk through saveConfig, so they survive a later reload. Every branch returns true, so the
 * server never prints the command's usage text on its own.
 */
package com.solnorex.superlobby;

import java.io.File;
import java.io.IOException;

import me.solnorex.superlobby.Utils.Util;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The admin command: help, reload, setspawn and remspawn, behind sl.admin.
 */
public class CommandSuperLobby implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] arg) {
		// The permission check comes first, so no sub-command runs without sl.admin, not even
		// help.
		if(!sender.hasPermission("sl.admin")){
			sender.sendMessage(Util.rColor("&c\u2716 "+Messages.No_Permission()));
			return true;
		}
		// The length test comes first, so arg[0] is only read when at least one argument exists.
		if(arg.length == 0 || arg[0].equalsIgnoreCase("help")){
			sender.sendMessage(Messages.plugin_heade());
			sender.sendMessage(Util.rColor(Messages.Command_Use()+" "+Messages.Description_Use()));
			sender.sendMessage(Util.rColor(Messages.Help_Command_Reload()+" "+Messages.Help_Description_Reload()));
			sender.sendMessage(Util.rColor(Messages.Help_Command_SetSpawn()+" "+Messages.Help_Description_SetSpawn()));
			sender.sendMessage(Util.rColor(Messages.Help_Command_RemSpawn()+" "+Messages.Help_Description_RemSpawn()));
			sender.sendMessage(Messages.plugin_footer());
		}else if(arg[0].equalsIgnoreCase("reload")){
			SuperLobby.getInstance().loadFiles();
			sender.sendMessage(Util.rColor(Messages.Config_Loaded()));
		}else if(arg[0].equalsIgnoreCase("setspawn")){
			// Extra arguments are checked before the sender type, so "/sl setspawn here" from the
			// console gets the usage line and not the players-only message.
			if(arg.length > 1){
				sender.sendMessage(Util.rColor(Messages.Command_SetSpawn_Use()));
			}else if(!(sender instanceof Player)){
				sender.sendMessage(Messages.No_Console());
			}else{
				// Coordinates are stored unrounded: a player at 1.5, 80, 2.5 facing yaw 45 and
				// pitch 10 stores exactly those values.
				Location l = ((Player)sender).getLocation();
				SuperLobby.config.set("Spawn.World", l.getWorld().getName());
				SuperLobby.config.set("Spawn.X", l.getX());
				SuperLobby.config.set("Spawn.Y", l.getY());
				SuperLobby.config.set("Spawn.Z", l.getZ());
				SuperLobby.config.set("Spawn.Yaw", l.getYaw());
				SuperLobby.config.set("Spawn.Pitch", l.getPitch());
				saveConfig();
				sender.sendMessage(Util.rColor(Messages.SetSpawn()));
			}
		}else if(arg[0].equalsIgnoreCase("remspawn")){
			if(arg.length > 1){
				sender.sendMessage(Util.rColor(Messages.Command_RemSpawn_Use()));
			}else if(SuperLobby.config.getString("Spawn.World") == null){
				sender.sendMessage(Util.rColor(Messages.No_Spawn()));
			}else{
				// Setting the Spawn section to null drops all six keys at once.
				SuperLobby.config.set("Spawn", null);
				saveConfig();
				sender.sendMessage(Util.rColor(Messages.RemSpawn()));
			}
		}else{
			sender.sendMessage(Util.rColor(Messages.Command_Error()));
		}
		return true;
	}

	/**
	 * Writes the in-memory config to config.yml in the data folder; an IOException is only
	 * printed, and the change stays in memory until the next reload rereads the file.
	 */
	private void saveConfig() {
		try {
			SuperLobby.config.save(new File(SuperLobby.getInstance().getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
