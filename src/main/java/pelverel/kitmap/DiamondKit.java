/*
 * Gives the diamond kit by command: the sender kits themselves under a cooldown, or kits an online
 * player named in the first argument when holding kitmap.kit.other. giveDiamondKit restores
 * health, food and saturation and clears the inventory. It then places enchanted diamond armor, a
 * sword, pearls, food and several potion stacks.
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

public class DiamondKit implements CommandExecutor {
	
	HashMap<String, Long> map = new HashMap<String, Long>();
	
	/**
	 * Cooldown length in seconds. With 0 here, every repeat passes, since diff is at least 0
	 * whenever the stamp is not in the future.
	 */
	int coolDown = ConfigManager.get("config.yml").getInt("cooldown");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "§7(§c*§7) §7Only §cplayers §7can use this.");
			return true;
		}
		Player p = (Player) sender;
		// When the name matches diamondkit, kitmap.Kit is required; the cooldown check and both
		// kit paths sit inside this branch.
		if(!cmd.getName().equalsIgnoreCase("diamondkit")
				|| p.hasPermission("kitmap.Kit")){
			if(map.containsKey(sender.getName())){
				long diff = (System.currentTimeMillis() - map.get(sender.getName())) / 1000;
				if(diff >= coolDown){
				}else{
					p.sendMessage(ChatColor.RED + "§7(§c*§7) Please §cwait §7before using this again.");
					return true;
				}
			}
			if(args.length == 0){
				giveDiamondKit(p);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.get("config.yml").getString("Sign_Diamond")));
				// Stamped only here, after the kit and message, so the wait counts from the latest
				// self-kit.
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
			
			giveDiamondKit(target);
			// The target receives the configured text with %sender% replaced by the giver's
			// display name; nothing is sent back to the giver.
			target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.get("config.yml").getString("Given_Diamond").replace("%sender%", p.getDisplayName())));
			
		}else{
			p.sendMessage(ChatColor.RED + "§7(§c*§7) §7You don't have §cpermission§7.");
			return true;
		}

		// Only the target path gets here.
		return true;
	}
	public void giveDiamondKit(Player p){
		PlayerInventory inv = p.getInventory();
		inv.clear();
		p.setHealth(20.0D);
		p.setFireTicks(0);
		p.setFoodLevel(20);
		p.setSaturation(20.0F);
		
		ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
		helmet.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		// Checked enchanting: a level outside unbreaking's normal range would be rejected here,
		// while the protection level above is applied unchecked.
		helmet.addEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack chest = new ItemStack(Material.DIAMOND_CHESTPLATE);
		chest.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		chest.addEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack leggings = new ItemStack(Material.DIAMOND_LEGGINGS);
		leggings.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		leggings.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, ConfigManager.get("config.yml").getInt("feather-falling"));
		boots.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, ConfigManager.get("config.yml").getInt("sharpness"));
		sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, ConfigManager.get("config.yml").getInt("fire-aspect"));
		
		ItemStack pot = new ItemStack(Material.POTION, 1, (short)16421);
		
		ItemStack swp = new ItemStack(Material.POTION, 1, (short)8226);
		
		ItemStack frp = new ItemStack(Material.POTION, 1, (short)8259);
		
		inv.setHelmet(helmet);
		inv.setChestplate(chest);
		inv.setLeggings(leggings);
		inv.setBoots(boots);
		
		inv.setItem(0, sword);
		inv.setItem(1, new ItemStack(Material.ENDER_PEARL, 16));
		// Slots 2 and 7, plus the first slot of each main-inventory row (9, 18, 27), get single
		// potions with their own data values; swp fills four of them.
		inv.setItem(2, frp);
		inv.setItem(7, swp);
		inv.setItem(8, new ItemStack(Material.BAKED_POTATO, 64));
		inv.setItem(9, swp);
		inv.setItem(18, swp);
		inv.setItem(27, swp);
		// Eight slots are fixed, leaving 28 of the 36 for the loop. The other 7 of the 35 potions
		// come back in addItem's result, which is discarded.
		for(int i=0;i<35;i++){
			inv.addItem(pot);
		}
	}
}
