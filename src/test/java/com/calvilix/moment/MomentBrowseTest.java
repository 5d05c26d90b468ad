/*
 * Opens the browse page through ARouter as a viewer who follows one of two authors. The first
 * pager page must list only the followed author's moment, while the second, recommended page lists
 * both. Tapping the second title moves the pager to it.
 */
package com.calvilix.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvilix.moment.activity.MomentBrowseActivity;
import com.calvilix.moment.fragment.MomentFragment;
import g1.UserApi;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** /moment/browse, the followed and the recommended moments under the tab titles. */
public class MomentBrowseTest extends MomentAppTest {

  /**
   * Collects the MomentFragment views nested one level below each top fragment, in the order their
   * managers hold them. The test reads index 0 as the followed page and index 1 as the recommended
   * page.
   */
  private List<View> pages() {
    List<View> pages = new ArrayList<>();
    for (Fragment f : ((FragmentActivity) screen.activity).getSupportFragmentManager().getFragments()) {
      for (Fragment child : f.getChildFragmentManager().getFragments()) {
        if (child instanceof MomentFragment) pages.add(child.getView());
      }
    }
    return pages;
  }

  @Test
  public void theTabsShowTheFollowedAndTheRecommendedMoments() throws Exception {
    String followed = login("13900000401").getUId();
    postMoment(followed, "关注的人的瞬间");
    String stranger = login("13900000402").getUId();
    postMoment(stranger, "陌生人的瞬间");
    login("13900000403");
    data(api(UserApi.class).followUser(followed));
    launch();

    ARouter.getInstance().build("/moment/browse").navigation(screen.activity);
    screen.idle();
    assertTrue(screen.activity instanceof MomentBrowseActivity);
    String[] titles = app().getResources().getStringArray(R.array.moment_browse_title);
    // screen.text fails when the text is not shown, so this checks that the first title is on
    // screen.
    screen.text(titles[0]);
    ViewPager pager = (ViewPager) screen.view("view_pager");
    assertEquals(0, pager.getCurrentItem());
    // Both pages load from the server after opening, so the test waits for two pages and for the
    // stranger's row on the second.
    until("both lists", () -> pages().size() == 2 && find(pages().get(1), "陌生人的瞬间") != null);
    assertNotNull(find(pages().get(0), "关注的人的瞬间"));
    assertNull("only the followed", find(pages().get(0), "陌生人的瞬间"));
    assertNotNull(find(pages().get(1), "关注的人的瞬间"));

    screen.clickText(titles[1]);
    assertEquals(1, pager.getCurrentItem());
  }
}
