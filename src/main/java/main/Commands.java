/*
 * Keeps a static in-memory list of blocked command names, edited by /blockcmd and /unblockcmd and
 * enforced on every command a player types. Both paths reduce input through baseCommand, so stored
 * entries and typed messages compare as the same lowercase name without slash, arguments or
 * namespace, and every Commands instance shares the one list.
 */
package main;

import java.util.ArrayList;
import java.util.Locale;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Commands implements CommandExecutor, Listener {

	/**
	 * Holds base names only, each at most once because blockcmd checks contains before adding.
	 */
	public static ArrayList<String> blocker = new ArrayList<>();
	public static String cmds;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders get no reply; returning true keeps Bukkit from printing the usage
		// text.
		if(!(sender instanceof Player)) {
			return true;
		}
		// Each section below runs only when the label matches and the player holds that section's
		// PermissionsEx node; without the node nothing is sent, yet the command still returns
		// true.
		Player p = (Player) sender;
		
		//CBPERM
		if(label.equalsIgnoreCase("cbperm") && PermissionsEx.getUser(p).has("commandblocker.permissions")) {
			p.sendMessage(" ");
			p.sendMessage("§8§m->-----------§r §4CommandBlocker §8§m-----------<-");
			p.sendMessage(CommandBlocker.prefix + "§ecommandblocker.block §8┃  §7For /blockcmd.");
			p.sendMessage(CommandBlocker.prefix + "§ecommandblocker.unblock §8┃ §7For /unblockcmd.");
			p.sendMessage(CommandBlocker.prefix + "§ecommandblocker.help §8┃ §7For /cbhelp.");
			p.sendMessage(CommandBlocker.prefix + "§ecommandblocker.permissions §8┃ §7For /cbperm.");
			p.sendMessage(CommandBlocker.prefix + "§ecommandblocker.admin §8┃ §7For Information.");
			p.sendMessage(" ");
			p.sendMessage(CommandBlocker.prefix + "§7§oPlugin made by §eexampleDev");
			p.sendMessage("§8§m->-----------§r §4CommandBlocker §8§m-----------<-");
			p.sendMessage(" ");
		}
		
		//CBHELP
		if(label.equalsIgnoreCase("cbhelp") && PermissionsEx.getUser(p).has("commandblocker.help")) {
			p.sendMessage(" ");
			p.sendMessage("§8§m->-----------§r §4CommandBlocker §8§m-----------<-");
			p.sendMessage(CommandBlocker.prefix + "§e/blockcmd <Command> §8┃  §7Block a Command.");
			p.sendMessage(CommandBlocker.prefix + "§e/unblockcmd <Command> §8┃ §7Unblock a Command.");
			p.sendMessage(CommandBlocker.prefix + "§e/cbperm §8┃ §7Show Permissions.");
			p.sendMessage(" ");
			p.sendMessage(CommandBlocker.prefix + "§7§oPlugin made by §eexampleDev");
			p.sendMessage("§8§m->-----------§r §4CommandBlocker §8§m-----------<-");
			p.sendMessage(" ");
		}
		
		//BLOCKCMD
		if(label.equalsIgnoreCase("blockcmd") && PermissionsEx.getUser(p).has("commandblocker.block")) {
			if(args.length == 1) {
				// For example "/Essentials:Heal" is stored as "heal", while the confirmation
				// echoes the argument as typed.
				cmds = baseCommand(args[0]);
				
				// The duplicate check compares the same base name that onBlock compares.
				if(!blocker.contains(cmds)) {
					blocker.add(cmds);
					p.sendMessage(CommandBlocker.block + "§7The Command §c" + args[0] + " §7is now blocked.");
				}else {
					p.sendMessage(CommandBlocker.block + "§cThis Command is already blocked.");
				}
				
			}else {
				p.sendMessage(CommandBlocker.block + "§7Usage: §c/blockcmd <command>");
			}
		}
		
		//UNBLOCKCMD
		if(label.equalsIgnoreCase("unblockcmd") && PermissionsEx.getUser(p).has("commandblocker.unblock")) {
			if(args.length == 1) {
				cmds = baseCommand(args[0]);
				
				if(blocker.contains(cmds)) {
					blocker.remove(cmds);
					p.sendMessage(CommandBlocker.block + "§7The Command §c" + args[0] + " §7is no longer blocked.");
				}else {
					p.sendMessage(CommandBlocker.block + "§cThis Command is not blocked.");
				}
				
			}else {
				p.sendMessage(CommandBlocker.block + "§7Usage: §c/unblockcmd <command>");
			}
		}
		return true;
	}
	
	
	@EventHandler
	public void onBlock(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// This handler sees every player command, including /blockcmd and /unblockcmd themselves,
		// so blocking "unblockcmd" would also stop players from running it.
		String base = baseCommand(e.getMessage());
		
	// Entries are stored as base names, reduced the same way as the typed message, so "/Heal",
	// "heal" and "essentials:heal" all block "/heal now".
	for(String blocked : blocker) {
		if(blocked.equals(base)) {
			e.setCancelled(true);
			p.sendMessage(CommandBlocker.block + "§7Sorry , but this Command is currently blocked.");
			// Stops after the first match so the player gets a single notice.
			break;
		}
	}
		
	}
	
	/**
	 * Trace for " /Essentials:Heal now": it is trimmed, cut at the first space to
	 * "/Essentials:Heal", stripped of the slash, cut after the last colon to "Heal", then
	 * lowercased to "heal"; blank input yields an empty string.
	 */
	private static String baseCommand(String message) {
		String name = message.trim();
		int space = name.indexOf(' ');
		if(space >= 0) {
			name = name.substring(0, space);
		}
		if(name.startsWith("/")) {
			name = name.substring(1);
		}
		int colon = name.lastIndexOf(':');
		if(colon >= 0) {
			name = name.substring(colon + 1);
		}
		// Locale.ROOT keeps lowercasing the same whatever the server's default locale is.
		return name.toLowerCase(Locale.ROOT);
	}
	
}
