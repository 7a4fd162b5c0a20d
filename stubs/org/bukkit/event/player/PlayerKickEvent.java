// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit.event.player;

public class PlayerKickEvent {
	private String leaveMessage;

	public PlayerKickEvent(String leaveMessage) {
		this.leaveMessage = leaveMessage;
	}

	public String getLeaveMessage() {
		return leaveMessage;
	}

	public void setLeaveMessage(String leaveMessage) {
		this.leaveMessage = leaveMessage;
	}
}
