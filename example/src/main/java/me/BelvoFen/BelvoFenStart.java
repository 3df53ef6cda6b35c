/*
 * The example of a plugin that connects to BelvoFenUtils: holding me.BelvoFen.BelvoFenStart, it is
 * recorded as Allow under "ExampleDev Plugins" in BelvoFenUtils' config.
 */
package me.BelvoFen;

import org.bukkit.plugin.java.JavaPlugin;

public class BelvoFenStart extends JavaPlugin {

	@Override
	public void onEnable() {
		Main utils = (Main) getServer().getPluginManager().getPlugin("BelvoFenUtils");
		utils.getBelvoFenUtils().PluginonEnable();
	}
}
