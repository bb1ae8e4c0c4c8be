// Server API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Holds no message or recipients, unlike Bukkit's event.
 */
public class AsyncPlayerChatEvent
{
  final Player player;
  public boolean cancelled;

  public AsyncPlayerChatEvent(Player player) {
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }
}
