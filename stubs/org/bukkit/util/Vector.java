// Stand-in for the Bukkit server API.
package org.bukkit.util;

/**
 * Without equals, vectors compare by identity, unlike in Bukkit.
 */
public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(int m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public String toString() {
		return x + "," + y + "," + z;
	}
}
