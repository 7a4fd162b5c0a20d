/*
 * Gives out and uses a trap-leave feather. The give subcommand hands an online player a feather
 * named by settings.trapleave.name with the single lore line settings.trapleave.lore. Interacting
 * while holding it launches the holder forward and upward. On every interaction with an item, the
 * stack is written back to the hand used, and stacks carrying the feather name or exactly that
 * lore are removed from the inventory.
 */
package ru.selranex.mgriefapi.trapleave.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

import ru.selranex.mgriefapi.Main;
import ru.selranex.mgriefapi.utils.Config;

public class TrapLeave implements CommandExecutor, Listener {
	@EventHandler
	public void interact(PlayerInteractEvent event) 
	{
		Player player = event.getPlayer();
		ItemStack item = event.getItem();
		// Interacting with an empty hand carries no item
		if (item == null)
			return;
		// Only the trap-leave feather is spent
		boolean feather = item.hasItemMeta() && Main.getInstance().getConfig().getString("settings.trapleave.name").equalsIgnoreCase(item.getItemMeta().getDisplayName());
		if (feather)
			item.setAmount(item.getAmount() > 0 ? item.getAmount() - 1 : 0);
		
		// The stack is written back to whichever hand fired the event, so the decrement reaches
		// the inventory.
		if (event.getHand() == EquipmentSlot.HAND)
			player.getInventory().setItemInMainHand(item);
		else if (event.getHand() == EquipmentSlot.OFF_HAND)
			player.getInventory().setItemInOffHand(item);		
        if (item.hasItemMeta()) {
            ItemMeta imeta = item.getItemMeta();
            // The expected lore is rebuilt as a one-line list so it can be compared with the
            // item's lore.
            List<String> lore = new ArrayList<>();
            lore.add(Config.getConfig().getString("settings.trapleave.lore"));
            if (feather) {
            	// Facing is flattened and normalised, scaled to 10, then Y is set to 10; facing
            	// due east gives velocity (10, 10, 0).
            	Vector vec = event.getPlayer().getLocation().getDirection().setY(0).normalize().multiply(10).setY(10);
                event.getPlayer().setVelocity(vec);
                player.sendMessage(Main.getInstance().getConfig().getString("messages.leave.leave").replace("&", "§"));
                player.getInventory().remove(item);
            }
            // Any item whose lore equals exactly the configured line is also removed, even without
            // the feather name.
            if (lore.equals(imeta.getLore())) { 
            	player.getInventory().remove(item);
            }
        } 

		

	}
	/**
	 * Builds a feather with the same name and lore that interact checks, and adds it to the
	 * player's inventory; addItem leaves out what does not fit.
	 */
	public void giveItems(Player player) {
        ItemStack item = new ItemStack(Material.FEATHER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Main.getInstance().getConfig().getString("settings.trapleave.name"));
        ArrayList<String> lore = new ArrayList<String>();
        lore.add(Config.getConfig().getString("settings.trapleave.lore"));
        meta.setLore(lore);
        item.setItemMeta(meta);
        player.getInventory().addItem(item);
    }

	/**
	 * Requires griefapi.giveitem first; only "give <player>" acts, and any other first argument
	 * ends in a silent true return.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!sender.hasPermission("griefapi.giveitem"))
        {
            sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
            return true;
        }
        if(args.length == 0)
        {
        	sender.sendMessage(Config.getConfig().getString("messages.leave.usage").replace("&", "§"));
        	return true;
        }
        if(args[0].equalsIgnoreCase("give")) {
        	if(sender.hasPermission("griefapi.giveitem")) {
        		if (args.length < 2) {
                    sender.sendMessage(Config.getConfig().getString("messages.leave.usage").replace("&", "§"));
                    return true;
                }
                // Looks up an online player, so names not online get the noPlayer text.
                Player player = Bukkit.getPlayer(args[1]);
                if (player == null) {
                    sender.sendMessage(Config.getConfig().getString("messages.noPlayer").replace("&", "§"));
                    return true;
                }
                giveItems(player);
                // $target in the gived text becomes the recipient's name.
                sender.sendMessage(Main.getInstance().getConfig().getString("messages.leave.gived").replace("&", "§").replace("$target", player.getName()));
                return true;
        	}
        	if(!sender.hasPermission("griefapi.giveitem"))
            {
                sender.sendMessage(Config.getConfig().getString("messages.noPermission").replace("&", "§"));
                return true;
            }
            
        }
        return true;
		
	}
}
