// Server API stand-in.
package org.bukkit;

import org.bukkit.event.Listener;

public class Server
{
  public Server getPluginManager() {
    return this;
  }

  /**
   * The plugin argument is ignored, and the listener is added to the shared list.
   */
  public void registerEvents(Listener listener, Object plugin) {
    Bukkit.listeners.add(listener);
  }
}
