package pelverel.kitmap.signs;

import pelverel.kitmap.RogueKit;

import org.bukkit.entity.Player;

/**
 * Gives the rogue kit from a sign whose first line reads [Rogue].
 */
public class RogueSign extends KitSign {
	
	public RogueSign(){
		super("Rogue");
	}

	@Override
	protected void giveKit(Player p){
		new RogueKit().giveRogueKit(p);
	}
}
