/*
 * Stand-in for the Bukkit API, not the real one: the items that 005 gives, DIAMOND being its
 * default configured item.
 */
package org.bukkit;

import java.util.Locale;

public enum Material {
	BOOK_AND_QUILL, DIAMOND, GOLD_AXE;

	/** The material of that name, whatever its case and with spaces for underscores, or null. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase(Locale.ROOT).replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
