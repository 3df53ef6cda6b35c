/*
 * Stand-in for the Bukkit server, not the real one: one world, players that are only names, and a
 * console. It loads the plugins named on its command line in that order, enables them, then reads
 * the lines in the README from standard input. What a player is told prints as [to NAME] text,
 * what the console is told as [console] text, a broadcast as [broadcast] text, colours left out.
 * Plugins keep their data under plugins/ in the folder it runs in.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	final World world = new World("world");
	/** Every player who has joined or been made an operator in this run, by lower-case name. */
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};
	private final StringBuilder printed = new StringBuilder();
	private boolean running = true;

	/** Loads the plugins, each a jar or classes folder, in that order, then enables them. */
	public Server(File folder, File... plugins) throws IOException, ReflectiveOperationException {
		this.folder = folder;
		Bukkit.server = this;
		for (File plugin : plugins) {
			pluginManager.loadPlugin(plugin);
		}
		pluginManager.enablePlugins();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public File getWorldContainer() {
		return folder;
	}

	public void print(String text) {
		text = net.md_5.bungee.api.ChatColor.stripColor(text);
		System.out.println(text);
		printed.append(text).append('\n');
	}

	/** An exception out of a plugin is printed, and the server goes on. */
	public void report(Throwable e) {
		print("Error: " + e);
		e.printStackTrace();
	}

	/** Types the lines at the console, as a user does; returns what was printed since the last call. */
	public String type(String... lines) {
		for (String line : lines) {
			try {
				line(line.trim().split(" +"));
			} catch (RuntimeException e) {
				report(e);
			}
		}
		String text = printed.toString();
		printed.setLength(0);
		return text;
	}

	private void line(String[] words) {
		String rest = String.join(" ", Arrays.copyOfRange(words, Math.min(2, words.length), words.length));
		switch (words[0]) {
		case "join":
			join(player(words[1]), words.length > 2 ? words[2] : "127.0.0.1");
			break;
		case "quit":
			quit(online(words[1]));
			break;
		case "chat":
			Player sender = online(words[1]);
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(sender);
			pluginManager.callEvent(chat);
			if (!chat.isCancelled()) {
				Bukkit.broadcastMessage("<" + sender.getName() + "> " + rest);
			}
			break;
		case "move":
			move(online(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			break;
		case "op":
			player(words[1]).setOp(true);
			break;
		case "inv":
			List<String> items = new ArrayList<String>();
			for (ItemStack item : player(words[1]).getInventory().getContents()) {
				items.add(String.valueOf(item.getType()));
			}
			print(words[1] + " holds " + items);
			break;
		case "stop":
			pluginManager.disablePlugins();
			running = false;
			break;
		case "":
			break;
		default:
			if (words[0].startsWith("/")) {
				pluginManager.dispatchCommand(console, String.join(" ", words).substring(1));
			} else if (words.length > 1 && words[1].startsWith("/")) {
				pluginManager.dispatchCommand(online(words[0]), words[1].substring(1) + " " + rest);
			} else {
				print("Unknown line; see the README");
			}
		}
	}

	private Player player(String name) {
		String key = name.toLowerCase(Locale.ROOT);
		if (!players.containsKey(key)) {
			players.put(key, new Player(name));
		}
		return players.get(key);
	}

	private Player online(String name) {
		Player player = Bukkit.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void join(Player player, String host) {
		player.join(host);
		PlayerJoinEvent event = new PlayerJoinEvent(player, player.getName() + " joined the game");
		pluginManager.callEvent(event);
		if (player.isOnline()) {
			Bukkit.broadcastMessage(event.getJoinMessage());
		}
	}

	private void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
		pluginManager.callEvent(event);
		player.leave();
		Bukkit.broadcastMessage(event.getQuitMessage());
	}

	private void move(Player player, double x, double y, double z) {
		PlayerMoveEvent event = new PlayerMoveEvent(player);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			player.teleport(new Location(player.getLocation().getWorld(), x, y, z));
		}
		Location at = player.getLocation();
		print(player.getName() + " is at " + at.getWorld().getName() + " " + number(at.getX()) + " " + number(at.getY()) + " " + number(at.getZ()));
	}

	private static String number(double value) {
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	/** java -jar stubs/target/server.jar PLUGIN.jar...: the plugins load in the order given. */
	public static void main(String[] args) throws Exception {
		File[] plugins = new File[args.length];
		for (int i = 0; i < args.length; i++) {
			plugins[i] = new File(args[i]);
		}
		Server server = new Server(new File("."), plugins);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while (server.running && (line = in.readLine()) != null) {
			server.type(line);
		}
		if (server.running) {
			server.type("stop");
		}
	}
}
