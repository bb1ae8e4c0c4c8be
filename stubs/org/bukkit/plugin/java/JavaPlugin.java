// Server API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
  public File file;
  public final Map<String, Command> commands = new HashMap<>();
  FileConfiguration config;

  public void onEnable() {
  }

  public Command getCommand(String name) {
    return commands.get(name);
  }

  public FileConfiguration getConfig() {
    if (config == null)
      try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
        config = new FileConfiguration(new Yaml().load(in));
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    return config;
  }

  public void saveDefaultConfig() {
    // Writes the parsed default map through saveConfig, whereas Bukkit copies the bundled
    // config.yml verbatim.
    if (!file.exists())
      saveConfig();
  }

  public void saveConfig() {
    file.getParentFile().mkdirs();
    try {
      Files.writeString(file.toPath(), new Yaml().dump(getConfig().root));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
