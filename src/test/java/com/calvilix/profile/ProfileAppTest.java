package com.calvilix.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvilix.AppTest;
import com.calvilix.common.bean.ResLogin;
import com.calvilix.common.bean.User;
import com.calvilix.common.modules.AccountManager;
import com.calvilix.lib.network.ApiClient;
import com.calvilix.lib.network.bean.CommonResult;
import g1.UserApi;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import io.reactivex.rxjava3.core.Observable;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the profile tests share: users made on the server, the route opened, the server asked. */
abstract class ProfileAppTest extends AppTest {

  static <T> T api(Class<T> service) {
    return ApiClient.INSTANCE.getRetrofit().create(service);
  }

  /** What the server answers the current user, failing on an error. */
  static <T> T data(Observable<CommonResult<T>> call) throws InterruptedException {
    CommonResult<T> result = await(call);
    if (result.getHasError()) throw new AssertionError(result.getError().getUsermsg());
    return result.getData();
  }

  /** A user with that nickname, made on the server and logged in. */
  static ResLogin user(String phone, String nickName) throws InterruptedException {
    ResLogin login = login(phone);
    User user = data(api(UserApi.class).updateUser(null, nickName, 1, null, null, null, null, null, null));
    AccountManager.INSTANCE.setUser(user);
    login.setUser(user);
    return login;
  }

  /** Back to a user logged in before (a second code for one phone would wait a minute). */
  static void loginAs(ResLogin login) {
    AccountManager.INSTANCE.setUid(login.getUId());
    AccountManager.INSTANCE.setUser(login.getUser());
  }

  /** That user as the current user sees them on the server. */
  static User profile(String uid) throws InterruptedException {
    return data(api(UserApi.class).getUserProfile(uid));
  }

  /** Opens the route from the screen on top, as the app's routers do. */
  Activity open(String route) throws Exception {
    ARouter.getInstance().build(route).navigation(screen.activity);
    return screen.idle();
  }

  boolean shows(String text) {
    try {
      screen.text(text);
      return true;
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  void untilShown(String text) throws InterruptedException {
    until("\"" + text + "\" on screen", () -> {
      try {
        screen.idle();
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      return shows(text);
    });
  }

  static void untilToast(String text) throws InterruptedException {
    until("the toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
  }

  /**
   * Taps the view that picks a portrait and answers the gallery it opens with a small picture,
   * as PictureSelector would.
   */
  static final int PORTRAIT_COLOUR = 0xFFFF0000;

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

  /** Whether the image view shows the picture pickPortrait picked (Glide loads it in its own time). */
  static boolean showsPortrait(ImageView view) {
    if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
    Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
    return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == PORTRAIT_COLOUR;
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
