/*
 * Answers three chat commands with colour-formatted text: one shows the sender a configured
 * message, one sends a configured message to a named online player, and one prints plugin info or
 * a help list. onEnable writes the default config if absent and stores it in a static field that
 * onCommand reads, so commands depend on the plugin having been enabled first.
 */
package me.syrinex.opmetroll;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Default extends JavaPlugin {
	
	/**
	 * Shared config snapshot assigned in onEnable; it is null until then.
	 */
	private static FileConfiguration config;
	
	public void onEnable() {
		this.getLogger().info("OpMeTroll v1.3 has Enabled!");
		// Must run before getConfig so that a fresh install reads the bundled defaults.
		saveDefaultConfig();
		config = getConfig();
		
	}
	
	public void onDisable() {
		this.getLogger().info("OpMeTroll v1.3 has Disabled");
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Dispatch compares the typed label, not cmd.getName(), so only labels matching these
		// names case-insensitively are handled; any other alias falls through to false.
		if (label.equalsIgnoreCase("opme")) {
			if (sender.hasPermission("opmetroll.opme")) {
				// Codes written with '&', such as "&cHi", are turned into Minecraft colour codes
				// before sending.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("OpMeTroll.OpMeMessage")));
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("OpMeTroll.NoOpMePermissionMessage")));
			}
			return true;
		} else if (label.equalsIgnoreCase("trollop")) {
			if (sender.hasPermission("opmetroll.trollop")) {
				if (0 < args.length) {
					// Bukkit.getPlayer looks up an online player by name and returns null when
					// none matches, so "/trollop Steve" with Steve offline reports that no player
					// was found.
					Player targetPlayer = Bukkit.getPlayer(args[0]);
					if (targetPlayer != null) {
						targetPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("OpMeTroll.TrollOpMessage")));
					} else {
						sender.sendMessage("No player found: " + args[0]);
					}
				} else {
					sender.sendMessage(ChatColor.RED + "Usage: /TrollOp Player");
				}
			}
			return true;
		} else if (label.equalsIgnoreCase("opmetroll")) {
			if (sender.hasPermission("opmetroll.opmetroll")) {
				// With no argument the info block is shown; "help" in any letter case shows the
				// command list.
				if (0 < args.length) {
					if (args[0].equalsIgnoreCase("help")) {
						sender.sendMessage(ChatColor.GOLD + "OpMeTroll Help Page");
						sender.sendMessage(ChatColor.GOLD + "OpMe - Troll ops the player that runs it.");
						sender.sendMessage(ChatColor.GOLD + "TrollOp - Troll ops the player you specify.");
						sender.sendMessage(ChatColor.GOLD + "OpMeTroll - Displays info about the plugin.");
						sender.sendMessage(ChatColor.GOLD + "OpMeTroll Help - Displays all commands for OpMeTroll");
						sender.sendMessage(ChatColor.GOLD + "For permissions please go to: http://plugins.example/opmetroll/.");
					}
				} else {
					sender.sendMessage(ChatColor.AQUA + "Author: JaneDoe");
					sender.sendMessage(ChatColor.AQUA + "Have a problem? Please create a ticket");
					sender.sendMessage(ChatColor.AQUA + "on the OpMeTroll dev page!");
					sender.sendMessage(ChatColor.GOLD + "http://plugins.example/opmetroll/.");
				}
			}		
			return true;
		}
		// A label that matches none of the commands is left unhandled, and Bukkit sends the usage text.
		return false;
	}

}
