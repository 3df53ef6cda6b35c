/*
 * Turns ChatControl's config sections back into its maps, and a parsed Timer into the instant a
 * timed mute ends.
 */
package me.BelvoFen;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.bukkit.configuration.ConfigurationSection;

public class Utils {

	public static HashMap<String, Boolean> convertSectionToHashMapBoolean(ConfigurationSection sect){
		HashMap<String, Boolean> map = new HashMap<String, Boolean>();
		for (String key : sect.getKeys(false)){
			map.put(key, sect.getBoolean(key));
		}
		return map;
	}

	public static HashMap<String, Long> convertSectionToHashMapLong(ConfigurationSection sect){
		HashMap<String, Long> map = new HashMap<String, Long>();
		for (String key : sect.getKeys(false)){
			map.put(key, sect.getLong(key));
		}
		return map;
	}

	/**
	 * Returns now plus the Timer's days, hours, minutes and seconds, in milliseconds.
	 */
	public static long convertMillisSeconds(Timer timer){
		return System.currentTimeMillis() + TimeUnit.DAYS.toMillis(timer.getDays()) + TimeUnit.HOURS.toMillis(timer.getHours()) + TimeUnit.MINUTES.toMillis(timer.getMinutes()) + TimeUnit.SECONDS.toMillis(timer.getSeconds());
	}
}
