/*
 * Checks the replies page. a writes a dream with one progress entry, then b comments on it through
 * the API, and a's chat tab shows a reply badge of 1. Tapping the badge's header opens the
 * comment, a like on it must reach the server, and going back hides the badge.
 */
package com.calvilix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.calvilix.common.bean.ResLogin;
import com.calvilix.common.db.Dream;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.profile.activity.ReplyActivity;
import g1.CommentApi;
import java.util.HashMap;
import org.junit.Test;

/** The replies page, from the chat tab's header with its badge. */
public class ReplyTest extends ProfileAppTest {

  /** The chat header's badge that is shown (the others stay hidden at 0), or null. */
  private TextView shownBadge() {
    // Looks for a chat_remind badge in each child of the header that holds the reply view; the
    // first shown one is returned, and none shown gives null.
    ViewGroup header = (ViewGroup) screen.view("reply").getParent();
    for (int i = 0; i < header.getChildCount(); i++) {
      View badge = header.getChildAt(i).findViewById(com.calvilix.common.R.id.chat_remind);
      if (badge != null && badge.isShown()) return (TextView) badge;
    }
    return null;
  }

  @Test
  public void aCommentOnMyDreamShowsInRepliesAndTheBadgeClears() throws Exception {
    ResLogin a = user("13955550001", "甲");
    Dream dream = dream("学画画");
    DreamMarker entry = entry(dream, "画了第一张");
    user("13955550002", "乙");
    // b is current here, so the comment is b's, on a's dream and entry.
    data(api(CommentApi.class).addComment(a.getUId(), dream.getDreamId(), a.getUId(), entry.getDreamMarkerId(), "画得真好", null));
    loginAs(a);

    launch();
    screen.click("rb_radio_chat");
    until("the reply badge", () -> shownBadge() != null);
    assertEquals("1", shownBadge().getText().toString());
    // The badge's grandparent is the header entry that opens the replies page.
    screen.click((View) shownBadge().getParent().getParent());
    assertTrue(screen.activity.getClass().getName(), screen.activity instanceof ReplyActivity);
    untilInSight("画得真好");

    screen.click("btn_zan");
    // The entry has only b's comment, so the first listed one is the one liked.
    until("my like on the server", onServer(() ->
        data(api(CommentApi.class).listComments(entry.getDreamMarkerId(), new HashMap<>())).getList().get(0).getHasLiked()));
    screen.back();
    // Back on the chat tab, the read reply must leave no badge shown.
    assertNull("the badge cleared", shownBadge());
  }
}
