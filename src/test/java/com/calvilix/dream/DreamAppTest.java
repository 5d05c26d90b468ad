package com.calvilix.dream;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.calvilix.AppTest;
import com.calvilix.Screen;
import com.calvilix.common.db.Dream;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.common.db.StreamDatabase;
import com.calvilix.dream.fragment.BrowseFragment;
import com.calvilix.dream.fragment.DreamFragment;
import com.calvilix.dream.view.DreamView;
import com.calvilix.lib.network.ApiClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;
import g1.DreamApi;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.robolectric.shadows.ShadowEnvironment;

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

  /**
   * Runs the main looper until ModuleDream's post and check passes have ended, after giving a pass
   * just asked for (it starts on a thread of its own) time to begin.
   */
  static void awaitSync() throws Exception {
    Thread.sleep(300);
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

  /** A dream the current user makes on the server itself (as from another phone), open to all. */
  static Dream postDream(String title, String tag) throws InterruptedException {
    return data(api(DreamApi.class).addDream(UUID.randomUUID().toString(), -1, tag, null, title,
        "2030年01月01日", 10, null, true, false, 3, "20时00分", System.currentTimeMillis(), 0, 0, false));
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

  /**
   * The dream list on screen: on the browse page (the sky tab, /dream/browse) the list of the tab
   * chosen, elsewhere the one list resumed.
   */
  DreamFragment shownList() {
    for (Fragment f : ((FragmentActivity) screen.activity).getSupportFragmentManager().getFragments()) {
      if (f instanceof BrowseFragment && f.isResumed()) {
        BrowseFragment browse = (BrowseFragment) f;
        return (DreamFragment) browse.getMFragmentList().get(browse.getMBinding().viewPager.getCurrentItem());
      }
      if (f instanceof DreamFragment && f.isResumed()) return (DreamFragment) f;
    }
    throw new AssertionError("no dream list shown");
  }

  /** Whether the dream list on screen shows exactly that text. */
  boolean listShows(String text) {
    return Screen.findText(shownList().getView(), text) != null;
  }

  /** The list row (a direct child of its RecyclerView) that shows that text. */
  View row(String text) {
    View v = screen.text(text);
    while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
    return v;
  }

  /** Leaves the app and comes back a second later, as a person does: the app asks the server for news. */
  void reopen() throws Exception {
    screen.closeAll();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    launch();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /**
   * Taps the view that opens the gallery, the storage permissions granted, and answers as the
   * gallery does when the person picks that many new pictures.
   */
  void pickPictures(View opener, int count) throws Exception {
    shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ShadowEnvironment.addExternalDir("sdcard");
    opener.performClick();
    Intent gallery = shadowOf(app()).getNextStartedActivity();
    List<LocalMedia> picked = new ArrayList<>();
    for (int i = 1; i <= count; i++) {
      File file = new File(app().getCacheDir(), "picture" + System.nanoTime() + ".png");
      try (FileOutputStream out = new FileOutputStream(file)) {
        Bitmap.createBitmap(8 * i, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      LocalMedia media = new LocalMedia();
      media.setPath(file.getPath());
      media.setRealPath(file.getPath());
      picked.add(media);
    }
    shadowOf(screen.activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    screen.idle();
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

  /** Taps the dream drawn on the home page with that title, once the page draws it. */
  void tapDream(String title) throws Exception {
    tapDream(title, MotionEvent.ACTION_UP);
  }

  /** A touch on the drawn dream that ends with lastAction (ACTION_UP for a tap, ACTION_CANCEL). */
  void tapDream(String title, int lastAction) throws Exception {
    until("the dream " + title + " drawn on the home page", () -> drawn(title) != null);
    Rect area = drawn(title);
    DreamView view = (DreamView) screen.view("dream");
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, area.exactCenterX(), area.exactCenterY(), 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, lastAction, area.exactCenterX(), area.exactCenterY(), 0));
    screen.idle();
  }

  /** Draws the home page's dream view; where it drew the dream with that title (its tap area), or null. */
  @SuppressWarnings("unchecked")
  private Rect drawn(String title) {
    DreamView view = (DreamView) screen.view("dream");
    view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    try {
      Field hitAreas = DreamView.class.getDeclaredField("hitAreas");
      hitAreas.setAccessible(true);
      for (Map.Entry<Rect, Object> area : ((Map<Rect, Object>) hitAreas.get(view)).entrySet()) {
        if (area.getValue() instanceof Dream && ((Dream) area.getValue()).getTitle().equals(title)) return area.getKey();
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return null;
  }
}
