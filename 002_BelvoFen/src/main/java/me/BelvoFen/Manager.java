/*
 * Controls who may stay on the server through a whitelist, a maintenance mode, permanent bans and
 * timed bans, and provides the /mm, /mw and /mb commands that edit those rules. The plugin config
 * is the store. onEnable seeds missing keys, saves, and then loads lists and maps into fields.
 * Commands and joins read and change those fields, then hand each changed collection to a Utils
 * helper with its config key. Bans and timed bans are keyed either by a player's UUID string or by
 * an address string, so one map serves both kinds and the join handler probes it with both keys.
 * The whitelist and maintenance switches and their messages live only in the config and are read
 * from it on every check.
 */
package me.BelvoFen;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin entry point and its own join listener, so one instance owns all the
 * state below.
 */
public class Manager extends JavaPlugin implements Listener {
	
	/**
	 * Hold the UUID strings of players let in while the whitelist or maintenance mode is on; both
	 * are filled in onEnable and are null before it runs.
	 */
	List<String> whitelists, maintenances;
	/**
	 * bans and tempbans map a UUID or address string to the message shown on kick; ips maps a
	 * player's UUID string to the address recorded when that player was IP-banned.
	 */
	Map<String, String> ips, bans, tempbans;
	/**
	 * Keyed like tempbans: tempbansTime holds the epoch millisecond a timed ban began, and
	 * untempbansTime holds the millisecond at or after which it lapses.
	 */
	Map<String, Long> tempbansTime, untempbansTime;
	
	/**
	 * Seeds every config key the class reads, saves, and only then loads the in-memory
	 * collections, so the loads below always find their keys present.
	 */
	@Override
	public void onEnable() {
		// Registers this instance so onJoin receives PlayerJoinEvent.
		getServer().getPluginManager().registerEvents(this, this);
		// With copyDefaults on, the defaults added below are written into the saved file rather
		// than only used as fallbacks.
		getConfig().options().copyDefaults(true);
		// Utils is constructed with this plugin before any of its static helpers are called below.
		new Utils(this);
		if (!getConfig().contains("Whitelist Players")) {
			getConfig().addDefault("Whitelist Players", new LinkedList<String>());
		}
		if (!getConfig().contains("Whitelist")) {
			getConfig().addDefault("Whitelist", false);
		}
		if (!getConfig().contains("Maintenance Players")) {
			getConfig().addDefault("Maintenance Players", new LinkedList<String>());
		}
		if (!getConfig().contains("Maintenance")) {
			getConfig().addDefault("Maintenance", false);
		}
		// Sections are created only when absent, so bans saved by an earlier run are kept.
		if (!getConfig().isConfigurationSection("Bans")) {
			getConfig().createSection("Bans", new HashMap<String, String>());
		}
		if (!getConfig().isConfigurationSection("TempBans")) {
			getConfig().createSection("TempBans", new HashMap<String, String>());
		}
		if (!getConfig().isConfigurationSection("TempBansTime")) {
			getConfig().createSection("TempBansTime", new HashMap<String, Long>());
		}
		if (!getConfig().isConfigurationSection("UnTempBansTime")) {
			getConfig().createSection("UnTempBansTime", new HashMap<String, Long>());
		}
		if (!getConfig().isConfigurationSection("IPS")) {
			getConfig().createSection("IPS", new HashMap<String, String>());
		}
		if (!getConfig().contains("Whitelist Message")) {
			getConfig().addDefault("Whitelist Message", "You can not join the server!");
		}
		if (!getConfig().contains("Maintenance Message")) {
			getConfig().addDefault("Maintenance Message", "Server is at work!");
		}
		// Saving before loading puts every seeded key into the file on disk.
		saveConfig();
		// The fields are loaded once here. Later edits change these fields and pass them to the
		// Utils put helpers under the matching key.
		whitelists = Utils.convertToListString("Whitelist Players");
		maintenances = Utils.convertToListString("Maintenance Players");
		bans = Utils.convertToMapString("Bans");
		tempbans = Utils.convertToMapString("TempBans");
		tempbansTime = Utils.convertToMapLong("TempBansTime");
		untempbansTime = Utils.convertToMapLong("UnTempBansTime");
		ips = Utils.convertToMapString("IPS");
	}
	
