// Stand-in for the Bukkit API of a Minecraft server, not the real one.
package org.bukkit.permissions;

/** A node built from its name alone: its default gives it to operators only. */
public class Permission {
	private final String name;

	public Permission(String name) {
		this.name = name;
	}
}
