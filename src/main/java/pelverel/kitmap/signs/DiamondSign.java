package pelverel.kitmap.signs;

import pelverel.kitmap.DiamondKit;

import org.bukkit.entity.Player;

/**
 * Gives the diamond kit from a sign whose first line reads [Diamond].
 */
public class DiamondSign extends KitSign {
	
	public DiamondSign(){
		super("Diamond");
	}

	@Override
	protected void giveKit(Player p){
		new DiamondKit().giveDiamondKit(p);
	}
}
