/*
 * Runs the console's main method once per test with the given lines as standard input, captures
 * everything it prints and asserts on that text. The run helper swaps System.in and System.out for
 * each call and restores them afterwards. Each test checks output in print order: a player's stat
 * line comes first, then replies (a player's are prefixed "to NAME: ", the console's are bare),
 * then effect and sound lines.
 */
package gq.dempsey.healer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Console;
import org.junit.Test;

/** Drives the plug-in through the console stand-in, loaded from plugin.yml. */
public class CoreTest {
	/**
	 * ChatColor's toString gives the colour code that prefixes each reply, so expected strings
	 * must start with it.
	 */
	private static final String GOLD = ChatColor.GOLD.toString();
	private static final String RED = ChatColor.RED.toString();
	private static final String REFUSED = RED + "You do not have permission to use this command!";

	/** Feeds the lines to the console and returns what it printed. */
	private static String run(String... lines) throws Exception {
		// The originals are kept so the finally block can restore them; otherwise later tests
		// would read and print through the swapped streams.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Lines are joined with newlines because the console reads one command per line until end
		// of input or "stop".
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// The console clears the player list on each call, so every run starts with nobody
			// online.
			Console.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	private static int count(String text, String part) {
		// Pattern.quote makes "[Healer]" match literally. The -1 limit keeps trailing empty
		// pieces, so counting "\n" in "a\nb\n" gives 3 pieces, minus 1 = 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void enableLogsVersion() throws Exception {
		final List<String> logged = new ArrayList<String>();
		// The handler is attached before the run and removed in finally so it doesn't collect
		// messages from later tests.
		Logger minecraft = Logger.getLogger("Minecraft");
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		minecraft.addHandler(handler);
		try {
			// "stop" ends input at once, so only enabling and disabling happen.
			run("stop");
		} finally {
			minecraft.removeHandler(handler);
		}
		assertTrue(logged.contains("[Healer] version 0.1RL has been enabled!"));
	}

	@Test
	public void healerListsCommands() throws Exception {
		String out = run("healer");
		assertTrue(out.startsWith(GOLD + "[Healer] help:\n"));
		assertTrue(out.contains(GOLD + "/food-set <player> <0-20>\n"));
	}

	@Test
	public void healSelfAndPlayer() throws Exception {
		// "op" gives Steve every permission, since a player's hasPermission returns that flag.
		assertEquals("Steve health 20.0\nto Steve: " + GOLD + "[Healer] You have been healed!\n"
				+ "effect HEART at Steve\nsound DRINK at Steve\n", run("join Steve op", "Steve: /heal"));
		assertEquals("Alex health 20.0\n" + GOLD + "[Healer] You healed player Alex!\nto Alex: " + GOLD
				+ "[Healer] You where healed by CONSOLE!\neffect HEART at Alex\nsound DRINK at Alex\n",
				run("join Alex", "heal Alex"));
	}

	@Test
	public void feedSelfAndPlayer() throws Exception {
		assertEquals("Steve food 20\nto Steve: " + GOLD + "[Healer] You have been fed!\n"
				+ "effect PARTICLE_SMOKE at Steve\nsound EAT at Steve\n", run("join Steve op", "Steve: /feed"));
		assertEquals("Alex food 20\nto Steve: " + GOLD + "[Healer] You fed player Alex!\nto Alex: " + GOLD
				+ "[Healer] You where fed by Steve!\neffect PARTICLE_SMOKE at Alex\nsound EAT at Alex\n",
				run("join Steve op", "join Alex", "Steve: /feed Alex"));
	}

	@Test
	public void hungrySelfAndPlayer() throws Exception {
		assertEquals("Steve food 2\nto Steve: " + GOLD + "[Healer] You have been starved!\n",
				run("join Steve op", "Steve: /hungry"));
		// Only the start is checked, leaving the player's own notice unasserted.
		assertTrue(run("join Alex", "hungry Alex").startsWith("Alex food 2\n" + GOLD + "[Healer] You starved player Alex!\n"));
	}

	@Test
	public void healAllHealsEveryoneAndSender() throws Exception {
		// Players are processed in join order, so Steve's health line comes first and his own
		// reply last.
		String out = run("join Steve op", "join Alex", "Steve: /heal-all");
		assertTrue(out.startsWith("Steve health 20.0\n"));
		assertTrue(out.contains("Alex health 20.0\nto Alex: " + GOLD + "[Healer] You have been healed!\n"));
		assertTrue(out.endsWith("to Steve: " + GOLD + "[Healer] You healed everyone!\n"));
	}

	@Test
	public void feedAllFeedsEveryone() throws Exception {
		String out = run("join Steve", "join Alex", "feed-all");
		assertTrue(out.startsWith("Steve food 20\n"));
		assertTrue(out.contains("Alex food 20\nto Alex: " + GOLD + "[Healer] You have been fed!\n"));
		assertTrue(out.endsWith(GOLD + "[Healer] You fed everyone!\n"));
	}

	@Test
	public void healthSetTakesValueInRange() throws Exception {
		assertEquals("Alex health 7.5\nto Alex: " + GOLD + "[Healer] Health set to: 7.5!\n" + GOLD
				+ "[Healer] Set health of Alex to 7.5!\n", run("join Alex", "health-set Alex 7.5"));
	}

	@Test
	public void healthSetRejectsBadValuesAndKeepsHealth() throws Exception {
		String usage = RED + "/health-set <player> <0-20>\n";
		// Out of range, non-numeric and missing values each print only the usage, and no "Alex
		// health" line appears, so health stays unchanged.
		assertEquals(usage + usage + usage, run("join Alex", "health-set Alex 25", "health-set Alex abc", "health-set Alex"));
	}

	@Test
	public void foodSetTakesValueInRangeAndRejectsOthers() throws Exception {
		String usage = RED + "/food-set <player> <0-20>\n";
		// The single accepted value prints its lines first; 25, -1 and x each add one usage line.
		assertEquals("Alex food 7\nto Alex: " + GOLD + "[Healer] Saturation set to: 7!\n" + GOLD
				+ "[Healer] Set saturation of Alex to 7!\n" + usage + usage + usage,
				run("join Alex", "food-set Alex 7", "food-set Alex 25", "food-set Alex -1", "food-set Alex x"));
	}

	@Test
	public void playerWithoutPermissionIsRefused() throws Exception {
		// Alex joined without "op", so every one of these 10 commands is refused.
		String out = run("join Alex", "Alex: /heal", "Alex: /heal Alex", "Alex: /feed", "Alex: /feed Alex",
				"Alex: /hungry", "Alex: /hungry Alex", "Alex: /heal-all", "Alex: /feed-all",
				"Alex: /health-set Alex 3", "Alex: /food-set Alex 3");
		assertEquals(10, count(out, "to Alex: " + REFUSED + "\n"));
		// Exactly 10 newlines means the refusals are the only output; nothing was changed.
		assertEquals(10, count(out, "\n"));
	}

	@Test
	public void offlineNameIsNotOnline() throws Exception {
		// Nobody is online, so the name lookup finds no player for any of the 5 commands.
		String out = run("heal Nobody", "feed Nobody", "hungry Nobody", "health-set Nobody 3", "food-set Nobody 3");
		assertEquals(5, count(out, " is not online!\n"));
		assertEquals(5, count(out, "\n"));
	}

	@Test
	public void consoleSelfFormAndExtraWordsGetUsage() throws Exception {
		// The console has no player to act on, and two arguments get the same usage as none.
		assertEquals(RED + "/heal [player]\n" + RED + "/feed [player]\n" + RED + "/hungry [player]\n" + RED
				+ "/heal [player]\n", run("heal", "feed", "hungry", "heal a b"));
	}

	@Test
	public void partialNameReachesPlayerAndRepliesCarryFullName() throws Exception {
		// "ste" matches neither name exactly; both start with it, and the shortest, Steve (5
		// letters against 9), is chosen.
		String out = run("join Steve", "join Stephanie", "heal ste");
		assertTrue(out.startsWith("Steve health 20.0\n" + GOLD + "[Healer] You healed player Steve!\n"));
		assertFalse(out.contains("Stephanie"));
	}

	@Test
	public void undeclaredNameNeverReachesPlugin() throws Exception {
		// "nosuch" is not declared in plugin.yml, and "stop" ends reading, so "heal Steve" never
		// runs.
		assertEquals("Unknown command: nosuch\n", run("join Steve op", "Steve: /nosuch", "stop", "heal Steve"));
	}
}
