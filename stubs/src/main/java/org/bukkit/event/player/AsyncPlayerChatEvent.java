/*
 * Stand-in for the Bukkit API, not the real one: a cancelled message is not broadcast.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player player) {
		super(player);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
