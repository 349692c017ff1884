// Stand-in for the Bukkit server API.
package org.bukkit.potion;

/**
 * Only two of Bukkit's effect types exist here.
 */
public final class PotionEffectType {
	public static final PotionEffectType SPEED = new PotionEffectType();
	public static final PotionEffectType JUMP = new PotionEffectType();
}
