/*
 * Checks the management plugin's maintenance mode, whitelist, bans by name and by address, timed
 * bans and refusals. Lines that begin with "/" run as the console, which has every permission.
 * saved() reads plugins/Manager/config.yml so that tests can check what the plugin stored after it
 * changed state.
 */
package me.BelvoFen;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ManagerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server start() throws Exception {
		return new Server(folder.getRoot(), new File("target/classes"));
	}

	private String saved() throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/Manager/config.yml").toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void maintenanceKicksTheUnlistedWhileOn() throws Exception {
		kicksTheUnlistedWhileOn("mm", "activate", "deactivate");
	}

	@Test
	public void whitelistKicksTheUnlistedWhileOn() throws Exception {
		kicksTheUnlistedWhileOn("mw", "active", "deactive");
	}

	/**
	 * The maintenance and whitelist commands share one script, and only their on and off words
	 * differ ("activate"/"deactivate" against "active"/"deactive").
	 */
	private void kicksTheUnlistedWhileOn(String command, String on, String off) throws Exception {
		Server server = start();
		// The bare command's reply names the off word, so it is checked before anything is
		// switched on.
		assertThat(server.type("/" + command), containsString("[console] /" + command + " " + off));
		// The kick text and Bob's listing are set while the mode is off, so Bob and Cid both join
		// without being kicked.
		server.type("/" + command + " change Back soon", "/" + command + " add Bob", "join Bob", "join Cid");
		String activated = server.type("/" + command + " " + on);
		assertThat(activated, containsString("Cid was kicked: Back soon"));
		assertThat(activated, not(containsString("Bob was kicked")));
		assertThat(server.type("join Dan"), containsString("Dan was kicked: Back soon"));
		// Taking Bob off the list while the mode is on kicks him at once, with the same message.
		assertThat(server.type("/" + command + " remove Bob"), containsString("Bob was kicked: Back soon"));
		// The join is broadcast only if Dan is still online after the join event, so the message
		// proves that no kick happened.
		assertThat(server.type("/" + command + " " + off, "join Dan"), containsString("[broadcast] Dan joined the game"));
	}

	@Test
	public void banByPlayerHoldsOverARestartUntilUnban() throws Exception {
		Server server = start();
		// The two spaces after "kicked:" are part of the expected text, so the reason must match
		// exactly as the plugin builds it.
		assertThat(server.type("join Bob", "/mb ban Bob Bye now"), containsString("Bob was kicked:  Bye now"));
		assertThat(server.type("join Bob"), containsString("Bob was kicked"));
		assertThat(server.type("/mb ban Cid Away", "join Cid"), containsString("Cid was kicked:  Away"));
		// A reason that contains the player's name must come through whole.
		assertThat(server.type("/mb ban Dan Dan got banned", "join Dan"), containsString("Dan was kicked:  Dan got banned"));
		server.type("stop");
		server = start();
		assertThat(server.type("join Bob"), containsString("Bob was kicked"));
		assertThat(server.type("/mb unban Bob", "join Bob"), containsString("[broadcast] Bob joined the game"));
	}

	@Test
	public void banByAddressKicksEveryoneThere() throws Exception {
		Server server = start();
		String banned = server.type("join Bob 127.0.0.5", "join Cid 127.0.0.5", "join Dan 127.0.0.6", "/mb banip Bob Go");
		assertThat(banned, containsString("Bob was kicked:  Go"));
		assertThat(banned, containsString("Cid was kicked:  Go"));
		assertThat(banned, not(containsString("Dan was kicked")));
		assertThat(server.type("join Eve 127.0.0.5"), containsString("Eve was kicked"));
		assertThat(server.type("/mb unbanip Bob", "join Eve 127.0.0.5"), containsString("[broadcast] Eve joined the game"));
		// Fay joins on the default address, so the saved config must hold 127.0.0.1.
		server.type("join Fay", "/mb banip Fay Go");
		assertThat(saved(), containsString("127.0.0.1"));
	}

	@Test
	public void timedBanByPlayerLapses() throws Exception {
		Server server = start();
		// For a one-second ban, the kick text carries a newline after the reason and then a time
		// that begins "0:0:0:".
		assertThat(server.type("join Bob", "/mb tempbanp Bob s:1 Cool off"), containsString("Bob was kicked:  Cool off \n0:0:0:"));
		assertThat(server.type("/mb leftp Bob"), containsString("[console] Bob still has 0:0:0:"));
		assertThat(server.type("join Bob"), containsString("Bob was kicked"));
		Thread.sleep(1100);
		assertThat(server.type("join Bob"), containsString("[broadcast] Bob joined the game"));
		String saved = saved();
		// Once a timed ban lapses and the player rejoins, both timed maps are saved empty.
		assertThat(saved, containsString("TempBans: {}"));
		assertThat(saved, containsString("UnTempBansTime: {}"));
	}

	@Test
	public void aLapsedTimedBanLeavesTheBan() throws Exception {
		Server server = start();
		// A timed ban on a player who is already banned is only reported, and the plain ban
		// remains.
		assertThat(server.type("/mb ban Bob Bye", "/mb tempbanp Bob s:1 Cool off"), containsString("[console] Bob ban will lift after"));
		Thread.sleep(1100);
		// After the timed part lapses, the plain ban's "Bye" reason still kicks Bob.
		assertThat(server.type("join Bob"), containsString("Bob was kicked:  Bye"));
	}

	@Test
	public void timedBanByAddressLapses() throws Exception {
		Server server = start();
		// A timed ban by address also kicks Cid, who shares Bob's address.
		String banned = server.type("join Bob 127.0.0.5", "join Cid 127.0.0.5", "/mb tempbani Bob s:1 Cool off");
		assertThat(banned, containsString("Bob was kicked:  Cool off \n0:0:0:"));
		assertThat(banned, containsString("Cid was kicked"));
		assertThat(server.type("/mb lefti Bob"), containsString("[console] Bob still has 0:0:0:"));
		assertThat(server.type("join Eve 127.0.0.5"), containsString("Eve was kicked"));
		Thread.sleep(1100);
		assertThat(server.type("join Eve 127.0.0.5"), containsString("[broadcast] Eve joined the game"));
	}

	@Test
	public void mistakesAreRefused() throws Exception {
		Server server = start();
		// Bob is banned without ever joining, which works because Bukkit.getOfflinePlayer builds a
		// player from the bare name.
		server.type("join Cid", "/mb ban Bob Bye");
		assertThat(server.type("Cid /mm"), containsString("[to Cid] You do not have permission!"));
		assertThat(server.type("/mb ban Bob Again"), containsString("[console] Bob is already ban!"));
		assertThat(server.type("/mb unban Dan"), containsString("[console] Dan is not ban!"));
		// A ban by address needs the named player online, because the address comes from the live
		// player.
		assertThat(server.type("/mb banip Nobody Go"), containsString("[console] Nobody is not online!"));
		assertThat(server.type("/mm foo"), containsString("[console] Unknow MM command! Do /mm"));
		assertThat(server.type("/mb foo"), containsString("[console] Unknow MB command! Do /mb"));
	}
}
