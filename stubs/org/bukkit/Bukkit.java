/*
 * Stand-in for the Bukkit server, not the real one. main loads the plugin that plugin.yml names and hands it
 * each typed line <console|player> <command> [args...]; its arguments are the players online: alice=a.perm,b.perm bob
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	private static final Map<String, Player> players = new HashMap<>();

	/** The online player of that name in any case, or null. */
	public static Player getPlayer(String name) {
		// Only an exact name in any case matches in this stub, while Bukkit's getPlayer also falls
		// back to an online player whose name starts with the given text.
		return players.get(name.toLowerCase(Locale.ROOT));
	}

	public static void main(String[] args) throws Exception {
		players.clear();
		for (String arg : args) {
			String[] player = arg.split("=", 2);
			Set<String> permissions = player.length > 1 ? Set.copyOf(Arrays.asList(player[1].split(","))) : Set.of();
			players.put(player[0].toLowerCase(Locale.ROOT), new Player(player[0], permissions));
		}
		CommandSender console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				System.out.println("console: " + message);
			}

			@Override
			public boolean hasPermission(String name) {
				return true;
			}
		};

		FileConfiguration description = new FileConfiguration(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(description.getString("name"));
		plugin.onEnable();

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			CommandSender sender = words[0].equalsIgnoreCase("console") ? console : getPlayer(words[0]);
			Command command = new Command(words.length > 1 ? words[1].toLowerCase(Locale.ROOT) : "");
			String usage = description.getString("commands." + command.getName() + ".usage");
			if (sender == null || usage == null) {
				System.out.println("Unknown sender or command: " + line);
			} else if (!plugin.onCommand(sender, command, words[1], Arrays.copyOfRange(words, 2, words.length))) {
				sender.sendMessage(usage.replace("<command>", words[1]));
			}
		}
		plugin.onDisable();
	}
}
