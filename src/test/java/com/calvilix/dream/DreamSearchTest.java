package com.calvilix.dream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvilix.dream.activity.DreamBrowseActivity;
import com.calvilix.dream.activity.DreamSearchActivity;
import org.junit.Test;

/** D10 searching dreams by keyword, with the history kept; D11 the browse page. */
public class DreamSearchTest extends DreamAppTest {

  private void open(String route) throws Exception {
    ARouter.getInstance().build(route).navigation(screen.activity);
    screen.idle();
  }

  @Test
  public void aKeywordFindsTheMatchingDreamsAndStaysInTheHistory() throws Exception {
    login("13800000061");
    postDream("学会日语", "学习");
    postDream("去日本看樱花", "旅行");
    postDream("跑一次全马", "运动");
    login("13800000062");
    launch();
    open("/dream/search");
    assertTrue(screen.activity instanceof DreamSearchActivity);

    screen.type("search", "日");
    View search = screen.view("search");
    search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    screen.idle();
    until("the results", () -> shows("学会日语") && shows("去日本看樱花"));
    assertFalse(shows("跑一次全马"));

    screen.click("cancel");
    open("/dream/search");
    screen.clickText("日");
    until("the results again", () -> shows("学会日语"));
  }

  @Test
  public void theBrowsePageOpensWithItsLayout() throws Exception {
    launch();
    open("/dream/browse");
    assertTrue(screen.activity instanceof DreamBrowseActivity);
    screen.view("dream_browse");
  }
}
