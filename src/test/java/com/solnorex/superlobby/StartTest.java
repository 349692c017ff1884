/*
 * Checks what enabling SuperLobby leaves behind: its four files in the data folder, the loaded
 * world list, the options-menu title and the superlobby table. It also checks that /options
 * refuses the console and a player without sl.Options, and opens the options menu for a player who
 * holds it.
 */
package com.solnorex.superlobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class StartTest extends ServerTest {

	@Test
	public void enablingWritesAndLoadsItsFilesOpensStorageAndRegisters() {
		for (String name : Arrays.asList("config.yml", "messages.yml", "PlayerOptions.yml", "database.db")) {
			assertTrue(name, new File(SuperLobby.getInstance().getDataFolder(), name).exists());
		}
		assertEquals(Arrays.asList("world"), SuperLobby.worlds);
		assertEquals("&8Options", SuperLobby.playerOptionsConfig.getString("Name"));
		assertTrue(SuperLobby.data.checkTable("superlobby"));
		run("join Alice world");
		// Joining right after enabling, with no spawn stored, tells the player that none is set.
		assertTrue(shown("Alice").contains("\u00a7cNo spawn is set."));
	}

	@Test
	public void optionsOpensTheMenuOnlyForPlayersWithPermission() throws Exception {
		assertEquals("\u00a7cOnly players can use this command.\n", console("/options"));
		run("join Alice world sl.Options", "join Bob world", "Bob /options", "Alice /options");
		assertEquals("\u00a7c\u2716 You do not have permission to do that.", shown("Bob").get(shown("Bob").size() - 1));
		assertNull(player("Bob").getOpenInventory());
		assertEquals("\u00a78Options", player("Alice").getOpenInventory().getName());
	}
}
