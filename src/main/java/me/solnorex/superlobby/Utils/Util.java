/*
 * Translates & colour codes and the %player% placeholder, either for one text or line by line into
 * a new list, which leaves the given list unchanged.
 */
package me.solnorex.superlobby.Utils;

import java.util.ArrayList;
import java.util.List;

import com.solnorex.superlobby.Variable;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Colour codes and placeholders, for one text or each line of a list.
 */
public class Util {
	public static String rColor(String s) {
		// For example, "&cOff" becomes "§cOff".
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	public static List<String> rColorList(List<String> l) {
		List<String> list = new ArrayList<String>();
		for (String s : l) {
			list.add(rColor(s));
		}
		return list;
	}

	public static List<String> rVariablesList(List<String> l, Player p) {
		List<String> list = new ArrayList<String>();
		for (String s : l) {
			list.add(Variable.replaceVariables(s, p));
		}
		return list;
	}
}
