/*
 * Tests a viewer's actions on another user's dream, driven through the app's screens against the
 * test server: following, liking and commenting on one entry. openDetails logs in as the owner to
 * create a dream, one entry and one comment through the API. It then logs in as the viewer and
 * walks from the sky tab's latest list to the details page, leaving dream and entry in fields. The
 * server helpers (onServer, followed, comments, comment) read those fields back, so openDetails
 * must run first. Server checks sit inside until, because the app's requests end asynchronously.
 */
package com.calvilix.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.calvilix.common.bean.Comment;
import com.calvilix.common.bean.DreamBo;
import com.calvilix.common.db.Dream;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.dream.activity.DreamDetailsActivity;
import com.calvilix.dream.databinding.ActivityDreamDetailsHeaderBinding;
import g1.CommentApi;
import g1.DreamApi;
import g1.UserApi;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A dream's details page: follow and unfollow, like and unlike; the comment sheet of an entry. */
public class DreamDetailsTest extends DreamAppTest {
  /**
   * Paths of the app's own requests, recorded anew before each test; a test clears it to count
   * only the calls made after that point.
   */
  private List<String> requests;
  /**
   * Set by openDetails; the server helpers below dereference it.
   */
  private Dream dream;
  private DreamMarker entry;

  @Before
  public void record() {
    requests = recordRequests();
  }

  /**
   * The owner posts a dream with one entry (and a comment of his own on it), then the viewer opens
   * the dream sky tab's latest dreams and taps the dream's row.
   */
  private void openDetails(String owner, String viewer, String title) throws Exception {
    login(owner);
    dream = postDream(title, "旅行");
    // Made through the API while logged in as the owner, so the entry is on the server before the
    // viewer's app starts.
    entry = data(api(DreamApi.class).addMarker("m-" + dream.getLocalId(), -1, "", "出发了", 0, 10,
        System.currentTimeMillis(), dream.getLocalId(), dream.getDreamId(), 0));
    // The owner's comment makes the entry's sheet open with one comment ("1条评论") and gives the
    // reply test a comment to answer.
    data(api(CommentApi.class).addComment(dream.getUId(), dream.getDreamId(), dream.getUId(), entry.getDreamMarkerId(), "欢迎评论", null));
    // The login switches before launch, so the app starts as the viewer and every later api() call
    // is the viewer's.
    login(viewer);
    launch();
    screen.click("rb_radio_space");
    screen.clickText("最新");
    // The list fills from the server asynchronously, and row() needs the row to exist.
    until("the dream in the list", () -> listShows(title));
    screen.click(row(title));
    assertTrue(screen.activity instanceof DreamDetailsActivity);
    screen.text(title);
  }

  private ActivityDreamDetailsHeaderBinding header() {
    // The header binding is looked up from the content_layout view, because the header is not the
    // activity's root layout.
    return DataBindingUtil.findBinding(screen.view("content_layout"));
  }

  /** The dream as the server lists it to the current user among the latest. */
  private DreamBo onServer() throws InterruptedException {
    // Queries with no parameters and matches on dreamId; returns null when the dream is not in
    // that answer.
    for (DreamBo bo : data(api(DreamApi.class).listLatestDreams(new HashMap<>())).getList()) {
      if (bo.getDreamId() == dream.getDreamId()) return bo;
    }
    return null;
  }

  private boolean followed() throws InterruptedException {
    // Follow state is read from the viewer's followed list, since the test is logged in as the
    // viewer.
    return data(api(UserApi.class).listFollowedDreams(new HashMap<>())).getList().stream()
        .anyMatch(bo -> bo.getDreamId() == dream.getDreamId());
  }

  private List<Comment> comments() throws InterruptedException {
    return data(api(CommentApi.class).listComments(entry.getDreamMarkerId(), new HashMap<>())).getList();
  }

  private Comment comment(String content) throws InterruptedException {
    for (Comment c : comments()) if (c.getContent().equals(content)) return c;
    return null;
  }

