// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public abstract class Entity {
	private final String name;
	protected Location location;
	private Entity passenger, vehicle;
	private Vector velocity = new Vector(0, 0, 0);
	private float fallDistance;

	protected Entity(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public abstract EntityType getType();

	public String getName() {
		return name;
	}

	/** Derived from the name, as an offline-mode server does, so a returning player keeps it. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Entity getPassenger() {
		return passenger;
	}

	/**
	 * A null entity throws a NullPointerException here, after the current passenger is ejected,
	 * whereas Bukkit treats null as ejecting.
	 */
	public boolean setPassenger(Entity entity) {
		eject();
		passenger = entity;
		entity.vehicle = this;
		return true;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public boolean eject() {
		if (passenger == null) {
			return false;
		}
		passenger.vehicle = null;
		passenger = null;
		return true;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}
}
