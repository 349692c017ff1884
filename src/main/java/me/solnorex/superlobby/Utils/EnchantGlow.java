package me.solnorex.superlobby.Utils;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Makes an item glow with an enchantment whose line is hidden.
 */
public class EnchantGlow {
	public static void addGlow(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		// true ignores the level restriction for the enchantment.
		meta.addEnchant(Enchantment.DURABILITY, 1, true);
		// Hides the enchantment line, leaving only the glow. OptionsTest reads this flag to spot
		// an active option.
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		// Setting the meta back is what makes the changes reach the item.
		item.setItemMeta(meta);
	}
}
