// Stand-in of the Bukkit 1.8 API, only what KitMap and its tests call (see README).
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(4), PROTECTION_FALL(4), DURABILITY(3), DAMAGE_ALL(5), FIRE_ASPECT(2),
	ARROW_DAMAGE(5), ARROW_INFINITE(1), ARROW_FIRE(1);

	private final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	/** The highest level that ItemStack.addEnchantment accepts. */
	public int getMaxLevel() {
		return maxLevel;
	}
}
