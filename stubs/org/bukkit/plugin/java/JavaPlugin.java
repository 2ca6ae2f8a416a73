// Stand-in for the Bukkit API's JavaPlugin, not the real one.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private String name;

	/** Called by the server before onEnable, with the name that plugin.yml gives. */
	public final void init(String name) {
		this.name = name;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	private Path configFile() {
		return Path.of("plugins", name, "config.yml");
	}

	public void saveDefaultConfig() {
		Path file = configFile();
		if (Files.exists(file)) {
			return;
		}
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.createDirectories(file.getParent());
			Files.copy(in, file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		// The file is read afresh on every call, and a missing file throws here, whereas
		// JavaPlugin caches its config and falls back to the bundled defaults.
		try (InputStream in = Files.newInputStream(configFile())) {
			return new FileConfiguration(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
