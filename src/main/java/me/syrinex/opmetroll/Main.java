/*
 * Answers three chat commands: one sends the sender a configured message, one sends a configured
 * message to a named online player, and one prints fixed help or info text. onEnable caches the
 * configuration in a static field that onCommand reads, so commands depend on enable having run
 * first. Configured messages have '&' colour codes translated before sending.
 */
package me.syrinex.opmetroll;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {	
	
	/**
	 * Static so onCommand reads the configuration cached at enable; it stays null before onEnable
	 * runs.
	 */
	private static FileConfiguration config;
	
	@Override
	public void onEnable() {
		getLogger().info("OpMeTroll has Enabled!");
		
		// Writes the bundled default config only when none exists on disk, so edited messages are
		// kept across restarts.
		saveDefaultConfig();
		config = getConfig();
	}
	
	@Override
	public void onDisable() {
		getLogger().info("OpMeTroll has Disabled");
	}
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// OPmeTroll Command
		if(label.equalsIgnoreCase("opme")) {
			// The same command always replies, choosing the configured message by whether the
			// sender holds the permission.
			if (sender.hasPermission("opmetroll.opme")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("OpMeTroll.OpMeMessage")));
			}
			else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("OpMeTroll.NoOpMePermissionMessage")));
			}
			return true;
		}
		else if (label.equalsIgnoreCase("trollop")) {
			if (sender.hasPermission("opmetroll.trollop")) {
				if (0 < args.length) {
					// Only args[0] is used and extra arguments are ignored; getPlayer yields null
					// when no online player matches.
					Player player = Bukkit.getPlayer(args[0]);
					if (player != null) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("OpMeTroll.TrollOpMessage")));
					}
					else {
						sender.sendMessage("No player found: " + args[0]);
					}
				}
				else {
					sender.sendMessage(ChatColor.RED + "Usage: /TrollOp Player");
				}
			}
			// Returns true even without permission, so such a sender gets no reply and no usage
			// text.
			return true;
		}
		else if (label.equalsIgnoreCase("opmetroll")) {
			if (sender.hasPermission("opmetroll.opmetroll")) {
				if (0 < args.length) {
					// A first argument other than "help" produces no output.
					if (args[0].equalsIgnoreCase("help")) {
						sender.sendMessage(ChatColor.GOLD + "OpMeTroll Help Page");
						sender.sendMessage(ChatColor.GOLD + "OpMe - Troll ops the player that runs it.");
						sender.sendMessage(ChatColor.GOLD + "TrollOp - Troll ops the player you specify.");
						sender.sendMessage(ChatColor.GOLD + "OpMeTroll - Displays info about the plugin.");
						sender.sendMessage(ChatColor.GOLD + "OpMeTroll Help - Displays all commands for OpMeTroll");
						sender.sendMessage(ChatColor.GOLD + "For permissions please go to: http://dev.bukkit.org/bukkit-plugins/opmetroll/.");
					}
				}
				else {
					sender.sendMessage(ChatColor.AQUA + "Author: ExampleAuthor");
					sender.sendMessage(ChatColor.AQUA + "Have a problem? Please create a ticket");
					sender.sendMessage(ChatColor.AQUA + "on the OpMeTroll dev page!");
					sender.sendMessage(ChatColor.GOLD + "http://dev.bukkit.org/bukkit-plugins/opmetroll/.");
				}
			}
			return true;
		}
		// Returning false for unmatched labels lets Bukkit show the command's usage text.
		return false;
	}
}
