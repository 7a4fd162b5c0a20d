/*
 * Grants a donation tier through the sc command. A caller with griefapi.donate passes a tier from
 * 1 to 12 and a player name. The matching command template is run as the console with $player
 * filled in, then every online player gets an announcement. Each tier reads three keys numbered by
 * the tier: commands.donate.N, messages.donate.N and messages.donatemessages.groups.N.
 * Announcement, usage and permission texts come from Config.getConfig(), while the console command
 * and group name come from Main.getInstance().getConfig(), so each key must exist in the source
 * that reads it.
 */
package ru.selranex.mgriefapi.donate;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import ru.selranex.mgriefapi.Main;
import ru.selranex.mgriefapi.utils.Config;

public class donate implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Checked before the argument count, so a caller without the permission gets the denial
		// text even when the arguments are empty or wrong.
		if(!sender.hasPermission("griefapi.donate")) {
			// Only this text has '&' turned into '§', by a plain string replace; the usage and
			// broadcast texts are sent exactly as stored.
			sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
			return true;
		}
			// No arguments, or the word usage in any case, sends the usage text with $player set
			// to the sender's own name. Returning here guarantees args has at least one element
			// for the args[0] checks below.
			if (args.length == 0 || args[0].equalsIgnoreCase("usage")) {
        		sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
		        return true;
		} else if (args[0].equalsIgnoreCase("1")) {
			 if(!sender.hasPermission("griefapi.donate")) {
					sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
					return true;
				}
				 // A tier without a name falls back to the usage text instead of reading args[1],
				 // which would be out of range.
				 if (args.length < 2) {
					 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
				        return true;
				 }
				 
		                // The name is used exactly as typed; nothing checks that such a player
		                // exists or is online, and later arguments are ignored.
		                String player = args[1];
		                // Replaces every $player in commands.donate.1 and runs it as the console:
		                // with a stored "say granted $player", the call "sc 1 Alex" makes the
		                // console run "say granted Alex". The result of dispatchCommand is not
		                // checked, so the broadcast goes out either way.
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.1").replace("$player", player));
		                // Each player fills $player with the name and $donate with groups.1:
		                // template "$player bought $donate" and group "VIP" give "Alex bought
		                // VIP". A missing key makes getString return null and the following
		                // replace throws.
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.1").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.1")));
   
		                }
		          }
			 
			 
			  // Tier 2 repeats the tier 1 steps with suffix 2: "sc 2 Alex" runs commands.donate.2
			  // for Alex and announces with groups.2.
			  if (args[0].equalsIgnoreCase("2")) {
					if(!sender.hasPermission("griefapi.donate")) {
						sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
						return true;
					}
					if (args.length < 2) {
						 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
					        return true;
					}
				 
		                String player = args[1];
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.2").replace("$player", player));
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.2").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.2")));
         
		                }
		          }
			  
			  
			  // Tier 3: the digit in all three keys must match the tested string, or the block
			  // would announce one tier while granting another.
			  if (args[0].equalsIgnoreCase("3")) {
					if(!sender.hasPermission("griefapi.donate")) {
						sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
						return true;
					}
					if (args.length < 2) {
						 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
					        return true;
					}
				 
		                String player = args[1];
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.3").replace("$player", player));
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.3").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.3")));
      
		                }
		          }
			  
			  
			  // Tier 4 keeps the order every tier uses: permission, argument count, console
			  // command, then broadcast.
			  if (args[0].equalsIgnoreCase("4")) {
					if(!sender.hasPermission("griefapi.donate")) {
						sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
						return true;
					}
					if (args.length < 2) {
						 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
					        return true;
					}
				 
		                String player = args[1];
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.4").replace("$player", player));
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.4").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.4")));
        
		                }
		          }
			  
			  
			  // Tier 5: digits have no case, so only the exact string 5 matches here, not 05 or
			  // 5.0.
			  if (args[0].equalsIgnoreCase("5")) {
					if(!sender.hasPermission("griefapi.donate")) {
						sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
						return true;
					}
					if (args.length < 2) {
						 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
					        return true;
					}
				 
		                String player = args[1];
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.5").replace("$player", player));
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.5").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.5")));
         
		                }
		      }
			  
			  
			  // Tier 6: only the second argument becomes the name substituted into the command and
			  // announcement.
			  if (args[0].equalsIgnoreCase("6")) {
					if(!sender.hasPermission("griefapi.donate")) {
						sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
						return true;
					}
					if (args.length < 2) {
						 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
					        return true;
					}
				 
		                String player = args[1];
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.6").replace("$player", player));
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.6").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.6")));
        
		                }
		          }
			  
			  
			  // Tier 7: the console command gets only $player replaced, so a $donate inside
			  // commands.donate.7 is sent unchanged.
			  if (args[0].equalsIgnoreCase("7")) {
					if(!sender.hasPermission("griefapi.donate")) {
						sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
						return true;
					}
					if (args.length < 2) {
						 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
					        return true;
					}
				 
		                String player = args[1];
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.7").replace("$player", player));
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.7").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.7")));
         
		                }
		          }
			  
			  
			  // Tier 8: the loop walks the players online at this moment, so anyone joining later
			  // never sees the announcement.
			  if (args[0].equalsIgnoreCase("8")) {
					if(!sender.hasPermission("griefapi.donate")) {
						sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
						return true;
					}
					if (args.length < 2) {
						 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
					        return true;
					}
				 
		                String player = args[1];
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.8").replace("$player", player));
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.8").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.8")));
        
		                }
		          }
			  
			  
			  // Tier 9: a missing name brings back the usage text with the sender's name in
			  // $player, not the absent target.
			  if (args[0].equalsIgnoreCase("9")) {
					if(!sender.hasPermission("griefapi.donate")) {
						sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
						return true;
					}
					if (args.length < 2) {
						 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
					        return true;
					}
				 
		                String player = args[1];
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.9").replace("$player", player));
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.9").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.9")));
         
		                }
		          }
			  
			  
			  // Tier 10 is matched as the whole string 10, so it never collides with tier 1.
			  if (args[0].equalsIgnoreCase("10")) {
					if(!sender.hasPermission("griefapi.donate")) {
						sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
						return true;
					}
					if (args.length < 2) {
						 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
					        return true;
					}
				 
		                String player = args[1];
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.10").replace("$player", player));
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.10").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.10")));
        
		                }
		          }
			  
			  
			  // Tier 11: "sc 11 Alex" runs commands.donate.11 with Alex filled in, then announces.
			  if (args[0].equalsIgnoreCase("11")) {
					if(!sender.hasPermission("griefapi.donate")) {
						sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
						return true;
					}
					if (args.length < 2) {
						 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
					        return true;
					}
				 
		                String player = args[1];
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.11").replace("$player", player));
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.11").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.11")));
         
		                }
		          }
			  
			  
			  // Tier 12 is the highest tier handled; the tier is compared as text, never parsed,
			  // so a new tier needs its own block and three keys.
			  if (args[0].equalsIgnoreCase("12")) {
					if(!sender.hasPermission("griefapi.donate")) {
						sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
						return true;
					}
					if (args.length < 2) {
						 	sender.sendMessage(Config.getConfig().getString("messages.donatemessages.usage").replace("$player", sender.getName()));
					        return true;
					}
				 
		                String player = args[1];
		                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.getInstance().getConfig().getString("commands.donate.12").replace("$player", player));
		                for (Player all : Bukkit.getOnlinePlayers()) {
		                	all.sendMessage(Config.getConfig().getString("messages.donate.12").replace("$player", player).replace("$donate", Main.getInstance().getConfig().getString("messages.donatemessages.groups.12")));
        
		                }
		          }
			  
        // Reached after a tier block or an unmatched first argument; returning true stops Bukkit
        // from sending the descriptor's usage line even when nothing ran.
        return true;
    }
}
