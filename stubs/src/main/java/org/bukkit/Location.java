// Stand-in for the Bukkit API of a Minecraft server, not the real one.
package org.bukkit;

/** Where a player stands, known here only by the player's name. */
public class Location {
	final String name;

	public Location(String name) {
		this.name = name;
	}
}
