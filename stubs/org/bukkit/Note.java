// Stand-in for the Bukkit server API.
package org.bukkit;

public class Note {
	private final int note;

	/**
	 * No 0 to 24 range check here, unlike Bukkit, which throws.
	 */
	public Note(int note) {
		this.note = note;
	}

	public String toString() {
		return "note " + note;
	}
}
