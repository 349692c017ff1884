package com.solnorex.superlobby;

import org.bukkit.entity.Player;

/**
 * Replaces the placeholders in a text: %player% becomes the player's name.
 */
public class Variable {
	/**
	 * Only %player% is replaced. A null text throws NullPointerException.
	 */
	public static String replaceVariables(String text, Player player) {
		return text.replace("%player%", player.getName());
	}
}
