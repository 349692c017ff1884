package com.solnorex.superlobby;

import me.solnorex.superlobby.Utils.Util;

import org.bukkit.Bukkit;

/**
 * Writes a line on the server console, with & colour codes translated.
 */
public class Log {
	/**
	 * The prefix goes through rColor too, so & codes anywhere in the message are translated.
	 */
	public static void info(String message) {
		Bukkit.getConsoleSender().sendMessage(Util.rColor("[SuperLobby] " + message));
	}
}
