// Stand-in for a player on a Bukkit server (no Minecraft server is here): a name, a place, food, an inventory.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class StandInPlayer implements Player {
	private final Host host;
	private final String name;
	private final Location location;
	private final Inventory inventory = new Inventory();
	private int foodLevel = 20;
	private boolean op;
	private Vector velocity = new Vector(0, 0, 0);

	StandInPlayer(Host host, String name, Location location) {
		this.host = host;
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * True for every permission exactly when op; a real server also grants permissions without op.
	 */
	public boolean hasPermission(String name) {
		return op;
	}

	public void sendMessage(String message) {
		host.print("[" + name + "] " + message);
	}

	// "/..." runs a command as this player; other text goes to every player.
	public void chat(String msg) {
		if (msg.startsWith("/"))
			host.dispatchCommand(this, msg.substring(1));
		else
			for (StandInPlayer p : host.getOnlinePlayers())
				p.sendMessage("<" + name + "> " + msg);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInMainHand();
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	// Slots 0 to 35, the held one (the main hand) first, then the off hand.
	public static class Inventory implements PlayerInventory {
		private final ItemStack[] contents = new ItemStack[37];

		public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for (int i = 0; i < items.length; i++) {
				int slot = Arrays.asList(contents).subList(0, 36).indexOf(null);
				if (slot < 0)
					left.put(i, items[i]);
				else
					contents[slot] = items[i];
			}
			return left;
		}

		/**
		 * Only this same object; Bukkit removes all stacks matching type and amount.
		 */
		public void remove(ItemStack item) {
			for (int i = 0; i < contents.length; i++)
				if (contents[i] == item)
					contents[i] = null;
		}

		public ItemStack getItemInMainHand() {
			return contents[0];
		}

		public void setItemInMainHand(ItemStack item) {
			contents[0] = held(item);
		}

		public void setItemInOffHand(ItemStack item) {
			contents[36] = held(item);
		}

		// A stack used up to nothing leaves its slot empty.
		private static ItemStack held(ItemStack item) {
			return item == null || item.getAmount() <= 0 ? null : item;
		}

		public ItemStack[] getContents() {
			return contents;
		}
	}
}
