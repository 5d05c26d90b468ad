package com.calvilix;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.calvilix.common.bean.ResLogin;
import com.calvilix.common.modules.AccountManager;
import com.calvilix.lib.db.KVStore;
import com.calvilix.lib.network.ApiClient;
import com.calvilix.lib.network.bean.CommonResult;
import g1.SystemApi;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Shadows;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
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

  /** Closes the test's activities, as leaving the app does, so the next test of the class starts clean. */
  @After
  public void closeActivities() {
    screen.closeAll();
  }

  protected Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Runs the main looper until the condition holds (network answers arrive on it), or fails after 20 s. */
  protected static void until(String what, BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 20_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper and follows the activities started until one of that class is on top. */
  protected void idleUntil(Class<?> activity) throws InterruptedException {
    until(activity.getSimpleName(), () -> {
      try {
        return activity.isInstance(screen.idle());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  protected static void untilToast(String text) throws InterruptedException {
    until("the toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
  }

  /** The first item the observable emits, with the main looper running meanwhile. */
  protected static <T> T await(Observable<T> observable) throws InterruptedException {
    AtomicReference<T> item = new AtomicReference<>();
    observable.firstElement().subscribe(item::set);
    until("an answer", () -> item.get() != null);
    return item.get();
  }

  protected static <T> T api(Class<T> service) {
    return ApiClient.INSTANCE.getRetrofit().create(service);
  }

  /** What the server answers the current user, failing on an error. */
  protected static <T> T data(Observable<CommonResult<T>> call) throws InterruptedException {
    CommonResult<T> result = await(call);
    if (result.getHasError()) throw new AssertionError(result.getError().getUsermsg());
    return result.getData();
  }

  /** Whether a window on screen shows exactly that text now. */
  protected boolean shows(String text) {
    try {
      screen.text(text);
      return true;
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  /** The code that the stub server's last text message to that phone carried. */
  protected static String lastCode(String phone) {
    List<String> texts = server.texts();
    for (int i = texts.size() - 1; i >= 0; i--) {
      Matcher m = Pattern.compile(phone + "\\D+(\\d{6})").matcher(texts.get(i));
      if (m.find()) return m.group(1);
    }
    throw new AssertionError("no code sent to " + phone);
  }

  /**
   * Logs in (a new phone makes a new user on the server) as the login page does, and keeps the
   * user in AccountManager; the privacy terms count as agreed.
   */
  protected static ResLogin login(String phone) throws InterruptedException {
    KVStore.INSTANCE.putBoolean("show_first_open", true);
    SystemApi api = api(SystemApi.class);
    await(api.sendVerifyCode(phone, "+86"));
    ResLogin login = data(api.login(phone, lastCode(phone), "", "+86"));
    AccountManager.INSTANCE.setUid(login.getUId());
    AccountManager.INSTANCE.setUser(login.getUser());
    return login;
  }

  /** Starts the launcher activity, as a tap on the app's icon does. */
  protected void launch() throws Exception {
    Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    screen.closeAll();
    screen.start(intent);
  }
}
