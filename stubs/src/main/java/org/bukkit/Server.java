// Stand-in of the Bukkit 1.8 API, only what KitMap and its tests call (see README).
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	/** The online player with this name, compared ignoring case, or null. */
	Player getPlayer(String name);

	PluginManager getPluginManager();
}
