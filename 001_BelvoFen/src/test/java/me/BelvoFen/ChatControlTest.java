/*
 * Drives the chat-control plugin through typed lines on a Server that loads target/classes, then
 * matches the printed output, where "[to NAME]", "[console]" and "[broadcast]" mark who was told.
 * Each test gets a fresh TemporaryFolder, so no plugin data carries over between tests. A second
 * Server started on the same folder within one test reads what the first left under plugins/.
 */
package me.BelvoFen;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.endsWith;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatControlTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server start() throws Exception {
		return new Server(folder.getRoot(), new File("target/classes"));
	}

	@Test
	public void muteCancelsChatUntilUnmute() throws Exception {
		Server server = start();
		// Every line in one type call prints into a single string, so both the operator's and
		// Bob's notices can be checked together.
		String muted = server.type("join Ann", "join Bob", "op Ann", "Ann /cc mute Bob", "chat Bob hi");
		assertThat(muted, containsString("[to Ann] Bob is muted!"));
		assertThat(muted, containsString("[to Bob] You been muted!"));
		// A cancelled chat event is never broadcast, so the absence of "<Bob> hi" is what shows
		// the mute held.
		assertThat(muted, not(containsString("<Bob> hi")));
		assertThat(server.type("Ann /cc unmute Bob", "chat Bob hi"), containsString("[broadcast] <Bob> hi"));
		// A timed mute set and then removed by unmute must not stop the plain mute that follows
		// from taking hold.
		server.type("Ann /cc tempmute Bob s:0", "Ann /cc unmute Bob", "Ann /cc mute Bob");
		assertThat(server.type("chat Bob hi"), not(containsString("<Bob> hi")));
	}

	@Test
	public void timedMuteIsLiftedByTheFirstMessageAfterItLapses() throws Exception {
		Server server = start();
		assertThat(server.type("join Ann", "join Bob", "op Ann", "Ann /cc tempmute Bob s:1", "chat Bob hi"), not(containsString("<Bob> hi")));
		// 1100 ms passes the one-second mute, whose end Utils.convertMillisSeconds puts at now
		// plus 1000 ms.
		Thread.sleep(1100);
		assertThat(server.type("chat Bob hi"), containsString("[broadcast] <Bob> hi"));
		String saved = new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/ChatControl/config.yml").toPath()), StandardCharsets.UTF_8);
		// The lapse shows in the saved file: Bob's flag is false and both timed maps are empty.
		assertThat(saved, containsString("Bob: false"));
		assertThat(saved, containsString("TempMutes: {}"));
		assertThat(saved, containsString("UnTempMutes: {}"));
	}

	@Test
	public void clearBroadcastsBlankLinesThenTellsTheSender() throws Exception {
		String out = start().type("join Ann", "op Ann", "Ann /cc clear");
		// With limit -1, split keeps trailing empty pieces, so pieces minus one counts every blank
		// broadcast; for example "a[broadcast] \nb" gives 2 pieces, which is 1 match.
		assertEquals(150, out.split("\\[broadcast\\] \n", -1).length - 1);
		assertThat(out, endsWith("[broadcast] \n[to Ann] ----------Chat Control----------\n[to Ann] Chat is now clear!\n[to Ann] ----------Chat Control----------\n"));
	}

	@Test
	public void muteOutlivesARestart() throws Exception {
		// "stop" disables the plugins, and the second Server reads the same folder.
		start().type("join Ann", "join Bob", "op Ann", "Ann /cc mute Bob", "stop");
		assertThat(start().type("join Bob", "chat Bob hi"), not(containsString("<Bob> hi")));
	}

	@Test
	public void mistakesAreRefused() throws Exception {
		Server server = start();
		server.type("join Ann", "join Bob", "join Cid", "op Ann", "Ann /cc mute Bob");
		assertThat(server.type("Ann /cc"), containsString("[to Ann] Unknow cc command!"));
		assertThat(server.type("Ann /cc foo"), containsString("[to Ann] Unknow cc command!"));
		assertThat(server.type("Cid /cc mute Ann"), containsString("[to Cid] You do not have permission to mute people!"));
		assertThat(server.type("Ann /cc mute Nobody"), containsString("[to Ann] Nobody is not online!"));
		assertThat(server.type("Ann /cc mute Bob"), containsString("[to Ann] Bob is already muted!"));
		// An online target with one extra word still gets the argument refusal.
		assertThat(server.type("Ann /cc mute Cid extra"), containsString("[to Ann] Incorrect arugments!"));
	}
}
