// Server API stand-in. An operator has every permission; a message prints as [Name] message.
package org.bukkit.command;

public class CommandSender
{
  final String name;
  final boolean op;

  public CommandSender(String name, boolean op) {
    this.name = name;
    this.op = op;
  }

  public void sendMessage(String message) {
    System.out.println("[" + name + "] " + message);
  }

  /**
   * The permission name is ignored; in Bukkit operators lack permissions defaulting to false.
   */
  public boolean hasPermission(String permission) {
    return op;
  }

  public String getName() {
    return name;
  }
}
