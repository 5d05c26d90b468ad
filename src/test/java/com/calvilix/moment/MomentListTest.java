/*
 * Runs each row action against the server the lists read from. On another user's moment in the
 * recommended square it likes, unlikes, comments through the comment sheet and reports. On my own
 * moment in my page it switches the status, then deletes. After each tap the test queries the
 * server directly until it agrees, then reads the row. A third test deletes the moment as its
 * author before the like, so the server refuses and the row's count returns to 0.
 */
package com.calvilix.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvilix.common.bean.Comment;
import com.calvilix.common.bean.Moment;
import com.calvilix.lib.network.RequestInterceptor;
import com.calvilix.profile.activity.ProfileActivity;
import g1.CommentApi2;
import g1.MomentApi;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The moment lists' row actions, on another user's moment (the square) and on mine (my page). */
public class MomentListTest extends MomentAppTest {

  /** The moment as the server shows it to the current user in the recommended list, or null. */
  private static Moment recommended(long momentId) throws InterruptedException {
    // Scans the list the server returns for an empty query map; null means the moment is not in
    // it, as after a report.
    for (Moment m : data(api(MomentApi.class).listRecommendedMoments(new HashMap<>())).getList()) {
      if (m.getMomentId() == momentId) return m;
    }
    return null;
  }

  /** The main tabs on the square's recommended moments. */
  private void openSquare(String content) throws Exception {
    launch();
    openRecommended();
    awaitRow(content);
  }

  @Test
  public void anotherUsersMomentIsLikedUnlikedCommentedAndReported() throws Exception {
    String other = login("13900000201").getUId();
    long id = postMoment(other, "山顶的日出");
    login("13900000202");
    openSquare("山顶的日出");

    tap("山顶的日出", R.id.btn_like);
    // The like reaches the server after the tap returns, so its count is polled until it reads 1.
    until("liked on the server", () -> recommendedLikes(id) == 1);
    assertTrue(recommended(id).getHasLiked());
    assertEquals("1", count("山顶的日出", R.id.btn_like));
    tap("山顶的日出", R.id.btn_like);
    until("unliked on the server", () -> recommendedLikes(id) == 0);
    assertEquals("0", count("山顶的日出", R.id.btn_like));

    tap("山顶的日出", R.id.btn_comment);
    // input_mask opens the sheet's text input before typing.
    screen.click("input_mask");
    screen.type("content", "真美");
    screen.click("send");
    until("the comment listed", () -> "1条评论".contentEquals(((android.widget.TextView) screen.view("comment_num")).getText()));
    List<Comment> comments = data(api(CommentApi2.class).listComments(id, new HashMap<>())).getList();
    assertEquals("真美", comments.get(0).getContent());
    screen.click("btn_close");
    assertEquals("the row counts it", "1", count("山顶的日出", R.id.btn_comment));

    tap("山顶的日出", R.id.btn_more);
    // The first item of moment_more is the report action, which removes the row and hides the
    // moment from me.
    screen.clickText(app().getResources().getStringArray(R.array.moment_more)[0]);
    until("reported", () -> row("山顶的日出") == null);
    assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    assertNull("the server hides it from me", recommended(id));
  }

  private static int recommendedLikes(long id) {
    try {
      // Wraps the checked InterruptedException so that the until lambdas above can call this.
      return recommended(id).getLikeNum();
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Test
  public void aLikeTheServerRefusesIsTakenBack() throws Exception {
    String other = login("13900000203").getUId();
    long id = postMoment(other, "海边的晚霞");
    login("13900000204");
    openSquare("海边的晚霞");

    // its author deletes it from their own phone meanwhile
    Function0<String> me = RequestInterceptor.Companion.getUidProvider();
    // Requests carry the uid the provider returns, so swapping it sends the delete as the author.
    // The finally restores the viewer even if the delete fails.
    RequestInterceptor.Companion.setUidProvider(() -> other);
    try {
      data(api(MomentApi.class).deleteMoment(id));
    } finally {
      RequestInterceptor.Companion.setUidProvider(me);
    }

    tap("海边的晚霞", R.id.btn_like);
    until("the refusal", () -> "动态不存在".equals(ShadowToast.getTextOfLatestToast()));
    // Read after the refusal toast, the count shows the like rolled back to 0.
    assertEquals("the like shown at once is taken back", "0", count("海边的晚霞", R.id.btn_like));
  }

  @Test
  public void myOwnMomentsStatusIsToggledThenItIsDeleted() throws Exception {
    String me = login("13900000205").getUId();
    postMoment(me, "我的小秘密");
    launch();
    screen.click("container");
    assertTrue(screen.activity instanceof ProfileActivity);
    awaitRow("我的小秘密");
    String shown = app().getString(R.string.moment_status_0), hidden = app().getString(R.string.moment_status_1);
    assertNotNull(find(row("我的小秘密"), shown));

    tap("我的小秘密", R.id.btn_more);
    screen.clickText(hidden);
    until("made private", () -> find(row("我的小秘密"), hidden) != null);
    assertEquals(1, momentsOf(me).get(0).getStatus());

    tap("我的小秘密", R.id.btn_more);
    screen.clickText(app().getString(com.calvilix.common.R.string.delete));
    until("deleted", () -> row("我的小秘密") == null);
    assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    assertTrue(momentsOf(me).isEmpty());
  }
}
