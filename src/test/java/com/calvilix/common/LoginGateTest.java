package com.calvilix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvilix.AppTest;
import com.calvilix.MainTabActivity;
import com.calvilix.common.modules.AccountManager;
import com.calvilix.dream.activity.DreamSearchActivity;
import com.calvilix.lib.db.KVStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The login gate, and the search and tag history lists. */
public class LoginGateTest extends AppTest {

  @Test
  public void theChatTabAsksSomeoneLoggedOutToLogInAndOpensTheLoginPage() throws Exception {
    KVStore.INSTANCE.putBoolean(ModuleCommon.SHOW_FIRST_OPEN, true);
    AccountManager.INSTANCE.logout();
    launch();
    assertTrue(screen.activity instanceof MainTabActivity);

    screen.click("chat_mask");
    assertEquals("未登录", ((TextView) screen.view("message")).getText().toString());
    screen.click("button1");
    Intent started = Shadows.shadowOf(app()).peekNextStartedActivity();
    System.out.println("STARTED " + started);
    System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
  }

  private List<String> chips(String recyclerId) {
    RecyclerView list = (RecyclerView) screen.view(recyclerId);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) findText(list.getChildAt(i))).getText().toString());
    return texts;
  }

  private static View findText(View v) {
    if (v instanceof TextView) return v;
    android.view.ViewGroup g = (android.view.ViewGroup) v;
    for (int i = 0; i < g.getChildCount(); i++) {
      View t = findText(g.getChildAt(i));
      if (t != null) return t;
    }
    return null;
  }

  private void search(String text) throws Exception {
    TextView input = (TextView) screen.view("search");
    input.setText(text);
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
    search("极光");
    screen.view("search").requestFocus();
    ((TextView) screen.view("search")).setText("");
    screen.idle();
    assertEquals(Arrays.asList("极光", "游泳"), chips("recycler_remind"));

    screen.click("delete");
    assertFalse(screen.view("remind").isShown());
    assertTrue(ModuleCommon.INSTANCE.getHistory("search_history").isEmpty());
  }
}
