/*
 * Stand-in for the Bukkit API, not the real one: a command as its plugin.yml declares it.
 */
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
