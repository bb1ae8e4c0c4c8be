/*
 * Runs the chat plugin end to end on the stub server: run feeds console and player lines into
 * Bukkit.main through System.in and returns everything printed, as "[Name] message" lines, for the
 * tests to search. Alice joins as an operator and Bob with no permissions.
 */
package it.soltanex.chatmanager;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest
{
  static String run(String input) throws Exception {
    // Each run starts from the bundled defaults because getConfig reads this file whenever it
    // exists, so a config saved by an earlier test would otherwise carry over.
    new File("plugins/ChatManager/config.yml").delete();
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(input.getBytes()));
    System.setOut(new PrintStream(b));
    Bukkit.main(new String[] {"Alice=op", "Bob"});
    return b + "";
  }

  static int count(String out, String regex) {
    // The limit -1 keeps trailing empty pieces, so matches at the very end still count: "aXbX"
    // split on X gives three pieces, hence 2.
    return out.split(regex, -1).length - 1;
  }

  @Test
  public void usage() throws Exception {
    assertTrue(run("/chat\n").contains("Use /chat on|off|clear"));
  }

  @Test
  public void offMutesUntilOn() throws Exception {
    String out = run("/chat off\n/chat off\nBob hi\nAlice yo\n/chat on\nBob hey\n");
    assertEquals(3, count(out, "off\\."));
    assertTrue(!out.contains("<Bob> hi") && out.contains("muted") && out.contains("<Alice> yo") && out.contains("<Bob> hey"));
  }

  @Test
  public void clearBlanksEveryone() throws Exception {
    String out = run("/chat clear\n");
    assertEquals(200, count(out, "]  \n"));
    assertTrue(out.contains("Chat cleared"));
  }

  @Test
  public void clearOne() throws Exception {
    String out = run("Bob /chat clear Alice\n/chat clear Bob\n/chat clear Carol\n");
    assertEquals(100, count(out, "Bob]  \n"));
    assertEquals(100, count(out, "]  \n"));
    assertTrue(out.contains("CONSOLE cleared") && out.contains("chat of Bob") && out.contains("offline"));
  }
}
