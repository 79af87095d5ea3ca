// Stand-in for the Bukkit API of a Minecraft server, not the real one.
package org.bukkit;

/** Prints what players near the location would see and hear. */
public class World {
	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("effect " + effect + " at " + location.name);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound + " at " + location.name);
	}
}
