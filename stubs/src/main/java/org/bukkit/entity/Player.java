// Stand-in for the Bukkit API's Player: a player by name, whose messages are printed behind it.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Player implements CommandSender {

	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		// Bukkit sends it to the client instead.
		System.out.println("[" + name + "] " + message);
	}

	/** A command typed in chat: the event fires first, and the command runs unless it was cancelled. */
	public void chat(String line) throws ReflectiveOperationException {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, line);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			Bukkit.dispatchCommand(this, event.getMessage().substring(1));
		}
	}
}
