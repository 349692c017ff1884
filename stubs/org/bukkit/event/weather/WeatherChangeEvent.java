// Stand-in for the Bukkit server API.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event implements Cancellable {
	private final World world;

	/**
	 * Bukkit's constructor also takes whether rain starts, which toWeatherState reads; this stub
	 * keeps no weather state.
	 */
	public WeatherChangeEvent(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}
}
