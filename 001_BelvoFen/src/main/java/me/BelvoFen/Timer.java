/*
 * Parses a duration string made of unit:number pairs into a holder of days, hours, minutes and
 * seconds, plus a name.
 */
package me.BelvoFen;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.math.NumberUtils;

public class Timer{

	/**
	 * Matches pairs such as d:2 or m:30; find skips any other text between pairs.
	 */
	private static final Pattern TIME_PATTERN = Pattern.compile("([dhms]):(\\d+)");

	private int days, hours, minutes, seconds;
	private String name;

	public Timer(int d, int h, int m, int s, String n){
		this.days = d;
		this.hours = h;
		this.minutes = m;
		this.seconds = s;
		this.name = n;
	}
	public int getDays(){
		return this.days;
	}
	public int getHours(){
		return this.hours;
	}
	public int getMinutes(){
		return this.minutes;
	}
	public int getSeconds(){
		return this.seconds;
	}
	public String getName(){
		return this.name;
	}
	public static Timer getTimer(String str, String name){
		int d = 0, h = 0, m = 0, s = 0;
		Matcher matcher = TIME_PATTERN.matcher(str);
		// Each match sets its unit, so a repeated unit keeps its last value and missing units stay
		// 0. For example, "h:1 m:30 h:3" gives 3 hours and 30 minutes. Digits too large for an int
		// become 0 through NumberUtils.toInt.
		while(matcher.find()){
			String type = matcher.group(1);
			int value = NumberUtils.toInt(matcher.group(2), 0);
			switch(type){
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
		return new Timer(d, h, m, s, name);
	}
}
