// Stand-in for the Bukkit server API.
package org.bukkit.command;

/** A command that plugin.yml declares; its executor runs it. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Bukkit checks the command's permission first; this stub does not.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
