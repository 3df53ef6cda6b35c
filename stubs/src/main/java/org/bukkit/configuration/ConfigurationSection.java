/*
 * Stand-in for the Bukkit API, not the real one: keys are plain keys, never split on dots. Values
 * that are set and defaults are kept apart, and every read falls back to the defaults. A Map is a
 * section: getConfigurationSection gives a live view over it.
 */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> values;
	protected final Map<String, Object> defaults;

	public ConfigurationSection(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	public Object get(String key) {
		return values.containsKey(key) ? values.get(key) : defaults.get(key);
	}

	/** A null value removes the key. */
	public void set(String key, Object value) {
		if (value == null) {
			values.remove(key);
		} else {
			values.put(key, value);
		}
	}

	public boolean contains(String key) {
		return get(key) != null;
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>(defaults.keySet());
		keys.addAll(values.keySet());
		return keys;
	}

	public boolean isConfigurationSection(String key) {
		return get(key) instanceof Map;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String key) {
		Object value = get(key);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value, new HashMap<String, Object>()) : null;
	}

	public ConfigurationSection createSection(String key) {
		return createSection(key, new HashMap<String, Object>());
	}

	public ConfigurationSection createSection(String key, Map<?, ?> map) {
		Map<String, Object> section = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			section.put(String.valueOf(entry.getKey()), entry.getValue());
		}
		values.put(key, section);
		return getConfigurationSection(key);
	}

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(get(key));
	}

	public long getLong(String key) {
		Object value = get(key);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public double getDouble(String key) {
		Object value = get(key);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public List<String> getStringList(String key) {
		List<String> list = new ArrayList<String>();
		Object value = get(key);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
