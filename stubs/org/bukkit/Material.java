// Stand-in for the Bukkit server API.
// The materials that this plug-in's files name, with their 1.8 to 1.12 item ids.
package org.bukkit;

public enum Material {
	STAINED_GLASS_PANE(160), BARRIER(166), FEATHER(288), SADDLE(329), PAPER(339), BOOK(340), INK_SACK(351),
	SUGAR(353), EYE_OF_ENDER(381), NETHER_STAR(399), RABBIT_FOOT(414);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
