package pelverel.kitmap.signs;

import pelverel.kitmap.utils.ConfigManager;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Right-clicking a sign whose first line reads [KIT], case ignored, gives the player that kit and
 * its Sign_KIT message. Signs ask no permission and keep no cooldown.
 */
public abstract class KitSign implements Listener {
	
	private final String kit;
	
	protected KitSign(String kit){
		this.kit = kit;
	}
	
	protected abstract void giveKit(Player p);

	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK || !(e.getClickedBlock().getState() instanceof Sign)){
			return;
		}
		Sign sign = (Sign) e.getClickedBlock().getState();
		if(sign.getLine(0).equalsIgnoreCase("[" + kit + "]")){
			giveKit(e.getPlayer());
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.get("config.yml").getString("Sign_" + kit)));
		}
	}
}
