/*
 * Mutes and unmutes players in chat, either permanently or for a parsed duration, and clears chat
 * for everyone. Mute state lives in three maps keyed by player name: a flag map, a start-time map
 * and an expiry map. Each change is written back into the config and saved at once. The chat
 * listener reads these maps to cancel messages, and it lifts a timed mute on the first message
 * sent after the mute expires.
 */
package me.BelvoFen;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatControl extends JavaPlugin implements Listener{
	
	/**
	 * Empty maps used only as config defaults, so that all three sections exist in a fresh config;
	 * the live state is held in the maps below.
	 */
	HashMap<String, Boolean> mutes = new HashMap<String, Boolean>();
	static HashMap<String, Long> tempmutes = new HashMap<String, Long>();
	static HashMap<String, Long> untempmutes = new HashMap<String, Long>();
	/**
	 * Live mute flags by player name, loaded from the Mutes section. onJoin adds a false entry for
	 * every new name so that later lookups find a value.
	 */
	HashMap<String, Boolean> mcc;
	/**
	 * Start time of each timed mute in milliseconds; its keys mark which muted players are on a
	 * timer.
	 */
	static HashMap<String, Long> tempcc;
	/**
	 * The instant each timed mute ends, compared against System.currentTimeMillis in onChat.
	 */
	static HashMap<String, Long> untempcc;
	
	public void onEnable(){
		// Defaults are registered and saved before the sections are read, so
		// getConfigurationSection finds all three sections even on the first run.
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("Mutes",  mutes);
		getConfig().addDefault("TempMutes",  tempmutes);
		getConfig().addDefault("UnTempMutes",  untempmutes);
		getServer().getPluginManager().registerEvents(this, this);
		saveConfig();
		mcc = Utils.convertSectionToHashMapBoolean(getConfig().getConfigurationSection("Mutes"));
		tempcc = Utils.convertSectionToHashMapLong(getConfig().getConfigurationSection("TempMutes"));
		untempcc = Utils.convertSectionToHashMapLong(getConfig().getConfigurationSection("UnTempMutes"));
	}
	
	public void onDisable(){
		saveConfig();
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		String name = e.getPlayer().getName();
		// A true flag means muted; whether a tempcc entry exists decides if the mute is timed or
		// permanent.
		if (mcc.get(name)){
			if (tempcc.containsKey(name)){
				// An expired timed mute is lifted here, not by a scheduler, and the message that
				// finds it expired is let through. For example, an expiry of 1000 and a clock of
				// 1500 clear all three entries and save the config.
				if (untempcc.get(name) <= System.currentTimeMillis()){
					mcc.put(name, false);
					tempcc.remove(name);
					untempcc.remove(name);
					getConfig().set("Mutes", mcc);
					getConfig().set("TempMutes", tempcc);
					getConfig().set("UnTempMutes", untempcc);
					saveConfig();
				} else {
					e.setCancelled(true);
				}
			} else {
				// A true flag with no timer entry is a permanent mute, so the message is always
				// cancelled.
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		String name = e.getPlayer().getName();
		// Only names never seen before get an entry, so a stored true flag survives a rejoin.
		if (!mcc.containsKey(name)){
			mcc.put(name, false);
			getConfig().set("Mutes", mcc);
			saveConfig();
		}
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Every cc path returns true so the server shows no usage text; false is returned only for
		// other commands.
		if (cmd.getName().equalsIgnoreCase("cc")){
			if (args.length == 0){
				sender.sendMessage(ChatColor.RED + "Unknow cc command!");
				return true;
			} else {
				switch(args[0]){
				case "mute":
					if (sender.hasPermission("chatcontrol.mute")){
						if (args.length < 2){
							sender.sendMessage(ChatColor.RED + "Incorrect arugments!");
							return true;
						}
						if (Bukkit.getPlayer(args[1]) != null){
							if (args.length == 2){
								// The key is the online player's own name from getPlayer, not the
								// typed argument, which matches the keys that onChat and onJoin
								// use.
								if (!(mcc.get(Bukkit.getPlayer(args[1]).getName()))){
									mcc.put(Bukkit.getPlayer(args[1]).getName(), true);
									getConfig().set("Mutes", mcc);
									saveConfig();
									sender.sendMessage(ChatColor.GREEN + args[1] + " is muted!");
									Bukkit.getPlayer(args[1]).sendMessage(ChatColor.RED + "You been muted!");
									return true;
								} else {
									sender.sendMessage(ChatColor.RED + args[1] + " is already muted!");
									return true;
								}
							} else {
								sender.sendMessage(ChatColor.RED + "Incorrect arugments!");
								return true;
							}
						} else {
							sender.sendMessage(ChatColor.RED + args[1] + " is not online!");
							return true;
						}
					} else {
						sender.sendMessage(ChatColor.RED + "You do not have permission to mute people!");
						return true;
					}
				case "tempmute":
					if (sender.hasPermission("chatcontrol.tempmute")){
						if (args.length < 2){
							sender.sendMessage(ChatColor.RED + "Incorrect arugments!");
							return true;
						}
						if (Bukkit.getPlayer(args[1]) != null){
							// Needs exactly three arguments: the subcommand, the player and a
							// duration such as d:1h:2.
							if (args.length == 3){
								if (!(mcc.get(Bukkit.getPlayer(args[1]).getName()))){
									mcc.put(Bukkit.getPlayer(args[1]).getName(), true);
									tempcc.put(Bukkit.getPlayer(args[1]).getName(), System.currentTimeMillis());
									// The duration is parsed by Timer.getTimer and passed to
									// Utils.convertMillisSeconds. onChat treats the stored result
									// as the expiry instant.
									untempcc.put(Bukkit.getPlayer(args[1]).getName(), Utils.convertMillisSeconds(Timer.getTimer(args[2], args[1])));
									getConfig().set("Mutes", mcc);
									getConfig().set("TempMutes", tempcc);
									getConfig().set("UnTempMutes", untempcc);
									saveConfig();
									sender.sendMessage(ChatColor.GREEN + args[1] + " is muted for " + args[2] +"!");
									Bukkit.getPlayer(args[1]).sendMessage(ChatColor.RED + "You been muted for " + args[2] + "!");
									return true;
								} else {
									sender.sendMessage(ChatColor.RED + args[1] + " is muted!");
									return true;
								}
							} else {
								sender.sendMessage(ChatColor.RED + "Incorrect arugments!");
								return true;
							}
						} else {
							sender.sendMessage(ChatColor.RED + args[1] + " is not online!");
							return true;
						}
					} else {
						sender.sendMessage(ChatColor.RED + "You do not have permission to tempmute people!");
						return true;
					}
				case "unmute":
					if (sender.hasPermission("chatcontrol.unmute")){
						if (args.length < 2){
							sender.sendMessage(ChatColor.RED + "Incorrect arugments!");
							return true;
						}
						if (Bukkit.getPlayer(args[1]) != null){
							if (args.length == 2){
								// The flag and any tempcc and untempcc entries are cleared, so a
								// later permanent mute is not taken for a lapsed timed one.
								if (mcc.get(Bukkit.getPlayer(args[1]).getName())){
									mcc.put(Bukkit.getPlayer(args[1]).getName(), false);
									tempcc.remove(Bukkit.getPlayer(args[1]).getName());
									untempcc.remove(Bukkit.getPlayer(args[1]).getName());
									getConfig().set("Mutes", mcc);
									getConfig().set("TempMutes", tempcc);
									getConfig().set("UnTempMutes", untempcc);
									saveConfig();
									sender.sendMessage(ChatColor.GREEN + args[1] + " is unmuted!");
									Bukkit.getPlayer(args[1]).sendMessage(ChatColor.GREEN + "You been unmuted!");
									return true;
								} else {
									sender.sendMessage(ChatColor.RED + args[1] + " is not muted!");
									return true;
								}
							} else {
								sender.sendMessage(ChatColor.RED + "Incorrect arugments!");
								return true;
							}
						} else {
							sender.sendMessage(ChatColor.RED + args[1] + " is not online!");
							return true;
						}
					} else {
						sender.sendMessage(ChatColor.RED + "You do not have permission to unmute people!");
						return true;
					}
				case "clear":
					if (sender.hasPermission("chatcontrol.clear")){
						// 150 blank broadcasts push earlier lines out of every player's visible
						// chat; the notice then goes only to the sender.
						for (int i = 0; i < 150; i++){
							Bukkit.broadcastMessage("");
						}
						sendClearMessage(sender);
						return true;
					} else {
						sender.sendMessage(ChatColor.RED + "You do not have permission to clear the chat!");
						return true;
					}
				default:
					sender.sendMessage(ChatColor.RED + "Unknow cc command!");
					return true;
				}
			}
		}
		return false;
		
	}
	
	private void sendClearMessage(CommandSender sender){
		sender.sendMessage(ChatColor.GOLD + "----------Chat Control----------");
		sender.sendMessage(ChatColor.AQUA + "Chat is now clear!");
		sender.sendMessage(ChatColor.GOLD + "----------Chat Control----------");
	}
}
