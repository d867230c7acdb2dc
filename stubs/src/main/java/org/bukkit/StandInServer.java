// Stand-in for a Bukkit server: it loads the plug-in named in plugin.yml and runs the
// command lines read from standard input. It is not a game server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final Sender console = new Sender("");

	public StandInServer() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (String name : ((Map<String, ?>) description.get("commands")).keySet()) {
			commands.put(name, new PluginCommand());
		}
		console.op = true;
		Bukkit.setServer(this);
		((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Runs a console line: a command, "@name command" sent by that player,
	 * "op name", or "write name text" that adds a page to the book in his hand.
	 */
	public void run(String line) {
		String[] words = line.split(" ");
		if (words[0].equals("op")) {
			player(words[1]).op = true;
		} else if (words[0].equals("write")) {
			StandInPlayer player = player(words[1]);
			if (player.hand.getType() != Material.BOOK_AND_QUILL) {
				ArrayList<String> pages = new ArrayList<>();
				player.hand = new ItemStack(Material.BOOK_AND_QUILL, (BookMeta) () -> pages);
			}
			((BookMeta) player.hand.getItemMeta()).getPages().add(line.split(" ", 3)[2]);
		} else if (words[0].startsWith("@")) {
			dispatch(player(words[0].substring(1)), Arrays.copyOfRange(words, 1, words.length));
		} else {
			dispatch(console, words);
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private StandInPlayer player(String name) {
		return players.computeIfAbsent(name, StandInPlayer::new);
	}

	private static class Sender implements CommandSender {
		private final String prefix;
		boolean op;

		Sender(String prefix) {
			this.prefix = prefix;
		}

		/**
		 * Prints the message to standard output after the sender's prefix, unlike Bukkit, which
		 * delivers it to the player or to the server console.
		 */
		@Override
		public void sendMessage(String message) {
			System.out.println(prefix + message);
		}

		/**
		 * Ignores the permission name and answers with the op flag alone, unlike Bukkit, where the
		 * answer depends on the named permission.
		 */
		@Override
		public boolean hasPermission(String name) {
			return op;
		}
	}

	private static class StandInPlayer extends Sender implements Player {
		ItemStack hand = new ItemStack(Material.AIR, null);

		StandInPlayer(String name) {
			super("[" + name + "] ");
		}

		@Override
		public ItemStack getItemInHand() {
			return hand;
		}
	}
}
