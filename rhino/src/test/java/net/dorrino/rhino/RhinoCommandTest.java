/*
 * Drives the rhino command through StandInServer and compares everything printed to standard
 * output, where a player's lines carry his bracketed name and the console's lines carry none. Each
 * test gets a new server, and so new engines, with System.out captured before the test and
 * restored after it.
 */
package net.dorrino.rhino;

import static org.bukkit.ChatColor.RED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RhinoCommandTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void enable() throws Exception {
		System.setOut(new PrintStream(out, true));
		server = new StandInServer();
	}

	@After
	public void restore() {
		System.setOut(console);
	}

	private String run(String... lines) {
		// Clearing the buffer makes each call return only the output of its own lines.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString();
	}

	private File script(String js) throws IOException {
		File file = folder.newFile();
		Files.writeString(file.toPath(), js);
		return file;
	}

	@Test
	public void refusesWhatTheSubCommandDoesNotAllow() {
		assertEquals(RED + "Only players can do that.\n", run("rhino book"));
		assertEquals("[Steve] " + RED + "You don't have permission to do that.\n", run("@Steve rhino eval 1"));
		assertEquals(RED + "Not enough arguments.\n", run("rhino eval"));
		// A bare "rhino" has no sub-command name at all and takes the same path as an unknown
		// name.
		assertEquals(RED + "Unknown sub-command.\n" + RED + "Unknown sub-command.\n", run("rhino", "rhino nope"));
	}

	@Test
	public void evalKeepsAnEngineForEachSender() {
		// The console sets x to 1 and Steve sets x to 2 in his own engine; Steve prints 2 + 1 = 3,
		// and the console still prints 1.
		assertEquals("[Steve] 3\n1\n", run("rhino eval var x = 1", "op Steve", "@Steve rhino eval var x = 2",
				"@Steve rhino eval p.sendMessage(x + 1)", "rhino eval sender.sendMessage(x)"));
	}

	@Test
	public void scriptRunsTheFileInTheSendersEngine() throws IOException {
		File file = script("sender.sendMessage('ran ' + x)");
		assertEquals("ran 1\n", run("rhino eval var x = 1", "rhino script " + file));
	}

	@Test
	public void bookRunsThePagesInHand() {
		// The two pages join into "var x = 'ran';player.sendMessage(x)".
		assertEquals("[Steve] ran\n", run("op Steve", "write Steve var x = 'ran';", "write Steve player.sendMessage(x)",
				"@Steve rhino book"));
	}

	@Test
	public void reportsWhatFails() throws IOException {
		File bad = script("nope(");
		assertEquals(RED + "Error executing js.\n", run("rhino eval nope("));
		assertEquals(RED + "That file does not exist.\n" + RED + "Error executing script.\n",
				run("rhino script " + bad + ".missing", "rhino script " + bad));
		assertEquals("[Steve] " + RED + "Not a valid book.\n", run("op Steve", "@Steve rhino book"));
		// Stack frames vary, so only the start and the final message are checked; the message gets
		// the prefix before its leading newline.
		String book = run("write Steve nope()", "@Steve rhino book");
		assertTrue(book.startsWith("[Steve] " + RED + "Error executing js.\n[Steve] " + RED));
		assertTrue(book.contains("[Steve] \n" + RED + "ReferenceError: \"nope\" is not defined."));
	}
}
