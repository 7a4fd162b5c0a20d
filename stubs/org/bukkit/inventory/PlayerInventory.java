// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void remove(ItemStack item);

	void setItemInMainHand(ItemStack item);

	void setItemInOffHand(ItemStack item);
}
