/*
 * Each test posts a dream with one picture-bearing progress entry through the server API under a
 * fresh account. It then opens the space tab, where that dream is listed first, and checks what
 * the row's share and picture taps do. A WeChat share should hand over a link ending in the dream
 * id. The QQ channels should need storage permission first. A picture tap should open the photo
 * viewer at that picture.
 */
package com.calvilix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.calvilix.AppTest;
import com.calvilix.MainTabActivity;
import com.calvilix.common.activity.PhotoListActivity;
import com.calvilix.common.db.Dream;
import com.calvilix.lib.network.bean.CommonResult;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import g1.DreamApi;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The shared jobs that a row of the dream sky (main tabs, space tab) opens: share sheet, photo viewer. */
public class DreamRowJobsTest extends AppTest {

  /** A new user's open dream, with one progress entry carrying those pictures, on the server. */
  private long postDream(String phone, String title, String imageKeys) throws Exception {
    login(phone);
    DreamApi api = api(DreamApi.class);
    // The server assigns the dream id; the local id is built from the phone, and the marker below
    // reuses that local id to attach to this dream.
    CommonResult<Dream> dream = await(api.addDream("local-" + phone, 0, "梦想", null, title, "2030年01月01日", 10,
        null, true, false, 3, "20时00分", System.currentTimeMillis(), 0, 0, true));
    long id = dream.getData().getDreamId();
    // imageKeys is one comma-separated string; three keys such as p1.jpg,p2.jpg,p3.jpg give three
    // pictures in the row.
    assertFalse(await(api.addMarker("m-" + phone, 0, imageKeys, "第一步", 0, 10, System.currentTimeMillis(),
        "local-" + phone, id, 0)).getHasError());
    return id;
  }

  /**
   * Reports false both for a hidden view and when screen.view throws IllegalArgumentException, as
   * before a row is bound.
   */
  private boolean shown(String id) {
    try {
      return screen.view(id).isShown();
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  /** The main tabs on the space tab, its newest dream (ours) shown first. */
  private void openDreamSky() throws Exception {
    launch();
    assertTrue(screen.activity instanceof MainTabActivity);
    screen.click("rb_radio_space");
    // The share button shows only once the list has bound its rows, so it serves as the ready
    // signal.
    until("the dream list", () -> shown("btn_share"));
  }

  @Test
  public void theShareSheetHandsTheDreamsLinkToTheShareServiceAndReportsItNotDone() throws Exception {
    long id = postDream("13800000001", "去看极光", "a.jpg");
    openDreamSky();

    screen.click("btn_share");
    screen.click("share_wx");
    ShareAction action = ShareAction.lastAttempt();
    assertNotNull("nothing handed to the share service", action);
    assertEquals(SHARE_MEDIA.WEIXIN, action.getPlatform());
    UMWeb web = (UMWeb) action.getMedia();
    assertTrue(web.toUrl(), web.toUrl().endsWith("/share/dream/" + id));
    assertEquals("去看极光", web.getTitle());
    assertEquals(app().getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
    assertFalse("the sheet closes", shown("share_wx"));
  }

  @Test
  public void sharingToQqWantsStoragePermissionAndKeepsTheSheetWithoutIt() throws Exception {
    postDream("13800000002", "学会游泳", "a.jpg");
    openDreamSky();
    screen.click("btn_share");

    ShareAction before = ShareAction.lastAttempt();
    screen.click("share_qq");
    // the person says no to the system's permission question
    ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(screen.activity).getLastRequestedPermission();
    assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    screen.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    screen.idle();
    assertEquals("请打开读写权限", ShadowToast.getTextOfLatestToast());
    assertSame("nothing shared", before, ShareAction.lastAttempt());
    assertTrue("the sheet stays for another channel", shown("share_qq"));

    // Granting storage permission first lets the QZone tap share at once without asking again.
    Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    screen.click("share_qzone");
    assertEquals(SHARE_MEDIA.QZONE, ShareAction.lastAttempt().getPlatform());
    assertEquals(app().getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aTappedPictureOpensThePhotoViewerAtThatPicture() throws Exception {
    postDream("13800000003", "画一百幅画", "p1.jpg,p2.jpg,p3.jpg");
    openDreamSky();

    RecyclerView pics = (RecyclerView) screen.view("auto_10");
    until("the pictures", () -> pics.getChildCount() == 3);
    pics.getChildAt(1).performClick();
    screen.idle();
    assertTrue(screen.activity.getClass().getName(), screen.activity instanceof PhotoListActivity);
    ViewPager pager = (ViewPager) screen.view("view_pager");
    // Tapping the second picture (index 1) opens the pager at item 1, which the one-based
    // indicator shows as 2/3; moving to item 2 shows 3/3.
    assertEquals(1, pager.getCurrentItem());
    assertTrue(((PhotoListActivity) screen.activity).picList.get(1).getUrl().endsWith("p2.jpg"));
    assertEquals("2/3", ((TextView) screen.view("indicator")).getText().toString());
    pager.setCurrentItem(2);
    screen.idle();
    assertEquals("3/3", ((TextView) screen.view("indicator")).getText().toString());
  }
}
