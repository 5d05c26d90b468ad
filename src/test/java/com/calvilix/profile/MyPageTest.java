/*
 * Drives my page, the edit page and the settings on screen against the server, then checks both
 * what is shown and what the server keeps. Users and their follows, likes and moments are made
 * through the API first. Each call between logins acts for the user logged in last, so the order
 * of user and loginAs decides who follows and likes whom. Last of all, the test logs in as the
 * user whose page it opens.
 */
package com.calvilix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.calvilix.Screen;
import com.calvilix.common.bean.ResLogin;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.modules.AccountManager;
import com.calvilix.lib.network.bean.CommonResult;
import com.calvilix.profile.activity.ProfileActivity;
import com.calvilix.profile.activity.ProfileEditActivity;
import com.calvilix.profile.activity.SettingActivity;
import g1.DreamApi;
import g1.MomentApi;
import g1.UserApi;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My page, the edit page, the settings: logout and deleting the account. */
public class MyPageTest extends ProfileAppTest {

  /** The follow, followed and liked counts on my page, in that order. */
  private List<String> counts(String aCount) {
    // Climbs from the cell showing aCount to the row holding all three count cells, then reads
    // each cell's first child. aCount must therefore be a text found in that row.
    ViewGroup info = (ViewGroup) screen.text(aCount).getParent().getParent();
    List<String> counts = new ArrayList<>();
    for (int i = 0; i < info.getChildCount(); i++) {
      counts.add(((TextView) ((ViewGroup) info.getChildAt(i)).getChildAt(0)).getText().toString());
    }
    return counts;
  }

  @Test
  public void myPageShowsMyCountsAndMyMoments() throws Exception {
    ResLogin b = user("13922220001", "乙");
    ResLogin c = user("13922220002", "丙");
    ResLogin a = user("13922220003", "甲");
    // a is current here, having been made last, so a follows b and a's follow count becomes 1.
    data(api(UserApi.class).followUser(b.getUId()));
    data(api(MomentApi.class).addMoment("今天种了一棵树", null, 0));
    long dreamId = dream("学游泳").getDreamId();
    loginAs(b);
    data(api(UserApi.class).followUser(a.getUId()));
    data(api(DreamApi.class).likeDream(dreamId, a.getUId()));
    loginAs(c);
    data(api(UserApi.class).followUser(a.getUId()));
    data(api(DreamApi.class).likeDream(dreamId, a.getUId()));
    // c looks up a's one moment to like it. Two dream likes plus this like give a's liked count of
    // 3, and b and c following a give the followed count of 2.
    long momentId = data(api(UserApi.class).listMoments(a.getUId(), new java.util.HashMap<>())).getList().get(0).getMomentId();
    data(api(MomentApi.class).likeMoment(momentId, a.getUId()));
    loginAs(a);

    myPage();
    untilShown("今天种了一棵树");
    screen.text("甲");
    // "3" is passed because only the liked count shows it, and from there the row reads 1, 2, 3.
    assertEquals(Arrays.asList("1", "2", "3"), counts("3"));
  }

  @Test
  public void theEditPageChangesEachFieldAndTheServerKeepsIt() throws Exception {
    ResLogin a = user("13922220004", "甲");
    myPage();
    screen.click("edit");
    assertTrue(screen.activity instanceof ProfileEditActivity);

    pickPortrait("ll_portrait");
    // The avatar image is the first child of the portrait row.
    ImageView avatar = (ImageView) ((ViewGroup) screen.view("ll_portrait")).getChildAt(0);
    // Polls until the avatar's top-left pixel has the colour pickPortrait painted.
    until("the new portrait", () -> showsPortrait(avatar));
    edit("昵称", "小甲");
    screen.clickText("性别");
    screen.click("female");
    screen.click("confirm");
    screen.clickText("生日");
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months count from 0, so month 4 is May, kept below as 1990年05月06日.
    picker.updateDate(1990, 4, 6);
    picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    edit("城市", "杭州");
    edit("职业", "老师");
    // The search is limited to that row's parent, so a "0" elsewhere on the page cannot satisfy
    // it.
    assertNotNull("none set shows 0", Screen.findText((View) screen.text("零花钱").getParent(), "0"));
    edit("零花钱", "500");
    untilShown("500");

    UserBase kept = profile(a.getUId()).getUserBase();
    assertFalse(kept.getPortraitUrl().isEmpty());
    assertEquals("小甲", kept.getNickName());
    // user made a with sex 1, and choosing female makes the server keep 2.
    assertEquals(Integer.valueOf(2), kept.getSex());
    assertEquals("1990年05月06日", kept.getBirthday());
    assertEquals("杭州", kept.getCity());
    assertEquals("老师", kept.getCareer());
    assertEquals(Integer.valueOf(500), kept.getFreeMoney());
    // Each new value must still be found on the edit page after the round trip.
    for (String shown : new String[] {"小甲", "女", "1990年05月06日", "杭州", "老师"}) screen.text(shown);
  }

  /** Taps the edit page's row and enters the text in its input dialog. */
  private void edit(String row, String text) throws Exception {
    screen.clickText(row);
    screen.type("content", text);
    screen.click("confirm");
    // Waiting here lets the next row's tap start from a page that already shows this value.
    untilShown(text);
  }

  @Test
  public void loggingOutLeavesMyPageLoggedOut() throws Exception {
    user("13922220005", "甲");
    myPage();
    screen.click("setting");
    assertTrue(screen.activity instanceof SettingActivity);
    screen.click("quit_login");
    // button1 is the positive button of the confirming dialog.
    screen.click("button1");
    // Quitting finishes the settings page, leaving my page on top.
    assertTrue(screen.activity instanceof ProfileActivity);
    assertFalse(AccountManager.INSTANCE.isLoggedIn());
    assertTrue(screen.view("login_mask").isShown());
    screen.text(app().getString(R.string.profile_login));
  }

  @Test
  public void deletingTheAccountRemovesItOnTheServer() throws Exception {
    ResLogin a = user("13922220006", "甲");
    myPage();
    screen.click("setting");
    screen.click("delete_account");
    screen.click("button1");
    // The account goes only after the server answers, so this polls the login state.
    until("the account to go", () -> !AccountManager.INSTANCE.isLoggedIn());
    assertTrue(screen.idle() instanceof ProfileActivity);
    assertFalse(AccountManager.INSTANCE.isLoggedIn());
    // await keeps the whole CommonResult rather than its data, so the expected error can be read.
    CommonResult<?> asked = await(api(UserApi.class).getUserProfile(a.getUId()));
    assertTrue(asked.getHasError());
    assertEquals("用户不存在", asked.getError().getUsermsg());
  }
}
