package com.calvilix.dream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.calvilix.AppTest;
import com.calvilix.common.db.Dream;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.common.db.StreamDatabase;
import com.calvilix.dream.view.DreamView;
import com.calvilix.lib.network.ApiClient;
import com.calvilix.lib.network.bean.CommonResult;
import com.suke.widget.SwitchButton;
import g1.DreamApi;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.ArrayList;
import java.util.Collections;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import java.time.Duration;
import android.os.Looper;
import static org.robolectric.Shadows.shadowOf;
import org.junit.After;

/** What the dream tests share: the local database, the wizard, taps on the drawn home page, the server. */
abstract class DreamAppTest extends AppTest {

  /**
   * ModuleDream's sync passes wait for answers on the main looper, and a pass left running when a
   * test ends would wait forever (the next test's looper starts empty) and keep the next passes out.
   */
  @After
  public void letTheSyncEnd() throws Exception {
    awaitSync();
  }

  /** Runs the main looper until ModuleDream's post and check passes have ended. */
  static void awaitSync() throws Exception {
    Field post = ModuleDream.class.getDeclaredField("postRunning");
    Field check = ModuleDream.class.getDeclaredField("checkRunning");
    post.setAccessible(true);
    check.setAccessible(true);
    until("the dream sync to end", () -> {
      try {
        return !post.getBoolean(null) && !check.getBoolean(null);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  /** The user's dreams in the local database, deleted ones too (Room refuses the main thread). */
  static List<Dream> dreams(String uid) {
    return StreamDatabase.Companion.getDatabase().getDao().getDreamAll(uid).subscribeOn(Schedulers.io()).blockingGet();
  }

  static Dream dream(String uid, String title) {
    for (Dream d : dreams(uid)) if (d.getTitle().equals(title)) return d;
    return null;
  }

  /** The dream's entries in the local database, newest first. */
  static List<DreamMarker> markers(Dream dream) {
    return StreamDatabase.Companion.getDatabase().getDao().getMarkersByDreamLocalId(dream.getLocalId()).subscribeOn(Schedulers.io()).blockingGet();
  }

  static <T> T api(Class<T> service) {
    return ApiClient.INSTANCE.getRetrofit().create(service);
  }

  /** What the server answers the current user, failing on an error. */
  static <T> T data(io.reactivex.rxjava3.core.Observable<CommonResult<T>> call) throws InterruptedException {
    CommonResult<T> result = await(call);
    if (result.getHasError()) throw new AssertionError(result.getError().getUsermsg());
    return result.getData();
  }

  /** A dream the current user makes on the server itself (as from another phone), open to all. */
  static Dream postDream(String title, String tag) throws InterruptedException {
    return data(api(DreamApi.class).addDream(java.util.UUID.randomUUID().toString(), -1, tag, null, title,
        "2030年01月01日", 10, null, true, false, 3, "20时00分", System.currentTimeMillis(), 0, 0, false));
  }

  /** Whether a window on screen shows exactly that text. */
  boolean shows(String text) {
    try {
      screen.text(text);
      return true;
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  /**
   * Posts a form to the stub server as that user, from outside the app (another phone), and returns
   * the answer's text.
   */
  static String stub(String uid, String path, String... fields) throws Exception {
    FormBody.Builder form = new FormBody.Builder();
    for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
    Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path).header("uId", uid)
        .post(form.build()).build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      return response.body().string();
    }
  }

  /** Records the path of every request the app makes from now on. */
  static List<String> recordRequests() {
    List<String> paths = Collections.synchronizedList(new ArrayList<>());
    ApiClient.INSTANCE.addInterceptor(chain -> {
      paths.add(chain.request().url().encodedPath());
      return chain.proceed(chain.request());
    });
    return paths;
  }

  static long count(List<String> paths, String path) {
    synchronized (paths) {
      return paths.stream().filter(path::equals).count();
    }
  }

  /** The list row (a direct child of its RecyclerView) that shows that text. */
  View row(String text) {
    View v = screen.text(text);
    while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
    return v;
  }

  /** Runs the main looper and follows the activities started until one of that class is on top. */
  void idleUntil(Class<?> activity) throws InterruptedException {
    until(activity.getSimpleName(), () -> {
      try {
        return activity.isInstance(screen.idle());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  /** Leaves the app and comes back a second later, as a person does: the app asks the server for news. */
  void reopen() throws Exception {
    screen.closeAll();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    launch();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /** From the home tab's add button through the wizard's four steps, the reminder off, then post. */
  void addDream(String title, boolean main) throws Exception {
    screen.click("add");
    screen.click("xingyuan");
    screen.type("title", title);
    screen.click("right");
    screen.click("right");
    ((SwitchButton) screen.view("isRedmind")).setChecked(false);
    ((SwitchButton) screen.view("isMain")).setChecked(main);
    screen.click("right");
    screen.click("post");
  }

  /** Draws the home page's dream view and taps the dream drawn with that title. */
  @SuppressWarnings("unchecked")
  void tapDream(String title) throws Exception {
    DreamView view = (DreamView) screen.view("dream");
    view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    Field hitAreas = DreamView.class.getDeclaredField("hitAreas");
    hitAreas.setAccessible(true);
    for (Map.Entry<Rect, Object> area : ((Map<Rect, Object>) hitAreas.get(view)).entrySet()) {
      if (area.getValue() instanceof Dream && ((Dream) area.getValue()).getTitle().equals(title)) {
        long t = SystemClock.uptimeMillis();
        float x = area.getKey().exactCenterX(), y = area.getKey().exactCenterY();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        screen.idle();
        return;
      }
    }
    throw new AssertionError("no dream " + title + " drawn on the home page");
  }
}
