// Stand-in for the Bukkit API's plug-in command: a command plugin.yml declares, run by its executor.
package org.bukkit.command;

public class Command {

	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** When the executor returns false, the declared usage goes to the sender. */
	public void execute(CommandSender sender, String label, String[] args) {
		// Bukkit first checks any declared permission.
		if (!executor.onCommand(sender, this, label, args) && usage != null) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
