/*
 * Greets every joining player with a gold join message naming the server from the config, and
 * gives first-time players a notice plus one item whose material is looked up from the config. The
 * constructor registers the listener, so constructing it is enough to activate it.
 */
package me.BelvoFen;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class ServerJoinListener implements Listener {

    ServerJoin plugin;


    public ServerJoinListener(ServerJoin plugin) {

        plugin.getServer().getPluginManager().registerEvents(this, plugin);

        this.plugin = plugin;
    }

    @EventHandler
    public void ServerJoinStart(PlayerJoinEvent e) {

        Player p = e.getPlayer();

        e.setJoinMessage(ChatColor.GOLD + "Welcome " + p.getName() + " to " + plugin.getConfig().getString("Server Name:"));

        if(!(p.hasPlayedBefore())) {

            String itemName = plugin.getConfig().getString("Item to give:").toUpperCase();

            p.sendMessage(ChatColor.GOLD + "You are new at " + plugin.getConfig().getString("Server Name:") + "! Have a free " + plugin.getConfig().getString("Item to give:").toLowerCase());

            // An ItemStack built from a material alone holds an amount of one.
            p.getInventory().addItem(new ItemStack(Material.matchMaterial(itemName)));
        }

    }
}
