package pelverel.kitmap.signs;

import pelverel.kitmap.ArcherKit;

import org.bukkit.entity.Player;

/**
 * Gives the archer kit from a sign whose first line reads [Archer].
 */
public class ArcherSign extends KitSign {
	
	public ArcherSign(){
		super("Archer");
	}

	@Override
	protected void giveKit(Player p){
		new ArcherKit().giveArcherKit(p);
	}
}
