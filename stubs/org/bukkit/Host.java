// Stand-in for a Bukkit server (no Minecraft server is here): it loads the plugin that plugin.yml names,
// as a server does, and takes console lines. Not a game: players are names in worlds, and commands that
// no loaded plugin owns (tppos, warp, lp...) are only printed as "[server] <line>".
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Host implements Server, PluginManager {
	private final PrintStream out;
	private final List<StandInPlayer> players = new ArrayList<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			print(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};
	private final JavaPlugin plugin;

	public Host(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.setServer(this);
		String main = new FileConfiguration(Host.class.getResourceAsStream("/plugin.yml")).getString("main");
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				host.line(line);
			} catch (RuntimeException e) {
				e.printStackTrace(host.out);
			}
		}
		host.plugin.onDisable();
	}

	// join NAME WORLD X Z; op, use, quit, kick, kill or look NAME; NAME: TEXT; else a console command.
	public void line(String line) {
		String[] words = line.trim().split(" +");
		StandInPlayer player = words.length == 2 ? getPlayer(words[1]) : null;
		StandInPlayer chatter = words[0].endsWith(":") ? getPlayer(words[0].substring(0, words[0].length() - 1)) : null;
		if (words[0].equals("join") && words.length == 5) {
			players.add(new StandInPlayer(this, words[1], new Location(getWorld(words[2]), Integer.parseInt(words[3]), 64, Integer.parseInt(words[4]), 0, 0)));
			print(callEvent(new PlayerJoinEvent(words[1] + " joined the game")).getJoinMessage());
		} else if (chatter != null) {
			chatter.chat(line.substring(line.indexOf(':') + 1).trim());
		} else if (player == null) {
			if (!line.trim().isEmpty())
				dispatchCommand(console, line.trim());
		} else switch (words[0]) {
			case "op":
				player.setOp(true);
				break;
			case "use":
				callEvent(new PlayerInteractEvent(player, player.getInventory().getItemInMainHand(), EquipmentSlot.HAND));
				break;
			case "quit":
				players.remove(player);
				print(callEvent(new PlayerQuitEvent(player.getName() + " left the game")).getQuitMessage());
				break;
			case "kick":
				players.remove(player);
				print(callEvent(new PlayerKickEvent(player.getName() + " left the game")).getLeaveMessage());
				break;
			case "kill":
				print(callEvent(new PlayerDeathEvent(player.getName() + " died")).getDeathMessage());
				break;
			case "look":
				Location at = player.getLocation();
				print(player.getName() + ": " + at.getWorld().getName() + " " + at.getBlockX() + " " + at.getBlockZ()
						+ ", food " + player.getFoodLevel() + ", velocity " + player.getVelocity());
				for (ItemStack item : player.getInventory().getContents())
					if (item != null)
						print("  " + item);
				break;
			default:
				dispatchCommand(console, line.trim());
		}
	}

	void print(String message) {
		if (message != null)
			out.println(message);
	}

	World getWorld(String name) {
		return worlds.computeIfAbsent(name, n -> new World() {
			public String getName() {
				return n;
			}

			public List<Player> getPlayers() {
				List<Player> here = new ArrayList<>();
				for (StandInPlayer p : players)
					if (p.getWorld() == this)
						here.add(p);
				return here;
			}
		});
	}

	// Calls every registered @EventHandler method that takes this event.
	public <T> T callEvent(T event) {
		// Handlers run in list and reflection order, with no EventPriority sorting or cancellation
		// checks, unlike Bukkit; a handler's exception is rethrown wrapped rather than logged as
		// Bukkit does.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
		return event;
	}

	/**
	 * The plugin argument is ignored in this stub; Bukkit records it and rejects registration by a
	 * disabled plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public List<StandInPlayer> getOnlinePlayers() {
		// The live list that line() adds to and removes from is returned; Bukkit hands out an
		// unmodifiable view.
		return players;
	}

	public StandInPlayer getPlayer(String name) {
		// Only a whole name, ignoring case, matches here; Bukkit's getPlayer(String) also accepts
		// a name prefix.
		for (StandInPlayer p : players)
			if (p.getName().equalsIgnoreCase(name))
				return p;
		return null;
	}

	// A plugin's command runs through its executor; any other is handed on, which here means printed.
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		// Aliases from plugin.yml are not looked up here, unlike Bukkit's command map.
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command != null)
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		print("[server] " + commandLine);
		return false;
	}
}
