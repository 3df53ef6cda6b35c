/*
 * Stand-in for the Bukkit server, not the real one: holds the plugins in the order they were
 * loaded, hands each event to every registered handler whose parameter takes it, and each command
 * to the plugin whose plugin.yml declares it.
 */
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

public class PluginManager {
	private final List<PluginClassLoader> loaders = new ArrayList<PluginClassLoader>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();

	public void loadPlugin(File file) throws IOException, ReflectiveOperationException {
		loaders.add(new PluginClassLoader(file, loaders));
	}

	public void enablePlugins() {
		for (PluginClassLoader loader : loaders) {
			loader.plugin.getLogger().info("Enabling " + loader.plugin.getName());
			loader.plugin.onEnable();
		}
	}

	public void disablePlugins() {
		for (PluginClassLoader loader : loaders) {
			loader.plugin.getLogger().info("Disabling " + loader.plugin.getName());
			loader.plugin.onDisable();
		}
	}

	public JavaPlugin getPlugin(String name) {
		for (PluginClassLoader loader : loaders) {
			if (loader.plugin.getName().equals(name)) {
				return loader.plugin;
			}
		}
		return null;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}

	/** A handler that throws is reported, and the rest still get the event. */
	public void callEvent(PlayerEvent event) {
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (InvocationTargetException e) {
					Bukkit.getServer().report(e.getCause());
				} catch (IllegalAccessException e) {
					Bukkit.getServer().report(e);
				}
			}
		}
	}

	/** Runs a typed command line, without its slash, for the sender. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0];
		for (PluginClassLoader loader : loaders) {
			for (String name : loader.commands.keySet()) {
				if (name.equalsIgnoreCase(label)) {
					if (!loader.plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length))) {
						sender.sendMessage("Usage: /" + label);
					}
					return;
				}
			}
		}
		sender.sendMessage("Unknown command");
	}
}
