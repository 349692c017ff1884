// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Instrument {
	/**
	 * Only PIANO here; Bukkit has more instruments.
	 */
	PIANO
}
