package pelverel.kitmap.signs;

import pelverel.kitmap.BardKit;

import org.bukkit.entity.Player;

/**
 * Gives the bard kit from a sign whose first line reads [Bard].
 */
public class BardSign extends KitSign {
	
	public BardSign(){
		super("Bard");
	}

	@Override
	protected void giveKit(Player p){
		new BardKit().giveBardKit(p);
	}
}
