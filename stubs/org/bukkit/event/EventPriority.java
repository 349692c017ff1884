// Stand-in for the Bukkit server API.
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority {
	/**
	 * Bukkit also has LOW, HIGHEST and MONITOR.
	 */
	LOWEST, NORMAL, HIGH
}
