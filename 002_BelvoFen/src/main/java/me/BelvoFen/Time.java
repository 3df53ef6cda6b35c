/*
 * Holds a duration split into days, hours, minutes and seconds, tied to a player UUID string, and
 * builds one by parsing text made of unit-letter and number pairs such as "d:2 h:5".
 */
package me.BelvoFen;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.math.NumberUtils;

public class Time {
    /**
     * Matches one unit letter (d, h, m or s), a colon, then a run of digits; group 1 is the unit,
     * group 2 the number.
     */
    private static final Pattern TIME_PATTERN = Pattern.compile("([dhms]):(\\d+)");

    int days;
    int hours;
    int minutes;
    int seconds;
    String uuid;
    String ip;

    public Time(int days, int hours, int minutes, int seconds, String uuid){
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.uuid = uuid;
    }

    public int getDays(){
        return days;
    }

    public int getHours(){
        return hours;
    }

    public int getMinutes(){
        return minutes;
    }

    public int getSeconds(){
        return seconds;
    }

    public String getUUID(){
        return uuid;
    }

    /**
     * Scans the whole string for every pair and ignores any other text, so units that never appear
     * stay 0, and a repeated unit keeps its last value; "d:2 h:5 h:7" gives 2 days, 7 hours, 0
     * minutes, 0 seconds.
     */
    public static Time getTempBanTime(String str, String uuid){
        int d = 0;
        int h = 0;
        int m = 0;
        int s = 0;

        Matcher match = TIME_PATTERN.matcher(str);
        while (match.find()) {
            String unit = match.group(1);
            // Digits too long for an int make toInt fall back to 0 rather than throw.
            int value = NumberUtils.toInt(match.group(2), 0);

            switch (unit) {
                case "d":
                    d = value;
                    break;
                case "h":
                    h = value;
                    break;
                case "m":
                    m = value;
                    break;
                case "s":
                    s = value;
                    break;
            }
        }

        return new Time(d, h, m, s, uuid);
    }
}
