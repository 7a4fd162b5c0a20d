/*
 * Blanks the quit, death, kick-leave and join broadcasts whenever the settings.hidestream config
 * flag is true, by setting each event's message to null.
 */
package ru.selranex.mgriefapi.join;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.selranex.mgriefapi.utils.Config;

public class HideStream implements Listener {
	/**
	 * Read once when the listener is built, so later config reloads do not change it.
	 */
	boolean toggle = Config.getConfig().getBoolean("settings.hidestream");
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		if (toggle) e.setQuitMessage(null);
	}
	@EventHandler
	public void onDeath(PlayerDeathEvent e)
	{
		if (toggle) e.setDeathMessage(null);
	}
	@EventHandler
	public void onKick(PlayerKickEvent e) {
		if (toggle) e.setLeaveMessage(null);
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (toggle) e.setJoinMessage(null);
	}
}
