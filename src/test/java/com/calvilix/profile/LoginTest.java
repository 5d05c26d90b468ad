/*
 * Logged out, the avatar on the main screen opens the login page. There a phone gets a
 * text-message code from the server, and the agreement is ticked before login. A new phone passes
 * through the info page for nickname, sex and portrait, while a phone whose user has a nickname
 * goes straight through. A blank phone or a blank code is refused, and leaving the page logs
 * nothing in. After the login page finishes, returnResult hands back its result so the gate can
 * open the avatar's page. The last test opens both protocol pages in a web view.
 */
package com.calvilix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import com.calvilix.MainTabActivity;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.modules.AccountManager;
import com.calvilix.profile.activity.LoginActivity;
import com.calvilix.profile.activity.ProfileActivity;
import com.calvilix.profile.activity.UserProtocolActivity;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Login by phone and code, the first-login profile page, the login gate; the protocol pages. */
public class LoginTest extends ProfileAppTest {

  /** Logged out, from the main screen: a tap on the avatar asks to log in first. */
  private Activity loginPage() throws Exception {
    AccountManager.INSTANCE.logout();
    launch();
    // When launch leaves another screen on top, btn_agree gets past it to the main tabs.
    if (screen.activity.getClass() != MainTabActivity.class) screen.click("btn_agree");
    screen.click("container");
    assertTrue(screen.activity.getClass().getName(), screen.activity instanceof LoginActivity);
    return screen.activity;
  }

  /** Asks for a code, types what the text message said, ticks the agreement and logs in. */
  private void logIn(String phone) throws Exception {
    // The number of texts sent so far is recorded, so the wait below ends on this request's
    // message and not an older one.
    int texts = server.texts().size();
    screen.type("phone_input", phone);
    screen.click("count_down");
    until("the text message", () -> server.texts().size() > texts);
    screen.type("phone_vcode", lastCode(phone));
    // The agreement is ticked by tapping its text.
    screen.clickText(app().getString(R.string.login_remind1));
    screen.click("login");
  }

  @Test
  public void aNewPhoneLogsInFillsInItsProfileAndLandsLoggedInWithItsAvatar() throws Exception {
    Activity page = loginPage();
    logIn("13911110001");
    untilShown(app().getString(R.string.profile_add_info));
    screen.type("nickName", "小明");
    screen.click("female");
    // the portrait: picked in the gallery, uploaded through the Qiniu SDK to the server
    pickPortrait("upload_portrait");
    ImageView preview = (ImageView) ((ViewGroup) screen.view("upload_portrait")).getChildAt(0);
    // The preview is polled until it shows the portrait, which the upload sets later.
    until("the uploaded portrait's preview", () -> showsPortrait(preview));
    screen.click("submit");
    until("the login page to close", page::isFinishing);
    assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

    // returnResult delivers the finished login page's result to the activity that opened it, which
    // then goes on to the avatar's page.
    returnResult(page);
    assertTrue(AccountManager.INSTANCE.isLoggedIn());
    UserBase me = profile(AccountManager.INSTANCE.getUid()).getUserBase();
    assertEquals("小明", me.getNickName());
    // Tapping female stores sex 2.
    assertEquals(Integer.valueOf(2), me.getSex());
    assertFalse(me.getPortraitUrl().isEmpty());
    // the gate comes back with the login, and the avatar's page opens: mine
    assertTrue(screen.activity.getClass().getName(), screen.activity instanceof ProfileActivity);
    untilShown("小明");
    screen.back();
    assertTrue(screen.activity instanceof MainTabActivity);
    ImageView avatar = (ImageView) ((ViewGroup) screen.view("container")).getChildAt(0);
    until("my portrait as the avatar", () -> showsPortrait(avatar));
  }

  @Test
  public void anEmptyPhoneGetsNoCodeAndAnEmptyCodeNoLogin() throws Exception {
    Activity page = loginPage();
    screen.click("count_down");
    assertEquals(app().getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());
    screen.type("phone_input", "13911110002");
    screen.clickText(app().getString(R.string.login_remind1));
    screen.click("login");
    assertEquals(app().getString(R.string.input_vcode), ShadowToast.getTextOfLatestToast());
    assertFalse(page.isFinishing());
    assertFalse(AccountManager.INSTANCE.isLoggedIn());
  }

  @Test
  public void aReturningUserWithANicknameSkipsTheInfoPage() throws Exception {
    user("13911110003", "老王");
    Activity page = loginPage();
    logIn("13911110003");
    // The wait ends on either outcome, so landing on the info page fails the assertion below
    // instead of timing out.
    until("the login to end", () -> page.isFinishing() || shows(app().getString(R.string.profile_add_info)));
    assertTrue("no info page", page.isFinishing());
    assertEquals("老王", AccountManager.INSTANCE.getUser().getUserBase().getNickName());
    returnResult(page);
    assertTrue(screen.activity instanceof ProfileActivity);
  }

  @Test
  public void leavingTheLoginPageOpensNothingAndLeavesMeLoggedOut() throws Exception {
    Activity page = loginPage();
    screen.click("back");
    assertTrue(page.isFinishing());
    returnResult(page);
    assertTrue(screen.activity.getClass().getName(), screen.activity instanceof MainTabActivity);
    assertFalse(AccountManager.INSTANCE.isLoggedIn());
  }

  @Test
  public void theLoginPageOpensTheUserAgreementAndThePrivacyPolicy() throws Exception {
    loginPage();
    screen.clickText(app().getString(R.string.service_protol));
    assertTrue(screen.activity instanceof UserProtocolActivity);
    assertEquals(app().getString(R.string.protocol_user), ((TextView) screen.view("tv_title")).getText().toString());
    // Each protocol page is the same activity with its own title and the page loaded in its web
    // view.
    assertEquals("http://policy.example/protocol_user.html", Shadows.shadowOf((WebView) screen.view("webview")).getLastLoadedUrl());
    screen.back();
    screen.clickText(app().getString(R.string.privacy_protol));
    assertEquals(app().getString(R.string.protocol_privacy), ((TextView) screen.view("tv_title")).getText().toString());
    assertEquals("http://policy.example/protocol_privacy.html", Shadows.shadowOf((WebView) screen.view("webview")).getLastLoadedUrl());
  }
}
