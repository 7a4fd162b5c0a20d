// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public interface World {
	String getName();

	List<Player> getPlayers();
}
