/*
 * Bukkit plugin offering three operator-only commands around one prison point kept in the plugin
 * config. /prisonlocation stores the sender's coordinates and world under the Prison X/Y/Z/World
 * keys. /prison teleports a named online player there and adds their name as a config key.
 * /prisonout removes that key. PlayerListener, created in onEnable, reads the same config to
 * freeze listed players and return them to the point when they join.
 */
package me.BelvoFen;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Prison extends JavaPlugin {

	public void onEnable() {
		// Merges defaults bundled with the plugin into the loaded config, so the saveConfig call
		// below writes them to disk.
		getConfig().options().copyDefaults(true);
		new PlayerListener(this);
		saveConfig();
	}

	public void onDisable() {
		// Writes names added by /prison, which that command sets only in memory.
		saveConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Console senders are rejected here, since /prisonlocation needs the sender's own
		// location.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command");
			return true;
		}
		// User who performed the command
		Player p = (Player) sender;
		FileConfiguration config = getConfig();

		// Sets the prison location;
		if (cmd.getName().equalsIgnoreCase("prisonlocation")) {
			// check if player is op
			if (p.isOp()) {
				// Location of command executor
				Location l = p.getLocation();
				double x = l.getX();
				double y = l.getY();
				double z = l.getZ();
				String world = l.getWorld().getName();

				config.set("Prison X", x);
				config.set("Prison Y", y);
				config.set("Prison Z", z);
				config.set("Prison World", world);
				this.saveConfig();
				p.sendMessage(ChatColor.GREEN + "Prison Location Set");
			} else {
				p.sendMessage(ChatColor.RED + "Your are not OP");
			}
			return true;
		}

		// Sends players to prison;
		if (cmd.getName().equalsIgnoreCase("prison")) {
			// Check if player is op
			if (p.isOp()) {
				// Get user
				if (args.length == 1) {
					// Bukkit.getPlayer looks the name up among online players and returns null
					// when nothing matches.
					Player user = Bukkit.getPlayer(args[0]);
					if (user == null || !user.isOnline()) {
						p.sendMessage(ChatColor.RED + "Player is not online");
					} else {
						// Get prison loc
						double x = config.getDouble("Prison X");
						double y = config.getDouble("Prison Y");
						double z = config.getDouble("Prison Z");
						World world = Bukkit.getWorld(config
								.getString("Prison World"));
						Location prisonLocation = new Location(world, x, y, z);
						// teleport and sets message
						user.teleport(prisonLocation);
						user.sendMessage(ChatColor.RED
								+ "You have been sent to prison");
						p.sendMessage(ChatColor.GREEN + user.getName()
								+ " have been sent to Prison");

						// The player's name itself becomes the key that both listener handlers and
						// /prisonout check with contains.
						config.set(user.getName(), "Prison");
					}
				} else {
					p.sendMessage(ChatColor.RED
							+ "Please enter player username at the end of /prison");
				}
			} else {
				p.sendMessage(ChatColor.RED + " You are not OP");
			}
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("prisonout")) {
			// Check if player is op
			if (p.isOp()) {
				// Get user
				if (args.length == 1) {
					Player user = Bukkit.getPlayer(args[0]);
					if (user == null || !user.isOnline()) {
						p.sendMessage(ChatColor.RED + "Player is not online");
					} else {
						if (config.contains(user.getName())) {
							user.sendMessage(ChatColor.GREEN
									+ "You are now out of prison");
							p.sendMessage(ChatColor.GREEN + "You have sent out "
									+ user.getName());
							// Setting the key to null removes it, which ends the move lock.
							config.set(user.getName(), null);
							this.saveConfig();
						} else {
							p.sendMessage(ChatColor.RED
									+ "Player not in config");
						}

					}
				} else {
					p.sendMessage(ChatColor.RED
							+ "Please enter player username at the end of /prison");
				}
			} else {
				p.sendMessage(ChatColor.RED + " You are not OP");
			}
			return true;
		}
		// Returning false tells Bukkit the command was not handled, so it shows the command's
		// usage text.
		return false;
	}

}
