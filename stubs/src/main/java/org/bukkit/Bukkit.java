// Stand-in for the Bukkit API of a Minecraft server, not the real one.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Bukkit {
	/** The online players in the order they joined; the console adds them. */
	static final List<Player> players = new ArrayList<Player>();

	/** The player with exactly that name, else the shortest name that starts with it, case ignored. */
	public static Player getPlayer(String name) {
		Player found = null;
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || p.getName().length() < found.getName().length())) {
				found = p;
			}
		}
		return found;
	}

	public static List<Player> getOnlinePlayers() {
		return players;
	}
}
