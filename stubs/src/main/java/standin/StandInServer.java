// Stand-in of the server that hosts a Bukkit plug-in: it loads KitMap, holds its players, runs
// their commands and hands events to its listeners, and no more (see README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	/** The server console: a sender that is no player, holds every permission and keeps what it is sent. */
	public final Console console = new Console();

	public static class Console implements CommandSender {
		public final List<String> messages = new ArrayList<String>();

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			messages.add(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	}

	/**
	 * Loads the plug-in whose plugin.yml the loader finds, as a server does: its data folder is
	 * pluginsFolder/NAME, its declared commands have it as their executor, and it is enabled.
	 */
	@SuppressWarnings("unchecked")
	public StandInServer(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			commands.put(command.getKey().toLowerCase(),
					new PluginCommand(command.getKey(), usage == null ? "/<command>" : usage.toString(), plugin));
		}
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	/** A player with these permissions comes online. */
	public Player join(String name, String... permissions) {
		Player player = new Player(name, permissions);
		players.put(name.toLowerCase(), player);
		return player;
	}

	@Override
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** Runs a command line that the sender typed; an executor that returns false sends the usage. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	/** The player clicks a sign whose first line is this text. */
	public void clickSign(Player player, Action action, String firstLine) throws Exception {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, new Block(new Sign(firstLine, "", "", "")));
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	/**
	 * Loads the plug-in jar named by the argument, with its data under plugins/, and reads console
	 * lines: "join NAME [PERMISSION ...]", "NAME /COMMAND [ARG ...]" (NAME may be console), "NAME sign
	 * TEXT" and "NAME inventory". Every message a sender receives is printed as "[NAME] message".
	 */
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
				StandInServer.class.getClassLoader());
		StandInServer server = new StandInServer(loader, new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +", 3);
			Player player = words.length < 2 ? null : server.getPlayer(words[0]);
			if (words[0].equals("console") && words.length > 1) {
				server.dispatch(server.console, line.trim().substring(words[0].length()).trim());
			} else if (words[0].equals("join") && words.length > 1) {
				server.join(words[1], words.length > 2 ? words[2].split(" +") : new String[0]);
			} else if (player != null && words[1].startsWith("/")) {
				server.dispatch(player, line.trim().substring(words[0].length()).trim());
			} else if (player != null && words[1].equals("sign")) {
				server.clickSign(player, Action.RIGHT_CLICK_BLOCK, words.length > 2 ? words[2] : "");
			} else if (player != null && words[1].equals("inventory")) {
				PlayerInventory inventory = player.getInventory();
				System.out.println("helmet " + inventory.getHelmet() + "\nchestplate " + inventory.getChestplate()
						+ "\nleggings " + inventory.getLeggings() + "\nboots " + inventory.getBoots());
				for (int slot = 0; slot < inventory.getSize(); slot++) {
					ItemStack item = inventory.getItem(slot);
					if (item != null) {
						System.out.println(slot + " " + item);
					}
				}
			} else {
				System.out.println("Say: join NAME [PERMISSION ...], NAME /COMMAND [ARG ...], NAME sign TEXT or NAME inventory");
			}
			for (Player online : server.players.values()) {
				for (String message : online.getMessages()) {
					System.out.println("[" + online.getName() + "] " + message);
				}
				online.getMessages().clear();
			}
			for (String message : server.console.messages) {
				System.out.println("[CONSOLE] " + message);
			}
			server.console.messages.clear();
		}
	}
}
