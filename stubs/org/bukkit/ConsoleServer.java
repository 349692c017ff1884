// Stand-in for a Bukkit server (not the real server): loads the plug-in that plugin.yml names and acts,
// one line of standard input at a time, as its players and its console. Actions:
//   join NAME WORLD [PERMISSION... | op]   quit NAME   rain WORLD   /command args (the console's)
//   NAME /command args   NAME click SLOT   NAME chat TEXT   NAME stack OTHER   NAME launch   NAME use SLOT
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

	/** Starts afresh with the data folder under folder/plugins, and enables the plug-in. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin start(File folder) throws Exception {
		Bukkit.players.clear();
		Bukkit.worlds.clear();
		Bukkit.commands.clear();
		Bukkit.pluginManager = new PluginManager();
		Map<String, Object> description;
		try (InputStream in = ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		// A plugin.yml without a commands section throws a NullPointerException here, whereas a
		// real server enables a plug-in that declares no commands.
		for (Map.Entry<String, Map<String, Object>> declared : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			PluginCommand command = new PluginCommand();
			Bukkit.commands.put(declared.getKey(), command);
			for (Object alias : (List<Object>) declared.getValue().getOrDefault("aliases", new ArrayList<>())) {
				Bukkit.commands.put(alias.toString(), command);
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		// Only onEnable is called, whereas a real server calls onLoad on the plug-in before
		// enabling it.
		plugin.onEnable();
		return plugin;
	}

	public static Player player(String name) {
		for (Player player : Bukkit.players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		throw new IllegalArgumentException("No player " + name + " is online");
	}

	/** Runs one action and returns the event it called, if any. */
	public static Event run(String line) {
		String[] words = line.split(" ");
		if (line.startsWith("/")) {
			Bukkit.dispatchCommand(Bukkit.console, line.substring(1));
			return null;
		}
		if (words[0].equals("join")) {
			List<String> permissions = new ArrayList<>(Arrays.asList(words).subList(3, words.length));
			Player player = new Player(words[1], new Location(Bukkit.getWorld(words[2]), 0, 64, 0, 0, 0), permissions.remove("op"), permissions);
			Bukkit.players.add(player);
			PlayerJoinEvent join = call(new PlayerJoinEvent(player, "\u00a7e" + words[1] + " joined the game"));
			return broadcast(join, join.getJoinMessage());
		}
		if (words[0].equals("quit")) {
			PlayerQuitEvent quit = call(new PlayerQuitEvent(player(words[1]), "\u00a7e" + words[1] + " left the game"));
			Bukkit.players.remove(quit.getPlayer());
			return broadcast(quit, quit.getQuitMessage());
		}
		if (words[0].equals("rain")) {
			Event rain = call(new WeatherChangeEvent(Bukkit.getWorld(words[1])));
			System.out.println(rain.isCancelled() ? "No rain in " + words[1] : "It rains in " + words[1]);
			return rain;
		}
		Player player = player(words[0]);
		if (words[1].startsWith("/")) {
			player.performCommand(line.substring(words[0].length() + 2));
			return null;
		}
		switch (words[1]) {
		case "click":
			Event click = call(new InventoryClickEvent(player, player.getOpenInventory() == null ? player.getInventory() : player.getOpenInventory(), Integer.parseInt(words[2])));
			System.out.println(click.isCancelled() ? "The click is cancelled" : "The click goes through");
			return click;
		case "chat":
			String text = line.substring(words[0].length() + 6);
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, new HashSet<>(Bukkit.players));
			// The chat event is called on the thread that reads input, whereas a real server calls
			// it off the main thread.
			if (!call(chat).isCancelled()) {
				for (Player recipient : chat.getRecipients()) {
					recipient.sendMessage("<" + words[0] + "> " + text);
				}
			}
			return chat;
		case "stack":
			return carries(player, call(new PlayerInteractAtEntityEvent(player, player(words[2]))));
		case "launch":
			return carries(player, call(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, null)));
		case "use":
			return call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(Integer.parseInt(words[2]))));
		default:
			throw new IllegalArgumentException("Unknown action: " + line);
		}
	}

	private static <E extends Event> E call(E event) {
		Bukkit.pluginManager.callEvent(event);
		return event;
	}

	private static Event broadcast(Event event, String message) {
		if (message != null) {
			System.out.println(message);
		}
		return event;
	}

	private static Event carries(Player player, Event event) {
		System.out.println(player.getName() + " carries " + (player.getPassenger() == null ? "nobody" : player.getPassenger().getName()));
		return event;
	}

	public static void main(String[] args) throws Exception {
		start(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.trim().isEmpty()) {
					run(line.trim());
				}
			} catch (RuntimeException e) {
				System.out.println(e.getMessage());
			}
		}
	}
}
