/*
 * Plugin entry point: enabling it binds the rhino command to a RhinoCommand for this plugin, then
 * creates the ScriptManager.
 */
package net.dorrino.rhino;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class RhinoPlugin extends JavaPlugin {
	private ScriptManager scriptManager;

	@Override
	public void onEnable() {
		Bukkit.getServer().getPluginCommand("rhino")
				.setExecutor(new RhinoCommand(this));
		this.scriptManager = new ScriptManager();
	}

	/**
	 * Returns null until onEnable has run.
	 */
	public ScriptManager getScriptManager() {
		return scriptManager;
	}

}
