/*
 * Sends text to the server console through Bukkit's console sender.
 */
package ru.selranex.mgriefapi.utils;

import org.bukkit.Bukkit;

public class Logger {
	public static void info(String text) {
		Bukkit.getConsoleSender().sendMessage(text);
	}
}
