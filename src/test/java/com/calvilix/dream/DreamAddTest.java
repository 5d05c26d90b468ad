package com.calvilix.dream;

import static org.junit.Assert.*;

import com.calvilix.AppTest;
import com.calvilix.MainTabActivity;
import com.calvilix.dream.activity.DreamAddActivity;
import org.junit.Test;

public class DreamAddTest extends AppTest {

  @Test
  public void explore() throws Exception {
    login("13800000001");
    launch();
    assertTrue(screen.activity instanceof MainTabActivity);
    System.out.println(screen.dump());
    screen.click("add");
    System.out.println(screen.dump());
    screen.click("xingyuan");
    System.out.println(screen.dump());
    assertTrue(screen.activity instanceof DreamAddActivity);
  }
}
