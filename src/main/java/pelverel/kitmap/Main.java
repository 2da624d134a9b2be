/*
 * Plugin entry point: on enable it loads config.yml, binds the four kit commands to their
 * executors and registers the four sign listeners. Its own onCommand handles only a reload
 * subcommand.
 */
package pelverel.kitmap;

import pelverel.kitmap.signs.ArcherSign;
import pelverel.kitmap.signs.BardSign;
import pelverel.kitmap.signs.DiamondSign;
import pelverel.kitmap.signs.RogueSign;
import pelverel.kitmap.utils.ConfigManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
    public void onEnable()
    {
    	// Must run first, because each kit executor reads the cooldown from this config in its
    	// field initializer.
    	ConfigManager.load(this, "config.yml");
    	
    	// Each command name must be declared for the plugin, since getCommand returns null for an
    	// unknown name.
    	getCommand("DiamondKit").setExecutor(new DiamondKit());
    	getCommand("BardKit").setExecutor(new BardKit());
    	getCommand("ArcherKit").setExecutor(new ArcherKit());
    	getCommand("RogueKit").setExecutor(new RogueKit());
    	
    	getServer().getPluginManager().registerEvents(new ArcherSign(), this);
    	getServer().getPluginManager().registerEvents(new DiamondSign(), this);
    	getServer().getPluginManager().registerEvents(new BardSign(), this);
    	getServer().getPluginManager().registerEvents(new RogueSign(), this);
    	
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	if(args.length > 0 && args[0].equalsIgnoreCase("Reload")){
    		if (!sender.hasPermission("KitMap.reload")){
            	sender.sendMessage(ChatColor.RED + "" + ChatColor.DARK_RED + "§7(§c*§7) §7You don't have §cpermission§7." + ChatColor.RED);
            	return true;
            }
            else{
            	ConfigManager.reload(this, "config.yml");
            	sender.sendMessage(ChatColor.RED + "§7(§a*§7) §aSuccessfully §7reloaded §aKitMap Signs§7.");
            	return true;
            }
    	}
    	// Returning false for anything but reload lets Bukkit show the command's usage text.
    	return false;
    }
}
