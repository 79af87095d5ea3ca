// Stand-in for the Bukkit API of a Minecraft server, not the real one.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(Permission permission);

	String getName();
}
