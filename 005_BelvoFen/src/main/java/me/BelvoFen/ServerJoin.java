package me.BelvoFen;

import org.bukkit.plugin.java.JavaPlugin;

public class ServerJoin extends JavaPlugin {

	public void onEnable() {
		getConfig().options().copyDefaults(true);
		// "SERVER NAME" is read by PlayerListener, the other two by ServerJoinListener
		getConfig().addDefault("SERVER NAME", "My Server");
		getConfig().addDefault("Server Name:", "My Server");
		getConfig().addDefault("Item to give:", "DIAMOND");
		new PlayerListener(this);
		new ServerJoinListener(this);
		saveConfig();
	}

	public void onDisable() {
		saveConfig();
	}

}
