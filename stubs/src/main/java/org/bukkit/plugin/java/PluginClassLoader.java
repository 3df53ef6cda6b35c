/*
 * Stand-in for the Bukkit server, not the real one: loads one plugin from its jar (or classes
 * folder) and plugin.yml. It takes the plugin's own classes first, then the other plugins', then
 * the server's, so that two plugins may hold different classes under one name.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginClassLoader extends URLClassLoader {
	/** Every plugin's loader, this one too once it is loaded. */
	private final List<PluginClassLoader> others;
	final String name;
	/** The commands that plugin.yml declares, by name. */
	public final Map<String, Object> commands;
	public final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public PluginClassLoader(File file, List<PluginClassLoader> others) throws IOException, ReflectiveOperationException {
		super(new URL[] {file.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
		this.others = others;
		Map<String, Object> description;
		try (InputStream in = findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		name = (String) description.get("name");
		Object declared = description.get("commands");
		commands = declared == null ? Collections.<String, Object>emptyMap() : (Map<String, Object>) declared;
		plugin = loadClass((String) description.get("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
	}

	@Override
	protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
		Class<?> found = own(className);
		for (int i = 0; found == null && i < others.size(); i++) {
			if (others.get(i) != this) {
				found = others.get(i).own(className);
			}
		}
		return found != null ? found : super.loadClass(className, resolve);
	}

	private Class<?> own(String className) {
		Class<?> found = findLoadedClass(className);
		if (found == null) {
			try {
				found = findClass(className);
			} catch (ClassNotFoundException e) {
				// not this plugin's class
			}
		}
		return found;
	}
}
