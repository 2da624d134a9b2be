// Stand-in of the Bukkit 1.8 API, only what KitMap and its tests call (see README).
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
