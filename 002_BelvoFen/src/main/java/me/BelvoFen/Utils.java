/*
 * Static helpers that read and write map and list sections of the plugin configuration, and
 * convert between Time values, millisecond timestamps and "d:h:m:s" text for temporary bans.
 */
package me.BelvoFen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Utils {
    private static FileConfiguration config;
    private static Manager m;

    /**
     * Sets the shared static manager and config; an instance must be created before any static
     * method here is called, or those fields are still null.
     */
    public Utils(Manager m){
        Utils.m = m;
        config = m.getConfig();
    }

    /**
     * getKeys(true) walks nested sections too, so nested entries come back under dotted paths; the
     * named section has to exist, because getConfigurationSection gives null for a missing one.
     */
    public static Map<String, String> convertToMapString(String sectS){
        ConfigurationSection sect = config.getConfigurationSection(sectS);

        Map<String, String> map = new HashMap<String, String>();
        for(String key : sect.getKeys(true)){
            map.put(key, sect.getString(key));
        }

        return map;
    }

    public static Map<String, Long> convertToMapLong(String sectS){
        ConfigurationSection sect = config.getConfigurationSection(sectS);

        Map<String,Long> map = new HashMap<String, Long>();
        for(String key : sect.getKeys(true)){
            map.put(key, sect.getLong(key));
        }

        return map;
    }

    public static List<String> convertToListString(String key){
        return config.getStringList(key);
    }

    public static String getIpFromPlayer(Player p){
        return p.getAddress().getHostString();
    }

    public static String getUnBanIP(OfflinePlayer p){
        return m.ips.get(p.getUniqueId().toString());
    }

    /**
     * Each put method replaces the whole value at the key and then saves the config file straight
     * away, so every call costs one write.
     */
    public static void putMapInConfigString(String key, Map<String, String> map){
        config.set(key, map);
        m.saveConfig();
    }

    public static void putMapInConfigLong(String key, Map<String, Long> map){
        config.set(key, map);
        m.saveConfig();
    }

    public static void putListInConfigString(String key, List<String> list){
        config.set(key, list);
        m.saveConfig();
    }

    /**
     * Adds the Time's duration to the start timestamp stored for its UUID in tempbansTime; a start
     * T with 1 day and 2 hours gives T + 86,400,000 + 7,200,000 = T + 93,600,000.
     */
    public static long getMillisTime(Time time){
        return m.tempbansTime.get(time.getUUID()) + TimeUnit.DAYS.toMillis(time.getDays()) + TimeUnit.HOURS.toMillis(time.getHours()) + TimeUnit.MINUTES.toMillis(time.getMinutes()) + TimeUnit.SECONDS.toMillis(time.getSeconds());
    }

    /**
     * Takes an absolute end timestamp, computes each unit from the total remaining milliseconds,
     * then reduces it by its modulus; 90,061,000 ms left gives "1:1:1:1", and an end already
     * passed gives negative parts.
     */
    public static String getTimeLeft(long dur){
        long durM = dur - System.currentTimeMillis();

        long seconds = (durM / 1000);
        long minutes = (durM / (1000 * 60));
        long hours = (durM / (1000 * 60 * 60));
        long days = (durM / (1000 * 60 * 60 * 24));

        return String.valueOf(days) + ":" +
                String.valueOf(hours % 24) + ":" +
                String.valueOf(minutes % 60) + ":" +
                String.valueOf(seconds % 60);
    }

    /**
     * Splits a plain millisecond duration the same way, with no UUID attached; 93,600,000 gives 1
     * day, 2 hours, 0 minutes, 0 seconds.
     */
    public static Time getTime(long dur){
        int days = (int) TimeUnit.DAYS.convert(dur, TimeUnit.MILLISECONDS);
        int hours = (int) (TimeUnit.HOURS.convert(dur, TimeUnit.MILLISECONDS) % 24);
        int minutes = (int) (TimeUnit.MINUTES.convert(dur, TimeUnit.MILLISECONDS) % 60);
        int seconds = (int) (TimeUnit.SECONDS.convert(dur, TimeUnit.MILLISECONDS) % 60);

        return new Time(days, hours, minutes, seconds, null);
    }
}
