// Stand-in of the Bukkit 1.8 API, only what KitMap and its tests call (see README).
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String permission);
}
