// Stand-in of the Bukkit 1.8 API, only what KitMap and its tests call (see README).
package org.bukkit.block;

public interface BlockState {
}
