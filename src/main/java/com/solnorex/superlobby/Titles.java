package com.solnorex.superlobby;

import org.bukkit.entity.Player;

/**
 * Shows a title and subtitle; the times are in ticks.
 */
public class Titles {
	/**
	 * The parameter order differs from sendTitle's: here the times come first and the texts last.
	 */
	public static void sendTitles(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}
}
