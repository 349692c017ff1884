/*
 * Describes one configured lobby item. The setters normalise config values: colour codes, a
 * 1-based slot, the cooldown and an optional permission. give builds the stack and places it, and
 * matches recognises a clicked stack by material, display name and durability. runCommands
 * executes the item's commands for each player under a cooldown. The cooldown timestamps live in a
 * map inside each Item instance, keyed by player name, so they start empty whenever the Item is
 * rebuilt.
 */
package com.solnorex.superlobby;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.solnorex.superlobby.Utils.Util;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {

	private Material material;
	private Short durability = null;
	private String displayName = null;
	private String permission = null;
	private Integer slot = null;
	private List<String> lore;
	public SuperLobby plugin;
	private List<String> commands;
	private int cooldown;
	/**
	 * Holds the last run time in epoch milliseconds for each player name. An entry is written on
	 * the first run and on every later run that gets past the cooldown.
	 */
	private Map<String, Long> lastUse = new HashMap<>();

	public Item(Material mat) {
		material = mat;
	}

	public void setDisplayName(String s) {
		if (s == null || s.length() == 0) {
			displayName = null;
			return;
		}
		displayName = Util.rColor(s);
	}

	public void setLore(List<String> l) {
		if (l == null || l.size() == 0) {
			lore = null;
			return;
		}
		lore = new ArrayList<String>();
		for (String s : l) {
			s = Util.rColor(s);
			lore.add(s);
		}
	}

	/**
	 * Null, 0 and every negative value all become a one-second cooldown, so a cooldown below one
	 * second is never stored through this setter.
	 */
	public void setCooldown(Integer s) {
		if (s == null || s == 0) {
			cooldown = 1;
			return;
		}
		if (s < 1) {
			s = 1;
		}
		cooldown = s;
	}

	/**
	 * Takes a 1-based hotbar position, clamps it to 1..9 and stores it 0-based. For example, 12
	 * becomes 9 and then index 8, and -3 becomes 1 and then index 0. Null or 0 means no fixed
	 * slot, so give falls back to addItem.
	 */
	public void setSlot(Integer s) {
		if (s == null || s == 0) {
			slot = null;
			return;
		}
		if (s < 1) {
			s = 1;
		}
		if (s > 9) {
			s = 9;
		}
		s = s - 1;
		slot = s;
	}

	public void setPermission(String s) {
		if (s == null || s.length() == 0) {
			permission = null;
		} else {
			permission = s;
		}
	}

	/**
	 * Lore and permission are not compared, so two items that differ only in lore match the same
	 * stack.
	 */
	public boolean matches(ItemStack item) {
		if (item == null)
			return false;

		if (item.getType() != material)
			return false;

		ItemMeta meta = item.getItemMeta();
		if (displayName == null) {
			if (meta.hasDisplayName())
				return false;
		} else {
			if (!meta.hasDisplayName())
				return false;
			if (!meta.getDisplayName().equals(displayName))
				return false;
		}

		if (durability != null) {
			if (durability != item.getDurability()) {
				return false;
			}
		}

		return true;
	}

	@SuppressWarnings("deprecation")
	public void give(Player player) {
		PlayerInventory inventory = player.getInventory();
		ItemStack stack = new ItemStack(material);

		if (durability != null) {
			stack.setDurability(durability);
		}

		ItemMeta meta = stack.getItemMeta();

		if (displayName != null)
			meta.setDisplayName(displayName);

		if (lore != null) {
			meta.setLore(lore);
		}
		stack.setItemMeta(meta);

		if (slot != null) {
			inventory.setItem(slot, stack);
		} else
			inventory.addItem(stack);
	}

	public void runCommands(Player player) {
		if (commands != null && commands.size() > 0) {
			if (!lastUse.containsKey(player.getName())) {
				long now = System.currentTimeMillis();
				lastUse.put(player.getName(), now);
				for (String command : commands) {
					ItemCommand itemCommand = new ItemCommand(player, command);
					itemCommand.execute();
				}
			} else {
				// Example: with a cooldown of 5 and a last use 2000 ms ago, ptime is now - 5000
				// and last is newer than ptime. That gives left = 3000, and the player is told 3,
				// in whole seconds truncated by the integer division.
				long delay = cooldown * 1000;
				long now = System.currentTimeMillis();
				long ptime = now - delay;
				long last = lastUse.get(player.getName());
				if (last < ptime) {
					for (String command : commands) {
						ItemCommand itemCommand = new ItemCommand(player, command);
						itemCommand.execute();
					}
					lastUse.put(player.getName(), now);
				} else {
					long left = (last - ptime);
					player.sendMessage("Please wait " + left / 1000 + " before clicking again.");

				}
			}
		}
	}

	public boolean canUse(Player player) {
		if (permission == null)
			return true;
		else
			return player.hasPermission(permission);
	}

	public void setDurability(Short s) {
		if (s == null || s == 0) {
			durability = null;
			return;
		}
		durability = s;
	}

	public void setCommands(List<String> c) {
		if (c == null || c.size() == 0) {
			commands = null;
			return;
		}
		commands = new ArrayList<String>();
		for (String s : c) {
			commands.add(s);
		}
	}

}
