// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit;

public enum Material {
	AIR, BOOK_AND_QUILL
}
