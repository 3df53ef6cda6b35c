/*
 * Stand-in for the Bukkit API, not the real one: the colours the plugins use, handed on to
 * net.md_5.bungee.api.ChatColor, which writes the same codes.
 */
package org.bukkit;

public enum ChatColor {
	AQUA(net.md_5.bungee.api.ChatColor.AQUA),
	BLUE(net.md_5.bungee.api.ChatColor.BLUE),
	GOLD(net.md_5.bungee.api.ChatColor.GOLD),
	GREEN(net.md_5.bungee.api.ChatColor.GREEN),
	RED(net.md_5.bungee.api.ChatColor.RED),
	WHITE(net.md_5.bungee.api.ChatColor.WHITE);

	private final net.md_5.bungee.api.ChatColor color;

	ChatColor(net.md_5.bungee.api.ChatColor color) {
		this.color = color;
	}

	@Override
	public String toString() {
		return color.toString();
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
