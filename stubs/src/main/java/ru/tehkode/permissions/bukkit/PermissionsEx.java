// Stand-in for the PermissionsEx plug-in: a user has the nodes that its player holds.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {

	public static PermissionUser getUser(Player player) {
		return new PermissionUser(player);
	}
}
