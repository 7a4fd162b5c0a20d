// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public interface Player extends CommandSender {
	Location getLocation();

	World getWorld();

	int getFoodLevel();

	void setFoodLevel(int value);

	void chat(String msg);

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	void setVelocity(Vector velocity);
}
