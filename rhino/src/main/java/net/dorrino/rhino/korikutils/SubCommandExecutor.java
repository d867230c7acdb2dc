/*
 * Routes a command to the public subclass method named by its first argument, which must take a
 * CommandSender and a String array and carry the command annotation. onCommand checks, in order,
 * that such a method exists, the player-only flag, every listed permission and the count of words
 * after the sub-command name. Each failed check gets a red message and true.
 */
package net.dorrino.rhino.korikutils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command whose first argument names one of its methods annotated with
 * {@link command}, which is called with the arguments that follow
 * 
 */
public abstract class SubCommandExecutor implements CommandExecutor {

	/**
	 * Runtime retention is what lets getAnnotation see this annotation during dispatch.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface command {
		int minimumArgsLength();

		String[] permissions() default {};

		boolean playerOnly() default false;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		command info = null;
		Method method = null;
		try {
			// With no arguments this throws, and a public method without the annotation leaves
			// info null; both end as an unknown sub-command.
			method = getClass().getMethod(args[0], CommandSender.class, String[].class);
			info = method.getAnnotation(command.class);
		} catch (ArrayIndexOutOfBoundsException | NoSuchMethodException e) {
		}
		if (info == null) {
			sender.sendMessage(ChatColor.RED + "Unknown sub-command.");
			return true;
		}
		if (info.playerOnly() && !(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do that.");
			return true;
		}
		for (String permission : info.permissions()) {
			if (!sender.hasPermission(permission)) {
				sender.sendMessage(ChatColor.RED + "You don't have permission to do that.");
				return true;
			}
		}
		args = Utils.stripArray(args);
		// "rhino eval" leaves no words after stripping, and 0 < 1 refuses it.
		if (args.length < info.minimumArgsLength()) {
			sender.sendMessage(ChatColor.RED + "Not enough arguments.");
			return true;
		}
		try {
			method.invoke(this, sender, args);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return true;
	}
}
