/*
 * Starts the KitMap plug-in in a StandInServer over a temporary plugins folder, then drives its
 * kit commands, /kitmap and kit signs through dispatch and clickSign, checking inventories and the
 * messages each sender collects. Each test calls start for a fresh server, and set edits the
 * config.yml that the first start wrote, so a later start or /kitmap reload reads the change. The
 * arrays share one index per kit, 0 Diamond to 3 Rogue, which received and assertKit use to build
 * the expected message and items.
 */
package pelverel.kitmap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Loads KitMap as the server stand-in does and plays each job through it.
 */
public class KitMapTest {
	
	/**
	 * Besides indexing the other arrays, these names build the commands, the sign lines and the
	 * Sign_ keys.
	 */
	static final String[] KITS = {"Diamond", "Bard", "Archer", "Rogue"};
	static final Material[] HELMETS = {Material.DIAMOND_HELMET, Material.GOLD_HELMET, Material.LEATHER_HELMET, Material.CHAINMAIL_HELMET};
	// A slot that only that kit fills with setItem, and what it holds there.
	static final int[] SLOTS = {9, 4, 17, 7};
	static final Material[] ITEMS = {Material.POTION, Material.BLAZE_POWDER, Material.ARROW, Material.QUARTZ};
	// The colour code of each kit's name in the bundled messages.
	static final String COLOURS = "be68";
	/**
	 * Most tests check it with contains; reloadReadsConfigAgain expects it wrapped in colour
	 * codes.
	 */
	static final String NO_PERMISSION = "§7(§c*§7) §7You don't have §cpermission§7.";
	
	/**
	 * JUnit makes a new empty folder for each test and deletes it afterwards, so every test begins
	 * with no config.yml.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	
	/**
	 * Each call builds a new server over the same folder, reading plugin.yml and the main class
	 * through the test's class loader; a config.yml already in the folder is kept.
	 */
	StandInServer start() throws Exception {
		return new StandInServer(getClass().getClassLoader(), plugins.getRoot());
	}
	
	/** Sets one key of plugins/KitMap/config.yml. */
	void set(String key, String value) throws Exception {
		File config = new File(plugins.getRoot(), "KitMap/config.yml");
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		// With (?m), ^ matches at every line start, so only a line that begins with the key is
		// rewritten: set("cooldown", "0") turns "cooldown: anything" into "cooldown: 0". A key
		// that is absent leaves the file unchanged.
		Files.write(config.toPath(), text.replaceAll("(?m)^" + key + ":.*", key + ": " + value).getBytes(StandardCharsets.UTF_8));
	}
	
	/**
	 * For Archer, index 2, COLOURS gives '6', so the line reads "§7(§a*§7) You received the
	 * §6Archer §7kit."
	 */
	static String received(int kit){
		return "§7(§a*§7) You received the §" + COLOURS.charAt(kit) + KITS[kit] + " §7kit.";
	}
	
