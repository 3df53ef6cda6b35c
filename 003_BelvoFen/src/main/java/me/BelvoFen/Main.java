package me.BelvoFen;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		consoleSender("Enabling ExampleDev Utils");
		
		saveConfig();
	}
	
	@Override
	public void onDisable() {
		consoleSender("Disabling ExampleDev Utils");
		
		saveConfig();
	}
	
	/**
	 * Logs the given message to the console.
	 * @param message the message to log
	 */
	public void consoleSender(String message) {
		getLogger().info(message);
	}
	
	/**
	 * Returns the plugin that provides the BelvoFenStart class, or null if that class is not available.
	 */
	@SuppressWarnings(value = "unused")
	private JavaPlugin getPlugin() {
		JavaPlugin jp = null;
		try {
            jp = getProvidingPlugin(Class.forName("me.BelvoFen.BelvoFenStart"));
        } catch (ClassNotFoundException e) {
            consoleSender("ExampleDev Utils is not connecting to one or more of ExampleDev Plugin(s)");
        }
        return jp;
	}
	
	/**
	 * Returns this utils plugin instance.
	 */
	@SuppressWarnings(value = "unused")
	public Main getBelvoFenUtils() {
		return this;
	}
	
	/**
	 * Marks the connected plugin as allowed in the config and saves it.
	 */
	@SuppressWarnings(value = "unused")
	private void setConfig() {
		FileConfiguration config = getConfig();
		ConfigurationSection BelvoFen = config.createSection("ExampleDev Plugins");
		BelvoFen.set(getPlugin().getName(), "Allow");
		saveConfig();
	}
	
	public void PluginonEnable() {
		if(getPlugin() == null) {
			return;
		}
		
		setConfig();
	}
}
