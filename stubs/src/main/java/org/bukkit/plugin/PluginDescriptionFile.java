// Stand-in for the Bukkit API of a Minecraft server, not the real one.
package org.bukkit.plugin;

/** What plugin.yml says of a plug-in; the console reads it. */
public class PluginDescriptionFile {
	private final String version;

	public PluginDescriptionFile(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}
}
