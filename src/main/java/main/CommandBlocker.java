/*
 * Plugin entry point that wires the command handler into Bukkit and greets admins on join. On
 * enable it registers itself and a Commands instance as listeners, and gives each of the four
 * commands its own Commands executor. These instances share one blocked list because that list is
 * static. The static strings here serve Commands as chat prefixes.
 */
package main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class CommandBlocker extends JavaPlugin implements Listener {
	
	public static String block = "§4CommandBlocker §8» ";
	public static String perm = "§4CommandBlocker §8» §cYou dont have enough permissions to do that.";
	public static String prefix = "§8» ";
	
	public void onDisable() {
		System.out.println("[COMMANDBLOCKER] Disabled ! If there is a Problem , contact me on Spigot. (exampleDev)");
	  }

	public void onEnable() {
		System.out.println("[COMMANDBLOCKER] Enabled ! Have fun with this Plugin. (exampleDev)");
		
	    
	    PluginManager pm = Bukkit.getPluginManager();
	    pm.registerEvents(this, this);
	    pm.registerEvents(new Commands(), this);
	    
	    getCommand("blockcmd").setExecutor(new Commands());
	    getCommand("unblockcmd").setExecutor(new Commands());
	    getCommand("cbhelp").setExecutor(new Commands());
	    getCommand("cbperm").setExecutor(new Commands());
	  }
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
	    Player p = e.getPlayer();
	    
	    // Uses the PermissionsEx user rather than Bukkit's own permission check, so only nodes
	    // known to PermissionsEx count.
	    if(PermissionsEx.getUser(p).has("commandblocker.admin")) {
	    	p.sendMessage(" ");
	    	p.sendMessage(block + "§7All blocked Commands will reset after restart/reload.");
	    	p.playSound(p.getLocation(), Sound.ANVIL_USE, 2F, 2F);
	    	p.sendMessage(" ");
	    }
	}

}
