// Stand-in of the Bukkit 1.8 API, only what KitMap and its tests call (see README).
package org.bukkit;

public enum Material {
	LEATHER_HELMET(1), LEATHER_CHESTPLATE(1), LEATHER_LEGGINGS(1), LEATHER_BOOTS(1),
	CHAINMAIL_HELMET(1), CHAINMAIL_CHESTPLATE(1), CHAINMAIL_LEGGINGS(1), CHAINMAIL_BOOTS(1),
	GOLD_HELMET(1), GOLD_CHESTPLATE(1), GOLD_LEGGINGS(1), GOLD_BOOTS(1),
	DIAMOND_HELMET(1), DIAMOND_CHESTPLATE(1), DIAMOND_LEGGINGS(1), DIAMOND_BOOTS(1),
	DIAMOND_SWORD(1), BOW(1), POTION(1), ENDER_PEARL(16),
	ARROW, BAKED_POTATO, BLAZE_POWDER, FEATHER, IRON_INGOT, QUARTZ, SUGAR;

	private final int maxStackSize;

	Material() {
		this(64);
	}

	Material(int maxStackSize) {
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}
}
