/*
 * Stand-in for the Bukkit API, not the real one.
 */
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	UUID getUniqueId();
}
