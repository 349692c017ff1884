/*
 * Checks what a join does. The cases are the join and quit messages under their DisableMessage and
 * SilentStaftQuit switches, the title and tab lines, chat and inventory clearing, and the spawn
 * teleport. A last case checks that rain is cancelled. In these cases "world" behaves as a lobby
 * world and "nether" does not. Config values are set between run calls, so each join reads the
 * settings in force at that moment.
 */
package com.solnorex.superlobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class JoinTest extends ServerTest {

	/**
	 * Runs one join line and returns the join message of the event it produced.
	 */
	static String joinMessage(String line) {
		return ((PlayerJoinEvent) run(line)).getJoinMessage();
	}

	@Test
	public void joinAndQuitMessagesAreCustomOffOrSilentForStaff() {
		assertEquals("\u00a78[\u00a7a+\u00a78] \u00a77Alice", joinMessage("join Alice world"));
		assertEquals("\u00a78[\u00a7c-\u00a78] \u00a77Alice", ((PlayerQuitEvent) run("quit Alice")).getQuitMessage());
		SuperLobby.config.set("JoinMessage.SilentStaftQuit", true);
		SuperLobby.config.set("QuitMessage.SilentStaftQuit", true);
		// With SilentStaftQuit on, an op and a holder of sl.staff join without a message, and so
		// does the staff quit, while a plain player like Bob still gets one.
		assertNull(joinMessage("join Op world op"));
		assertNull(joinMessage("join Staff world sl.staff"));
		assertNull(((PlayerQuitEvent) run("quit Staff")).getQuitMessage());
		assertEquals("\u00a78[\u00a7a+\u00a78] \u00a77Bob", joinMessage("join Bob world"));
		SuperLobby.config.set("JoinMessage.DisableMessage", true);
		SuperLobby.config.set("QuitMessage.DisableMessage", true);
		// DisableMessage then silences everyone, not only staff.
		assertNull(joinMessage("join Carl world"));
		assertNull(((PlayerQuitEvent) run("quit Carl")).getQuitMessage());
	}

	@Test
	public void joinShowsTitleAndTabOnlyWhenEnabledBeforeTheHighHandlers() {
		run("join Alice world");
		List<String> shown = shown("Alice");
		// Lines are recorded in order: the title with its 20, 60, 20 ticks, then the tab header
		// and footer, then the welcome line; with both switched off, the welcome line comes first.
		assertEquals("title \u00a7eWelcome / \u00a77Alice (20, 60, 20)", shown.get(0));
		assertEquals("tab \u00a7e\u00a7lSuper Lobby / \u00a77Have fun, Alice", shown.get(1));
		assertEquals("\u00a7eWelcome to the lobby, \u00a7aAlice\u00a7e!", shown.get(2));
		SuperLobby.config.set("JoinTitles.Enable", false);
		SuperLobby.config.set("JoinTab.Enable", false);
		run("join Bob world");
		assertEquals("\u00a7eWelcome to the lobby, \u00a7aBob\u00a7e!", shown("Bob").get(0));
	}

	/** Calls the join handlers again for an online player, so that it holds what they clear. */
	static void rejoin(String name) {
		// Paper in slot 3 makes inventory clearing visible, and the cleared record holds only what
		// this rejoin shows.
		player(name).getInventory().setItem(3, new ItemStack(Material.PAPER));
		player(name).shown.clear();
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player(name), null));
	}

	@Test
	public void joinClearsTheInventoryInLobbyWorldsBeforeItemsAndTheChatBeforeTheMotd() {
		SuperLobby.config.set("JoinClearChat", true);
		SuperLobby.config.set("JoinTitles.Enable", false);
		SuperLobby.config.set("JoinTab.Enable", false);
		run("join Alice world", "join Bob nether");
		rejoin("Alice");
		rejoin("Bob");
		assertNull(player("Alice").getInventory().getItem(3));
		assertEquals(Material.NETHER_STAR, player("Alice").getInventory().getItem(4).getType());
		// Bob is in the nether, so his inventory is not cleared and he gets no lobby items.
		assertEquals(Material.PAPER, player("Bob").getInventory().getItem(3).getType());
		// Clearing the chat sends 120 empty lines, so the welcome line sits at index 120.
		assertEquals(Collections.nCopies(120, ""), shown("Alice").subList(0, 120));
		assertEquals("\u00a7eWelcome to the lobby, \u00a7aAlice\u00a7e!", shown("Alice").get(120));
		SuperLobby.config.set("JoinClearInventory", false);
		rejoin("Alice");
		assertEquals(Material.PAPER, player("Alice").getInventory().getItem(3).getType());
	}

	@Test
	public void joinTeleportsToTheStoredSpawnOrSaysNoneIsSet() {
		run("join Alice world");
		assertEquals("\u00a7cNo spawn is set.", shown("Alice").get(shown("Alice").size() - 1));
		SuperLobby.config.set("Spawn.World", "hub");
		SuperLobby.config.set("Spawn.X", 10.5);
		SuperLobby.config.set("Spawn.Y", 70);
		SuperLobby.config.set("Spawn.Z", -3.5);
		SuperLobby.config.set("Spawn.Yaw", 90);
		SuperLobby.config.set("Spawn.Pitch", 0);
		run("join Bob world");
		// Bob lands on the stored spawn; Carl, with JoinSpawn off, stays at world 0, 64, 0.
		assertEquals("hub 10.5 70.0 -3.5 90.0 0.0", player("Bob").getLocation().toString());
		SuperLobby.config.set("JoinSpawn", false);
		run("join Carl world");
		assertEquals("world 0.0 64.0 0.0 0.0 0.0", player("Carl").getLocation().toString());
	}

	@Test
	public void rainIsCancelledOnlyInLobbyWorldsWhenDisabled() {
		assertTrue(run("rain world").isCancelled());
		assertFalse(run("rain nether").isCancelled());
		SuperLobby.config.set("DisableRain", false);
		assertFalse(run("rain world").isCancelled());
	}
}
