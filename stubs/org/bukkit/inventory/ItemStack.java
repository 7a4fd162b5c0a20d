// Stand-in for the Bukkit API (none is served here): only what mGriefAPI calls.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount = 1;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * Returns the stored meta itself, where Bukkit returns a copy; with no meta, a fresh one that
	 * is not saved.
	 */
	public ItemMeta getItemMeta() {
		return meta != null ? meta : new ItemMeta() {
			private String displayName;
			private List<String> lore;

			public String getDisplayName() {
				return displayName;
			}

			public void setDisplayName(String name) {
				displayName = name;
			}

			public List<String> getLore() {
				return lore;
			}

			public void setLore(List<String> lore) {
				this.lore = lore;
			}
		};
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (meta == null ? "" : " " + meta.getDisplayName() + " " + meta.getLore());
	}
}
