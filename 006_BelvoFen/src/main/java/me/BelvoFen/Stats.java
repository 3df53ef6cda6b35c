/*
 * Bukkit plugin entry point that handles two commands: stats replies with a player's status line
 * built by StatsInfo, and setRank stores a rank string under the Rank section of the plugin
 * config. Enabling hands this plugin to StatsInfo, which keeps it statically so its static methods
 * can read the same config later.
 */
package me.BelvoFen;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Stats extends JavaPlugin {
	
	public void onEnable() {
		// Must run before any command, since StatsInfo reads the config through the instance
		// stored here.
		new StatsInfo(this);
		this.saveConfig();
	}
	
	public void onDisable() {
		this.saveConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command");
			return true;
		}
		Player p = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("stats")) {
			String yourStats = StatsInfo.yourStats(p);
			if (args.length == 0) {
				p.sendMessage(yourStats);
			}else if(args.length == 1){
				// With exactly one argument the loop just copies it, so the name is args[0].
				String name = "";
				for(String i: args)
					name += i;
				Player user = Bukkit.getPlayer(name);
				if (user != null && user.isOnline()) {
					p.sendMessage(StatsInfo.userStats(user));
				}else{
					p.sendMessage(ChatColor.RED + "Player not online");
				}
				return true;
			}
			return true;
		}//end of /stats
		
		if (cmd.getName().equalsIgnoreCase("setRank")) {
			if (args.length == 2) {
				if (p.isOp()) {
					Player user = Bukkit.getPlayer(args[0]);
					if (user != null && user.isOnline()) {
						String rank = args[1];
						
						if(this.getConfig().getConfigurationSection("Rank") == null)
							this.getConfig().createSection("Rank");
						this.getConfig().getConfigurationSection("Rank").set(user.getName(), rank);
						this.saveConfig();
					}else{
						p.sendMessage(ChatColor.RED + "Player not online");
					}
				}
			}
			return true;
		}//end of setRank
		return false;
	}

}
