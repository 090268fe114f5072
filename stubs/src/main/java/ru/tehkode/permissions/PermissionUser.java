// Stand-in for a PermissionsEx user.
package ru.tehkode.permissions;

import org.bukkit.entity.Player;

public class PermissionUser {

	private final Player player;

	public PermissionUser(Player player) {
		this.player = player;
	}

	/**
	 * Checks the player's own nodes, not a PermissionsEx store.
	 */
	public boolean has(String node) {
		return player.hasPermission(node);
	}
}
