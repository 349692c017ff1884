// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new HashMap<>();
	private final Set<ItemFlag> flags = new HashSet<>();

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// ignoreLevelRestriction is ignored, whereas Bukkit refuses a level outside the
		// enchantment's range when it is false.
		return enchants.put(enchantment, level) == null;
	}

	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		Collections.addAll(flags, itemFlags);
	}

	public boolean hasItemFlag(ItemFlag flag) {
		return flags.contains(flag);
	}

	/** The name, the lore, and "glowing" when an enchantment makes it glow. */
	public String toString() {
		return "\"" + displayName + "\"" + (lore == null ? "" : " " + lore) + (hasEnchants() ? " glowing" : "");
	}
}
