package com.calvilix.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.calvilix.AppTest;
import com.calvilix.common.bean.ResLogin;
import com.calvilix.common.bean.User;
import com.calvilix.common.db.Dream;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.common.modules.AccountManager;
import com.calvilix.profile.activity.ProfileActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import g1.DreamApi;
import g1.UserApi;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What the profile tests share: users and their content made on the server through the app's own
 * API (as from their own phones), my page, the texts on screen, a picked portrait, a page's result.
 */
abstract class ProfileAppTest extends AppTest {
  static final int PORTRAIT_COLOUR = 0xFFFF0000;

  /** A user with that nickname, made on the server and logged in. */
  static ResLogin user(String phone, String nickName) throws InterruptedException {
    ResLogin login = login(phone);
    User user = data(api(UserApi.class).updateUser(null, nickName, 1, null, null, null, null, null, null));
    AccountManager.INSTANCE.setUser(user);
    login.setUser(user);
    return login;
  }

  /**
   * Back to a user logged in before, with the user as the server has it now, as a new login hands
   * it over (a second code for one phone would wait a minute).
   */
  static void loginAs(ResLogin login) throws InterruptedException {
    AccountManager.INSTANCE.setUid(login.getUId());
    AccountManager.INSTANCE.setUser(profile(login.getUId()));
  }

  /** That user as the current user sees them on the server. */
  static User profile(String uid) throws InterruptedException {
    return data(api(UserApi.class).getUserProfile(uid));
  }

  /** A dream of the current user's, open to all. */
  static Dream dream(String title) throws InterruptedException {
    return data(api(DreamApi.class).addDream(UUID.randomUUID().toString(), -1, "旅行", null, title,
        "2030年01月01日", 10, null, true, false, 3, "20时00分", System.currentTimeMillis(), 0, 0, false));
  }

  /** A progress entry on the current user's dream. */
  static DreamMarker entry(Dream dream, String text) throws InterruptedException {
    return data(api(DreamApi.class).addMarker(UUID.randomUUID().toString(), -1, "", text, 10, 20,
        System.currentTimeMillis(), dream.getLocalId(), dream.getDreamId(), 0));
  }

  /** A condition on the server, asked until it holds. */
  interface ServerCheck {
    boolean holds() throws InterruptedException;
  }

  static BooleanSupplier onServer(ServerCheck check) {
    return () -> {
      try {
        return check.holds();
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    };
  }

  /** The main screen, then my page through the avatar (logged in). */
  void myPage() throws Exception {
    launch();
    screen.click("container");
    if (!(screen.activity instanceof ProfileActivity)) throw new AssertionError(screen.activity.getClass().getName());
  }

  private Activity idle() {
    try {
      return screen.idle();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  void untilShown(String text) throws InterruptedException {
    until("\"" + text + "\" on screen", () -> idle() != null && shows(text));
  }

  /** Whether a text is in sight: shown, and not on a pager's page aside. */
  boolean inSight(String text) {
    for (View root : screen.roots()) if (inSight(root, text)) return true;
    return false;
  }

  private static boolean inSight(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return false;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.getGlobalVisibleRect(new Rect());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (inSight(((ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }

  /**
   * Waits for the text to come in sight, drawing the screen as time passes so that its animations
   * run (a pager scrolls to the tab tapped only while it is drawn).
   */
  void untilInSight(String text) throws InterruptedException {
    until("\"" + text + "\" in sight", () -> {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      View window = screen.activity.getWindow().getDecorView();
      window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
      return idle() != null && inSight(text);
    });
  }

  /**
   * Taps the view that picks a portrait and answers the gallery it opens with a small picture of
   * PORTRAIT_COLOUR, as PictureSelector would.
   */
  void pickPortrait(String viewId) throws Exception {
    Shadows.shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ShadowEnvironment.addExternalDir("sdcard");
    screen.view(viewId).performClick();
    Intent gallery = Shadows.shadowOf(app()).getNextStartedActivity();
    File file = new File(app().getCacheDir(), "portrait.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
      picture.eraseColor(PORTRAIT_COLOUR);
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    LocalMedia picked = new LocalMedia();
    picked.setPath(file.getPath());
    picked.setRealPath(file.getPath());
    Shadows.shadowOf(screen.activity).receiveResult(gallery, Activity.RESULT_OK,
        PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
    screen.idle();
  }

  /** Whether the image view shows the picture that pickPortrait picked. */
  static boolean showsPortrait(ImageView view) {
    if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
    return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == PORTRAIT_COLOUR;
  }

  /** Hands the result of the page that finished to the page under it, as Android does. */
  void returnResult(Activity finished) throws Exception {
    ShadowActivity page = Shadows.shadowOf(finished);
    Intent asked = finished.getIntent();
    screen.idle();
    Shadows.shadowOf(screen.activity).receiveResult(asked, page.getResultCode(), page.getResultIntent());
    screen.idle();
  }
}
