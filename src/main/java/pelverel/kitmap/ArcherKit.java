/*
 * Gives the archer kit by command: a player kits themselves under a per-name cooldown, or, with an
 * extra permission, kits another online player named in the first argument. onCommand checks the
 * sender, then the permission, then the cooldown, in that order. It then calls giveArcherKit,
 * which wipes and refills the chosen player's inventory using enchantment levels from config.yml.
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

public class ArcherKit implements CommandExecutor {
	
	/**
	 * Last self-kit time in epoch milliseconds, keyed by sender name. Only the no-argument path
	 * writes it, but the check runs before the target branch, so a sender on cooldown can't kit
	 * others either.
	 */
	HashMap<String, Long> map = new HashMap<String, Long>();
	
	/**
	 * Seconds, read once at construction. ConfigManager must already be loaded by then, and a
	 * later reload leaves this value unchanged.
	 */
	int coolDown = ConfigManager.get("config.yml").getInt("cooldown"); 

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "§7(§c*§7) §7Only §cplayers §7can use this.");
			return true;
		}
		Player p = (Player) sender;
		// The permission is required only when the command name is archerkit, compared
		// case-insensitively; any other command name routed here passes without it.
		if(!cmd.getName().equalsIgnoreCase("archerkit")
				|| p.hasPermission("kitmap.Kit")){
			if(map.containsKey(sender.getName())){
				// Whole seconds, truncated: stamped at 1,000,000 ms and checked at 1,045,500 ms
				// gives 45, which blocks a 60-second cooldown; at 1,060,000 ms it gives 60 and
				// passes.
				long diff = (System.currentTimeMillis() - map.get(sender.getName())) / 1000;
				if(diff >= coolDown){	
				}else{
					p.sendMessage(ChatColor.RED + "§7(§c*§7) Please §cwait §7before using this again.");
					return true;
				}
			}
			if(args.length == 0){
				giveArcherKit(p);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.get("config.yml").getString("Sign_Archer")));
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
			
			giveArcherKit(target);
			// Only the target is told, with %sender% replaced by the sender's display name; the
			// sender gets no reply and no cooldown stamp.
			target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.get("config.yml").getString("Given_Archer").replace("%sender%", p.getDisplayName())));
			
		}else{
			p.sendMessage(ChatColor.RED + "§7(§c*§7) §7You don't have §cpermission§7.");
			return true;
		}

		// Reached only after kitting another player.
		return true;
	}
	public void giveArcherKit(Player p){
		PlayerInventory inv = p.getInventory();
		// Cleared first so the fixed slots start empty and the potion loop sees only the leftover
		// space.
		inv.clear();
		p.setHealth(20.0D);
		p.setFireTicks(0);
		p.setFoodLevel(20);
		p.setSaturation(20.0F);
		
		ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
		helmet.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		helmet.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack chest = new ItemStack(Material.LEATHER_CHESTPLATE);
		chest.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		chest.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
		leggings.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		leggings.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, ConfigManager.get("config.yml").getInt("feather-falling"));
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		boots.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, ConfigManager.get("config.yml").getInt("sharpness"));
		sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, ConfigManager.get("config.yml").getInt("fire-aspect"));
		
		ItemStack bow = new ItemStack(Material.BOW);
		bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, ConfigManager.get("config.yml").getInt("power"));
		bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, ConfigManager.get("config.yml").getInt("infinite"));
		bow.addUnsafeEnchantment(Enchantment.ARROW_FIRE, ConfigManager.get("config.yml").getInt("flame"));
		
		ItemStack pot = new ItemStack(Material.POTION, 1, (short)16421);
		
		inv.setHelmet(helmet);
		inv.setChestplate(chest);
		inv.setLeggings(leggings);
		inv.setBoots(boots);
		
		// Fixed items go in before the loop; otherwise potions would take these slots and then be
		// overwritten.
		inv.setItem(0, sword);
		inv.setItem(1, new ItemStack(Material.ENDER_PEARL, 16));
		inv.setItem(7, new ItemStack(Material.SUGAR, 32));
		inv.setItem(2, bow);
		inv.setItem(8, new ItemStack(Material.BAKED_POTATO, 64));
		inv.setItem(17, new ItemStack(Material.ARROW, 64));
		// Six slots are taken, so potions fill the empty ones in order. Any that don't fit come
		// back in addItem's return value, which is ignored.
		for(int i=0;i<36;i++){
			inv.addItem(pot);
		}
	}
}
