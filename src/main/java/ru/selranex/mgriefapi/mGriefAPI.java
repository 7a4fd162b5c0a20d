/*
 * Handles a command whose only subcommand is reload. Permission griefapi.reload is checked first,
 * so without it even bare usage gets only the noPermission text; a first argument reload, in any
 * case, rereads config.yml, and anything else gets the usage message.
 */
package ru.selranex.mgriefapi;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

import ru.selranex.mgriefapi.utils.Config;

public class mGriefAPI implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("griefapi.reload")) {
			sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
			return true;
		}
		if(args.length >= 1 && args[0].equalsIgnoreCase("reload")) {
			Main.getInstance().reloadConfig();
			sender.sendMessage(Main.getInstance().getMSG("reload"));
			return true;
		}
		sender.sendMessage(Main.getInstance().getMSG("usage"));
		return true;
	}
}
