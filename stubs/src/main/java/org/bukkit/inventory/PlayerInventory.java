// Stand-in of the Bukkit 1.8 API, only what KitMap and its tests call (see README).
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

/** 36 slots, 0 to 8 the hot bar, and four armour pieces. */
public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	private ItemStack helmet, chestplate, leggings, boots;

	public void clear() {
		Arrays.fill(contents, null);
		helmet = chestplate = leggings = boots = null;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	/** Stores a copy, as a server does. */
	public void setItem(int index, ItemStack item) {
		contents[index] = item == null ? null : item.clone();
	}

	/**
	 * Tops up partial stacks of the same item first, then fills empty slots in order. Hands back
	 * what did not fit, by the index of the item given.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int max = items[i].getType().getMaxStackSize();
			int left = items[i].getAmount();
			for (int slot = 0; slot < contents.length && left > 0; slot++) {
				ItemStack stack = contents[slot];
				if (stack != null && stack.isSimilar(items[i]) && stack.getAmount() < max) {
					int moved = Math.min(left, max - stack.getAmount());
					stack.setAmount(stack.getAmount() + moved);
					left -= moved;
				}
			}
			for (int slot = 0; slot < contents.length && left > 0; slot++) {
				if (contents[slot] == null) {
					contents[slot] = items[i].clone();
					contents[slot].setAmount(Math.min(left, max));
					left -= contents[slot].getAmount();
				}
			}
			if (left > 0) {
				ItemStack rest = items[i].clone();
				rest.setAmount(left);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}
}
