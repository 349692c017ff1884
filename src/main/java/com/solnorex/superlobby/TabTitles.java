package com.solnorex.superlobby;

import org.bukkit.entity.Player;

/**
 * Sets the header and footer of a player's tab list.
 */
public class TabTitles {
	/**
	 * Header and footer are passed as given, so colour them before calling.
	 */
	public static void send(Player player, String header, String footer) {
		player.setPlayerListHeaderFooter(header, footer);
	}
}
