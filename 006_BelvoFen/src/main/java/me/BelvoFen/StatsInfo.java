/*
 * Builds the green status text sent by the stats command, reading a player's rank from the config
 * of the plugin instance stored by the constructor.
 */
package me.BelvoFen;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class StatsInfo {
	private static Stats s;
	
	public StatsInfo(Stats s) {
		StatsInfo.s = s;
	}

	public static String yourStats(Player p) {
		return ChatColor.GREEN +
			   "OP: " + p.isOp() + ", " +
			   "Exp: " + p.getExp() + ", " +
			   "Flying: " + p.isFlying() + ", " +
			   "GameMode: " + p.getGameMode() + ", " +
			   "Display Name: " + p.getDisplayName() + ", " +
			   "Rank: " + getPlayerRank(p);
	}
	
	public static String userStats(Player user) {
		return ChatColor.GREEN + 
				"OP: " + user.isOp() + ", " +
				"Exp: " + user.getExp() + ", " +
				"Flying: " + user.isFlying() + ", " +
				"GameMode: " + user.getGameMode() + ", " +
				"Display Name: " + user.getDisplayName() + ", " +
				"Rank: " + getPlayerRank(user);
	}
	
	private static String getPlayerRank(Player p) {
		FileConfiguration config = s.getConfig();
		ConfigurationSection rank = config.getConfigurationSection("Rank");
		// Creating the section does not update the local reference, so on a first call rank stays
		// null and the lookup below lands in the catch.
		if(rank == null) {
			config.createSection("Rank");
			s.saveConfig();
		}
		// A missing section or name makes getString return null, so both an unset and an empty
		// rank come out as None.
		try {
			if (rank.getString(p.getName()).isEmpty()) {
				return "None";
			}else{
				return rank.getString(p.getName());
			}
		}catch(NullPointerException e) {
			return "None";
		}
	}
}