	/**
	 * Writes the in-memory config to disk on shutdown.
	 */
	public void onDisable() {
		saveConfig();
	}

	/**
	 * Runs a single else-if chain per join: whitelist, timed ban by UUID, timed ban by address,
	 * permanent ban by UUID, permanent ban by address, then maintenance. Only the first matching
	 * test acts, so a player who is both blocked by the whitelist and banned sees just the
	 * whitelist message. A timed ban that has lapsed is lifted, and the chain runs again.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		String uuid = e.getPlayer().getUniqueId().toString();
		String ip = Utils.getIpFromPlayer(e.getPlayer());
		// '&' colour codes in the stored messages are turned into Minecraft colour codes here.
		String whitelistM = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Whitelist Message"));
		String maintenanceM = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Maintenance Message"));
		// A player missing from the list is kicked only while the Whitelist flag is true; with the
		// flag false this test fails and the chain moves on.
		if (!whitelists.contains(uuid) && getConfig().getBoolean("Whitelist")) {
			e.getPlayer().kickPlayer(whitelistM);
		} else if (tempbans.containsKey(uuid)) {
			// An elapsed ban is cleared from the three timed-ban maps and saved, and the join is
			// checked again, so a permanent ban still holds. For example, an expiry of 1000 and a
			// current time of 1500 lifts the timed ban on this join.
			if (System.currentTimeMillis() >= untempbansTime.get(uuid)) {
				tempbans.remove(uuid);
				tempbansTime.remove(uuid);
				untempbansTime.remove(uuid);
				Utils.putMapInConfigString("TempBans", tempbans);
				Utils.putMapInConfigLong("TempBansTime", tempbansTime);
				Utils.putMapInConfigLong("UnTempBansTime", untempbansTime);
				onJoin(e);
			} else if (tempbans.containsKey(uuid)) {
				e.getPlayer().kickPlayer(tempbans.get(uuid) + "\n" + Utils.getTimeLeft(untempbansTime.get(uuid)));
			}
		} else if (tempbans.containsKey(ip)) {
			if (System.currentTimeMillis() >= untempbansTime.get(ip)) {
				tempbans.remove(ip);
				tempbansTime.remove(ip);
				untempbansTime.remove(ip);
				// A permanent ban on the address keeps the entry that /mb unbanip looks it up by.
				if (!bans.containsKey(ip)) {
					ips.remove(uuid);
				}
				Utils.putMapInConfigString("TempBans", tempbans);
				Utils.putMapInConfigLong("TempBansTime", tempbansTime);
				Utils.putMapInConfigLong("UnTempBansTime", untempbansTime);
				Utils.putMapInConfigString("IPS", ips);
				onJoin(e);
			} else if (tempbans.containsKey(ip)) {
				e.getPlayer().kickPlayer(ChatColor.translateAlternateColorCodes('&', tempbans.get(ip) + "\n" + Utils.getTimeLeft(untempbansTime.get(ip))));	
			}
		} else if (bans.containsKey(uuid)) {
			String banM = ChatColor.translateAlternateColorCodes('&', bans.get(uuid));
			e.getPlayer().kickPlayer(banM);
		} else if (bans.containsKey(ip)) {
			String banM = ChatColor.translateAlternateColorCodes('&', bans.get(ip));
			e.getPlayer().kickPlayer(banM);
		} else if (getConfig().getBoolean("Maintenance")) {
			// Reloads the exempt list through Utils from the Maintenance Players key instead of
			// using the maintenances field.
			if (!Utils.convertToListString("Maintenance Players").contains(e.getPlayer().getUniqueId().toString())) {
				e.getPlayer().kickPlayer(maintenanceM);
			}
		}
	}
	
	
	/**
	 * Dispatches /mm, /mw and /mb by command name. Each branch first checks its permission, prints
	 * a help list when no arguments are given, and otherwise switches on the subcommand.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("mm")) {
			if (sender.hasPermission("Manager.maintenance")) {
				if (args.length==0) {
					sender.sendMessage("MM Commands:");
					sender.sendMessage("/mm");
					sender.sendMessage("/mm change {Maintenance message}");
					sender.sendMessage("/mm add {user}");
					sender.sendMessage("/mm remove {user}");
					sender.sendMessage("/mm activate");
					sender.sendMessage("/mm deactivate");
				} else {
					// args[0] picks the subcommand; add, remove and the ban subcommands take the
					// player name from args[1].
					switch (args[0]) {
					case "change":
						// All arguments are joined with a trailing space each, then "change " is
						// stripped. For example, change, Server, down gives "change Server down "
						// and then "Server down ".
						String message = "";
						for (String key : args) {
							message += key + " ";
						}
						getConfig().set("Maintenance Message", message.replace("change ", ""));
						saveConfig();
						sender.sendMessage(ChatColor.GREEN + "Maintenance Message:" + 
						ChatColor.translateAlternateColorCodes('&', message.replace("change ", "")) + ChatColor.GREEN + "!");
						return true;
					case "add":
						// Resolving through the offline player lets a name be added while that
						// player is not online.
						String uuidA = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();
						if (!maintenances.contains(uuidA)) {
							maintenances.add(uuidA);
							Utils.putListInConfigString("Maintenance Players", maintenances);
							sender.sendMessage(ChatColor.GREEN + args[1] + " is added to maintenance!");
							return true;
						} else {
							sender.sendMessage(ChatColor.RED + args[1] + " is already in the maintenance!");
							return true;
						}
					case "remove":
						String uuidR = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();
						if (maintenances.contains(uuidR)) {
							maintenances.remove(uuidR);
							Utils.putListInConfigString("Maintenance Players", maintenances);
							sender.sendMessage(ChatColor.GREEN + args[1] + " is remove from maintenance!");
							// When maintenance is on, a removed player who is online is kicked at
							// once, since they are no longer exempt.
							if (getConfig().getBoolean("Maintenance") && Bukkit.getPlayer(args[1])!=null) {
								Bukkit.getPlayer(args[1]).kickPlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Maintenance Message")));
							}
							return true;
						} else {
							sender.sendMessage(ChatColor.RED + args[1] + " is not in the maintenance!");
							return true;
						}
					// Turning the mode on saves the flag, then kicks every online player not in
					// the exempt list. That includes the sender, if the sender is an unlisted
					// player.
					case "activate":
						if (!getConfig().getBoolean("Maintenance")) {
							getConfig().set("Maintenance", true);
							saveConfig();
							for (Player player : Bukkit.getOnlinePlayers()) {
								if (!maintenances.contains(player.getUniqueId().toString())) {
									player.kickPlayer(ChatColor.translateAlternateColorCodes('&', 
									getConfig().getString("Maintenance Message")));
								}
							}
							sender.sendMessage(ChatColor.GREEN + "Mainenance is running!");
							return true;
						}
						sender.sendMessage(ChatColor.RED + "Maintenance is already on!");
						return true;
					// Turning the mode off kicks nobody; later joins simply skip the maintenance
					// test.
					case "deactivate":
						if (getConfig().getBoolean("Maintenance")) {
							getConfig().set("Maintenance", false);
							saveConfig();
							sender.sendMessage(ChatColor.GREEN + "Mainenance has stop!");
							return true;
						}
						sender.sendMessage(ChatColor.RED + "Maintenance is already off!");
						return true;
					default:
						sender.sendMessage(ChatColor.RED + "Unknow MM command! Do /mm");
						return true;
					}
				}
			} else {
				sender.sendMessage(ChatColor.RED + "You do not have permission!");
			}
			return true;
		/* Whitelist */
		} else if (cmd.getName().equalsIgnoreCase("mw")) {
			// Mirrors /mm for the whitelist, with active and deactive as the switch names and the
			// Whitelist keys in place of the Maintenance ones.
			if (sender.hasPermission("Manager.whitelist")) {
				if (args.length==0) {
					sender.sendMessage("MW Commands:");
					sender.sendMessage("/mw");
					sender.sendMessage("/mw change {Whitelist message}");
					sender.sendMessage("/mw add {user}");
					sender.sendMessage("/mw remove {user}");
					sender.sendMessage("/mw active");
					sender.sendMessage("/mw deactive");
				} else {
					switch (args[0]) {
					case "change":
						String message = "";
						for (String key : args) {
							message += key + " ";
						}
						getConfig().set("Whitelist Message", message.replace("change ", ""));
						saveConfig();
						sender.sendMessage(ChatColor.GREEN + "Whitelist Message:" + 
						ChatColor.translateAlternateColorCodes('&', message.replace("change ", "")) + ChatColor.GREEN + "!");
						return true;
					case "add":
						String uuidA = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();
						if (!whitelists.contains(uuidA)) {
							whitelists.add(uuidA);
							Utils.putListInConfigString("Whitelist Players", whitelists);
							sender.sendMessage(ChatColor.GREEN + args[1] + " is added to the whitelist!");
							return true;
						} else {
							sender.sendMessage(ChatColor.RED + args[1] + " is already in the whitelist!");
							return true;
						}
					case "remove":
						String uuidR = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();
						if (whitelists.contains(uuidR)) {
							whitelists.remove(uuidR);
							Utils.putListInConfigString("Whitelist Players", whitelists);
							sender.sendMessage(ChatColor.GREEN + args[1] + " is remove from whitelist!");
							if (getConfig().getBoolean("Whitelist") && Bukkit.getPlayer(args[1])!=null) {
								Bukkit.getPlayer(args[1]).kickPlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Whitelist Message")));
							}
							return true;
						} else {
							sender.sendMessage(ChatColor.RED + args[1] + " is not in the whitelist!");
							return true;
						}
					case "active":
						if (!getConfig().getBoolean("Whitelist")) {
							getConfig().set("Whitelist", true);
							saveConfig();
							for (Player player : Bukkit.getOnlinePlayers()) {
								if (!whitelists.contains(player.getUniqueId().toString())) {
									player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
									getConfig().getString("Whitelist Message")));
								}
							}
							sender.sendMessage(ChatColor.GREEN + "Whitelist is running!");
							return true;
						}
						sender.sendMessage(ChatColor.RED + "Whitelist is already on!");
						return true;
					case "deactive":
						if (getConfig().getBoolean("Whitelist")) {
							getConfig().set("Whitelist", false);
							saveConfig();
							sender.sendMessage(ChatColor.GREEN + "Whitelist has stop!");
							return true;
						}
						sender.sendMessage(ChatColor.RED + "Whitelist is already off!");
						return true;
					default:
						sender.sendMessage(ChatColor.RED + "Unknow MW command! Do /mw");
						return true;
					}
				}
			} else {
				sender.sendMessage(ChatColor.RED + "You do not have permission!");
			}
			return true;
		/* Ban */
		} else if (cmd.getName().equalsIgnoreCase("mb")) {
			// One permission check guards every /mb subcommand, including the help list.
			if (sender.hasPermission("Managers.ban")) {
				if (args.length==0) {
					sender.sendMessage("MB Commands:");
					sender.sendMessage("/mb");
					sender.sendMessage("/mb ban {user} {message}");
					sender.sendMessage("/mb unban {user}");
					sender.sendMessage("/mb banip {user} {message}");
					sender.sendMessage("/mb unbanip {user}");
					sender.sendMessage("/mb tempbanp {user} {duration}");
					sender.sendMessage("/mb tempbani {user} {duration}");
					sender.sendMessage("/mb leftp {user}");
					sender.sendMessage("/mb lefti {user}");
				} else {
					switch (args[0]) {
					// Permanent UUID ban: stores the reason under the player's UUID, saves it, and
					// kicks the player if online.
					case "ban":
						String uuidV = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();
						String message = "";
						for (String key : args) {
							message += key + " ";
						}
						if (bans.containsKey(uuidV)) {
							sender.sendMessage(ChatColor.RED + args[1] + " is already ban!");
							return true;
						}
						// Cuts the subcommand and the name from the front of the joined text. For
						// example, ban, Steve, Bye gives "ban Steve Bye " and then " Bye ".
						String cutm = message.substring((args[0] + " " + args[1]).length());
						cutm = ChatColor.translateAlternateColorCodes('&', cutm);
						bans.put(uuidV, cutm);
						Utils.putMapInConfigString("Bans", bans);
						sender.sendMessage(ChatColor.GREEN + args[1] + " is now ban with message " + ChatColor.translateAlternateColorCodes('&', cutm) + ChatColor.GREEN + "!");
						if (Bukkit.getPlayer(args[1])!=null) {
							Bukkit.getPlayer(args[1]).kickPlayer(ChatColor.translateAlternateColorCodes('&', cutm));
						}
						return true;
					// Timed ban by UUID; resolving through the offline player lets a name be banned
					// while that player is not online.
					case "tempbanp":
						String uuidT = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();
						String messageT = "";
						for (String key : args) {
							messageT += key + " ";
						}
						if (tempbans.containsKey(uuidT)) {
							sender.sendMessage(ChatColor.RED + args[1] + " already tempban!");
							return true;
						}
						// Cuts the subcommand, the name and the duration text from the front of the
						// joined arguments, leaving the reason.
						String cut = messageT.substring((args[0] + " " + args[1] + " " + args[2]).length());
						cut = ChatColor.translateAlternateColorCodes('&', cut);
						tempbans.put(uuidT, cut);
						// The start time is taken now, and the lapse time comes from the duration
						// text in args[2]; onJoin compares the lapse time with the clock.
						tempbansTime.put(uuidT, System.currentTimeMillis());
						untempbansTime.put(uuidT, Utils.getMillisTime(Time.getTempBanTime(args[2], uuidT)));
						Utils.putMapInConfigString("TempBans", tempbans);
						Utils.putMapInConfigLong("TempBansTime", tempbansTime);
						Utils.putMapInConfigLong("UnTempBansTime", untempbansTime);
						sender.sendMessage(ChatColor.GREEN + args[1] + " ban will lift after " + 
						ChatColor.WHITE + Utils.getTimeLeft(untempbansTime.get(uuidT)) + ChatColor.GREEN + "!");
						if (Bukkit.getPlayer(args[1])!=null) {
							Bukkit.getPlayer(args[1]).kickPlayer(cut + "\n" + 
						    Utils.getTimeLeft(untempbansTime.get(uuidT)));
						}
						return true;
					// Timed IP ban for an online player: records the UUID-to-address pair, stores
					// the ban under the address, and kicks every online player from that address.
					case "tempbani":
						if (Bukkit.getPlayer(args[1])!=null) {
							String ip = Utils.getIpFromPlayer(Bukkit.getPlayer(args[1]));
							String messageTp = "";
							for (String key : args) {
								messageTp += key + " ";
							}
							if (tempbans.containsKey(ip)) {
								sender.sendMessage(ChatColor.RED + args[1] + " already IP tempban!");
								return true;
							}
							// Unlike tempbanp, the reason is stored with its '&' codes
							// untranslated; they are converted in each kick message, as in the
							// one built below.
							String cutmI = messageTp.substring((args[0] + " " + args[1] + " " + args[2]).length());
							ips.put(Bukkit.getPlayer(args[1]).getUniqueId().toString(), ip);
							tempbans.put(ip, cutmI);
							tempbansTime.put(ip, System.currentTimeMillis());
							untempbansTime.put(ip, Utils.getMillisTime(Time.getTempBanTime(args[2], ip)));
							String messageF = ChatColor.translateAlternateColorCodes('&', cutmI + "\n" + Utils.getTimeLeft(untempbansTime.get(ip)));
							Utils.putMapInConfigString("IPS", ips);
							Utils.putMapInConfigString("TempBans", tempbans);
							Utils.putMapInConfigLong("TempBansTime", tempbansTime);
							Utils.putMapInConfigLong("UnTempBansTime", untempbansTime);
							sender.sendMessage(ChatColor.GREEN + args[1] + " IP ban will lift after " + 
									ChatColor.WHITE + Utils.getTimeLeft(untempbansTime.get(ip)) + ChatColor.GREEN + "!");
							// messageF already holds the reason plus the time left, so each
							// matched player sees both.
							kickPlayersIP(messageF, ip);
							return true;
						}
						sender.sendMessage(ChatColor.RED + args[1] + " is not online!");
						return true;
					case "unban":
						String uuidU = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();
						if (bans.containsKey(uuidU)) {
							bans.remove(uuidU);
							Utils.putMapInConfigString("Bans", bans);
							sender.sendMessage(ChatColor.GREEN + args[1] + " is unban!");
							return true;
						}
						sender.sendMessage(ChatColor.RED + args[1] + " is not ban!");
						return true;
					// Permanent IP ban: the target must be online so the address can be read, and
					// every player connected from it is kicked.
					case "banip":
						if (Bukkit.getPlayer(args[1])!=null) {
							String ip = Utils.getIpFromPlayer(Bukkit.getPlayer(args[1]));
							String messageV = "";
							for (String key : args) {
								messageV += key + " ";
							}
							if (bans.containsKey(ip)) {
								sender.sendMessage(ChatColor.RED + args[1] + " is already IP ban!");
								return true;
							}
							String cutmB = messageV.substring((args[0] + " " + args[1]).length());
							cutmB = ChatColor.translateAlternateColorCodes('&', cutmB);
							bans.put(ip, cutmB);
							ips.put(Bukkit.getPlayer(args[1]).getUniqueId().toString(), ip);
							Utils.putMapInConfigString("IPS", ips);
							Utils.putMapInConfigString("Bans", bans);
							sender.sendMessage(ChatColor.GREEN + args[1] + " is now IP ban with message " + 
							ChatColor.translateAlternateColorCodes('&', cutmB) + ChatColor.GREEN + "!");
							kickPlayersIP(cutmB, ip);
							return true;
						}
						sender.sendMessage(ChatColor.RED + args[1] + " is not online!");
						return true;
					case "unbanip":
						// The address to lift is found from the offline player through
						// Utils.getUnBanIP; the player's ips entry is dropped along with the ban.
						String ipU = Utils.getUnBanIP(Bukkit.getOfflinePlayer(args[1]));
						if (bans.containsKey(ipU)) {
							bans.remove(ipU);
							ips.remove(Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString());
							Utils.putMapInConfigString("IPS", ips);
							Utils.putMapInConfigString("Bans", bans);
							sender.sendMessage(ChatColor.GREEN + args[1] + " ip is unban!");
							return true;
						}
						sender.sendMessage(ChatColor.RED + args[1] + " is not IP ban!");
						return true;
					// Reports the time left on a UUID timed ban without changing anything. An
					// elapsed ban still shows here until the player next joins, because only
					// onJoin clears it.
					case "leftp":
						String uuidC = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();
						if (tempbans.containsKey(uuidC)) {
							sender.sendMessage(ChatColor.GREEN + args[1] + " still has " + Utils.getTimeLeft(untempbansTime.get(uuidC)));
							return true;
						}
						sender.sendMessage(ChatColor.RED + args[1] + " is not tempban!");
						return true;
					// Finds the address through the ips map using the offline player's UUID, then
					// reports the time left on that address.
					case "lefti":
						String ipC = ips.get(Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString());
						if (tempbans.containsKey(ipC)) {
							sender.sendMessage(ChatColor.GREEN + args[1] + " still has " + Utils.getTimeLeft(untempbansTime.get(ipC)));
							return true;
						}
						sender.sendMessage(ChatColor.RED + args[1] + " is not IP tempban!");
						return true;
					default:
						sender.sendMessage(ChatColor.RED + "Unknow MB command! Do /mb");
						return true;
					}
				}
			} else {
				sender.sendMessage(ChatColor.RED + "You do not have permission!");
			}
			return true;
		}
		// Returning false for any other command name lets Bukkit show that command's usage text.
		return false;
	}
	
	/**
	 * Kicks every online player whose connection host string exactly equals ip, so all accounts
	 * sharing one address are removed together.
	 */
	private void kickPlayersIP(String message, String ip) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getAddress().getHostString().equals(ip)) {
				p.kickPlayer(message);
			}
		}
	}
}
