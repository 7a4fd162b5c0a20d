// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);
}
