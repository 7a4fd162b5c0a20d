// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private final FileConfiguration description = new FileConfiguration(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File(new File("plugins", description.getString("name")), "config.yml");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	// Only the commands that plugin.yml declares.
	public PluginCommand getCommand(String name) {
		return description.get("commands." + name) == null ? null : commands.computeIfAbsent(name, PluginCommand::new);
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	// The data folder's config.yml, or while there is none the one in the jar.
	public void reloadConfig() {
		try {
			// Unlike Bukkit, the jar's config.yml is not also set as defaults behind the file, so
			// a key missing from the saved file reads as null.
			config = new FileConfiguration(new FileInputStream(configFile));
		} catch (FileNotFoundException e) {
			config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"));
		}
	}

	public void saveDefaultConfig() {
		if (configFile.exists())
			return;
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
