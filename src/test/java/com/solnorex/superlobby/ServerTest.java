package com.solnorex.superlobby;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.ConsoleServer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plug-in in the stand-in console server, in a folder of its own, before each test.
 */
public abstract class ServerTest {
	/**
	 * Each test gets a fresh folder, so the files start from the bundled copies.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void start() throws Exception {
		ConsoleServer.start(folder.getRoot());
	}

	/** Runs console lines as ConsoleServer reads them; returns the last one's event. */
	static Event run(String... lines) {
		Event event = null;
		// Returns null when no lines are given.
		for (String line : lines) {
			event = ConsoleServer.run(line);
		}
		return event;
	}

	/** What the console prints while it runs the line. */
	static String console(String line) throws Exception {
		return console(() -> ConsoleServer.run(line));
	}

	static String console(Runnable action) throws Exception {
		// Console messages are printed to System.out. The original is restored in finally, even
		// when the action throws.
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// UTF-8 on both ends, so colour codes and ✖ survive the capture.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString("UTF-8");
	}

	static Player player(String name) {
		return ConsoleServer.player(name);
	}

	/**
	 * The live list, not a copy, so clearing it clears the player's record.
	 */
	static List<String> shown(String name) {
		return player(name).shown;
	}
}
