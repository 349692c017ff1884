// Stand-in for the Bukkit server API.
package org.bukkit.event;

/** The cancelled state serves the events that are Cancellable. */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
