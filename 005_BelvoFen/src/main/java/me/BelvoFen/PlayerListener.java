/*
 * Bukkit listener that, once constructed, replaces join and quit broadcasts with messages naming
 * the configured "SERVER NAME" and gives first-time players a book and quill plus a gold axe.
 */
package me.BelvoFen;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener{
	ServerJoin configGetter;
	
	public PlayerListener(ServerJoin plugin) {
		// Registering here means constructing the object is enough to start receiving events; the
		// plugin is kept to read its config per event.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		configGetter = plugin;
	}
	
	@EventHandler
	public void Join(PlayerJoinEvent e){
		Player player = e.getPlayer();
		e.setJoinMessage(ChatColor.GREEN + "Welcome, " + ChatColor.GOLD + player.getName() + ChatColor.GREEN + " to the " + configGetter.getConfig().getString("SERVER NAME") + " !");
		
		// hasPlayedBefore is false only on a first join, so starter items are handed out once.
		if (!player.hasPlayedBefore()){
			player.sendMessage(ChatColor.GOLD + "You are new on " + configGetter.getConfig().getString("SERVER NAME") + "! Have a book and quill !");
			player.getInventory().addItem(new ItemStack(Material.BOOK_AND_QUILL));
			player.getInventory().addItem(new ItemStack(Material.GOLD_AXE));
		}
	}
	
	@EventHandler
	public void Quit(PlayerQuitEvent e){
		Player player = e.getPlayer();
		// The server name is read from config on every quit rather than cached.
		e.setQuitMessage(ChatColor.GOLD + player.getName() + ChatColor.BLUE + " has quit " + configGetter.getConfig().getString("SERVER NAME") + " !");
	}

}
