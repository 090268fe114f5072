// Stand-in for a Bukkit command.
package org.bukkit.command;

public abstract class Command {
}
