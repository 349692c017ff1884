/*
 * Checks the lobby items. They are given on join only in lobby worlds, only with their permission
 * and in their configured slot. Using one runs its commands once per cooldown. A stack that
 * differs in material, name or data value runs nothing. Config values set between joins apply to
 * the next join.
 */
package com.solnorex.superlobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class LobbyItemTest extends ServerTest {

	/**
	 * Builds a one-item stack of the given material and data value, for the look-alike cases.
	 */
	static ItemStack stack(Material material, String name, int data) {
		ItemStack stack = new ItemStack(material, 1, (short) data);
		stack.getItemMeta().setDisplayName(name);
		return stack;
	}

	@Test
	public void itemsAreGivenOnJoinInLobbyWorldsBehindTheirPermissionIntoTheirSlot() {
		run("join Alice world", "join Op world op", "join Carl nether op");
		// The string holds the amount, material:data, the coloured name and the lore with %player%
		// replaced by Alice.
		assertEquals("1 NETHER_STAR:0 \"\u00a7aOptions\" [\u00a77Right-click to open your options, Alice]",
				player("Alice").getInventory().getItem(4).toString());
		// The book in slot 8 needs a permission that Op has and Alice lacks; Carl is op but in the
		// nether, so he gets nothing.
		assertNull(player("Alice").getInventory().getItem(8));
		assertEquals(Material.BOOK, player("Op").getInventory().getItem(8).getType());
		assertNull(player("Carl").getInventory().getItem(4));
		// A configured slot of 12 lands the item in slot 8, while slot 0 is used as given.
		SuperLobby.config.set("Items.Options.Slot", 12);
		run("join Dan world");
		assertEquals(Material.NETHER_STAR, player("Dan").getInventory().getItem(8).getType());
		SuperLobby.config.set("Items.Options.Slot", 0);
		run("join Eve world");
		assertEquals(Material.NETHER_STAR, player("Eve").getInventory().getItem(0).getType());
		SuperLobby.config.set("LobbyItems", false);
		run("join Fay world");
		assertNull(player("Fay").getInventory().getItem(4));
	}

	@Test
	public void usingAnItemRunsItsCommandsOncePerCooldown() throws Exception {
		SuperLobby.config.set("Items.Options.Cooldown", 0);
		run("join Alice world sl.Options");
		// The use event is cancelled and opens the Options menu; a second use right after closing
		// it is refused with a wait message, and after 1.1 seconds it works again.
		assertTrue(run("Alice use 4").isCancelled());
		assertEquals("\u00a78Options", player("Alice").getOpenInventory().getName());
		run("Alice click 40", "Alice use 4");
		assertNull(player("Alice").getOpenInventory());
		assertTrue(shown("Alice").get(shown("Alice").size() - 1).matches("Please wait [01] before clicking again."));
		Thread.sleep(1100);
		run("Alice use 4");
		assertNotNull(player("Alice").getOpenInventory());
	}

	@Test
	public void stacksThatOnlyLookAlikeRunNothing() {
		SuperLobby.config.set("Items.Options.Data", 5);
		run("join Alice world sl.Options");
		Inventory inventory = player("Alice").getInventory();
		assertEquals(5, inventory.getItem(4).getDurability());
		// Each look-alike differs from the real item in exactly one way: material, one letter of
		// the name, data value, or a missing name.
		for (ItemStack alike : new ItemStack[] {stack(Material.PAPER, "\u00a7aOptions", 5), stack(Material.NETHER_STAR, "\u00a7aOption", 5),
				stack(Material.NETHER_STAR, "\u00a7aOptions", 0), stack(Material.NETHER_STAR, null, 5)}) {
			inventory.setItem(0, alike);
			assertFalse(run("Alice use 0").isCancelled());
		}
		assertNull(player("Alice").getOpenInventory());
	}
}
