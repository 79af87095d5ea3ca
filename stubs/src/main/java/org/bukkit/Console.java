// Stand-in for a Minecraft server's console, not the real server: it loads the plug-in that
// plugin.yml names and runs the lines typed on standard input as commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
	/** The console has every permission node. */
	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(Permission permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	/**
	 * Lines: "join NAME" or "join NAME op" puts a player online, "NAME: /COMMAND ARGS..." runs a
	 * command as that player, any other line runs as the console; "stop" or the end of input stops.
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Object> commands = (Map<String, Object>) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new PluginDescriptionFile(String.valueOf(yml.get("version"))));
		Bukkit.players.clear();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			if (words[0].equals("join") && words.length > 1) {
				Bukkit.players.add(new Player(words[1], words.length > 2 && words[2].equals("op")));
				continue;
			}
			CommandSender sender = console;
			if (words[0].endsWith(":") && words.length > 1) {
				String name = words[0].substring(0, words[0].length() - 1);
				sender = null;
				for (Player p : Bukkit.players) {
					if (p.getName().equalsIgnoreCase(name)) {
						sender = p;
					}
				}
				if (sender == null) {
					System.out.println("Player " + name + " is not online");
					continue;
				}
				words = Arrays.copyOfRange(words, 1, words.length);
			}
			String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
			String declared = null;
			for (String name : commands.keySet()) {
				if (name.equalsIgnoreCase(label)) {
					declared = name;
				}
			}
			if (declared == null) {
				System.out.println("Unknown command: " + label);
			} else {
				plugin.onCommand(sender, new Command(declared), label, Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
