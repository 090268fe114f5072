// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static PluginManager pluginManager;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
