package com.calvilix.dream;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.calvilix.AppTest;
import com.calvilix.common.db.Dream;
import com.calvilix.common.db.StreamDatabase;
import com.calvilix.dream.view.DreamView;
import com.suke.widget.SwitchButton;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class DreamStarTest extends AppTest {

  static List<Dream> dreams(String uid) {
    return StreamDatabase.Companion.getDatabase().getDao().getDreamAll(uid).subscribeOn(Schedulers.io()).blockingGet();
  }

  void addDream(String title) throws Exception {
    screen.click("add");
    screen.click("xingyuan");
    screen.type("title", title);
    screen.click("right");
    screen.click("right");
    ((SwitchButton) screen.view("isRedmind")).setChecked(false);
    screen.click("right");
    screen.click("post");
    until("saved", () -> screen.activity.isFinishing());
    screen.idle();
  }

  @SuppressWarnings("unchecked")
  void tapDream(String title) throws Exception {
    DreamView view = (DreamView) screen.view("dream");
    view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    Field f = DreamView.class.getDeclaredField("hitAreas");
    f.setAccessible(true);
    for (Map.Entry<Rect, Object> e : ((Map<Rect, Object>) f.get(view)).entrySet()) {
      if (e.getValue() instanceof Dream && ((Dream) e.getValue()).getTitle().equals(title)) {
        long t = SystemClock.uptimeMillis();
        float x = e.getKey().exactCenterX(), y = e.getKey().exactCenterY();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        screen.idle();
        return;
      }
    }
    throw new AssertionError("no dream " + title + " drawn: " + f.get(view));
  }

  @Test
  public void explore() throws Exception {
    String uid = login("13800000002").getUId();
    launch();
    addDream("跑完马拉松");
    until("synced", () -> dreams(uid).get(0).getDreamId() > 0);
    tapDream("跑完马拉松");
    System.out.println(screen.dump());
    screen.click("more");
    System.out.println(screen.dump());
    screen.clickText("前进一步");
    System.out.println(screen.dump());
    screen.type("content", "跑了十公里");
    ((com.warkiz.widget.IndicatorSeekBar) screen.view("seek_bar")).setProgress(40);
    org.robolectric.Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
    screen.view("add").performClick();
    android.content.Intent picker = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
    System.out.println("picker " + picker);
    java.util.List<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
    for (int i = 0; i < 2; i++) {
      java.io.File file = new java.io.File(app().getCacheDir(), "pic" + i + ".png");
      try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
      m.setPath(file.getPath());
      m.setRealPath(file.getPath());
      picked.add(m);
    }
    org.robolectric.Shadows.shadowOf(screen.activity).receiveResult(picker, android.app.Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(picked));
    screen.idle();
    screen.click("right");
    System.out.println(screen.dump());
    until("marker synced", () -> StreamDatabase.Companion.getDatabase().getDao().getMarkersByDreamLocalId(dreams(uid).get(0).getLocalId()).subscribeOn(Schedulers.io()).blockingGet().stream().allMatch(m -> m.getSyncStatus() == 2));
    System.out.println(StreamDatabase.Companion.getDatabase().getDao().getMarkersByDreamLocalId(dreams(uid).get(0).getLocalId()).subscribeOn(Schedulers.io()).blockingGet());
  }
}
