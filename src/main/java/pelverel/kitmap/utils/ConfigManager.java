package pelverel.kitmap.utils;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the plug-in's configuration files, loaded from its data folder, by file name.
 */
public class ConfigManager {
	
	private static HashMap<String, FileConfiguration> configs = new HashMap<String, FileConfiguration>();
	
	/**
	 * Writes the bundled file into the data folder when it is not there yet, then loads it.
	 */
	public static void load(JavaPlugin plugin, String name){
		if(!new File(plugin.getDataFolder(), name).exists()){
			plugin.saveResource(name, false);
		}
		reload(plugin, name);
	}
	
	/**
	 * Reads the file from the data folder again.
	 */
	public static void reload(JavaPlugin plugin, String name){
		configs.put(name, YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), name)));
	}
	
	public static FileConfiguration get(String name){
		return configs.get(name);
	}
}
