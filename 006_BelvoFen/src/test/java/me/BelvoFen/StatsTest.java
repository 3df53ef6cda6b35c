/*
 * Checks /stats, which shows operator status, experience, flying, game mode, display name and rank
 * for the sender or for a named player. It also checks /setRank, whose rank outlives a restart and
 * stays unchanged when a call is refused.
 */
package me.BelvoFen;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.File;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StatsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server start() throws Exception {
		return new Server(folder.getRoot(), new File("target/classes"));
	}

	@Test
	public void statsShowOnesOwnAndAnotherPlayers() throws Exception {
		String out = start().type("join Ann", "join Bob", "op Bob", "Ann /stats", "Ann /stats Bob");
		// Ann is not an operator and has no rank set, so she shows OP false and Rank None.
		assertThat(out, containsString("[to Ann] OP: false, Exp: 0.0, Flying: false, GameMode: SURVIVAL, Display Name: Ann, Rank: None"));
		assertThat(out, containsString("[to Ann] OP: true, Exp: 0.0, Flying: false, GameMode: SURVIVAL, Display Name: Bob, Rank: None"));
	}

	@Test
	public void operatorSetsARankThatOutlivesARestart() throws Exception {
		Server server = start();
		// The operator Ann sets the rank, and Bob's stats then show it.
		assertThat(server.type("join Ann", "join Bob", "op Ann", "Ann /setRank Bob Admin", "Ann /stats Bob"), containsString("Display Name: Bob, Rank: Admin"));
		server.type("stop");
		assertThat(start().type("join Ann", "join Bob", "Ann /stats Bob"), containsString("Display Name: Bob, Rank: Admin"));
	}

	@Test
	public void setRankMistakesChangeNothing() throws Exception {
		Server server = start();
		server.type("join Ann", "join Bob", "join Cid", "op Ann");
		assertThat(server.type("Ann /setRank Nobody Admin"), containsString("[to Ann] Player not online"));
		assertThat(server.type("Ann /stats Nobody"), containsString("[to Ann] Player not online"));
		assertThat(server.type("/setRank Bob Admin"), containsString("[console] Only players can use this command"));
		// A non-operator's call and a call missing the rank both leave Bob's rank at None.
		assertThat(server.type("Cid /setRank Bob Admin", "Ann /setRank Bob", "Ann /stats Bob"), containsString("Display Name: Bob, Rank: None"));
	}
}
