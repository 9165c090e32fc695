/*
 * These tests start the plug-in through Bukkit.main, feed it typed lines on standard input and
 * check what it printed to the captured System.out. Before each test, a permissions file grants
 * commandblocker.admin to Admin only, and config.yml is deleted so that startup writes the
 * defaults. Most assertions count how often the refusal text or a usage hint appears in the
 * captured output.
 */
package de.lansato;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** Runs in target/test-server, the stand-in server's folder. */
class CommandBlockerTest {

	static final Path config = Paths.get("plugins/CommandBlocker/config.yml");
	/**
	 * This is the refusal a player without the node gets, prefixed by Player.sendMessage with his
	 * name in brackets.
	 */
	static final String refused = "[Steve] §8[§6Blockhost.example§8] §r§cDu hast keine Berechtigung";

	final PrintStream console = System.out;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeEach
	void fresh() throws Exception {
		// It is encoded as UTF-8 so that the § signs survive when printed.toString("UTF-8")
		// decodes them.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		Files.createDirectories(Paths.get("plugins/PermissionsEx"));
		// Steve has no entry in this file, so PermissionsEx.has gives false for every node he is
		// checked for.
		Files.write(Paths.get("plugins/PermissionsEx/permissions.yml"), "users: {Admin: {permissions: [commandblocker.admin]}}".getBytes());
		Files.deleteIfExists(config);
	}

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	/** What the server printed since it started, fed these lines, and stopped. */
	String typed(String lines) throws Exception {
		System.setIn(new ByteArrayInputStream(lines.getBytes(UTF_8)));
		// main reads until the input ends, so it returns only after onDisable has run.
		Bukkit.main(new String[0]);
		return printed.toString("UTF-8");
	}

	static int count(String text, String part) {
		// A limit of -1 keeps trailing empty pieces, so the number of pieces minus one is the
		// number of occurrences: "a-b-" split on "-" gives three pieces, so the count is 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void startWritesDefaultsAndKeepsEdits() throws Exception {
		// Only this key is written by hand; the check below expects it to be kept and the six
		// other defaults to be added beside it.
		Files.write(config, "prefix: '&aMein'".getBytes());
		String out = typed("");
		Map<String, String> written = new Yaml().load(new String(Files.readAllBytes(config), UTF_8));
		assertEquals(7, written.size());
		assertEquals("&aMein", written.get("prefix"));
		assertEquals("&cBitte benutze &e/bc help", written.get("commandcb"));
		assertEquals("§aMein §r§cCommandBlocker §evon §6§6Blockhost.example <3 §aAktivert!\n"
				+ "§aMein §r§cCommandBlocker §evon §6§6Blockhost.example <3 §aDeaktiviert!\n", out);
	}

	@Test
	void blocksListedCommandsForPlayersWithoutTheNode() throws Exception {
		// Every Steve line except /foo should be refused, despite the mixed case and namespace
		// prefixes; Admin's /pl and Steve's /foo reach the dispatcher.
		String out = typed("Steve: /pl\nSteve: /PL x\nSteve: /bukkit:plugins\nSteve: /minecraft:pl\nSteve: /BUKKIT:reload\nAdmin: /pl\nSteve: /foo\n");
		assertEquals(5, count(out, refused), out);
		assertEquals(2, count(out, "Unknown command"), out);
		assertTrue(out.contains("[Admin] Unknown command: pl\n[Steve] Unknown command: foo\n"), out);
	}

	@Test
	void helpUnderNameAndAlias() throws Exception {
		assertEquals(2, count(typed("cb help\nbc help\n"), "§e/bc list §c| §6Zeige eine Liste"));
	}

	@Test
	void listShowsEachBlockedCommandButNotTheReset() throws Exception {
		assertTrue(typed("cb list\n").contains("§eAlle geblockten Commands:\n§6/§eplugins\n§6/§epl\n§6/§ever\n§6/§eversion\n"
				+ "§6/§erl\n§6/§eme\n§6/§eworld\n§6/§ehelp\n§6/§e?\n§6/§epex\n§6/§ebungee\n§8["));
	}

	@Test
	void reloadPutsEditsAndDeletedKeysInForce() throws Exception {
		typed("");
		// This drops the startup output so that only what follows the reload is counted.
		printed.reset();
		Files.write(config, "commandcb: Neu\nblockcommands: /foo".getBytes());
		// The commands and listeners registered by the earlier main run are static, so they still
		// answer here.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "cb reload");
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "cb");
		new Player("Steve").chat("/foo");
		String out = printed.toString("UTF-8");
		assertTrue(out.contains("Reload start... §r\n") && out.contains("§aReloaded!\n") && out.contains("Reload finished! §r\n"), out);
		assertTrue(out.contains("§8[§6Blockhost.example§8] §rNeu§r\n"), out);
		// The one refusal is for /foo, which is blocked only by the reloaded blockcommands.
		assertEquals(1, count(out, refused), out);
	}

	@Test
	void cbWithoutKnownArgumentHintsAndNeedsTheNodeOnlyForPlayers() throws Exception {
		String out = typed("cb\ncb foo\nAdmin: /cb foo\nSteve: /cb help\nSteve: /bc list\n");
		// The hints come from console "cb", console "cb foo" and Admin's "/cb foo"; Steve's two
		// lines are refused instead.
		assertEquals(3, count(out, "§cBitte benutze §e/bc help§r"), out);
		assertEquals(2, count(out, refused), out);
		assertFalse(out.contains("Zeige diese Liste") || out.contains("Alle geblockten"), out);
	}
}
