/*
 * Static helpers that read config values through Main.plugin and turn stored message text into
 * colored chat strings.
 */
package it.soltanex.chatmanager;

import org.bukkit.ChatColor;

public class Utility
{
  public static String Config(String s)
  {
    return Main.plugin.getConfig().getString(s);
  }

  public static String Colori(String c) {
    return ChatColor.translateAlternateColorCodes('&', c);
  }

  public static String Prefix() {
    return Config("Prefix");
  }

  // Reads a config message, substitutes %prefix% and translates '&' color codes
  public static String Message(String s) {
    // The prefix is inserted before color translation, so its codes are translated too:
    // "%prefix%&cOff" with prefix "&7[C]" becomes "&7[C]&cOff", then both codes are converted.
    return Colori(Config(s).replace("%prefix%", Prefix()));
  }

  public static boolean Bool(String s) {
    return Main.plugin.getConfig().getBoolean(s);
  }
}
