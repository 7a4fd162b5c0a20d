package ru.selranex.mgriefapi.warps;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import ru.selranex.mgriefapi.utils.Config;

// Sends the player to the server's warp named as the command is (the warp plugin owns /warp).
public abstract class Warp implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only players can be warped by name.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Config.getConfig().getString("messages.usePlayers").replace("&", "§"));
			return true;
		}
		// Sent as console so the player needs no /warp permission; the warp is the command's name,
		// so aliases reach it too.
		Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "warp " + cmd.getName() + " " + sender.getName());
		return true;
	}
}
