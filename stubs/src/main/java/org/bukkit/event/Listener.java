// Stand-in of the Bukkit 1.8 API, only what KitMap and its tests call (see README).
package org.bukkit.event;

/** Marks a class whose @EventHandler methods receive events once it is registered. */
public interface Listener {
}
