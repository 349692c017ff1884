package com.solnorex.superlobby;

import org.bukkit.entity.Player;

/**
 * One command line of a lobby item, run as the player who used it.
 */
public class ItemCommand {
	private Player player;
	private String command;

	public ItemCommand(Player p, String c) {
		player = p;
		command = c;
	}

	/**
	 * Runs under the player's own permissions, not the console's.
	 */
	public void execute() {
		player.performCommand(command);
	}
}
