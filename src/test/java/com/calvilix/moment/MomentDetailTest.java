/*
 * A second user, given a nickname, comments on my moment. Back as me, the chat tab's replies page
 * opens the moment detail with the input hinting a reply to that commenter. My answer is checked
 * on the server as a reply to their comment and their uid, and the page's comment count goes to 2.
 * The share sheet's link to the moment is checked on the recorded share attempt.
 */
package com.calvilix.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.calvilix.common.bean.Comment;
import com.calvilix.moment.activity.MomentDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import g1.CommentApi2;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The moment detail page, opened from a reply to my moment with that comment; its share. */
public class MomentDetailTest extends MomentAppTest {

  @Test
  public void aReplyOpensTheMomentWithTheCommentSheetAnsweringThatComment() throws Exception {
    String me = login("13900000301").getUId();
    long id = postMoment(me, "第一次做蛋糕");
    String other = login("13900000302").getUId();
    nickname("小北");
    Comment theirs = data(api(CommentApi2.class).addComment(me, id, me, "看起来好好吃", 0, null));
    // Logging in again with the first phone makes me the current user for the pages and requests
    // after it.
    login("13900000301");
    launch();

    // the chat tab's header opens the replies page; on its moments tab the row opens the moment with the comment
    screen.click("rb_radio_chat");
    screen.clickText("回复");
    screen.clickText("瞬间");
    // screen.text throws IllegalArgumentException while the text is missing, so that case counts
    // as not yet shown.
    until("the reply", () -> {
      try {
        return screen.text("看起来好好吃") != null;
      } catch (IllegalArgumentException e) {
        return false;
      }
    });
    screen.clickText("看起来好好吃");
    assertTrue(screen.activity instanceof MomentDetailActivity);
    screen.text("第一次做蛋糕");
    assertEquals("回复@小北:", ((TextView) screen.view("content")).getHint().toString());

    screen.type("content", "谢谢夸奖");
    screen.click("send");
    // Two comments: theirs and the answer just sent.
    until("the answer listed", () -> "2条评论".contentEquals(((TextView) screen.view("comment_num")).getText()));
    List<Comment> comments = data(api(CommentApi2.class).listComments(id, new HashMap<>())).getList();
    Comment answer = comments.stream().filter(c -> c.getContent().equals("谢谢夸奖")).findFirst().get();
    assertEquals("an answer to that comment", theirs.getCommentId(), answer.getReplyComment().getCommentId());
    assertEquals(other, answer.getReplyComment().getUser().getUserBase().getUId());

    screen.click("btn_close");
    assertEquals("the page counts it", "2", ((TextView) ((ViewGroup) screen.view("btn_comment")).getChildAt(1)).getText().toString());

    // the share sheet hands the moment's link to the share service, which answers that it failed
    screen.click("btn_share");
    screen.click("share_wx");
    // lastAttempt returns the share the sheet started; its platform and web link are checked.
    ShareAction action = ShareAction.lastAttempt();
    assertEquals(SHARE_MEDIA.WEIXIN, action.getPlatform());
    UMWeb web = (UMWeb) action.getMedia();
    assertTrue(web.toUrl(), web.toUrl().endsWith("/share/moment/" + id));
    assertEquals(app().getString(com.calvilix.common.R.string.share_fail), ShadowToast.getTextOfLatestToast());
  }
}
