/*
 * Keeps jailed players in place. Any player whose name is a key in the plugin config has every
 * move cancelled, and is sent to the stored prison point when they join.
 */
package me.BelvoFen;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerListener implements Listener {

	Prison p;
	public PlayerListener(Prison p){
		// Registering in the constructor means that creating the object in onEnable is enough to
		// start receiving events.
		p.getServer().getPluginManager().registerEvents(this, p);
		this.p = p;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player user = e.getPlayer();
		if (p.getConfig().contains(user.getName())){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player user = e.getPlayer();
		if (p.getConfig().contains(user.getName())){
			double x = p.getConfig().getDouble("Prison X");
			double y = p.getConfig().getDouble("Prison Y");
			double z = p.getConfig().getDouble("Prison Z");
			// The world is looked up by the name that /prisonlocation saved.
			World world = Bukkit.getWorld(p.getConfig().getString("Prison World"));
			user.teleport(new Location(world, x, y, z));
		}
	}

}
