// Stand-in for the Minecraft server and its Bukkit API (not served by Maven Central). main loads the
// plug-in that plugin.yml names, then reads typed lines in the server folder: "NAME: /command args"
// is typed in chat by player NAME, "stop" or the end of input stops it, any other line is a console
// command.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static PluginManager pluginManager;
	private static final Map<String, Command> commands = new HashMap<>();
	private static final CommandSender console = message -> System.out.println(message);

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static Command getPluginCommand(String name) {
		return commands.get(name);
	}

	/** The first word is a command's name or alias, the rest its arguments. */
	public static void dispatchCommand(CommandSender sender, String line) {
		// Bukkit returns whether a command ran; this stub returns nothing.
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		pluginManager = new PluginManager();
		commands.clear();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command(entry.getKey(), (String) entry.getValue().get("usage"));
			commands.put(entry.getKey(), command);
			for (String alias : (List<String>) entry.getValue().get("aliases")) {
				commands.put(alias, command);
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			int colon = line.indexOf(": /");
			if (colon > 0) {
				new Player(line.substring(0, colon)).chat(line.substring(colon + 2));
			} else {
				dispatchCommand(console, line);
			}
		}
		plugin.onDisable();
	}
}
