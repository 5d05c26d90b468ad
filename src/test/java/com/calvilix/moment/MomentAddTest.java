/*
 * Posts a moment from the main tab's add button with text, one picked picture and the private
 * status. The test then looks the moment up on the server and downloads its image back. It finds
 * the row in the recommended list after a pull-to-refresh, and in my own list with the private
 * label. pickPicture answers the picker's intent with a PNG it writes itself and keeps that file
 * in the picture field, which the upload check reads later, so it must run first. A second test
 * shows that blank text with no picture is refused and reaches nothing on the server.
 */
package com.calvilix.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.calvilix.MainTabActivity;
import com.calvilix.common.bean.Moment;
import com.calvilix.lib.view.CommonRefreshLayout;
import com.calvilix.moment.activity.MomentAddActivity;
import com.calvilix.profile.activity.ProfileActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A moment posted from the post chooser. */
public class MomentAddTest extends MomentAppTest {

  /** The picker's answer, as PictureSelector hands a picked picture back to the screen that asked. */
  private File picture;

  private void pickPicture() throws Exception {
    // Granting the camera and storage permissions up front lets the add tap go straight to the
    // picker.
    Shadows.shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    ShadowEnvironment.addExternalDir("sdcard");
    // the picker is another app's screen: its intent is taken here rather than started
    screen.view("add").performClick();
    Intent picker = Shadows.shadowOf(app()).getNextStartedActivity();
    assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
    File file = picture = new File(app().getCacheDir(), "rainbow.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // An 8x8 PNG is enough for a real image file; its byte length is what the upload check
      // compares.
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    LocalMedia picked = new LocalMedia();
    picked.setPath(file.getPath());
    picked.setRealPath(file.getPath());
    // receiveResult hands the picked item to the screen as if the picker had returned RESULT_OK.
    // The idle then lets the screen add it to the grid.
    Shadows.shadowOf(screen.activity).receiveResult(picker, Activity.RESULT_OK,
        PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
    screen.idle();
  }

  @Test
  public void aMomentPostedFromThePostChooserShowsInMyListAndTheRecommendedList() throws Exception {
    String me = login("13900000101").getUId();
    launch();
    screen.click("add");
    screen.click("shunjian");
    assertTrue(screen.activity instanceof MomentAddActivity);
    screen.type("content", "今天看到了彩虹");
    pickPicture();
    assertEquals("the picture and the add cell", 2, ((RecyclerView) screen.view("photos")).getAdapter().getItemCount());
    // Tapping status makes the moment private, which the server reports as status 1 below.
    screen.click("status");
    screen.click("right");
    assertFalse("a second tap can't post it again", screen.view("right").isEnabled());
    until("posted", () -> screen.activity.isFinishing());
    assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    screen.idle();
    assertTrue(screen.activity instanceof MainTabActivity);

    // The server lists a user's moments newest first, so index 0 is the one just posted.
    Moment posted = momentsOf(me).get(0);
    assertEquals("今天看到了彩虹", posted.getContent());
    assertEquals("only I see it", 1, posted.getStatus());
    assertEquals(1, posted.getImages().size());
    // Reading the image URL back and comparing its byte count with the local file shows the whole
    // file was uploaded.
    try (InputStream in = new URL(posted.getImages().get(0).getUrl()).openStream()) {
      assertEquals("the picture uploaded to the server", picture.length(), in.readAllBytes().length);
    }

    // the square loaded before the post: pulled down, it shows the new moment
    openRecommended();
    assertNull(row("今天看到了彩虹"));
    ((CommonRefreshLayout) momentList().findViewById(R.id.refreshLayout)).autoRefresh();
    // Idling the main looper for 2 seconds runs the refresh's delayed work before the row is
    // awaited.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    awaitRow("今天看到了彩虹");

    screen.click("container");
    assertTrue(screen.activity instanceof ProfileActivity);
    awaitRow("今天看到了彩虹");
    // moment_status_1 is the private label; find searches only inside the row holding this
    // content.
    assertNotNull("my list shows it as private", find(row("今天看到了彩虹"), app().getString(R.string.moment_status_1)));
  }

  @Test
  public void nothingIsPostedWithoutTextOrPicture() throws Exception {
    String me = login("13900000102").getUId();
    launch();
    screen.click("add");
    screen.click("shunjian");
    // Text of spaces alone counts as empty: the post is refused with a toast and the screen stays.
    screen.type("content", "   ");
    screen.click("right");
    assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    assertTrue(screen.activity instanceof MomentAddActivity);
    assertTrue(momentsOf(me).isEmpty());
  }
}
