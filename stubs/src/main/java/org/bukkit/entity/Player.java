/*
 * Stand-in for the Bukkit API, not the real one: a player is a name. Its UUID comes from the name,
 * as on an offline-mode server; what it is told is printed; it has exp 0, does not fly, plays in
 * survival and starts at 0 64 0 in the one world. It has played before once it has left in this
 * run of the server.
 */
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements OfflinePlayer, CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);
	private InetSocketAddress address;
	private boolean op, online, playedBefore;

	public Player(String name) {
		this.name = name;
	}

	/** The stand-in server's join: the player comes online from that address, held as a connection holds it. */
	public void join(String host) {
		try {
			address = new InetSocketAddress(InetAddress.getByName(host), 25565);
		} catch (UnknownHostException e) {
			throw new IllegalArgumentException(host + " is not an address", e);
		}
		online = true;
	}

	/** The stand-in server's quit, and a kick's. */
	public void leave() {
		online = false;
		playedBefore = true;
	}

	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().print(name + " was kicked: " + message);
		leave();
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	public boolean isOnline() {
		return online;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[to " + name + "] " + message);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public float getExp() {
		return 0;
	}

	public boolean isFlying() {
		return false;
	}

	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public String getDisplayName() {
		return name;
	}
}