  /**
   * Wraps checked exceptions so that server queries, which throw InterruptedException, can sit
   * inside an until condition.
   */
  private static boolean check(Callable<Boolean> condition) {
    try {
      return condition.call();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  @Test
  public void aRowOpensTheDetailsWhereFollowAndLikeGoBothWaysOnTheServer() throws Exception {
    openDetails("13800000051", "13800000052", "徒步川藏线");

    // In this header a tap on the description follows the dream, while the unfollow is offered as
    // the choice "取消关注" after a tap on the icon.
    screen.click(header().expandableDescription);
    untilToast("关注成功");
    assertTrue(followed());
    screen.click(header().iconImage);
    screen.clickText("取消关注");
    untilToast("取消关注成功");
    assertFalse(followed());

    View like = header().subviewDreamLike.getRoot();
    screen.click(like);
    // Each onServer call is a fresh request; the like counts only once both the number and the
    // viewer's hasLiked flag are right.
    until("the like on the server", () -> check(() -> onServer().getLikeNum() == 1 && onServer().getHasLiked()));
    screen.click(like);
    until("the unlike on the server", () -> check(() -> onServer().getLikeNum() == 0));
  }

  @Test
  public void theCommentSheetSendsACommentAndAReplyButNoEmptyComment() throws Exception {
    openDetails("13800000053", "13800000054", "骑行环岛");
    // A tap on the entry's text opens its comment sheet, whose count starts at the owner's one
    // comment.
    screen.clickText("出发了");
    until("the sheet", () -> shows("1条评论"));

    // Cleared so that the count below sees only what the empty send did.
    requests.clear();
    screen.click("send");
    assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
    assertEquals("an empty comment is not sent", 0, count(requests, "/dream/comment/add"));

    screen.type("content", "一路顺风");
    screen.click("send");
    until("the comment in the sheet", () -> shows("2条评论") && shows("一路顺风"));
    // Exactly one copy on the server, so a send that posts twice fails here.
    assertEquals(1, comments().stream().filter(c -> c.getContent().equals("一路顺风")).count());

    // A tap on an existing comment makes the next send a reply to it, which the server links
    // through replyComment.
    screen.clickText("欢迎评论");
    screen.type("content", "收到");
    screen.click("send");
    until("the reply in the sheet", () -> shows("3条评论"));
    Comment reply = comment("收到");
    assertEquals(comment("欢迎评论").getCommentId(), reply.getReplyComment().getCommentId());
  }

  @Test
  public void inTheCommentSheetOthersCommentsAreLikedAndReportedAndMineDeleted() throws Exception {
    openDetails("13800000055", "13800000056", "学会冲浪");
    // Posted while the viewer is logged in, so this comment is the viewer's own; the sheet
    // therefore opens with two comments.
    data(api(CommentApi.class).addComment(dream.getUId(), dream.getDreamId(), dream.getUId(), entry.getDreamMarkerId(), "我也想去", null));
    screen.clickText("出发了");
    until("the sheet", () -> shows("2条评论"));

    // The like button is looked up inside that comment's row, not the first btn_zan on screen.
    screen.click(row("欢迎评论").findViewById(R.id.btn_zan));
    until("the like on the server", () -> check(() -> comment("欢迎评论").getLikeNum() == 1));

    // A long press on another user's comment offers the report choice.
    row("欢迎评论").performLongClick();
    screen.idle();
    screen.clickText(app().getString(com.calvilix.common.R.string.report));
    untilToast("举报成功");
    // After a report the server leaves the comment out of the viewer's list, so comment() returns
    // null.
    assertNull("the server hides what I reported", comment("欢迎评论"));

    // A plain tap on the viewer's own comment offers delete.
    screen.click(row("我也想去"));
    screen.clickText(app().getString(com.calvilix.common.R.string.delete));
    until("my comment gone from the sheet", () -> !shows("我也想去"));
    assertNull(comment("我也想去"));
  }
}
