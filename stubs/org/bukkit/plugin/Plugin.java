// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit.plugin;

public interface Plugin {
}
