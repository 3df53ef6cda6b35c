/*
 * Stand-in for the Bukkit API, not the real one: every stand-in player plays in survival.
 */
package org.bukkit;

public enum GameMode {
	SURVIVAL
}
