// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit.event.entity;

public class PlayerDeathEvent {
	private String deathMessage;

	public PlayerDeathEvent(String deathMessage) {
		this.deathMessage = deathMessage;
	}

	public String getDeathMessage() {
		return deathMessage;
	}

	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}
}
