/*
 * Checks the join plugin, which greets every joiner with the configured server name, tells a new
 * player so and gives them three items once, and announces quits. It also checks that the config
 * keys are saved and that the configured item is read back after a restart.
 */
package me.BelvoFen;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerJoinTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server start() throws Exception {
		return new Server(folder.getRoot(), new File("target/classes"));
	}

	@Test
	public void newPlayerIsGreetedAndGivenTheItemsOnce() throws Exception {
		Server server = start();
		String first = server.type("join Ann", "inv Ann");
		assertThat(first, containsString("[broadcast] Welcome Ann to My Server"));
		assertThat(first, containsString("[to Ann] You are new at My Server! Have a free diamond"));
		// The items come in this order, with the configured DIAMOND last.
		assertThat(first, containsString("Ann holds [BOOK_AND_QUILL, GOLD_AXE, DIAMOND]"));
		String again = server.type("quit Ann", "join Ann", "inv Ann");
		assertThat(again, containsString("[broadcast] Welcome Ann to My Server"));
		// Inventories persist on the player within a run, so an unchanged list means nothing was
		// given a second time.
		assertThat(again, not(containsString("You are new")));
		assertThat(again, containsString("Ann holds [BOOK_AND_QUILL, GOLD_AXE, DIAMOND]"));
		server.type("stop");
		Path config = new File(folder.getRoot(), "plugins/ServerJoin/config.yml").toPath();
		String saved = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// Keys ending in a colon are saved quoted, and "SERVER NAME" comes first.
		assertThat(saved, containsString("SERVER NAME: My Server\n'Server Name:': My Server\n'Item to give:': DIAMOND"));
		// "gold axe" still resolves, because Material.matchMaterial upper-cases the name and turns
		// spaces into underscores, giving GOLD_AXE.
		Files.write(config, saved.replace("DIAMOND", "gold axe").getBytes(StandardCharsets.UTF_8));
		// Bob is new, so he gets the fixed gold axe and also the configured one.
		assertThat(start().type("join Bob", "inv Bob"), containsString("Bob holds [BOOK_AND_QUILL, GOLD_AXE, GOLD_AXE]"));
	}

	@Test
	public void quitIsBroadcastWithTheServerName() throws Exception {
		assertThat(start().type("join Ann", "quit Ann"), containsString("[broadcast] Ann has quit My Server !"));
	}
}
