package com.solnorex.superlobby;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.solnorex.superlobby.Storage.Data;
import me.solnorex.superlobby.Utils.Util;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main class. Holds the three configurations, the lobby worlds, the lobby items and the name
 * lists of every option, all static and shared by the listeners and commands.
 */
public class SuperLobby extends JavaPlugin {
	/**
	 * Static so that listeners and commands can reach these without the instance. loadFiles
	 * replaces the three configurations and worlds, so don't keep references to them across a
	 * reload.
	 */
	public static YamlConfiguration config;
	public static YamlConfiguration messages;
	public static YamlConfiguration playerOptionsConfig;
	public static List<String> worlds;
	public static List<Item> items = new ArrayList<Item>();
	/**
	 * These lists hold player names. A name is in a list while that option is on.
	 */
	public static List<String> HidePlayer, Speed, Jump, Fly, HideChat, Stacker;
	public static Data data;
	private static SuperLobby instance;

	public static SuperLobby getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		// Set first, because DSQLite reaches the data folder through getInstance().
		instance = this;
		// Made anew on each enable, so every option starts off.
		HidePlayer = new ArrayList<String>();
		Speed = new ArrayList<String>();
		Jump = new ArrayList<String>();
		Fly = new ArrayList<String>();
		HideChat = new ArrayList<String>();
		Stacker = new ArrayList<String>();
		// Loaded before data is built and before the listeners are registered, since both read the
		// configuration.
		loadFiles();
		data = new Data();
		Bukkit.getPluginManager().registerEvents(new OptionsEvent(), this);
		Bukkit.getPluginManager().registerEvents(new Others(), this);
		getCommand("options").setExecutor(new CommandOptions());
		getCommand("superlobby").setExecutor(new CommandSuperLobby());
	}

	/**
	 * Writes config.yml, messages.yml and PlayerOptions.yml when absent, then loads them and the
	 * lobby worlds.
	 */
	public void loadFiles() {
		config = load("config.yml");
		messages = load("messages.yml");
		playerOptionsConfig = load("PlayerOptions.yml");
		// When Worlds is absent, getStringList gives an empty list, not null.
		worlds = config.getStringList("Worlds");
	}

	private YamlConfiguration load(String name) {
		File file = new File(getDataFolder(), name);
		// The bundled copy is written only when the file is absent, so an edited file is never
		// overwritten.
		if (!file.exists()) {
			saveResource(name, false);
		}
		return YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Rebuilds the lobby items from config.yml, with %player% in names and lore given for p.
	 */
	@SuppressWarnings("deprecation")
	public void loadItem(Player p) {
		// A new list rather than a cleared one. Because %player% is filled in, the list reflects
		// the last player passed.
		items = new ArrayList<Item>();
		// config.yml must have an Items section; each key below it is one item.
		for (String key : config.getConfigurationSection("Items").getKeys(false)) {
			String path = "Items." + key + ".";
			Item item = new Item(Material.getMaterial(config.getInt(path + "Id")));
			// Cast to short: 5 stays 5, but 32768 wraps to -32768.
			item.setDurability((short) config.getInt(path + "Data"));
			item.setDisplayName(Variable.replaceVariables(config.getString(path + "Name"), p));
			item.setLore(Util.rVariablesList(config.getStringList(path + "Lore"), p));
			item.setSlot(config.getInt(path + "Slot"));
			item.setPermission(config.getString(path + "Permission"));
			item.setCommands(config.getStringList(path + "Commands"));
			item.setCooldown(config.getInt(path + "Cooldown"));
			items.add(item);
		}
	}

	/**
	 * Teleports p to the spawn stored in config.yml, or tells p that none is set.
	 */
	public void Teleportspawn(Player p) {
		// The other Spawn keys default to 0 when absent, so only the world is tested.
		if (config.getString("Spawn.World") == null) {
			new sColor(p).sendMessage(Messages.No_Spawn());
			return;
		}
		// If the named world isn't loaded, getWorld gives null and the location has no world.
		p.teleport(new Location(Bukkit.getWorld(config.getString("Spawn.World")), config.getDouble("Spawn.X"), config.getDouble("Spawn.Y"),
				config.getDouble("Spawn.Z"), (float) config.getDouble("Spawn.Yaw"), (float) config.getDouble("Spawn.Pitch")));
	}
}
