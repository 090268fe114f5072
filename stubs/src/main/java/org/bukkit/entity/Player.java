// Stand-in for a Bukkit player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	Location getLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);

	/**
	 * Declared here directly, whereas Bukkit's Player inherits hasPermission through
	 * CommandSender, which extends Permissible.
	 */
	boolean hasPermission(String node);
}
