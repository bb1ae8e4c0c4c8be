/*
 * A Bukkit plugin that lets permitted senders turn chat on or off, or clear it, with /chat. The
 * on/off state is the "Chat" boolean in the plugin config, saved to disk on each change and read
 * again by the chat listener, which cancels chat from players without the bypass permission while
 * it is false. Clearing works by sending blank lines. Player-facing text comes from config paths
 * through Utility.Message.
 */
package it.soltanex.chatmanager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor, Listener
{
 /**
  * Set in onEnable; Utility reads the config through this field, so its methods work only after
  * the plugin is enabled.
  */
 public static Main plugin;
 public void onEnable() 
 {
   plugin = this;

   // Writes the bundled config.yml only if none exists, so keys like "Chat" and
   // "ClearChatMessagesNumber" have values.
   saveDefaultConfig();

   getCommand("chat").setExecutor(this);
   Bukkit.getServer().getPluginManager().registerEvents(this, this);
 }

 public void onDisable()
 {
 }

 // Broadcasts the configured message at the given config path to all players
 public void broadcast(String s, CommandSender sender) {
   Bukkit.broadcastMessage(Utility.Message(s));
 }

 /**
  * Handled actions return true; every other path, including the usage hint for no arguments, falls
  * through to false.
  */
 public boolean onCommand(CommandSender s, Command cmd, String Label, String[] args) {
   if ((s.hasPermission("chatmanager.chat")) && (cmd.getName().equalsIgnoreCase("chat"))) {
     if (args.length == 0) {
       s.sendMessage(ChatColor.DARK_RED + "Use /chat on|off|clear");
     }
     else if (args.length == 1) {
       if (args[0].equalsIgnoreCase("on"))
       {
         if (s.hasPermission("chatmanager.chat.on")) {
           // If chat is already on, this returns without saving or broadcasting, so repeating the
           // command does nothing.
           if (getConfig().getBoolean("Chat"))
           {
             return true;
           }getConfig().set("Chat", true);
           saveConfig();
           broadcast("Message.Chaton", s);

           return true;
         }
       }
       else
       {
         if (args[0].equalsIgnoreCase("off")) {
           if (s.hasPermission("chatmanager.chat.off")) {
             if (!getConfig().getBoolean("Chat"))
             {
               return true;
             }getConfig().set("Chat", false);
             saveConfig();
             broadcast("Message.Chatoff", s);
             return true;
           }

         }
         else
         {
           if (args[0].equalsIgnoreCase("clear") && s.hasPermission("chatmanager.chat.clear")) {
             clearPlayerChat(s);
             broadcast("Message.Clear", s);
             return true;
           }

         }

       }

     }
     else if ((args.length == 2) && 
       (args[0].contentEquals("clear")) && (s.hasPermission("chatmanager.chat.clear.other")) && (
       (!args[1].contentEquals("")) || (!args[1].contentEquals(" "))))
     {
       // Only an exact online name passes the next check; otherwise the sender gets the OffPlayer
       // message.
       Player t = Bukkit.getPlayer(args[1]);

       if (Bukkit.getPlayerExact(args[1]) != null) {
         // When the sender clears their own chat, the ClearedBy notice is not sent.
         if (s == t) {
           clearChat(t);

           s.sendMessage(Utility.Message("Message.ClearOther").replace("%player%", t.getName()));
           return true;
         }
         clearChat(t);
         s.sendMessage(Utility.Message("Message.ClearOther").replace("%player%", t.getName()));
         String cb = Utility.Message("Message.ClearedBy");
         // An empty or single-space ClearedBy value turns the notice off.
         if ((cb != null) && (!cb.equals("")) && (!cb.equals(" "))) {
           t.sendMessage(cb.replace("%sender%", s.getName()));
         }
         return true;
       }

       s.sendMessage(Utility.Message("Message.OffPlayer"));
     }

   }

   return false;
 }

 // Clears a single player's chat by sending blank lines
 public void clearChat(Player t) {
   // The limit is read from the config on each pass; a value of 0 or less sends nothing.
   for (int i = 0; i < getConfig().getInt("ClearChatMessagesNumber"); i++)
     t.sendMessage(" ");
 }

 public void clearPlayerChat(CommandSender s)
 {
   // Each round sends one blank line to every online player, so with a limit of 100 each player
   // gets 100 lines.
   for (int i = 0; i < getConfig().getInt("ClearChatMessagesNumber"); i++)
     for (Player p : Bukkit.getOnlinePlayers())
       p.sendMessage(" ");
 }

 @EventHandler
 public void onChat(AsyncPlayerChatEvent e)
 {
   Player p = e.getPlayer();
   if (!getConfig().getBoolean("Chat")) {
     if (!p.hasPermission("chatmanager.chat.bypass")) {
       broadcast("Message.No-Bypass", p);
       e.setCancelled(true);
     }
   }
 }
}
