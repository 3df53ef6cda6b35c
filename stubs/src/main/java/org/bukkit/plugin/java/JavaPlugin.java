/*
 * Stand-in for the Bukkit API, not the real one: a plugin, made by its PluginClassLoader. Its config
 * is plugins/NAME/config.yml under the server's folder, read once; its logger prints [NAME] message.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final PluginClassLoader loader;
	private FileConfiguration config;

	public JavaPlugin() {
		loader = (PluginClassLoader) getClass().getClassLoader();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public String getName() {
		return loader.name;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return new Logger(getName(), null) {
			@Override
			public void info(String message) {
				getServer().print("[" + getName() + "] " + message);
			}
		};
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				if (configFile().exists()) {
					config.load(configFile());
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private File configFile() {
		return new File(getServer().getWorldContainer(), "plugins/" + getName() + "/config.yml");
	}

	/** The plugin whose jar loaded the class. */
	public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
		return ((PluginClassLoader) clazz.getClassLoader()).plugin;
	}
}
