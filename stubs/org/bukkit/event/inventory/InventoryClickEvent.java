// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event implements Cancellable {
	private final Player who;
	private final Inventory inventory;
	private final int rawSlot;

	/** rawSlot counts the view: the top inventory's slots, then the player's 27 main slots, then the hotbar. */
	public InventoryClickEvent(Player who, Inventory inventory, int rawSlot) {
		this.who = who;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The slot in the clicked inventory: the top one, or the player's own (hotbar 0 to 8). */
	public int getSlot() {
		return rawSlot < inventory.getSize() ? rawSlot : (rawSlot - inventory.getSize() + 9) % 36;
	}

	public int getRawSlot() {
		return rawSlot;
	}
}
