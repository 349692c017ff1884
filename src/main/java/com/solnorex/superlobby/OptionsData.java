/*
 * Moves one player's option toggles between the name sets on SuperLobby and the player-data store,
 * which is keyed by UUID. save and clear first turn each set's membership into a 0/1 flag and
 * remove the player's name from that set; save then inserts or updates the row. Load reads an
 * existing row back into the flags. For each enabled option the player still has permission for,
 * it re-applies the option and adds the name back to its set.
 */
package com.solnorex.superlobby;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class OptionsData {
	private int hideplayer;
	private int speed;
	private int jump;
	private int fly;
	private int hidechat;
	private int stacker;
	private String playerName;
	private String uuid;
	private Player player;

	public OptionsData(Player p) {
		player = p;
		playerName = p.getName();
		uuid = p.getUniqueId().toString();

	}

	/**
	 * Each check method sets its flag from set membership and then removes the name. Because of
	 * that, a second save or clear in a row finds no membership and produces all zeros.
	 */
	private void checkHidePlayer() {
		this.hideplayer = 0;
		if (SuperLobby.HidePlayer.contains(playerName)) {
			this.hideplayer = 1;
			SuperLobby.HidePlayer.remove(playerName);
		}
	}

	private void checkSpeed() {
		this.speed = 0;
		if (SuperLobby.Speed.contains(playerName)) {
			this.speed = 1;
			SuperLobby.Speed.remove(playerName);
		}
	}

	private void checkJump() {
		this.jump = 0;
		if (SuperLobby.Jump.contains(playerName)) {
			this.jump = 1;
			SuperLobby.Jump.remove(playerName);
		}
	}

	private void checkfly() {
		this.fly = 0;
		if (SuperLobby.Fly.contains(playerName)) {
			this.fly = 1;
			SuperLobby.Fly.remove(playerName);
		}
	}

	private void checkHideChat() {
		this.hidechat = 0;
		if (SuperLobby.HideChat.contains(playerName)) {
			this.hidechat = 1;
			SuperLobby.HideChat.remove(playerName);
		}
	}

	private void checkStacker() {
		this.stacker = 0;
		if (SuperLobby.Stacker.contains(playerName)) {
			this.stacker = 1;
			SuperLobby.Stacker.remove(playerName);
		}
	}

	public void save() {
		checkHidePlayer();
		checkSpeed();
		checkJump();
		checkfly();
		checkHideChat();
		checkStacker();
		// Inserts when the UUID has no row yet and updates the existing row otherwise.
		if (!SuperLobby.data.checkData("uuid", uuid)) {
			SuperLobby.data.insert(uuid, hideplayer, speed, jump, fly, hidechat, stacker);
		} else {
			SuperLobby.data.udatePlayerData(uuid, hideplayer, speed, jump, fly, hidechat, stacker);
		}
	}

	public void clear() {
		checkHidePlayer();
		checkSpeed();
		checkJump();
		checkfly();
		checkHideChat();
		checkStacker();
	}

	public void Load() {
		// A player with no stored row is left untouched: no flags are read and no effects are
		// added or removed.
		if (SuperLobby.data.checkData("uuid", uuid)) {
			try (ResultSet result = SuperLobby.data.selePlayerData("hideplayer,speed,jump,fly,hidechat,stacker", "uuid", uuid)) {
				if (result.next()) {
					this.hideplayer = result.getInt("hideplayer");
					this.speed = result.getInt("speed");
					this.jump = result.getInt("jump");
					this.fly = result.getInt("fly");
					this.hidechat = result.getInt("hidechat");
					this.stacker = result.getInt("stacker");

				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// These calls run even when the query failed or returned no row. In that case the
			// flags keep their default 0, so speed and jump are removed and flight is turned off.
			LoadHidePlayer();
			LoadSpeed();
			LoadJump();
			Loadfly();
			LoadHideChat();
			LoadStacker();
		}
	}

	private void LoadHidePlayer() {
		if (this.hideplayer == 1) {
			if (player.hasPermission("sl.visibility")) {
				SuperLobby.HidePlayer.add(playerName);
				for (Player players : Bukkit.getOnlinePlayers()) {
					player.hidePlayer(players);
				}
			}
		}
	}

	private void LoadSpeed() {
		if (this.speed == 1) {
			if (player.hasPermission("sl.speed")) {
				SuperLobby.Speed.add(playerName);
				// Lasts 100000 ticks at amplifier 1. A stored flag does nothing here unless the
				// player also holds sl.speed.
				player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, 1));
			}
		} else {
			// A 0 flag strips any speed effect the player has, whatever its source.
			player.removePotionEffect(PotionEffectType.SPEED);
		}
	}

	private void LoadJump() {
		if (this.jump == 1) {

			if (player.hasPermission("sl.jump")) {
				SuperLobby.Jump.add(playerName);
				player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100000, 1));
			}
		} else {
			player.removePotionEffect(PotionEffectType.JUMP);
		}
	}

	private void Loadfly() {
		if (this.fly == 1) {
			if (player.hasPermission("sl.fly")) {
				SuperLobby.Fly.add(playerName);
				player.setAllowFlight(true);
			}
		} else {
			player.setAllowFlight(false);
		}
	}

	/**
	 * Chat and stacker only rejoin their sets; OptionsEvent consults those sets when chat or
	 * stacking happens.
	 */
	private void LoadHideChat() {
		if (this.hidechat == 1) {
			if (player.hasPermission("sl.chat")) {
				SuperLobby.HideChat.add(playerName);
			}
		}
	}

	private void LoadStacker() {
		if (this.stacker == 1) {
			if (player.hasPermission("sl.stacker")) {
				SuperLobby.Stacker.add(playerName);
			}
		}
	}

}
