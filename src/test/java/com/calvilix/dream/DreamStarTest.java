/*
 * Tests the owner's side of a dream: its star page, adding a progress entry, its settings and
 * deleting it. myDream adds the dream through the wizard and waits until the background sync has
 * given its first entry a server id, so later server checks have ids to query. Other users' likes
 * and comments are added through the API while logged in as them, and the owner's home page learns
 * of them through SysInfo. Local rows are read from the database and server rows through the API,
 * and each server check waits with until for the sync.
 */
package com.calvilix.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.calvilix.MainTabActivity;
import com.calvilix.common.bean.DreamInfo;
import com.calvilix.common.db.Dream;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.common.modules.SysInfo;
import com.calvilix.dream.activity.DreamMarkerActivity;
import com.calvilix.dream.activity.DreamSettingActivity;
import com.calvilix.dream.activity.DreamStarActivity;
import com.calvilix.dream.databinding.ActivityDreamStarBinding;
import com.calvilix.dream.view.DreamView;
import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;
import g1.CommentApi;
import g1.DreamApi;
import g1.SystemApi;
import org.junit.Test;

/** The star page of my dream, a progress entry, the dream's settings. */
public class DreamStarTest extends DreamAppTest {

  /** Logs in, adds the dream through the wizard and waits until it and its first entry are on the server. */
  private Dream myDream(String phone, String title, boolean main) throws Exception {
    // The uid is kept to read the user's dreams from the local database.
    String uid = login(phone).getUId();
    launch();
    addDream(title, main);
    idleUntil(MainTabActivity.class);
    // Markers come newest first, so get(0) is the first entry here; a positive id means the sync
    // has posted it.
    until("the dream on the server", () -> markers(dream(uid, title)).get(0).getDreamMarkerId() > 0);
    return dream(uid, title);
  }

  private ActivityDreamStarBinding star() {
    // The star page's binding sits on the first child of the content view, the inflated layout
    // root.
    return DataBindingUtil.getBinding(((ViewGroup) screen.activity.findViewById(android.R.id.content)).getChildAt(0));
  }

  private String likes() {
    // The like view's second child holds the count as text.
    return ((TextView) ((ViewGroup) star().likeBinding.getRoot()).getChildAt(1)).getText().toString();
  }

