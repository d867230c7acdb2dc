// Stand-in for the Bukkit API: only the members that the plug-in calls.
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {
	List<String> getPages();
}
