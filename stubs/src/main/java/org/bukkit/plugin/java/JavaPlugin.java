// Stand-in for the Bukkit API's JavaPlugin: the class a plug-in's main extends.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}
}
