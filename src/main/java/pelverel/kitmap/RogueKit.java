/*
 * Gives the rogue kit by command, either to the sender under a cooldown or to an online player
 * named in the first argument when the sender has kitmap.kit.other. giveRogueKit resets the
 * player's vitals and fills the inventory with enchanted chainmail, a sword, pearls, quartz, food
 * and potions. Enchantment levels are read from config.yml.
 */
package pelverel.kitmap;

import java.util.HashMap;

import pelverel.kitmap.utils.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class RogueKit implements CommandExecutor {
	
	/**
	 * Maps each sender name to the millisecond time of their last self-kit. Names are
	 * case-sensitive keys, and entries stay for as long as this executor lives.
	 */
	HashMap<String, Long> map = new HashMap<String, Long>();
	
	int coolDown = ConfigManager.get("config.yml").getInt("cooldown");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "§7(§c*§7) §7Only §cplayers §7can use this.");
			return true;
		}
		Player p = (Player) sender;
		// Every path, including both denials, returns true, so Bukkit never prints the command's
		// usage text from this executor.
		if(!cmd.getName().equalsIgnoreCase("roguekit")
				|| p.hasPermission("kitmap.Kit")){
			if(map.containsKey(sender.getName())){
				// For a 30-second cooldown stamped at 2,000,000 ms, a call at 2,029,999 ms gives
				// 29 and is refused; at 2,030,000 ms it gives 30 and proceeds.
				long diff = (System.currentTimeMillis() - map.get(sender.getName())) / 1000;
				if(diff >= coolDown){	
				}else{
					p.sendMessage(ChatColor.RED + "§7(§c*§7) Please §cwait §7before using this again.");
					return true;
				}
			}
			// No argument means the sender is kitted; on the other path, arguments beyond the
			// first are ignored.
			if(args.length == 0){
				giveRogueKit(p);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.get("config.yml").getString("Sign_Rogue")));
				map.put(sender.getName(), System.currentTimeMillis());
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(!p.hasPermission("kitmap.kit.other")){
				p.sendMessage(ChatColor.RED + "§7(§c*§7) §7You don't have §cpermission§7.");
				return true;
			}
			if(target == null){
				sender.sendMessage(ChatColor.RED + "Player '" + args[0] + "' isn't online.");
				return true;
			}
			
			giveRogueKit(target);
			target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.get("config.yml").getString("Given_Rogue").replace("%sender%", p.getDisplayName())));
			
		}else{
			p.sendMessage(ChatColor.RED + "" + ChatColor.DARK_RED + "§7(§c*§7) §7You don't have §cpermission§7." + ChatColor.RED);
			return true;
		}

		// Only kitting a target reaches here.
		return true;
	}
	public void giveRogueKit(Player p){
		PlayerInventory inv = p.getInventory();
		inv.clear();
		p.setHealth(20.0D);
		p.setFireTicks(0);
		p.setFoodLevel(20);
		p.setSaturation(20.0F);
		
		ItemStack helmet = new ItemStack(Material.CHAINMAIL_HELMET);
		helmet.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		// Checked enchanting, unlike the unsafe calls on the leggings and boots; 3 is unbreaking's
		// top level.
		helmet.addEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack chest = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		chest.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		chest.addEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
		leggings.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		leggings.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack boots = new ItemStack(Material.CHAINMAIL_BOOTS);
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, ConfigManager.get("config.yml").getInt("feather-falling"));
		boots.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, ConfigManager.get("config.yml").getInt("sharpness"));
		sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, ConfigManager.get("config.yml").getInt("fire-aspect"));
		
		ItemStack pot = new ItemStack(Material.POTION, 1, (short)16421);
		
		inv.setHelmet(helmet);
		inv.setChestplate(chest);
		inv.setLeggings(leggings);
		inv.setBoots(boots);
		
		inv.setItem(0, sword);
		inv.setItem(1, new ItemStack(Material.ENDER_PEARL, 16));
		// Only slots 0, 1, 7 and 8 are fixed, so 32 slots stay empty for the potion loop.
		inv.setItem(7, new ItemStack(Material.QUARTZ, 32));
		inv.setItem(8, new ItemStack(Material.BAKED_POTATO, 64));

		// 35 potions against 32 empty slots: the last 3 don't fit and come back in addItem's
		// result, which is not used.
		for(int i=0;i<35;i++){
			inv.addItem(pot);
		}
	}
}
