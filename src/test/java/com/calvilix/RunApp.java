/*
 * main runs the single test run() through JUnitCore, which starts the stub server, launches the
 * launcher activity, prints the view tree and saves a screenshot. In interactive mode each stdin
 * line is one command applied to the Screen, after the main looper has advanced a second. The
 * process exits with 0 only if the run succeeded.
 */
package com.calvilix;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (the stub server, the Application, the launcher activity) inside Robolectric's
 * sandbox, prints the screen, saves a PNG, and with -Drun.interactive=true takes commands on stdin.
 * Not a test: `mvn -q -Prun` and ./run-app.sh run {@link #main}; main() hands this class to JUnit
 * only because JUnit's runner is the public way to boot a Robolectric sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

  public static void main(String[] args) {
    // JUnitCore reports failures in the Result instead of throwing, so each stack trace is printed
    // to stderr here.
    Result r = new JUnitCore().run(RunApp.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  private final Screen screen = new Screen();

  @Test
  public void run() throws Exception {
    // Integer.getInteger falls back to 18080, the port AppTest uses, when stub.port is unset or
    // not a number.
    stub.server.StubServer server = stub.server.StubServer.start(Integer.getInteger("stub.port", 18080));
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("Application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
    screen.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    System.out.println(screen.dump());
    shot(System.getProperty("run.screenshot", "target/screen.png"));
    if (Boolean.getBoolean("run.interactive")) {
      System.out.println("commands: dump | click ID | tap TEXT | type ID TEXT | shot FILE | back | quit");
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
      // The loop ends when stdin ends (readLine returns null) or on quit or exit.
      for (String line; (line = prompt(in)) != null; ) {
        // The limit of 3 keeps the rest of the line whole: "type name hello world" gives type,
        // name and "hello world", so typed text keeps its spaces.
        String[] w = line.trim().split("\\s+", 3);
        try {
          // as time passes between commands: animations end, and what arrived (answers from the server) runs
          org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
          screen.idle();
          switch (w[0]) {
            // A blank line splits to one empty word, so it only advances the looper and follows
            // started activities.
            case "": break;
            case "dump": System.out.println(screen.dump()); break;
            case "click": screen.click(w[1]); System.out.println(screen.dump()); break;
            // The text after "tap " may contain spaces, so it is cut from the line rather than
            // taken from w[1]: "tap Log in" taps "Log in".
            case "tap": screen.clickText(line.trim().substring(4)); System.out.println(screen.dump()); break;
            case "type": screen.type(w[1], w.length > 2 ? w[2] : ""); System.out.println(screen.dump()); break;
            case "shot": shot(w.length > 1 ? w[1] : System.getProperty("run.screenshot")); break;
            case "back": screen.back(); System.out.println(screen.dump()); break;
            case "quit": case "exit": return;
            default: System.out.println("? " + w[0]);
          }
        } catch (RuntimeException e) {
          // A missing view or any other RuntimeException is printed, and the prompt comes back.
          System.out.println("error: " + e);
        }
      }
    }
    server.stop();
  }

  private static String prompt(BufferedReader in) throws java.io.IOException {
    System.out.print("> ");
    // print adds no newline, so flushing puts the prompt on screen before readLine blocks.
    System.out.flush();
    return in.readLine();
  }

  private void shot(String file) throws Exception {
    View root = screen.activity.getWindow().getDecorView();
    // The bitmap has the size of the activity's window. Each window from roots(), dialogs
    // included, is drawn at its own screen position, in order, so later windows paint over earlier
    // ones.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    for (View v : screen.roots()) {
      int[] at = new int[2];
      v.getLocationOnScreen(at);
      canvas.save();
      canvas.translate(at[0], at[1]);
      v.draw(canvas);
      canvas.restore();
    }
    File f = new File(file).getAbsoluteFile();
    // Makes the parent directories (target/ by default) when they do not exist.
    f.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(f)) {
      // PNG is lossless, so the quality argument of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + f + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
  }
}
