// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit;

public enum ChatColor {
	RED("\u00A7c");

	private final String code;

	ChatColor(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return code;
	}
}
