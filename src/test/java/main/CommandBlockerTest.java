/*
 * Tests the command-blocking plug-in end to end: each test enables it in a fresh StandInServer,
 * joins players holding chosen permission nodes, types command lines and checks the text printed
 * in reply. Player messages and the plug-in's console output both go to System.out, which is
 * captured in one buffer, so every assertion reads plain strings.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

import server.StandInServer;

public class CommandBlockerTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void start() throws Exception {
		Commands.blocker.clear();
		// The redirect must come before the server is built, because enabling the plug-in prints
		// "Enabled !", which startsAndStops reads without a reset.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new StandInServer();
	}

	/**
	 * Resets the buffer first, so the result holds only output caused by these lines.
	 */
	private String type(Player player, String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.type(player, line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void startsAndStops() throws Exception {
		assertTrue(out.toString("UTF-8").contains("Enabled !"));
		server.stop();
		assertTrue(out.toString("UTF-8").contains("Disabled !"));
	}

	@Test
	public void remindsAdminsOnceOnJoin() throws Exception {
		out.reset();
		server.join("Admin", "commandblocker.admin");
		String join = out.toString("UTF-8");
		// Two pieces from split means the phrase occurs exactly once; a repeated reminder would
		// give three.
		assertEquals(2, join.split("restart/reload").length);
		assertEquals(2, join.split("sound ANVIL_USE").length);
		out.reset();
		server.join("Guest");
		// A player with no nodes gets no reminder at all.
		assertEquals("", out.toString("UTF-8"));
	}

	@Test
	public void blocksEachCommandOnce() throws Exception {
		Player admin = server.join("Admin", "commandblocker.block");
		assertTrue(type(admin, "/blockcmd /Heal").contains("/Heal §7is now blocked"));
		// "heal" is refused after "/Heal" was blocked, so stored names ignore case and the leading
		// slash.
		assertTrue(type(admin, "/blockcmd heal").contains("already blocked"));
		assertTrue(type(admin, "/blockcmd").contains("Usage: §c/blockcmd"));
	}

	@Test
	public void unblocksInAnyForm() throws Exception {
		Player admin = server.join("Admin", "commandblocker.block", "commandblocker.unblock");
		assertTrue(type(admin, "/unblockcmd heal").contains("not blocked"));
		type(admin, "/blockcmd /Heal");
		// A namespaced, upper-case form still matches the entry blocked as "/Heal".
		assertTrue(type(admin, "/unblockcmd essentials:HEAL").contains("is no longer blocked"));
		// Once unblocked, the line is not cancelled and reaches the server, which has no heal
		// command.
		assertTrue(type(admin, "/heal now").contains("Unknown command"));
		assertTrue(type(admin, "/unblockcmd").contains("Usage: §c/unblockcmd"));
	}

	@Test
	public void cancelsBlockedCommandsInAnyForm() throws Exception {
		Player admin = server.join("Admin", "commandblocker.block");
		for (String form : new String[] { "/Heal", "heal", "essentials:heal" }) {
			// Clearing between forms makes each form a fresh block rather than an "already
			// blocked" refusal.
			Commands.blocker.clear();
			type(admin, "/blockcmd " + form);
			String heal = type(admin, "/heal now");
			// A cancelled line never reaches command lookup, so no "Unknown command" follows.
			assertTrue(heal.contains("currently blocked") && !heal.contains("Unknown"));
		}
		assertTrue(type(admin, "/spawn").contains("Unknown command"));
	}

	@Test
	public void listsCommandsAndNodes() throws Exception {
		Player admin = server.join("Admin", "commandblocker.help", "commandblocker.permissions");
		assertTrue(type(admin, "/cbhelp").contains("/unblockcmd <Command>"));
		assertTrue(type(admin, "/cbperm").contains("commandblocker.unblock"));
	}

	@Test
	public void answersNothingWithoutNodes() throws Exception {
		Player guest = server.join("Guest");
		// Without nodes, none of the four commands prints a usage or denial message.
		assertEquals("", type(guest, "/blockcmd heal", "/unblockcmd heal", "/cbhelp", "/cbperm"));
		// Sends blockcmd from a sender that is not a Player, with a null Command; the set staying
		// empty shows that path blocks nothing.
		new Commands().onCommand(System.out::println, null, "blockcmd", new String[] { "heal" });
		assertTrue(Commands.blocker.isEmpty());
	}
}
