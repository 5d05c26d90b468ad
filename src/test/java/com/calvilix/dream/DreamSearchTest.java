/*
 * Tests dream search by keyword and its history, the sky tab's six lists, and the browse page.
 * Each test makes dreams on the server as one phone and searches or browses as another. open
 * navigates through ARouter by path, and search types into the field and sends an Enter key press.
 * Results and empty lists appear asynchronously, so checks wait with until.
 */
package com.calvilix.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvilix.dream.activity.DreamBrowseActivity;
import com.calvilix.dream.activity.DreamSearchActivity;
import com.calvilix.dream.fragment.SearchRecommendFragment;
import com.calvilix.common.db.Dream;
import g1.DreamApi;
import org.junit.Test;

/** Searching dreams by keyword, with the history kept; the sky tab's lists and search; the browse page. */
public class DreamSearchTest extends DreamAppTest {

  private void open(String route) throws Exception {
    // Starts the route from the current activity; idle lets the new page start before the test
    // acts.
    ARouter.getInstance().build(route).navigation(screen.activity);
    screen.idle();
  }

  /** Types the text into the search field and presses Enter. */
  private void search(String text) throws Exception {
    screen.type("search", text);
    View search = screen.view("search");
    // Both key down and key up are sent, as a real key press would be.
    search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    screen.idle();
  }

  @Test
  public void aKeywordFindsTheMatchingDreamsAndStaysInTheHistoryAndAnEmptyOneEmptiesTheList() throws Exception {
    login("13800000061");
    // Two titles contain "日" and one does not, so the search must filter.
    postDream("学会日语", "学习");
    postDream("去日本看樱花", "旅行");
    postDream("跑一次全马", "运动");
    login("13800000062");
    launch();
    open("/dream/search");
    assertTrue(screen.activity instanceof DreamSearchActivity);

    search("日");
    until("the results", () -> shows("学会日语") && shows("去日本看樱花"));
    assertFalse(shows("跑一次全马"));
    // the server refuses an empty keyword: the failed refresh empties the list
    search("");
    until("the list emptied", () -> !shows("学会日语") && !shows("去日本看樱花"));
    // turned, the page keeps one list of each
    screen.controller.recreate();
    screen.activity = screen.controller.get();
    screen.idle();
    // The recreated page must not add a second recommend list over the restored one.
    assertEquals(1, ((FragmentActivity) screen.activity).getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof SearchRecommendFragment).count());

    screen.click("cancel");
    open("/dream/search");
    // The keyword searched earlier stays in the history, and a tap on it searches again.
    screen.clickText("日");
    until("the results again", () -> shows("学会日语"));
  }

  @Test
  public void theSkyTabShowsEachListUnderItsTabAndItsSearchIconOpensTheSearch() throws Exception {
    String owner = login("13800000063").getUId();
    Dream dream = postDream("看一场极光", "旅行");
    login("13800000064");
    // The viewer follows the dream through the API, so the followed tab lists it.
    data(api(DreamApi.class).follow(dream.getDreamId(), owner));
    launch();
    screen.click("rb_radio_space");
    String[] titles = app().getResources().getStringArray(R.array.browse_title);
    // Paired with browse_title by index, so it must keep that array's order and length; the last
    // four tabs show prompts to set city, birthday, job and pocket money.
    String[] shown = {"看一场极光", "看一场极光", "设置城市", "设置生日", "设置职业", "设置零花钱"};
    for (int i = 0; i < titles.length; i++) {
      screen.clickText(titles[i]);
      String text = shown[i];
      until(titles[i] + " showing " + text, () -> listShows(text));
    }

    screen.click("search");
    assertTrue(screen.activity instanceof DreamSearchActivity);
    search("极光");
    until("the results", () -> listShows("看一场极光"));
  }

  @Test
  public void theBrowsePageShowsTheSameTabsAndLists() throws Exception {
    login("13800000065");
    postDream("学会滑雪", "运动");
    launch();
    // The browse page reuses the sky tab's lists, so shownList finds its chosen list.
    open("/dream/browse");
    assertTrue(screen.activity instanceof DreamBrowseActivity);
    screen.clickText("最新");
    until("the latest dreams", () -> listShows("学会滑雪"));
  }
}
