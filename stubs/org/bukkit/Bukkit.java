// Server API stand-in. main starts a server, each argument an online player: name or name=op.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
  static final CommandSender CONSOLE = new CommandSender("CONSOLE", true);
  static List<Player> players;
  static List<Listener> listeners;

  public static void main(String[] args) throws Exception {
    players = new ArrayList<>();
    listeners = new ArrayList<>();
    for (String a : args)
      players.add(new Player(a.split("=")[0], a.endsWith("=op")));
    Map<String, Map<String, Object>> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance();
    plugin.file = new File("plugins/" + yml.get("name"), "config.yml");
    for (String c : yml.get("commands").keySet())
      plugin.commands.put(c, new Command(c));
    plugin.onEnable();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      int i = line.startsWith("/") ? -1 : line.indexOf(' ');
      CommandSender sender = i < 0 ? CONSOLE : getPlayerExact(line.substring(0, i));
      String text = line.substring(i + 1);
      if (text.startsWith("/")) {
        String[] w = text.substring(1).split(" ");
        Command c = plugin.getCommand(w[0]);
        c.executor.onCommand(sender, c, w[0], Arrays.copyOfRange(w, 1, w.length));
        continue;
      }
      AsyncPlayerChatEvent e = new AsyncPlayerChatEvent((Player) sender);
      // Each @EventHandler method is called with the chat event whatever its parameter type,
      // whereas Bukkit dispatches only to handlers that take that event type.
      for (Listener l : listeners)
        for (Method m : l.getClass().getMethods())
          if (m.isAnnotationPresent(EventHandler.class))
            m.invoke(l, e);
      if (!e.cancelled)
        broadcastMessage("<" + sender.getName() + "> " + text);
    }
  }

  public static Server getServer() {
    return new Server();
  }

  public static void broadcastMessage(String message) {
    for (Player p : players)
      p.sendMessage(message);
    CONSOLE.sendMessage(message);
  }

  /**
   * Bukkit's getPlayer also matches name prefixes; this one only matches whole names, ignoring
   * case.
   */
  public static Player getPlayer(String name) {
    return getPlayerExact(name);
  }

  public static Player getPlayerExact(String name) {
    for (Player p : players)
      if (p.getName().equalsIgnoreCase(name))
        return p;
    return null;
  }

  public static List<Player> getOnlinePlayers() {
    return players;
  }
}
