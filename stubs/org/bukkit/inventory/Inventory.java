// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	protected final ItemStack[] items;

	/**
	 * Any size is accepted, whereas Bukkit requires a chest inventory's size to be a multiple of
	 * 9.
	 */
	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/** The title, then a line for each filled slot. */
	public String toString() {
		StringBuilder text = new StringBuilder(title);
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text.append("\n  ").append(i).append(": ").append(items[i]);
			}
		}
		return text.toString();
	}
}
