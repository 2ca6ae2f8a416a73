/*
 * Runs the plugin end to end through the stub server. run puts the typed lines on System.in,
 * starts Bukkit.main with the given online players and returns all printed text, which capture
 * collects by swapping System.out. Each test compares exact chat lines, and deletePlugins clears
 * the config between tests.
 */
package me.syrinex.opmetroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.Test;

public class DefaultTest {
	private static final Path CONFIG = Path.of("plugins", "OpMeTroll", "config.yml");

	/**
	 * System.out is restored in finally, so a throwing job doesn't leave later output captured.
	 */
	private static String capture(Callable<?> job) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream got = new ByteArrayOutputStream();
		System.setOut(new PrintStream(got, true, "UTF-8"));
		try {
			job.call();
		} finally {
			System.setOut(out);
		}
		return got.toString("UTF-8");
	}

	private static String run(String input, String... players) throws Exception {
		// This must be set before main starts, because main reads System.in to its end.
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		return capture(() -> {
			Bukkit.main(players);
			return null;
		});
	}

	@After
	public void deletePlugins() throws IOException {
		// Reverse order deletes each folder's contents before the folder itself.
		Files.walk(Path.of("plugins")).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
	}

	@Test
	public void enableWritesConfigOnlyWhenNoneIsThere() throws Exception {
		run("");
		assertTrue(Files.exists(CONFIG));
		String edited = "OpMeTroll:\n  OpMeMessage: '&aEdited &zop'\n";
		Files.writeString(CONFIG, edited);
		// &z is no colour code and stays as typed, which proves the edited file was read; the next
		// line shows that a second enable kept the file.
		assertEquals("alice: \u00A7aEdited &zop\n", run("alice opme\n", "alice=opmetroll.opme"));
		assertEquals(edited, Files.readString(CONFIG));
	}

	@Test
	public void opmeAnswersWithOrWithoutThePermission() throws Exception {
		assertEquals("alice: \u00A77\u00A7o[Server: Made you a server operator]\n"
				+ "bob: \u00A7cYou do not have permission to use this command.\n",
				run("alice opme\nbob opme\n", "alice=opmetroll.opme", "bob"));
	}

	@Test
	public void trollopReachesTheNamedPlayerOnly() throws Exception {
		assertEquals("bob: \u00A7eYou are now op!\nalice: No player found: carol\nalice: \u00A7cUsage: /TrollOp Player\n",
				run("alice trollop BOB\nalice trollop carol\nalice trollop\nbob trollop alice\n", "alice=opmetroll.trollop", "bob"));
		Main main = new Main();
		main.init("OpMeTroll");
		main.onEnable();
		// The players from the run above remain in the static map. The command is null, so the
		// plugin must go by the label and arguments.
		assertEquals("bob: \u00A7eYou are now op!\n",
				capture(() -> main.onCommand(Bukkit.getPlayer("alice"), null, "trollop", new String[] {"bob"})));
	}

	@Test
	public void opmetrollShowsInfoAndHelpWithNoUsageAfter() throws Exception {
		String[] lines = run("console opmetroll\nconsole opmetroll help\n").split("\n");
		// Info fills the first four lines and help follows, with no usage text after either.
		assertEquals(10, lines.length);
		assertEquals("console: \u00A7bAuthor: JaneDoe", lines[0]);
		assertEquals("console: \u00A76OpMeTroll Help Page", lines[4]);
	}
}
