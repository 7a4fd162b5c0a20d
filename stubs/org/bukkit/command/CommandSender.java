// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}
