// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names, joins one player and runs the lines it types.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {

	private final List<Object[]> handlers = new ArrayList<>();
	private final JavaPlugin plugin;

	public StandInServer() throws Exception {
		Bukkit.pluginManager = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new PluginCommand());
		}
		plugin.onEnable();
	}

	/**
	 * Bukkit orders handlers by EventPriority; here they run in registration order, and the plugin
	 * argument is ignored.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/**
	 * Every handler whose first parameter accepts the event runs, even after cancellation; Bukkit
	 * skips handlers marked ignoreCancelled for cancelled events.
	 */
	private void callEvent(Object event) throws Exception {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(handler[0], event);
			}
		}
	}

	public Player join(String name, String... nodes) throws Exception {
		Player player = new Player() {
			public void sendMessage(String message) {
				System.out.println("[" + name + "] " + message);
			}

			public Location getLocation() {
				return new Location();
			}

			public void playSound(Location location, Sound sound, float volume, float pitch) {
				sendMessage("(sound " + sound + ")");
			}

			public boolean hasPermission(String node) {
				return Arrays.asList(nodes).contains(node);
			}
		};
		callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void type(Player player, String line) throws Exception {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
		callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		String[] words = line.replaceFirst("^/", "").split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			player.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		Player player = server.join("Player", args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.type(player, line);
		}
		server.stop();
	}
}
