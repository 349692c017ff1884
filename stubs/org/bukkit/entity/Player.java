// Stand-in for the Bukkit server API.
// A player keeps what is done to it, and prints what it is sent or shown, as "[name] text".
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Note;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
	/** Every line the player was sent or shown, in order. */
	public final List<String> shown = new ArrayList<>();
	private final boolean op;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
	private final Set<Player> hidden = new HashSet<>();
	private boolean allowFlight;
	private Inventory openInventory;

	public Player(String name, Location location, boolean op, Collection<String> permissions) {
		super(name, location);
		this.op = op;
		this.permissions = new HashSet<>(permissions);
	}

	private void show(String line) {
		shown.add(line);
		System.out.println("[" + getName() + "] " + line);
	}

	public EntityType getType() {
		return EntityType.PLAYER;
	}

	public void sendMessage(String message) {
		show(message);
	}

	/** An op holds every permission, as on a server where no permission is declared. */
	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	public boolean isOp() {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player)) {
			show("no longer sees " + player.getName());
		}
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player)) {
			show("sees " + player.getName() + " again");
		}
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void playNote(Location location, Instrument instrument, Note note) {
		show("hears " + instrument + " " + note);
	}

	public void openInventory(Inventory inventory) {
		// No InventoryOpenEvent is called, and the inventory open before is replaced without an
		// InventoryCloseEvent, unlike Bukkit.
		openInventory = inventory;
		show("sees " + inventory);
	}

	/** The inventory open on top, or null when only the player's own is. */
	public Inventory getOpenInventory() {
		// Bukkit never gives null here; with nothing open, it gives a view of the player's own
		// inventory.
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
		show("closes the inventory");
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		show("title " + title + " / " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + ")");
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		show("tab " + header + " / " + footer);
	}

	public boolean performCommand(String command) {
		return Bukkit.dispatchCommand(this, command);
	}

	public boolean teleport(Location location) {
		// No PlayerTeleportEvent is called, unlike Bukkit, so listeners never see or cancel the
		// move.
		this.location = location;
		show("is at " + location);
		return true;
	}
}
