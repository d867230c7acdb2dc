// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit;

import org.bukkit.command.PluginCommand;

public interface Server {
	PluginCommand getPluginCommand(String name);
}
