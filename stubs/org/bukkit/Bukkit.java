// Stand-in for the Bukkit server API.
// ConsoleServer fills its state: the online players, the worlds, the commands and the plug-in manager.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static final List<Player> players = new ArrayList<>();
	static final Map<String, World> worlds = new HashMap<>();
	static final Map<String, PluginCommand> commands = new HashMap<>();
	static PluginManager pluginManager;
	static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public static Collection<Player> getOnlinePlayers() {
		return players;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static World getWorld(String name) {
		// Bukkit gives null for a world that is not loaded, but this stub makes and keeps a world
		// for any name.
		return worlds.computeIfAbsent(name, World::new);
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is dropped, so the inventory has no holder, unlike Bukkit.
		return new Inventory(size, title);
	}

	/** Runs a command line without its slash, as the sender typed it. */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
