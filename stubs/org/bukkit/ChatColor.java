// Server API stand-in.
package org.bukkit;

public class ChatColor
{
  public static final String DARK_RED = "\u00a74";

  /**
   * Only lowercase codes are matched here, while Bukkit also accepts uppercase ones.
   */
  public static String translateAlternateColorCodes(char c, String text) {
    return text.replaceAll("\\Q" + c + "\\E(?=[0-9a-fk-or])", "\u00a7");
  }
}
