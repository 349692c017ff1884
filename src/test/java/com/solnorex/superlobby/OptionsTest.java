/*
 * Checks the options menu and what each option does. The cases are icon glow and On/Off markers,
 * toggling each option and its effect, refusals, stacking, hidden chat, player hiding on join and
 * rejoin, and saving to storage on quit and loading on join. Options are kept as names in the
 * SuperLobby lists, so some tests add names directly to set a state without clicking. The shown
 * cases prove which icon slot toggles which option: 10 speed, 12 fly, 14 stacker, 16 chat, 29 jump
 * and 33 player visibility.
 */
package com.solnorex.superlobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class OptionsTest extends ServerTest {
	/**
	 * Also used by AdminCommandTest for its permission refusal.
	 */
	static final String NO_PERMISSION = "\u00a7c\u2716 You do not have permission to do that.";

	/**
	 * Glow is read as the HIDE_ENCHANTS flag that EnchantGlow sets; the marker is the item nine
	 * slots below the icon, for example 19 for icon 10.
	 */
	static void assertIcon(Inventory menu, int slot, boolean glows, String marker) {
		assertEquals(glows, menu.getItem(slot).getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
		assertEquals(marker, menu.getItem(slot + 9).getItemMeta().getDisplayName());
	}

	@Test
	public void menuMarksActiveOptionsAndVisibilityAndChatWhenNotHidden() {
		run("join Alice world sl.Options", "Alice /options");
		Inventory menu = player("Alice").getOpenInventory();
		// By default every option is off, while chat and visibility are marked On because neither
		// is hidden.
		for (int slot : new int[] {10, 12, 14, 29}) {
			assertIcon(menu, slot, false, "\u00a7cOff");
		}
		assertIcon(menu, 16, true, "\u00a7aOn");
		assertIcon(menu, 33, true, "\u00a7aOn");
		assertEquals(Material.BARRIER, menu.getItem(40).getType());
		assertNull(menu.getItem(0));
		SuperLobby.Speed.add("Alice");
		SuperLobby.HideChat.add("Alice");
		// With Glass.Enable on, slot 0 holds a glass pane named with a single space.
		SuperLobby.playerOptionsConfig.set("Glass.Enable", true);
		run("Alice /options");
		menu = player("Alice").getOpenInventory();
		assertIcon(menu, 10, true, "\u00a7aOn");
		assertIcon(menu, 16, false, "\u00a7cOff");
		assertEquals("1 STAINED_GLASS_PANE:7 \" \"", menu.getItem(0).toString());
	}

	@Test
	public void clicksToggleEachOptionAndItsEffectAndRedraw() {
		run("join Alice world op", "join Bob world", "Alice /options", "Alice click 10", "Alice click 29", "Alice click 12",
				"Alice click 14", "Alice click 33", "Alice click 16");
		Player alice = player("Alice");
		List<List<String>> lists = Arrays.asList(SuperLobby.Speed, SuperLobby.Jump, SuperLobby.Fly, SuperLobby.Stacker,
				SuperLobby.HidePlayer, SuperLobby.HideChat);
		for (List<String> list : lists) {
			assertEquals(Arrays.asList("Alice"), list);
		}
		assertTrue(alice.hasPotionEffect(PotionEffectType.SPEED) && alice.hasPotionEffect(PotionEffectType.JUMP) && alice.getAllowFlight());
		assertFalse(alice.canSee(player("Bob")));
		// The last toggle plays a note: 15 when it switches on, and 0 when it switches off.
		assertEquals("hears PIANO note 15", alice.shown.get(alice.shown.size() - 1));
		assertEquals("\u00a7aOn", alice.getOpenInventory().getItem(19).getItemMeta().getDisplayName());
		// Clicking the marker slots (icon plus nine) toggles each option back off.
		run("Alice click 19", "Alice click 38", "Alice click 21", "Alice click 23", "Alice click 42", "Alice click 25");
		for (List<String> list : lists) {
			assertTrue(list.isEmpty());
		}
		assertFalse(alice.hasPotionEffect(PotionEffectType.SPEED) || alice.hasPotionEffect(PotionEffectType.JUMP) || alice.getAllowFlight());
		assertTrue(alice.canSee(player("Bob")));
		assertEquals("hears PIANO note 0", alice.shown.get(alice.shown.size() - 1));
	}

	@Test
	public void menuClicksAreCancelledAndRefusedWithoutPermissionAndSlot40Closes() {
		run("join Alice world sl.Options", "Alice /options");
		// Alice lacks the jump permission, so the click is cancelled, Jump stays empty, she is
		// told so and the menu closes.
		assertTrue(run("Alice click 29").isCancelled());
		assertTrue(SuperLobby.Jump.isEmpty());
		assertTrue(shown("Alice").contains(NO_PERMISSION));
		assertNull(player("Alice").getOpenInventory());
		// With no menu open, the click is left alone.
		assertFalse(run("Alice click 3").isCancelled());
		run("Alice /options");
		assertTrue(run("Alice click 40").isCancelled());
		assertNull(player("Alice").getOpenInventory());
	}

	@Test
	public void stackingNeedsBothOnInALobbyWorldAndLaunchThrowsThePassenger() {
		// Stacking needs sl.stacker, both names in Stacker and a lobby world: Carl in the nether
		// and Bob without the permission stack no one.
		run("join Alice world sl.stacker", "join Bob world", "join Carl nether sl.stacker", "Alice stack Bob");
		assertTrue(shown("Alice").contains("\u00a7c\u2716 You have stacking switched off."));
		SuperLobby.Stacker.addAll(Arrays.asList("Alice", "Bob", "Carl"));
		SuperLobby.Stacker.remove("Bob");
		run("Alice stack Bob");
		assertTrue(shown("Alice").contains("\u00a7c\u2716 That player has stacking switched off."));
		SuperLobby.Stacker.add("Bob");
		run("Carl stack Bob", "Bob stack Alice");
		assertNull(player("Carl").getPassenger());
		assertNull(player("Bob").getPassenger());
		run("Alice stack Bob");
		assertSame(player("Bob"), player("Alice").getPassenger());
		run("Alice launch");
		assertNull(player("Alice").getPassenger());
		assertNull(player("Bob").getVehicle());
		// After launch Bob is neither passenger nor rider, and he moves with velocity -0.0, -0.0,
		// 3.0.
		assertEquals("-0.0,-0.0,3.0", player("Bob").getVelocity().toString());
	}

	@Test
	public void hiddenChatCanNeitherSendNorReceive() {
		run("join Alice world", "join Bob world");
		SuperLobby.HideChat.add("Alice");
		// Chat from a player with hidden chat is cancelled and reaches no one.
		assertTrue(run("Alice chat hi").isCancelled());
		assertTrue(shown("Alice").contains("\u00a7c\u2716 Your chat is hidden: switch it on in /options."));
		assertFalse(shown("Bob").contains("<Alice> hi"));
		AsyncPlayerChatEvent chat = (AsyncPlayerChatEvent) run("Bob chat hello");
		// Bob's message is delivered only to Bob, so Alice no longer receives chat.
		assertEquals(Collections.singleton(player("Bob")), chat.getRecipients());
	}

	@Test
	public void aJoiningPlayerIsHiddenFromThoseWhoHidePlayers() {
		run("join Alice world", "join Carl world");
		SuperLobby.HidePlayer.add("Alice");
		run("join Bob world");
		// Only players in HidePlayer stop seeing a newcomer.
		assertFalse(player("Alice").canSee(player("Bob")));
		assertTrue(player("Carl").canSee(player("Bob")));
	}

	@Test
	public void aPlayerWhoHidPlayersRejoinsWithThoseOnlineHidden() {
		// The hide choice survives quit and rejoin, and on rejoin only sl.visibility is needed for
		// it to apply.
		run("join Bob world", "join Alice world sl.Options sl.visibility", "Alice /options", "Alice click 33", "quit Alice",
				"join Alice world sl.visibility");
		assertFalse(player("Alice").canSee(player("Bob")));
	}

	static String row(String uuid) throws Exception {
		// Concatenates speed, fly and hidechat for each row with this uuid; the empty string keeps
		// Java from adding the first two ints. For example, "110;" is one row with speed 1, fly 1
		// and hidechat 0.
		ResultSet result = SuperLobby.data.selePlayerData("speed,fly,hidechat", "uuid", uuid);
		String row = "";
		while (result.next()) {
			row += result.getInt(1) + "" + result.getInt(2) + result.getInt(3) + ";";
		}
		return row;
	}

	/** Also run on MySQL by MySQLTest. */
	static void savesOnQuitAndLoadsOnJoinBehindPermissions() throws Exception {
		run("join Alice world sl.Options sl.speed sl.fly", "Alice /options", "Alice click 10", "Alice click 12");
		String uuid = player("Alice").getUniqueId().toString();
		run("quit Alice");
		assertEquals("110;", row(uuid));
		// Quitting removes the player from the option lists.
		assertTrue(SuperLobby.Speed.isEmpty() && SuperLobby.Fly.isEmpty());
		// On rejoin with only sl.fly, flight comes back but speed is not applied, so the next quit
		// stores speed as 0.
		run("join Alice world sl.fly");
		assertEquals(Arrays.asList("Alice"), SuperLobby.Fly);
		assertTrue(player("Alice").getAllowFlight());
		assertTrue(SuperLobby.Speed.isEmpty());
		assertFalse(player("Alice").hasPotionEffect(PotionEffectType.SPEED));
		run("quit Alice");
		assertEquals("010;", row(uuid));
	}

	@Test
	public void optionsAreSavedOnQuitAndLoadedOnJoinInSQLite() throws Exception {
		savesOnQuitAndLoadsOnJoinBehindPermissions();
	}
}
