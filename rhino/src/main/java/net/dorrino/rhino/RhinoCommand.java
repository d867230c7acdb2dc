/*
 * Provides the script, eval and book sub-commands, which evaluate JavaScript from a file, from the
 * command words or from the held book in the engine that ScriptManager keeps for the calling
 * sender, so variables one of them defines stay visible to the others.
 */
package net.dorrino.rhino;

import java.io.File;
import java.io.FileReader;

import net.dorrino.rhino.korikutils.SubCommandExecutor;
import net.dorrino.rhino.korikutils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.BookMeta;

public class RhinoCommand extends SubCommandExecutor {
	private RhinoPlugin plugin;

	public RhinoCommand(RhinoPlugin plugin) {
		this.plugin = plugin;
	}

	@command(minimumArgsLength = 1, permissions = { "rhino.command" })
	public void script(CommandSender sender, String[] args) {
		// Only the first word is taken as the path, and a relative path resolves against the
		// process's working directory.
		String scriptPath = args[0];
		args = Utils.stripArray(args);

		File scriptFile = new File(scriptPath);
		if (!scriptFile.exists()) {
			sender.sendMessage(ChatColor.RED + "That file does not exist.");
			return;
		}
		try (FileReader reader = new FileReader(scriptFile)) {
			plugin.getScriptManager().getEngine(sender).eval(reader);
		} catch (Exception e) {
			sender.sendMessage(ChatColor.RED + "Error executing script.");
		}
	}

	@command(minimumArgsLength = 1, permissions = { "rhino.command" })
	public void eval(CommandSender sender, String[] args) {
		// Rejoins the words with single spaces, so "var x = 1" arrives as four words and is
		// evaluated as one line.
		String command = Utils.join(args, " ", 0);
		try {
			plugin.getScriptManager().getEngine(sender).eval(command);
		} catch (Exception e) {
			sender.sendMessage(ChatColor.RED + "Error executing js.");
		}
	}

	@command(minimumArgsLength = 0, playerOnly = true, permissions = { "rhino.command" })
	public void book(CommandSender sender, String[] args) {
		Player player = (Player) sender;
		if (player.getItemInHand().getType() != Material.BOOK_AND_QUILL) {
			sender.sendMessage(ChatColor.RED + "Not a valid book.");
			return;
		}
		BookMeta meta = (BookMeta) player.getItemInHand().getItemMeta();
		String bookJs = "";
		// Pages are concatenated with no separator, so a statement that ends a page needs its own
		// semicolon: pages "var x = 'ran';" and "player.sendMessage(x)" become one valid script.
		for (String s : meta.getPages()) {
			bookJs += s;
		}
		try {
			plugin.getScriptManager().getEngine(sender).eval(bookJs);
		} catch (Exception e) {
			sender.sendMessage(ChatColor.RED + "Error executing js.");
			// Unlike the other sub-commands, book reports each stack frame and then the exception
			// message.
			for (StackTraceElement el : e.getStackTrace()) {
				sender.sendMessage(ChatColor.RED + el.getClassName() + "."
						+ el.getMethodName() + ":" + el.getLineNumber());
			}
			sender.sendMessage("\n" + ChatColor.RED + e.getMessage());
			return;
		} 
	}

}
