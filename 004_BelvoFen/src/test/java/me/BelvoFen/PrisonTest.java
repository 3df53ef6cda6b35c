/*
 * Checks the prison commands, where an operator sets the prison at their own location and then
 * sends players there or frees them. Held players stay put when they try to move, across a rejoin
 * and a restart on the same folder. Console use, missing operator rights, missing arguments and
 * unknown players are refused.
 */
package me.BelvoFen;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.File;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrisonTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server start() throws Exception {
		return new Server(folder.getRoot(), new File("target/classes"));
	}

	@Test
	public void prisonHoldsAPlayerOverARejoinAndARestart() throws Exception {
		Server server = start();
		// Ann's move puts her at 10 64 5, which /prisonlocation then records.
		server.type("join Ann", "join Bob", "op Ann", "move Ann 10 64 5");
		assertThat(server.type("Ann /prisonlocation"), containsString("[to Ann] Prison Location Set"));
		String sent = server.type("Ann /prison Bob");
		assertThat(sent, containsString("[to Bob] You have been sent to prison"));
		assertThat(sent, containsString("[to Ann] Bob have been sent to Prison"));
		// After a move, the Server prints where the player ends up, so "10 64 5" means Bob's move
		// was cancelled at the prison.
		assertThat(server.type("move Bob 1 64 1"), containsString("Bob is at world 10 64 5"));
		server.type("stop");
		// The new Server reads the folder that the first one saved, so Bob is still held after he
		// joins again.
		assertThat(start().type("join Bob", "move Bob 1 64 1"), containsString("Bob is at world 10 64 5"));
	}

	@Test
	public void prisonOutAndANewPrisonHoldAfterARestart() throws Exception {
		Server server = start();
		server.type("join Ann", "join Bob", "op Ann", "move Ann 10 64 5", "Ann /prisonlocation", "Ann /prison Bob");
		String out = server.type("Ann /prisonout Bob");
		assertThat(out, containsString("[to Bob] You are now out of prison"));
		assertThat(out, containsString("[to Ann] You have sent out Bob"));
		assertThat(server.type("move Bob 1 64 1"), containsString("Bob is at world 1 64 1"));
		server.type("Ann /prison Bob", "stop");
		server = start();
		// A prison location set after the restart replaces the old one, and Bob is freed after the
		// restart.
		server.type("join Ann", "join Bob", "op Ann", "move Ann 20 70 20", "Ann /prisonlocation", "Ann /prisonout Bob");
		assertThat(server.type("move Bob 1 64 1"), containsString("Bob is at world 1 64 1"));
		// The new imprisonment uses the new location, 20 70 20, rather than the saved 10 64 5.
		assertThat(server.type("Ann /prison Bob", "move Bob 1 64 1"), containsString("Bob is at world 20 70 20"));
	}

	@Test
	public void mistakesAreRefused() throws Exception {
		Server server = start();
		server.type("join Ann", "join Cid");
		assertThat(server.type("/prison Cid"), containsString("[console] Only players can use this command"));
		assertThat(server.type("Cid /prisonlocation"), containsString("[to Cid] Your are not OP"));
		// The leading double space in this refusal is part of the expected text.
		assertThat(server.type("Cid /prison Ann"), containsString("[to Cid]  You are not OP"));
		assertThat(server.type("Cid /prisonout Ann"), containsString("[to Cid]  You are not OP"));
		server.type("op Ann");
		assertThat(server.type("Ann /prison"), containsString("[to Ann] Please enter player username at the end of /prison"));
		assertThat(server.type("Ann /prison Nobody"), containsString("[to Ann] Player is not online"));
		// Cid was never imprisoned, so releasing him finds no record of him.
		assertThat(server.type("Ann /prisonout Cid"), containsString("[to Ann] Player not in config"));
	}
}
