/*
 * Static shortcuts to the Main plugin: init saves the default config.yml, and getConfig fetches
 * the loaded config afresh on each call.
 */
package ru.selranex.mgriefapi.utils;

import org.bukkit.configuration.file.FileConfiguration;

import ru.selranex.mgriefapi.Main;

public class Config {
	public static void init() {
		Main.getInstance().saveDefaultConfig();
	}

	public static FileConfiguration getConfig() {
		return Main.getInstance().getConfig();
	}
}
