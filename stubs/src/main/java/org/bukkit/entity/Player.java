// Stand-in for the Bukkit API of a Minecraft server, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

/** An online player; what the player's client would show is printed. */
public class Player implements CommandSender {
	private static final World world = new World();
	private final String name;
	private final boolean op;
	private double health = 20;
	private int food = 20;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}

	public boolean hasPermission(Permission permission) {
		return op;
	}

	public String getName() {
		return name;
	}

	/** Health runs from 0 to the default maximum of 20. */
	public void setHealth(double health) {
		if (health < 0 || health > 20) {
			throw new IllegalArgumentException("Health must be between 0 and 20, but was " + health);
		}
		this.health = health;
		System.out.println(name + " health " + this.health);
	}

	public void setFoodLevel(int food) {
		this.food = food;
		System.out.println(name + " food " + this.food);
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(name);
	}
}
