// Stand-in of the Bukkit 1.8 API, only what KitMap and its tests call (see README).
package org.bukkit.command;

public interface CommandExecutor {
	/** Returns false when the command was used wrongly, so that its usage is sent. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
