package com.solnorex.superlobby;

import me.solnorex.superlobby.Utils.Util;

import org.bukkit.entity.Player;

/**
 * Sends text to one player with & colour codes translated.
 */
public class sColor {
	private Player player;

	public sColor(Player p) {
		player = p;
	}

	/**
	 * Coloured on every call, so & codes from messages.yml work.
	 */
	public void sendMessage(String message) {
		player.sendMessage(Util.rColor(message));
	}
}
