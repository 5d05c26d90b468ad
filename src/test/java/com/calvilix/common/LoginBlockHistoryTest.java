/*
 * Tests the login gate on the chat tab, blocking and unblocking a user, and the history lists.
 * Blocking is done from a user's profile, and unblocking from the blacklist. Searches are kept
 * newest first without duplicates until deleted, and a named ModuleCommon history keeps at most
 * ten entries. The rows and firstText helpers read a list's laid-out rows by the first text found
 * in each, depth first.
 */
package com.calvilix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvilix.AppTest;
import com.calvilix.common.modules.AccountManager;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.dream.activity.DreamSearchActivity;
import com.calvilix.lib.base.BaseActivity;
import com.calvilix.lib.db.KVStore;
import com.calvilix.lib.inter.GResult;
import com.calvilix.profile.activity.BlackListActivity;
import com.calvilix.profile.activity.LoginActivity;
import com.calvilix.profile.activity.ProfileDetailsActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The login gate, block and unblock, the search and tag history lists. */
public class LoginBlockHistoryTest extends AppTest {

  /** The texts of a list's rows, in order. */
  private List<String> rows(String listId) {
    RecyclerView list = (RecyclerView) screen.view(listId);
    List<String> texts = new ArrayList<>();
    // Only children currently laid out are read, so rows scrolled off screen are left out.
    for (int i = 0; i < list.getChildCount(); i++) texts.add(firstText(list.getChildAt(i)));
    return texts;
  }

  /**
   * Returns the first TextView's text found depth first, or null when the subtree holds none; a
   * parent moves on past children that return null.
   */
  private static String firstText(View v) {
    if (v instanceof TextView) return ((TextView) v).getText().toString();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        String t = firstText(((ViewGroup) v).getChildAt(i));
        if (t != null) return t;
      }
    }
    return null;
  }

  @Test
  public void theChatTabAsksSomeoneLoggedOutToLogInAndOpensOnceLoggedIn() throws Exception {
    // Marking the first open as done keeps the privacy prompt out of the way of the tabs.
    KVStore.INSTANCE.putBoolean(ModuleCommon.SHOW_FIRST_OPEN, true);
    AccountManager.INSTANCE.logout();
    launch();
    Activity tabs = screen.activity;
    RadioButton chatTab = (RadioButton) screen.view("rb_radio_chat");

    screen.click("chat_mask");
    assertEquals("未登录", ((TextView) screen.view("message")).getText().toString());
    screen.click("button1");
    assertTrue(screen.activity.getClass().getName(), screen.activity instanceof LoginActivity);
    // The chat tab stays unchecked while the login page is open, so only the login result can
    // check it later.
    assertFalse(chatTab.isChecked());

    // the login page logs in, then reports it as LoginActivity.saveLogin does
    Intent asked = screen.activity.getIntent();
    login("13700000001");
    ((BaseActivity) screen.activity).finishWithResult(new GResult<>(-1, true));
    ShadowActivity page = Shadows.shadowOf(screen.activity);
    screen.idle();
    assertSame(tabs, screen.activity);
    // Hands the login page's result code and intent to the tabs as the answer to that request,
    // which is what checks the chat tab.
    Shadows.shadowOf(tabs).receiveResult(asked, page.getResultCode(), page.getResultIntent());
    screen.idle();
    assertTrue("the chat tab opens", chatTab.isChecked());
  }

  @Test
  public void aUserBlockedOnTheirPageIsUnblockedFromTheBlacklist() throws Exception {
    // The first login only creates the other user and keeps its uid; the second login is the
    // account that does the blocking.
    String other = login("13700000002").getUId();
    login("13700000003");
    launch();

    ProfileRouter.INSTANCE.openUserProfile(screen.activity, other);
    screen.idle();
    assertTrue(screen.activity.getClass().getName(), screen.activity instanceof ProfileDetailsActivity);
    screen.click("more");
    screen.clickText(app().getString(R.string.pull_black));
    assertEquals("确定拉黑此人吗?", ((TextView) screen.view("message")).getText().toString());
    screen.click("button1");
    untilToast("已拉黑");

    ProfileRouter.INSTANCE.openBlacklist(screen.activity);
    screen.idle();
    assertTrue(screen.activity.getClass().getName(), screen.activity instanceof BlackListActivity);
    // The unblock button exists only once the blacklist row is bound, so a missing view counts as
    // not yet listed.
    until("the blocked user", () -> {
      try {
        return screen.view("jiechu").isShown();
      } catch (IllegalArgumentException notListedYet) {
        return false;
      }
    });
    screen.click("jiechu");
    screen.click("button1");
    untilToast("拉黑已解除");
    assertEquals(0, ((RecyclerView) screen.view("recycler_view")).getAdapter().getItemCount());
  }

  private void search(String text) throws Exception {
    TextView input = (TextView) screen.view("search");
    input.setText(text);
    // An Enter key-down event submits the search.
    input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    screen.idle();
  }

  @Test
  public void searchesAreKeptMostRecentFirstWithoutRepeatsUntilCleared() throws Exception {
    KVStore.INSTANCE.putBoolean(ModuleCommon.SHOW_FIRST_OPEN, true);
    launch();
    ARouter.getInstance().build("/dream/search").navigation(screen.activity);
    screen.idle();
    assertTrue(screen.activity instanceof DreamSearchActivity);
    assertFalse(screen.view("remind").isShown());

    search("极光");
    search("游泳");
    // Searching the first term again moves it back to the front instead of adding a second row.
    search("极光");
    ((TextView) screen.view("search")).setText("");
    screen.idle();
    assertEquals(Arrays.asList("极光", "游泳"), rows("recycler_remind"));

    screen.click("delete");
    assertFalse(screen.view("remind").isShown());
    assertTrue(ModuleCommon.INSTANCE.getHistory("search_history").isEmpty());
  }

  @Test
  public void aHistoryKeepsTheTenLatestAndForgetsARemovedOne() {
    ModuleCommon.INSTANCE.clearValue("custom_tag");
    // Eleven items against a cap of ten: the first one falls out, leaving 标签11 first down to 标签2
    // last, and the empty string added after is not kept.
    for (int i = 1; i <= 11; i++) ModuleCommon.INSTANCE.addHistoryItem("custom_tag", "标签" + i);
    ModuleCommon.INSTANCE.addHistoryItem("custom_tag", "");
    List<String> tags = ModuleCommon.INSTANCE.getHistory("custom_tag");
    assertEquals(10, tags.size());
    assertEquals("标签11", tags.get(0));
    assertEquals("标签2", tags.get(9));

    ModuleCommon.INSTANCE.removeHistoryItem("custom_tag", "标签5");
    assertFalse(ModuleCommon.INSTANCE.getHistory("custom_tag").contains("标签5"));
    assertEquals(9, ModuleCommon.INSTANCE.getHistory("custom_tag").size());
  }
}
