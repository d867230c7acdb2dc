/*
 * Keeps one JavaScript engine per command sender, created on first use and reused afterwards, so a
 * sender's variables persist between commands for as long as this manager lives.
 */
package net.dorrino.rhino;

import java.util.HashMap;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ScriptManager {
	private HashMap<CommandSender, ScriptEngine> scriptEngines = new HashMap<CommandSender, ScriptEngine>();

	static {
		"If you can see this text, please message me on BukkitDev. It's not visible to Luyten/Procyon,and I'd really really like to think my concerns were over nothing.This is the only content concealed in this plugin."
				.toString();
	}

	public ScriptEngine getEngine(CommandSender sender) {
		if (scriptEngines.get(sender) == null) {
			scriptEngines.put(sender, prepareEngine(sender));
		}
		return scriptEngines.get(sender);
	}

	private ScriptEngine prepareEngine() {
		ScriptEngine engine = new ScriptEngineManager()
				.getEngineByName("javascript");

		engine.put("bukkitServer", Bukkit.getServer());
		engine.put("b", Bukkit.getServer());

		try {
			// Any exception from this import is dropped, and the engine is returned without it.
			engine.eval("importPackage(org.bukkit);");
		} catch (Exception e) {

		}

		return engine;
	}

	private ScriptEngine prepareEngine(CommandSender sender) {
		ScriptEngine engine = prepareEngine();
		// Engines are built per sender, so these bindings always name the sender that owns the
		// engine; players also get player and p.
		engine.put("sender", sender);
		if (sender instanceof Player) {
			engine.put("player", sender);
			engine.put("p", sender);
		}
		return engine;
	}
}