	/** Checks the kit, with the levels of the bundled config.yml but for protection and sharpness. */
	static void assertKit(Player p, int kit, int protection, int sharpness){
		PlayerInventory inv = p.getInventory();
		assertEquals(HELMETS[kit], inv.getHelmet().getType());
		// The tests pass 2 and 1 when config.yml is unchanged, and 5 and 7 after set.
		assertEquals(protection, inv.getHelmet().getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL));
		assertEquals(4, inv.getBoots().getEnchantmentLevel(Enchantment.PROTECTION_FALL));
		assertEquals(sharpness, inv.getItem(0).getEnchantmentLevel(Enchantment.DAMAGE_ALL));
		// For Archer this means ARROW in slot 17.
		assertEquals(ITEMS[kit], inv.getItem(SLOTS[kit]).getType());
		// Splash potions fill the free slots up to the last.
		assertEquals(16421, inv.getItem(35).getDurability());
	}
	
	@Test
	public void startWritesConfigOnceAndBindsTheCommands() throws Exception {
		start();
		File config = new File(plugins.getRoot(), "KitMap/config.yml");
		assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getClassLoader().getResource("config.yml").toURI())), Files.readAllBytes(config.toPath()));
		
		// A config.yml already in the data folder is kept and read.
		set("sharpness", "7");
		// Above vanilla's maximum of 4, which unchecked enchanting takes.
		set("protection", "5");
		set("cooldown", "0");
		StandInServer server = start();
		Player admin = server.join("admin");
		server.dispatch(admin, "/kitmap");
		// With no argument, /kitmap sends only its usage, even to a player who holds no
		// permission.
		assertEquals(Arrays.asList("/kitmap reload"), admin.getMessages());
		for(int kit=0;kit<4;kit++){
			// Permissions are compared ignoring case, so kitmap.Kit also passes a lower-case
			// check.
			Player p = server.join("p" + kit, "kitmap.Kit");
			server.dispatch(p, "/" + KITS[kit] + "Kit");
			// A cooldown of 0 lets the second command give the kit again, so two received lines
			// are expected.
			server.dispatch(p, "/" + KITS[kit] + "Kit");
			assertKit(p, kit, 5, 7);
			assertEquals(Arrays.asList(received(kit), received(kit)), p.getMessages());
		}
	}
	
	@Test
	public void kitCommandsGiveTheSenderTheKitOncePerCooldown() throws Exception {
		StandInServer server = start();
		for(int kit=0;kit<4;kit++){
			Player p = server.join("p" + kit, "kitmap.kit");
			Player q = server.join("q" + kit);
			// Lower-case names still reach the command, because dispatch looks commands up
			// ignoring case.
			String command = "/" + KITS[kit].toLowerCase() + "kit";
			server.dispatch(p, command);
			server.dispatch(p, command);
			server.dispatch(q, command);
			assertKit(p, kit, 2, 1);
			// The second command falls within the cooldown, so only the wait message follows the
			// first kit.
			assertEquals(Arrays.asList(received(kit), "§c§7(§c*§7) Please §cwait §7before using this again."), p.getMessages());
			assertEquals(1, q.getMessages().size());
			assertTrue(q.getMessages().get(0).contains(NO_PERMISSION));
			assertNull(q.getInventory().getHelmet());
		}
	}
	
	@Test
	public void kitCommandsWithANameKitThatOnlinePlayer() throws Exception {
		StandInServer server = start();
		for(int kit=0;kit<4;kit++){
			Player alice = server.join("alice" + kit, "kitmap.Kit", "kitmap.kit.other");
			Player eve = server.join("eve" + kit, "kitmap.Kit");
			Player bob = server.join("bob" + kit);
			String command = "/" + KITS[kit].toLowerCase() + "kit ";
			server.dispatch(eve, command + bob.getName());
			server.dispatch(server.console, command + bob.getName());
			assertNull(bob.getInventory().getHelmet());
			// The console is shared by every pass of the loop, so its message for this kit sits at
			// index kit.
			assertEquals("§c§7(§c*§7) §7Only §cplayers §7can use this.", server.console.messages.get(kit));
			server.dispatch(alice, command + bob.getName());
			// Carol never joined, so the name finds no player.
			server.dispatch(alice, command + "carol");
			assertKit(bob, kit, 2, 1);
			assertEquals(Arrays.asList("§7(§a*§7) §a" + alice.getName() + " §7gave you the §" + COLOURS.charAt(kit) + KITS[kit] + " §7kit."), bob.getMessages());
			// No usage line after the kit is given.
			assertEquals(Arrays.asList("§cPlayer 'carol' isn't online."), alice.getMessages());
			assertEquals(1, eve.getMessages().size());
			assertTrue(eve.getMessages().get(0).contains(NO_PERMISSION));
		}
	}
	
	@Test
	public void reloadReadsConfigAgain() throws Exception {
		StandInServer server = start();
		Player admin = server.join("admin", "KitMap.reload", "kitmap.Kit");
		Player p = server.join("p", "kitmap.Kit");
		set("Sign_Diamond", "'&eChanged'");
		server.dispatch(p, "/kitmap reload");
		server.dispatch(p, "/kitmap");
		// The subcommand is accepted in any case.
		server.dispatch(admin, "/kitmap RELOAD");
		// After the reload, this command sends the edited Sign_Diamond text, with &e turned into
		// §e, instead of a received line.
		server.dispatch(admin, "/diamondkit");
		assertEquals(Arrays.asList("§c§4" + NO_PERMISSION + "§c", "/kitmap reload"), p.getMessages());
		assertEquals(Arrays.asList("§c§7(§a*§7) §aSuccessfully §7reloaded §aKitMap Signs§7.", "§eChanged"), admin.getMessages());
	}
	
	@Test
	public void kitSignsGiveTheirKitOnARightClick() throws Exception {
		StandInServer server = start();
		for(int kit=0;kit<4;kit++){
			Player p = server.join("p" + kit);
			// A left click, and a right click on a sign with another first line, give nothing.
			server.clickSign(p, Action.LEFT_CLICK_BLOCK, "[" + KITS[kit] + "]");
			server.clickSign(p, Action.RIGHT_CLICK_BLOCK, "[Other]");
			assertNull(p.getInventory().getHelmet());
			// No permission is asked and no cooldown kept.
			server.clickSign(p, Action.RIGHT_CLICK_BLOCK, "[" + KITS[kit].toUpperCase() + "]");
			// This click matches as written and the upper-case one before it matched too, so both
			// give the kit.
			server.clickSign(p, Action.RIGHT_CLICK_BLOCK, "[" + KITS[kit] + "]");
			assertKit(p, kit, 2, 1);
			// The signs send received(kit) as well, so the bundled Sign_ texts match the commands'
			// received lines.
			assertEquals(Arrays.asList(received(kit), received(kit)), p.getMessages());
		}
	}
}
