// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {
	public void onEnable() {
	}
}
