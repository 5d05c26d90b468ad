/*
 * Sets up users, dreams, likes and blocks through the APIs as the user created or logged in last.
 * It then logs in as the viewer and walks my page's lists: follows and followers with their dream
 * and user tabs, the four liked tabs, the paged score and contribution lists, and the blacklist.
 * Counts on my page are tapped by the number they show. Rows are awaited, because each list loads
 * from the server after it opens.
 */
package com.calvilix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvilix.common.bean.Comment;
import com.calvilix.common.bean.ResLogin;
import com.calvilix.common.db.Dream;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.profile.activity.BlackListActivity;
import com.calvilix.profile.activity.FollowListActivity;
import com.calvilix.profile.activity.FollowedListActivity;
import com.calvilix.profile.activity.LikedListActivity;
import com.calvilix.profile.activity.ProfileDetailsActivity;
import g1.CommentApi;
import g1.CommentApi2;
import g1.DreamApi;
import g1.MomentApi;
import g1.UserApi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;

/** Follow and followed lists, liked lists, score and contribution lists, blacklist. */
public class ListsTest extends ProfileAppTest {

  /** Taps a count on my page (follows, followers, likes), which shows that number. */
  private void tapCount(String count) throws Exception {
    // The counts arrive after my page loads, so the number is awaited before it is tapped.
    untilShown(count);
    screen.clickText(count);
  }

  @Test
  public void theUsersAndDreamsIFollowAreInMyListsAndIAmInTheirs() throws Exception {
    ResLogin b = user("13944440001", "乙");
    Dream dream = dream("看极光");
    ResLogin c = user("13944440002", "丙");
    ResLogin a = user("13944440003", "甲");
    // These follows go out as 甲, the user created last, which is why 乙 later finds 甲 among its
    // followers.
    data(api(UserApi.class).followUser(b.getUId()));
    data(api(UserApi.class).followUser(c.getUId()));
    data(api(DreamApi.class).follow(dream.getDreamId(), b.getUId()));
    loginAs(a);

    myPage();
    tapCount("2");
    assertTrue(screen.activity instanceof FollowListActivity);
    untilInSight("看极光");
    screen.clickText("用户");
    untilInSight("乙");
    untilInSight("丙");

    loginAs(b);
    myPage();
    // Only 甲 follows 乙, so the count tapped reads 1.
    tapCount("1");
    assertTrue(screen.activity instanceof FollowedListActivity);
    untilInSight("看极光");
    screen.clickText("粉丝");
    untilInSight("甲");
    screen.clickText("甲");
    assertTrue(screen.activity instanceof ProfileDetailsActivity);
    untilShown("甲");
  }

  @Test
  public void whatOthersLikedOfMineIsInItsLikedTab() throws Exception {
    ResLogin a = user("13944440004", "甲");
    Dream dream = dream("环游世界");
    DreamMarker entry = entry(dream, "出发去冰岛");
    Comment onDream = data(api(CommentApi.class).addComment(a.getUId(), dream.getDreamId(), a.getUId(),
        entry.getDreamMarkerId(), "星愿下的话", null));
    data(api(MomentApi.class).addMoment("瞬间里的话", null, 0));
    long momentId = data(api(UserApi.class).listMoments(a.getUId(), new HashMap<>())).getList().get(0).getMomentId();
    Comment onMoment = data(api(CommentApi2.class).addComment(a.getUId(), momentId, a.getUId(), "瞬间下的话", 0, null));
    user("13944440005", "乙");
    // 乙, now current, likes four things of 甲's: the dream, the moment and the comment under each,
    // which gives the 4 tapped below.
    data(api(DreamApi.class).likeDream(dream.getDreamId(), a.getUId()));
    data(api(MomentApi.class).likeMoment(momentId, a.getUId()));
    data(api(CommentApi.class).likeComment(onDream.getCommentId(), a.getUId(), a.getUId(), entry.getDreamMarkerId()));
    data(api(CommentApi2.class).likeComment(onMoment.getCommentId(), a.getUId(), momentId));
    loginAs(a);

    myPage();
    tapCount("4");
    assertTrue(screen.activity instanceof LikedListActivity);
    untilInSight("环游世界");
    screen.clickText("瞬间");
    untilInSight("瞬间里的话");
    screen.clickText("星愿评论");
    untilInSight("星愿下的话");
    screen.clickText("瞬间评论");
    untilInSight("瞬间下的话");
    // Switching tabs takes the previous tab's rows out of sight.
    assertFalse(inSight("星愿下的话"));
  }

  /** The rows a list holds, once its first page is in. */
  private int rows() throws InterruptedException {
    RecyclerView list = (RecyclerView) screen.view("recycler_view");
    until("the first page", () -> list.getAdapter().getItemCount() > 0);
    // This counts the adapter's data rather than its item count, which can include the load-more
    // footer.
    return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
  }

  /** Scrolls the list to its end, where the next page loads, and waits until it grew. */
  private int rowsAfterScrolling(int before) throws InterruptedException {
    RecyclerView list = (RecyclerView) screen.view("recycler_view");
    // Scrolling to the last item starts the adapter's load-more, which appends the next page.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    until("the next page", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > before);
    return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
  }

  @Test
  public void theScoreAndContributionListsPage() throws Exception {
    ResLogin b = user("13944440006", "乙");
    Dream dream = dream("跑马拉松");
    DreamMarker entry = entry(dream, "跑完五公里");
    ResLogin a = user("13944440007", "甲");
    List<Long> comments = new ArrayList<>();
    // 21 comments are one more than a page of 20, so the contribution list's second page adds a
    // single row: 20, then 21.
    for (int i = 0; i < 21; i++) {
      comments.add(data(api(CommentApi.class).addComment(b.getUId(), dream.getDreamId(), b.getUId(),
          entry.getDreamMarkerId(), "加油" + i, null)).getCommentId());
    }
    loginAs(b);
    // 乙 likes each of the 21 comments that 甲 wrote above.
    for (long id : comments) data(api(CommentApi.class).likeComment(id, a.getUId(), b.getUId(), entry.getDreamMarkerId()));
    loginAs(a);
    int score = profile(a.getUId()).getUserBase().getScore();

    launch();
    ProfileRouter.INSTANCE.openScoreList(screen.activity, score);
    screen.idle();
    screen.text(String.valueOf(score));
    // Pages hold 20 rows: the score list has 20 on opening and 40 once the next page loads.
    assertEquals(20, rows());
    assertEquals(40, rowsAfterScrolling(20));
    screen.back();
    ProfileRouter.INSTANCE.openContributionList(screen.activity);
    screen.idle();
    assertEquals(20, rows());
    assertEquals(21, rowsAfterScrolling(20));
  }

  @Test
  public void aBlockedUserIsInTheBlacklistUntilUnblocked() throws Exception {
    ResLogin b = user("13944440008", "乙");
    user("13944440009", "甲");
    data(api(UserApi.class).blockUser(b.getUId()));
    launch();
    ProfileRouter.INSTANCE.openBlacklist(screen.activity);
    screen.idle();
    assertTrue(screen.activity instanceof BlackListActivity);
    untilShown("乙");
    // jiechu unblocks only after the dialog's positive button, android's button1, is tapped.
    screen.click("jiechu");
    screen.click("button1");
    until("the row to go", () -> !shows("乙"));
    assertTrue(data(api(UserApi.class).listBlacklist(new HashMap<>())).getList().isEmpty());
  }
}
