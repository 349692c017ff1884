/*
 * Bukkit listener that enforces the lobby options. It locks the options menu, recognised by its
 * translated config title, and turns clicks on the menu's slot pairs into toggles of the shared
 * SuperLobby name sets and their effects. After each toggle it re-opens the menu to refresh it.
 * Join and quit hand persistence to OptionsData, and the chat, visibility and stacking handlers
 * read the same sets.
 */
package com.solnorex.superlobby;

import me.solnorex.superlobby.Utils.Util;

import org.bukkit.Bukkit;
import org.bukkit.Instrument;
import org.bukkit.Note;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class OptionsEvent implements Listener {

	@EventHandler
	public void InventoryClick(InventoryClickEvent event) {
		// Cancels every click while the menu is the open inventory, including clicks in the
		// player's own inventory. menuClick has no ignoreCancelled, so it still reacts to these
		// cancelled events.
		if (event.getInventory().getName().equals(Util.rColor(SuperLobby.playerOptionsConfig.getString("Name")))) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void Launch(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Only a left click into air while carrying a passenger throws it; clicks on blocks do
		// nothing here.
		if (event.getAction() == Action.LEFT_CLICK_AIR && player.getPassenger() != null) {
			Entity entity = player.getPassenger();
			// Ejects through the passenger's vehicle, which is the clicking player, then throws
			// the passenger along the look direction at three times unit length. The large
			// negative fall distance keeps the landing from counting as a fall.
			entity.getVehicle().eject();
			Vector dir = player.getLocation().getDirection();
			entity.setVelocity(dir.multiply(3));
			entity.setFallDistance(-10000);

		}
	}

	@EventHandler
	public void onStack(PlayerInteractAtEntityEvent event) {
		Player player = event.getPlayer();
		sColor sender = new sColor(player);
		String world = player.getWorld().getName();
		// Stacking works only in worlds listed in SuperLobby.worlds, only for players with
		// sl.stacker, and only on other players.
		if(SuperLobby.worlds.contains(world)) {
			if (player.hasPermission("sl.stacker")) {
				Entity entity = event.getRightClicked();
				if (entity.getType() == EntityType.PLAYER) {
					// Both players must have stacking on. The clicker gets You-Stacker-Disabled
					// when their own toggle is off, and Player-Stacker-Disabled when the target's
					// toggle is off.
					if (SuperLobby.Stacker.contains(player.getName())) {
						if (SuperLobby.Stacker.contains(entity.getName())) {
							player.setPassenger(entity);
						} else {
							sender.sendMessage(Messages.plugin_heade());
							sender.sendMessage(" ");
							sender.sendMessage("&c\u2716 " + Messages.Player_Stacker_Disabled());
							sender.sendMessage(" ");
							sender.sendMessage(Messages.plugin_footer());
						}
					} else {
						sender.sendMessage(Messages.plugin_heade());
						sender.sendMessage(" ");
						sender.sendMessage("&c\u2716 " + Messages.You_Stacker_Disabled());
						sender.sendMessage(" ");
						sender.sendMessage(Messages.plugin_footer());
					}
				}
			}
		}
	}
	
	
	
	@EventHandler
	public void onLeaveSaveData(PlayerQuitEvent event) {
		// Turns the sets into stored flags and removes the quitting player's name from each set.
		OptionsData od = new OptionsData(event.getPlayer());
		od.save();
	}

	@EventHandler
	public void onJoinLeadeData(PlayerJoinEvent event) {
		OptionsData od = new OptionsData(event.getPlayer());
		od.Load();
	}

	@EventHandler
	public void onJoinHidePlayer(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// A player who enabled hiding must also hide anyone who joins later, because their toggle
		// only hid the players online at that moment.
		for (Player r : Bukkit.getOnlinePlayers()) {
			if (SuperLobby.HidePlayer.contains(r.getName())) {
				r.hidePlayer(player);
			}
		}
	}

	/**
	 * HIGH runs after the LOWEST, LOW and NORMAL handlers, so the pruning and cancellation here
	 * apply on top of their changes.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void ChatDisable(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		sColor sender = new sColor(player);

		// A player with chat hidden cannot send either. Otherwise, every player with chat hidden
		// is dropped from the recipients.
		if (!SuperLobby.HideChat.contains(player.getName())) {
			for (Player r : Bukkit.getOnlinePlayers()) {
				if (SuperLobby.HideChat.contains(r.getName())) {
					event.getRecipients().remove(r);
				}
			}
		} else {
			event.setCancelled(true);
			sender.sendMessage(Messages.plugin_heade());
			sender.sendMessage(" ");
			sender.sendMessage("&c\u2716 " + Messages.Chat_Disabled());
			sender.sendMessage(" ");
			sender.sendMessage(Messages.plugin_footer());
		}
	}

	@EventHandler
	public void menuClick(InventoryClickEvent event) {
		// A raw slot below the top inventory's size limits this to the menu itself and leaves the
		// player's own inventory out.
		if (event.getInventory().getName().equals(Util.rColor(SuperLobby.playerOptionsConfig.getString("Name"))) && event.getRawSlot() < event.getInventory().getSize()) {
			Player player = (Player) event.getWhoClicked();
			sColor sender = new sColor(player);
			String playerName = player.getName();
			// Each option answers to two slots nine apart: 10/19 speed, 29/38 jump, 12/21 fly,
			// 14/23 stacker, 33/42 visibility and 16/25 chat.
			if (event.getSlot() == 10 || event.getSlot() == 19) {
				if (player.hasPermission("sl.speed")) {
					// Every option follows the same toggle pattern: flip set membership, add or
					// remove the effect, and re-open the menu so its items show the new state. It
					// then plays note 0 when turning an option off and note 15 when turning it on.
					if (SuperLobby.Speed.contains(playerName)) {
						SuperLobby.Speed.remove(playerName);
						player.removePotionEffect(PotionEffectType.SPEED);
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(0));
					} else {
						SuperLobby.Speed.add(playerName);
						// Uses the same effect that OptionsData applies on join, so a toggled
						// speed and a restored speed are identical.
						player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, 1));
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(15));
					}
				} else {
					// Without the permission, the menu closes and the No-Permission block is shown
					// instead of a toggle.
					player.closeInventory();
					event.setCancelled(true);
					sender.sendMessage(Messages.plugin_heade());
					sender.sendMessage("");
					sender.sendMessage("&c\u2716 " + Messages.No_Permission());
					sender.sendMessage("");
					sender.sendMessage(Messages.plugin_footer());

				}
			}
			if (event.getSlot() == 29 || event.getSlot() == 38) {
				if (player.hasPermission("sl.jump")) {
					if (SuperLobby.Jump.contains(playerName)) {
						SuperLobby.Jump.remove(playerName);
						player.removePotionEffect(PotionEffectType.JUMP);
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(0));
					} else {
						SuperLobby.Jump.add(playerName);
						player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100000, 1));
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(15));

					}
				} else {
					player.closeInventory();
					sender.sendMessage(Messages.plugin_heade());
					sender.sendMessage("");
					sender.sendMessage("&c\u2716 " + Messages.No_Permission());
					sender.sendMessage("");
					sender.sendMessage(Messages.plugin_footer());

				}

			}
			if (event.getSlot() == 12 || event.getSlot() == 21) {
				if (player.hasPermission("sl.fly")) {
					if (SuperLobby.Fly.contains(playerName)) {
						SuperLobby.Fly.remove(playerName);
						player.setAllowFlight(false);
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(0));
					} else {
						SuperLobby.Fly.add(playerName);
						player.setAllowFlight(true);
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(15));
					}
				} else {
					player.closeInventory();
					sender.sendMessage(Messages.plugin_heade());
					sender.sendMessage("");
					sender.sendMessage("&c\u2716 " + Messages.No_Permission());
					sender.sendMessage("");
					sender.sendMessage(Messages.plugin_footer());

				}
			}
			if (event.getSlot() == 14 || event.getSlot() == 23) {
				if (player.hasPermission("sl.stacker")) {
					if (SuperLobby.Stacker.contains(playerName)) {
						// The stacker and chat toggles only change set membership; onStack and
						// ChatDisable read the sets when they fire.
						SuperLobby.Stacker.remove(playerName);
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(0));
					} else {
						SuperLobby.Stacker.add(playerName);
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(15));
					}
				} else {
					player.closeInventory();
					sender.sendMessage(Messages.plugin_heade());
					sender.sendMessage("");
					sender.sendMessage("&c\u2716 " + Messages.No_Permission());
					sender.sendMessage("");
					sender.sendMessage(Messages.plugin_footer());

				}
			}
			if (event.getSlot() == 33 || event.getSlot() == 42) {
				if (player.hasPermission("sl.visibility")) {
					if (SuperLobby.HidePlayer.contains(playerName)) {
						SuperLobby.HidePlayer.remove(playerName);
						for (Player players : Bukkit.getOnlinePlayers()) {
							// Turning hiding off reveals every online player to this player, and
							// turning it on hides them all. onJoinHidePlayer covers players who
							// join later.
							player.showPlayer(players);
						}
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(0));
					} else {
						SuperLobby.HidePlayer.add(playerName);
						for (Player players : Bukkit.getOnlinePlayers()) {
							player.hidePlayer(players);
						}
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(15));
					}
				} else {
					player.closeInventory();
					sender.sendMessage(Messages.plugin_heade());
					sender.sendMessage("");
					sender.sendMessage("&c\u2716 " + Messages.No_Permission());
					sender.sendMessage("");
					sender.sendMessage(Messages.plugin_footer());

				}
			}
			if (event.getSlot() == 16 || event.getSlot() == 25) {
				if (player.hasPermission("sl.chat")) {
					if (SuperLobby.HideChat.contains(playerName)) {
						SuperLobby.HideChat.remove(playerName);
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(0));
					} else {
						SuperLobby.HideChat.add(playerName);
						OptionsMenu.open(player);
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(15));
					}
				} else {
					player.closeInventory();
					sender.sendMessage(Messages.plugin_heade());
					sender.sendMessage("");
					sender.sendMessage("&c\u2716 " + Messages.No_Permission());
					sender.sendMessage("");
					sender.sendMessage(Messages.plugin_footer());

				}
			}
			// Slot 40 closes the menu without toggling anything.
			if (event.getSlot() == 40) {
				player.closeInventory();
			}
		}
	}
}
