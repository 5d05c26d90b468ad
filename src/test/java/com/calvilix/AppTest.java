package com.calvilix;

import android.app.Application;
import android.content.Intent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.server.StubServer;

/**
 * The app as the program starts it (its Application, then activities through the launcher or
 * routes) against the stub server on the port the app's network strings name. Each test class
 * runs in a JVM of its own (surefire reuseForks=false), so the app's singletons start fresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
  protected static StubServer server;
  protected final Screen screen = new Screen();

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(18080);
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  protected Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Starts the launcher activity, as a tap on the app's icon does. */
  protected void launch() throws Exception {
    Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    screen.start(intent);
  }
}
