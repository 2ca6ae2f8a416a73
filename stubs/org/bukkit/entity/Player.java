// Stand-in for the Bukkit API's Player, not the real one: its messages are printed after its name.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
}
