// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit.event.player;

public class PlayerJoinEvent {
	private String joinMessage;

	public PlayerJoinEvent(String joinMessage) {
		this.joinMessage = joinMessage;
	}

	public String getJoinMessage() {
		return joinMessage;
	}

	public void setJoinMessage(String joinMessage) {
		this.joinMessage = joinMessage;
	}
}
