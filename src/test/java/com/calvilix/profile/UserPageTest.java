/*
 * Checks another user's page as seen by a. b's dream shows, and after the moments tab so does b's
 * moment. Follow and unfollow change b's followed count on the server, and block and unblock
 * change the block flag a sees. The chat button opens a message page titled with b's nickname.
 */
package com.calvilix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.calvilix.common.bean.ResLogin;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.im.activity.MsgActivity;
import com.calvilix.profile.activity.ProfileDetailsActivity;
import g1.MomentApi;
import org.junit.Test;

/** Another user's page. */
public class UserPageTest extends ProfileAppTest {

  /**
   * The button's label is the first child of the follow view.
   */
  private String followButton() {
    return ((TextView) ((android.view.ViewGroup) screen.view("follow")).getChildAt(0)).getText().toString();
  }

  @Test
  public void anotherUsersPageShowsTheirDreamsAndMomentsFollowsBlocksAndOpensAChat() throws Exception {
    ResLogin b = user("13933330001", "乙");
    dream("看极光");
    data(api(MomentApi.class).addMoment("乙的第一条瞬间", null, 0));
    user("13933330002", "甲");
    launch();
    // The page is opened through the router from the main screen, and idling lets it start.
    ProfileRouter.INSTANCE.openUserProfile(screen.activity, b.getUId());
    screen.idle();
    assertTrue(screen.activity instanceof ProfileDetailsActivity);
    untilInSight("看极光");
    screen.click("head"); // 乙 has no portrait: nothing opens
    assertTrue(screen.activity instanceof ProfileDetailsActivity);
    screen.clickText("瞬间");
    untilInSight("乙的第一条瞬间");

    screen.click("follow");
    untilToast("关注成功");
    assertEquals("已关注", followButton());
    // b had no followers, so a's follow makes 1, and unfollowing below brings it back to 0.
    assertEquals(1, profile(b.getUId()).getUserInfo().getFollowedNum());
    screen.click("more");
    screen.clickText("取消关注");
    untilToast("取消关注成功");
    assertEquals("关注", followButton());
    assertEquals(0, profile(b.getUId()).getUserInfo().getFollowedNum());

    screen.click("more");
    screen.clickText(app().getString(com.calvilix.common.R.string.pull_black));
    screen.click("button1");
    // profile asks as a, so the flag read is a's block on b, polled until the server holds it.
    until("blocked on the server", onServer(() -> profile(b.getUId()).getUserBlack().getHasBlack()));
    untilToast("已拉黑"); // the answer reached the page
    screen.click("more");
    screen.clickText(app().getString(com.calvilix.common.R.string.un_black));
    screen.click("button1");
    until("unblocked on the server", onServer(() -> !profile(b.getUId()).getUserBlack().getHasBlack()));

    screen.click("chat");
    // Idles until the message page is on top before reading its title.
    idleUntil(MsgActivity.class);
    assertEquals("乙", ((TextView) screen.view("tv_title")).getText().toString());
  }
}
