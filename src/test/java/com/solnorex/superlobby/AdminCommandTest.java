/*
 * Drives the superlobby command through console and player lines and checks the exact replies and
 * the stored spawn. It covers the help text, reload picking up rewritten files, and setspawn and
 * remspawn holding across a reload. It also covers each refusal: a missing permission, setspawn
 * from the console, extra arguments and an unknown sub-command.
 */
package com.solnorex.superlobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AdminCommandTest extends ServerTest {

	/**
	 * Returns the newest line shown to the player; it throws if nothing was shown.
	 */
	static String last(String name) {
		List<String> shown = shown(name);
		return shown.get(shown.size() - 1);
	}

	@Test
	public void helpListsTheSubCommandsBetweenHeaderAndFooter() throws Exception {
		assertEquals(String.join("\n", Arrays.asList("\u00a7e\u00ab--------[\u00a77\u00a7l\u00a7oSuper Lobby\u00a7e]--------\u00bb",
				"\u00a7e/sl help \u00a77- Shows this help", "\u00a7e/sl reload \u00a77- Reloads the configuration files",
				"\u00a7e/sl setspawn \u00a77- Sets the lobby spawn where you stand", "\u00a7e/sl remspawn \u00a77- Removes the lobby spawn",
				"\u00a7e\u00ab------------------------------\u00bb", "")), console("/sl"));
		// "/sl" with no argument and "/superlobby help" must print the same lines.
		assertEquals(console("/sl"), console("/superlobby help"));
	}

	@Test
	public void reloadReadsTheFilesAgain() throws Exception {
		File messages = new File(SuperLobby.getInstance().getDataFolder(), "messages.yml");
		// The files are overwritten before the reload, so the new reply and the world list "hub"
		// prove that they were reread.
		Files.write(messages.toPath(), "Config-Loaded: '&aReloaded'\n".getBytes(StandardCharsets.UTF_8));
		File config = new File(SuperLobby.getInstance().getDataFolder(), "config.yml");
		Files.write(config.toPath(), "Worlds: [hub]\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("\u00a7aReloaded\n", console("/sl reload"));
		assertEquals(Arrays.asList("hub"), SuperLobby.worlds);
	}

	@Test
	public void setspawnStoresWhereTheAdminStandsAndJoinLandsThereAfterReloadToo() throws Exception {
		run("join Op hub op");
		player("Op").teleport(new org.bukkit.Location(player("Op").getWorld(), 1.5, 80, 2.5, 45, 10));
		run("Op /sl setspawn");
		assertEquals("\u00a7aThe spawn is set.", last("Op"));
		// A reload followed by a fresh join in another world proves that the spawn reached
		// config.yml; the player lands at hub 1.5, 80, 2.5, yaw 45, pitch 10.
		run("/sl reload", "quit Op", "join Op world op");
		assertEquals("hub 1.5 80.0 2.5 45.0 10.0", player("Op").getLocation().toString());
	}

	@Test
	public void remspawnRemovesTheSpawnOrSaysNoneIsSet() throws Exception {
		run("join Op world op", "Op /sl setspawn", "Op /sl remspawn");
		assertEquals("\u00a7aThe spawn is removed.", last("Op"));
		// After the reload the removal must still hold, so a second remspawn reports that no spawn
		// is set.
		run("/sl reload", "Op /sl remspawn");
		assertEquals("\u00a7cNo spawn is set.", last("Op"));
	}

	@Test
	public void refusesWithoutPermissionFromTheConsoleAndForWrongUse() throws Exception {
		run("join Alice world sl.Options", "Alice /sl reload");
		assertEquals(OptionsTest.NO_PERMISSION, last("Alice"));
		assertEquals("\u00a7cOnly players can use this command.\n", console("/sl setspawn"));
		assertEquals("\u00a7cUse: /sl setspawn\n", console("/sl setspawn here"));
		assertEquals("\u00a7cUse: /sl remspawn\n", console("/sl remspawn now"));
		assertEquals("\u00a7cUnknown sub-command. Use /sl help\n", console("/sl spawn"));
		// None of the refused calls may have stored a spawn.
		assertNull(SuperLobby.config.getString("Spawn.World"));
	}
}
