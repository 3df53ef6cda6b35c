/*
 * Starts a Server that loads target/classes and checks that BelvoFenUtils logs its enable line,
 * writes plugins/BelvoFenUtils/config.yml while enabling, and logs its disable line when the
 * server stops.
 */
package me.BelvoFen;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void enablingAndDisablingLogAndSaveTheConfig() throws Exception {
		Server server = new Server(folder.getRoot(), new File("target/classes"));
		// type() with no lines returns what the constructor printed while it enabled the plugin.
		assertThat(server.type(), containsString("[BelvoFenUtils] Enabling ExampleDev Utils"));
		assertTrue(new File(folder.getRoot(), "plugins/BelvoFenUtils/config.yml").isFile());
		assertThat(server.type("stop"), containsString("[BelvoFenUtils] Disabling ExampleDev Utils"));
	}
}