  @Test
  public void theStarPageShowsMyDreamWithItsEntriesTheirCommentsAndItsLikes() throws Exception {
    Dream mine = myDream("13800000021", "跑完马拉松", false);
    long entry = markers(mine).get(0).getDreamMarkerId();
    login("13800000022");
    // As another user, one comment on the entry and one like, which the star page should show.
    data(api(CommentApi.class).addComment(mine.getUId(), mine.getDreamId(), mine.getUId(), entry, "加油！", null));
    data(api(DreamApi.class).likeDream(mine.getDreamId(), mine.getUId()));
    login("13800000021");
    // Back as the owner, the counts reach the app through SysInfo's resume map, so the test waits
    // until it holds this dream.
    until("the server's counts", () -> SysInfo.INSTANCE.getSysResume() != null
        && SysInfo.INSTANCE.getSysResume().getDreamMap().containsKey(mine.getDreamId()));

    tapDream("跑完马拉松");
    assertTrue(screen.activity instanceof DreamStarActivity);
    screen.text("跑完马拉松");
    assertEquals("1", likes());
    // Scrolls to the entry row so its last comment gets bound.
    star().recyclerView.scrollToPosition(1);
    until("the entry's last comment", () -> shows(app().getString(R.string.dream_marker_last_comment, "加油！")));

    screen.click(star().likeBinding.getRoot());
    // The count rises at once on screen; the server check follows.
    assertEquals("2", likes());
    until("my like on the server", () -> {
      try {
        DreamInfo info = data(api(SystemApi.class).resumeSystem()).getDreamMap().get(mine.getDreamId());
        return info.getLikeNum() == 2 && info.getHasLiked();
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  @Test
  public void anEntryWithTextSliderValueAndPicturesIsSavedShownAndSynced() throws Exception {
    Dream mine = myDream("13800000023", "学会弹琴", false);
    tapDream("学会弹琴");
    screen.click("more");
    screen.clickText("前进一步");
    assertTrue(screen.activity instanceof DreamMarkerActivity);
    screen.type("content", "弹完一首曲子");
    ((IndicatorSeekBar) screen.view("seek_bar")).setProgress(40);

    pickPictures(screen.view("add"), 2);
    screen.click("right");
    idleUntil(DreamStarActivity.class);
    until("the entry shown", () -> shows("弹完一首曲子"));

    // Read locally first: the entry is saved before the sync runs.
    DreamMarker saved = markers(mine).get(0);
    assertEquals("弹完一首曲子", saved.getContent());
    assertEquals(40, saved.getProgress());
    assertEquals(2, saved.getImages().size());
    assertEquals(40, dream(mine.getUId(), "学会弹琴").getProgress());
    // A positive marker id means the entry reached the server.
    until("the entry on the server", () -> markers(mine).get(0).getDreamMarkerId() > 0);
    DreamMarker onServer = data(api(DreamApi.class).getMarker(markers(mine).get(0).getDreamMarkerId()));
    assertEquals("弹完一首曲子", onServer.getContent());
    assertEquals(40, onServer.getProgress());
    assertEquals(2, onServer.getImages().size());
    assertEquals(40, data(api(DreamApi.class).getDream(mine.getDreamId())).getProgress());
  }

  @Test
  public void theSettingsSaveOpenAndRecommendAndTakeTheMainFlagFromTheOtherDream() throws Exception {
    Dream first = myDream("13800000024", "考上研究生", true);
    // The second dream is added without the main flag, and setting it later triggers the override
    // prompt.
    addDream("环游世界", false);
    idleUntil(MainTabActivity.class);
    tapDream("环游世界");
    screen.click("more");
    screen.clickText("设置");
    assertTrue(screen.activity instanceof DreamSettingActivity);
    ((SwitchButton) screen.view("isMain")).setChecked(true);
    ((SwitchButton) screen.view("isOpen")).setChecked(false);
    screen.type("recommend", "先存钱");
    screen.click("right");
    until("the prompt", () -> shows("星愿《考上研究生》已设置成最重要，是否覆盖？"));
    // Confirming moves the main flag off the first dream.
    screen.click("button1");
    idleUntil(DreamStarActivity.class);

    Dream second = dream(first.getUId(), "环游世界");
    assertTrue(second.isMain());
    assertFalse(second.isOpen());
    assertEquals("先存钱", second.getRecommend());
    assertFalse(dream(first.getUId(), "考上研究生").isMain());
    until("both on the server", () -> {
      try {
        Dream d = dream(first.getUId(), "环游世界");
        // Only a positive dream id means the second dream has synced, so its server copy can be
        // fetched.
        return d.getDreamId() > 0 && data(api(DreamApi.class).getDream(d.getDreamId())).isMain()
            && !data(api(DreamApi.class).getDream(first.getDreamId())).isMain();
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    });
    Dream onServer = data(api(DreamApi.class).getDream(dream(first.getUId(), "环游世界").getDreamId()));
    assertFalse(onServer.isOpen());
    assertEquals("先存钱", onServer.getRecommend());
  }

  @Test
  public void aDeletedDreamLeavesTheHomePageAndTheServer() throws Exception {
    Dream mine = myDream("13800000025", "戒掉咖啡", false);
    tapDream("戒掉咖啡");
    screen.click("more");
    screen.clickText("删除");
    screen.click("button1");
    idleUntil(MainTabActivity.class);
    // Deleting marks the local row with the delete status instead of removing it.
    assertEquals(Dream.STATUS_DELETE, dream(mine.getUId(), "戒掉咖啡").getStatus());
    until("the home page empty", () -> ((DreamView) screen.view("dream")).isEmpty());
    until("the dream gone from the server", () -> {
      try {
        // await keeps the error answer, and the server reports a deleted dream as errno 404.
        return await(api(DreamApi.class).getDream(mine.getDreamId())).getError().getErrno() == 404;
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    });
  }
}
