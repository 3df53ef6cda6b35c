/*
 * Stand-in for the Bukkit API, not the real one: the static entry to the one stand-in Server.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/** The online player of that name, whatever its case, or null. */
	public static Player getPlayer(String name) {
		Player player = server.players.get(name.toLowerCase(Locale.ROOT));
		return player != null && player.isOnline() ? player : null;
	}

	/** The player of that name who has joined or been made an operator, else an offline one. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		Player player = server.players.get(name.toLowerCase(Locale.ROOT));
		return player != null ? player : new Player(name);
	}

	/** A copy, so that a caller may kick players while it loops. */
	public static List<Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<Player>();
		for (Player player : server.players.values()) {
			if (player.isOnline()) {
				online.add(player);
			}
		}
		return online;
	}

	public static void broadcastMessage(String message) {
		server.print("[broadcast] " + message);
	}

	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}
}
