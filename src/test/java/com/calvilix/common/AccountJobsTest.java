/*
 * Each test logs in a fresh phone number, opens the main tabs, then calls a ModuleCommon job
 * directly. It checks the job's effects through the clipboard, toasts, the last share attempt and
 * the profile read back from the server. The tests rely on login() leaving that account current
 * before mainTabs() launches. They use the until and untilToast waits for replies that arrive
 * asynchronously.
 */
package com.calvilix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alipay.sdk.app.PayTask;
import com.calvilix.AppTest;
import com.calvilix.UmengPushInitializer;
import com.calvilix.common.bean.ResLogin;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.modules.SysInfo;
import com.calvilix.common.modules.AccountManager;
import com.calvilix.lib.network.bean.CommonResult;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;
import g1.SystemApi;
import g1.UserApi;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The shared account jobs that no screen in the build calls yet, reached through ModuleCommon from
 * the running main tabs: the invite code, payment and the contribution exchange.
 */
public class AccountJobsTest extends AppTest {

  /**
   * Returns whatever activity is on top after launching; the cast assumes it is an
   * AppCompatActivity, which each caller passes on to ModuleCommon.
   */
  private AppCompatActivity mainTabs() throws Exception {
    launch();
    return (AppCompatActivity) screen.activity;
  }

  @Test
  public void copyingMyInviteCodePutsItOnTheClipboardAndOffersToShare() throws Exception {
    ResLogin me = login("13900000001");
    AppCompatActivity tabs = mainTabs();
    // the push service hands over a device token, which registers the device (/sys/init)
    new UmengPushInitializer.RegisterCallback().onSuccess("device-token");
    // The wait keeps the copy and share steps below from running before SysInfo holds the
    // /sys/init reply.
    until("the system's share text", () -> SysInfo.INSTANCE.getSysInit() != null);

    ModuleCommon.INSTANCE.copyInviteCode(tabs);
    screen.idle();
    ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
    String code = me.getUser().getUserBase().getInviteCode();
    assertNotNull(code);
    assertEquals(code, String.valueOf(clipboard.getText()));
    assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());
    screen.click("share_wx");
    // lastAttempt gives the most recent share handed to the share service, so the description
    // checked is the one built for this click.
    UMWeb web = (UMWeb) ShareAction.lastAttempt().getMedia();
    assertTrue(web.getDescription(), web.getDescription().contains(code));
  }

  @Test
  public void buyingContributionCreatesTheOrderAndEndsUnpaid() throws Exception {
    login("13900000002");
    ModuleCommon.INSTANCE.showContributionExchangeDialog(mainTabs());
    screen.idle();
    // Types an amount of 2 into the dialog; confirming creates the order before payment is tried.
    screen.type("content", "2");
    screen.click("confirm");
    // pay/new answered, then the Alipay stand-in: nothing paid
    untilToast("支付失败");

    // were the SDK to say paid, the server is asked about the order, and it was never paid
    HashMap<String, String> paid = new HashMap<>();
    // setAnswerForTest makes PayTask answer with this map; the finally block clears it again so
    // later tests do not get this answer.
    paid.put("resultStatus", "9000");
    PayTask.setAnswerForTest(paid);
    try {
      ModuleCommon.INSTANCE.payWithAmount(screen.activity, 2f, ModuleCommon.PayType.ALIPAY, 0);
      untilToast("订单未支付");
    } finally {
      PayTask.setAnswerForTest(null);
    }
  }

  @Test
  public void theRemoveAdOfferPaysThroughTheChosenChannel() throws Exception {
    login("13900000003");
    ModuleCommon.INSTANCE.showRemoveAdDialog(mainTabs());
    screen.idle();
    // button1 is the dialog's positive button; accepting the offer brings up the list of payment
    // channels.
    screen.click("button1");
    RecyclerView channels = (RecyclerView) screen.view("list");
    // The channel list fills asynchronously, so the test waits for exactly two rows before tapping
    // the first.
    until("the channels", () -> channels.getChildCount() == 2);
    channels.getChildAt(0).performClick();
    // the order is made; WeChat isn't on this device
    untilToast("微信未安装");
  }

  @Test
  public void contributionIsExchangedForScoreOnlyWhileThereIsSome() throws Exception {
    ResLogin inviter = login("13900000004");
    // a friend who signs up with my code brings us each a point of contribution
    SystemApi system = api(SystemApi.class);
    await(system.sendVerifyCode("13900000005", "+86"));
    CommonResult<ResLogin> friend = await(system.login("13900000005", lastCode("13900000005"),
        inviter.getUser().getUserBase().getInviteCode(), "+86"));
    assertFalse(friend.getHasError());
    // Making the friend the current account means the exchange below spends the friend's
    // contribution, not the inviter's.
    AccountManager.INSTANCE.setUid(friend.getData().getUId());
    AccountManager.INSTANCE.setUser(friend.getData().getUser());
    int score = friend.getData().getUser().getUserBase().getScore();
    // The friend starts with exactly 1 contribution point, which the first exchange uses up.
    assertEquals(1f, friend.getData().getUser().getUserBase().getContribution(), 0f);

    // A synchronized list collects each Boolean the exchange emits, since the subscription may
    // deliver on another thread.
    List<Boolean> done = Collections.synchronizedList(new ArrayList<>());
    ModuleCommon.INSTANCE.requestExchange(mainTabs()).subscribe(done::add);
    screen.idle();
    screen.click("button1");
    untilToast("兑换成功");
    assertEquals(Collections.singletonList(true), done);
    UserBase onServer = await(api(UserApi.class)
        .getUserProfile(friend.getData().getUId())).getData().getUserBase();
    assertEquals(0f, onServer.getContribution(), 0f);
    // One exchange takes contribution from 1 to 0 and raises score by 5, as read back from the
    // server's profile.
    assertEquals(score + 5, onServer.getScore());

    // With no contribution left, the second exchange only shows a toast and emits nothing, so done
    // keeps its single true.
    ModuleCommon.INSTANCE.requestExchange((AppCompatActivity) screen.activity).subscribe(done::add);
    screen.idle();
    screen.click("button1");
    assertEquals("贡献点不足，无法兑换", ShadowToast.getTextOfLatestToast());
    assertEquals(1, done.size());
  }
}
