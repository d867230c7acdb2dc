// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit.configuration;

public interface ConfigurationSection {
}
