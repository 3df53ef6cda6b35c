/*
 * Loads the utilities plugin and then the example, and checks that the example's enable step
 * leaves it recorded as Allow in the utilities config.
 */
package me.BelvoFen;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BelvoFenStartTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void connectingPluginIsRecordedAsAllowed() throws Exception {
		// Load order matters, because the example's onEnable looks up the already-loaded
		// "BelvoFenUtils" by name. The constructor alone enables both plugins.
		new Server(folder.getRoot(), new File("../003_BelvoFen/target/classes"), new File("target/classes"));
		String saved = new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/BelvoFenUtils/config.yml").toPath()), StandardCharsets.UTF_8);
		assertThat(saved, containsString("ExampleDev Plugins:\n  BelvoFenExample: Allow"));
	}
}
