/*
 * Launches the app, agrees on its first screen and lands on MainTabActivity, then clicks each tab
 * button in turn and checks which fragment the ViewPager shows. It logs in before opening the chat
 * tab, and it ends by opening DreamAddActivity through the add then xingyuan buttons.
 */
package com.calvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.calvilix.dream.activity.DreamAddActivity;
import com.calvilix.dream.fragment.BrowseFragment;
import com.calvilix.dream.fragment.HomeFragment;
import com.calvilix.im.fragment.ChatListFragment;
import com.calvilix.moment.fragment.MomentBrowseFragment;
import org.junit.Test;

public class MainTabTest extends AppTest {

  /**
   * A fragment counts as shown only when it is resumed and its view is a direct child of the
   * pager; of several such fragments, the first in the fragment manager's list wins.
   */
  private Fragment shownPage() {
    ViewPager pager = (ViewPager) screen.view("view_pager");
    for (Fragment f : ((FragmentActivity) screen.activity).getSupportFragmentManager().getFragments()) {
      if (f.getView() != null && f.isResumed() && f.getView().getParent() == pager) return f;
    }
    throw new AssertionError("no page shown");
  }

  @Test
  public void eachTabShowsItsPageAndThePostChooserOpensTheDreamWizard() throws Exception {
    launch();
    screen.click("btn_agree");
    assertTrue(screen.activity instanceof MainTabActivity);
    assertTrue(shownPage() instanceof HomeFragment);

    screen.click("rb_radio_space");
    assertEquals(1, ((ViewPager) screen.view("view_pager")).getCurrentItem());
    assertTrue(shownPage() instanceof BrowseFragment);
    screen.click("rb_radio_square");
    assertTrue(shownPage() instanceof MomentBrowseFragment);
    // login stores the new user in AccountManager; screen.idle() then runs the main looper and
    // follows any activity started in reply.
    login("13900000001");
    screen.idle();
    screen.click("rb_radio_chat");
    assertTrue(shownPage() instanceof ChatListFragment);
    screen.click("rb_radio_home");
    assertTrue(shownPage() instanceof HomeFragment);

    screen.click("add");
    screen.click("xingyuan");
    // The assertion message is the class name of the activity on top, so a failure shows what
    // opened instead.
    assertTrue(screen.activity.getClass().getName(), screen.activity instanceof DreamAddActivity);
  }
}
