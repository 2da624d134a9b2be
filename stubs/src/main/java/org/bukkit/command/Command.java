// Stand-in of the Bukkit 1.8 API, only what KitMap and its tests call (see README).
package org.bukkit.command;

public class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
