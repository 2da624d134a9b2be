/*
 * Gives the bard kit by command, with the same flow as the other kit executors: a no-argument call
 * kits the sender and stamps a per-name cooldown. A player-name argument instead kits that online
 * player, if the sender holds the extra permission. giveBardKit resets health, food and fire, then
 * rebuilds the inventory from config-driven enchantment levels.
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

public class BardKit implements CommandExecutor {
	
	/**
	 * Epoch-millisecond time of each sender's last self-kit. Entries are never removed, and a name
	 * stays blocked until its elapsed seconds reach coolDown.
	 */
	HashMap<String, Long> map = new HashMap<String, Long>();
	
	/**
	 * Read once when Main builds this executor, so the config must be loaded beforehand, and later
	 * reloads don't change it.
	 */
	int coolDown = ConfigManager.get("config.yml").getInt("cooldown");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "§7(§c*§7) §7Only §cplayers §7can use this.");
			return true;
		}
		Player p = (Player) sender;
		if(!cmd.getName().equalsIgnoreCase("BardKit")
				|| p.hasPermission("kitmap.Kit")){
			if(map.containsKey(sender.getName())){
				long diff = (System.currentTimeMillis() - map.get(sender.getName())) / 1000;
				// Empty branch: an expired cooldown just falls through. Elapsed time is truncated
				// to whole seconds, so 59.9 s counts as 59.
				if(diff >= coolDown){	
				}else{
					p.sendMessage(ChatColor.RED + "§7(§c*§7) Please §cwait §7before using this again.");
					return true;
				}
			}
			
			if(args.length == 0){
				giveBardKit(p);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.get("config.yml").getString("Sign_Bard")));
				map.put(sender.getName(), System.currentTimeMillis());
				return true;
			}
			// Looked up before the permission check; a null result only matters once the sender
			// holds kitmap.kit.other.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(!p.hasPermission("kitmap.kit.other")){
				p.sendMessage(ChatColor.RED + "§7(§c*§7) §7You don't have §cpermission§7.");
				return true;
			}
			if(target == null){
				sender.sendMessage(ChatColor.RED + "Player '" + args[0] + "' isn't online.");
				return true;
			}
			giveBardKit(target);
			target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.get("config.yml").getString("Given_Bard").replace("%sender%", p.getDisplayName())));
		}else{
			p.sendMessage(ChatColor.RED + "§7(§c*§7) §7You don't have §cpermission§7.");
			return true;
		}

		// Reached only after kitting another player.
		return true;
	}
	public void giveBardKit(Player p){
		PlayerInventory inv = p.getInventory();
		inv.clear();
		p.setHealth(20.0D);
		p.setFireTicks(0);
		p.setFoodLevel(20);
		p.setSaturation(20.0F);
		
		ItemStack helmet = new ItemStack(Material.GOLD_HELMET);
		helmet.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		// addEnchantment, unlike the unsafe form, rejects a level outside the enchantment's normal
		// range; 3 is unbreaking's top level, so it is accepted.
		helmet.addEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack chest = new ItemStack(Material.GOLD_CHESTPLATE);
		chest.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		chest.addEnchantment(Enchantment.DURABILITY, 3);

		
		ItemStack leggings = new ItemStack(Material.GOLD_LEGGINGS);
		leggings.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		leggings.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack boots = new ItemStack(Material.GOLD_BOOTS);
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ConfigManager.get("config.yml").getInt("protection"));
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, ConfigManager.get("config.yml").getInt("feather-falling"));
		boots.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, ConfigManager.get("config.yml").getInt("sharpness"));
		sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, ConfigManager.get("config.yml").getInt("fire-aspect"));
		
		ItemStack pot = new ItemStack(Material.POTION, 1, (short)16421);
		
		ItemStack bpowder = new ItemStack(Material.BLAZE_POWDER, 32);
		
		ItemStack sugar = new ItemStack(Material.SUGAR, 32);
		
		ItemStack feather = new ItemStack(Material.FEATHER, 32);
		
		ItemStack ironbar = new ItemStack(Material.IRON_INGOT, 32);
		
		inv.setHelmet(helmet);
		inv.setChestplate(chest);
		inv.setLeggings(leggings);
		inv.setBoots(boots);
		
		inv.setItem(0, sword);
		inv.setItem(1, new ItemStack(Material.ENDER_PEARL, 16));
		// Hotbar slots 4 to 7 get the four 32-item stacks; together with 0, 1 and 8, that makes
		// seven fixed slots.
		inv.setItem(4, bpowder);
		inv.setItem(5, sugar);
		inv.setItem(6, feather);
		inv.setItem(7, ironbar);
		inv.setItem(8, new ItemStack(Material.BAKED_POTATO, 64));
		// Runs after all fixed slots are set, so the 35 potions only go into the 29 slots left
		// empty. The rest come back in addItem's result, which is not used.
		for(int i=0;i<35;i++){
			inv.addItem(pot);
		}
	}
}
