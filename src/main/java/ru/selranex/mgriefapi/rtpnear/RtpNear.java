/*
 * Handles a player command that teleports the sender near a randomly picked other online player.
 * The destination is offset along X by settings.rtp.radius, fixed at Y 100, and costs
 * settings.rtp.food hunger. The teleport is done by running a tppos command as the console, and
 * reply texts come from config.
 */
package ru.selranex.mgriefapi.rtpnear;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.selranex.mgriefapi.Main;
import ru.selranex.mgriefapi.utils.Config;

public class RtpNear implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Non-player senders get the usePlayers text and a false return, which makes Bukkit also
		// show the command's usage.
		if (!(sender instanceof Player))
        {
			sender.sendMessage(Config.getConfig().getString("messages.usePlayers").replace("&", "§"));
            return false;
        }
        final Player p = (Player)sender;
        // Without permission the message is sent and the next check fails too, so nothing else
        // runs.
        if(!sender.hasPermission("griefapi.rtpnear")) {
        	p.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
        }
        if(sender.hasPermission("griefapi.rtpnear")) {
        	if(args.length <= 0) {
        		// The sender counts among online players, so two or more means someone else can be
        		// picked.
        		if(Bukkit.getOnlinePlayers().size() >= 2) {
        			Random r = new Random();
        			ArrayList<Player> players = new ArrayList<Player>();

        			for (Player online : Bukkit.getServer().getOnlinePlayers())
        			{
        				if (online != p)
        					players.add(online);
        			}

        			// The list holds every online player but the sender, so it is non-empty
        			// whenever the sender is one of the two or more online.
        			int index = r.nextInt(players.size());
        			Player target = players.get(index);

        			// Example: target at block X 120 with radius 50 gives x1 170, with Z kept as
        			// the target's own Z.
        			int x1 = target.getLocation().getBlockX() + Main.getInstance().getConfig().getInt("settings.rtp.radius");
        			int y1 = 100;
        			int z1 = target.getLocation().getBlockZ();
        			// Only the upper bound is checked; either coordinate at 4998 or more sends the
        			// nofind text instead.
        			if (x1 < 4998 && z1 < 4998)
        			{
        				
        				if (target.getName() != p.getName())
        				{
        					if (p.getWorld().getPlayers().size() >= 2)
        					{
        						// A target in another world makes the sender re-run /rtpnear
        						// through chat, repeating the random pick.
        						if (target.getWorld() == p.getWorld())
        						{
        							if(p.getFoodLevel() >= 2) {
        								// Hunger drops by the configured cost but not below zero,
        								// e.g. level 5 with cost 6 becomes 0.
        								p.setFoodLevel(Math.max(0, p.getFoodLevel() - Main.getInstance().getConfig().getInt("settings.rtp.food")));
        								Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "tppos " + p.getName() + " " + x1 + " " + y1 + " " + z1);
        								p.sendMessage(Main.getInstance().getConfig().getString("messages.rtp.pvp").replace("$Players", target.getName()));
        							} else {
        								p.sendMessage(Main.getInstance().getConfig().getString("messages.rtp.food").replace("&", "§"));
        							}
        						} else p.chat("/rtpnear");

        					}
        					else
        					{
        						p.sendMessage(Main.getInstance().getConfig().getString("messages.rtp.wnoplayers"));
        					}
        				}
        			}
        			else 
        			{
        				p.sendMessage(Main.getInstance().getConfig().getString("messages.rtp.nofind").replace("&", "§"));
        			}
        			return true;
        		} else if (Bukkit.getOnlinePlayers().size() == 1) {
        			p.sendMessage(Main.getInstance().getConfig().getString("messages.rtp.online").replace("&", "§"));
        		}

        	}
        	// Any argument at all only prints the usage text.
        	if(args.length >= 1) {
        		p.sendMessage(Main.getInstance().getConfig().getString("messages.rtp.usage").replace("&", "§"));
        	}
        }
		return true;
	}

}
