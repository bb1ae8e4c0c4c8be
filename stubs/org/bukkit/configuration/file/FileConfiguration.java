// Server API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration
{
  public final Map<String, Object> root;

  public FileConfiguration(Map<String, Object> root) {
    this.root = root;
  }

  Object get(String path) {
    Object o = root;
    for (String key : path.split("\\."))
      o = o instanceof Map<?, ?> m ? m.get(key) : null;
    return o;
  }

  public String getString(String path) {
    return Objects.toString(get(path), null);
  }

  public int getInt(String path) {
    return get(path) instanceof Number n ? n.intValue() : 0;
  }

  public boolean getBoolean(String path) {
    return Boolean.TRUE.equals(get(path));
  }

  @SuppressWarnings("unchecked")
  public void set(String path, Object value) {
    // Missing parent sections are not created, unlike Bukkit.
    int i = path.lastIndexOf('.');
    ((Map<String, Object>) (i < 0 ? root : get(path.substring(0, i)))).put(path.substring(i + 1), value);
  }
}
