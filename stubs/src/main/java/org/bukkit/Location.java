// Stand-in for a place in a Bukkit world.
package org.bukkit;

public class Location {
}
