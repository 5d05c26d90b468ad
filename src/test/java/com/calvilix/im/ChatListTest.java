/*
 * Exercises the main tabs' chat tab as user A, while other registered users write to the stub from
 * outside the app. The helpers walk the view tree. badge takes a sibling of the radio group, row
 * climbs from a text to its list item, unread reads that item's count view, and rows joins the
 * titles top first. The tests cover unread counts with the badge and banner, reading a chat, the
 * long-press actions, do-not-disturb on the chat list page, and getting messages after returning
 * to the foreground.
 */
package com.calvilix.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvilix.common.websocket.WebsocketClient;
import com.calvilix.im.activity.MsgActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The chat list (the main tabs' chat tab) and receiving: messages the websocket tells of. */
public class ChatListTest extends TwoUsers {

  /** The main tabs' unread badge (the dot over the chat tab). */
  private View badge() {
    // Takes child 0 of rb_radio's parent as the badge, so the badge depends on that layout's child
    // order.
    return ((ViewGroup) screen.view("rb_radio").getParent()).getChildAt(0);
  }

  /** The chat list's row showing that text. */
  private View row(String text) {
    View v = screen.text(text);
    while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
    return v;
  }

  /** The unread count the row shows, "" when none. */
  private String unread(String nickName) {
    TextView n = row(nickName).findViewById(R.id.msgNum);
    // A count view that is not visible reads as "", which the tests treat as no unread messages.
    return n.getVisibility() == View.VISIBLE ? n.getText().toString() : "";
  }

  /** The nicknames of the chat rows, top first. */
  private String rows() {
    StringBuilder out = new StringBuilder();
    // Starts from the all_read view's grandparent, so the search finds the list under the chat
    // tab's header.
    RecyclerView list = ((View) screen.view("all_read").getParent().getParent()).findViewById(R.id.recycler_view);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = list.getChildAt(i).findViewById(R.id.title);
      // Children without a title are skipped, and names are joined with single spaces; for
      // example, two rows read "CeeC BeeB".
      if (title != null) out.append(out.length() > 0 ? " " : "").append(title.getText());
    }
    return out.toString();
  }

  private void chatTab() throws Exception {
    launch();
    screen.click("rb_radio_chat");
  }

  @Test
  public void hisMessagesReachMyChatTabWithTheirCountTheBadgeAndTheBannerUntilAllAreRead() throws Exception {
    String a = register("13700000201", "Amy");
    String b = register("13700000202", "BeeB");
    send(b, a, "早");
    // logging in connects the socket, which tells of what came meanwhile
    login("13700000201");
    chatTab();
    // The message sent before login arrives as backlog, so the row shows a count of 1 and the
    // badge is visible.
    idleUntil("his chat", () -> shows("早") && unread("BeeB").equals("1") && badge().getVisibility() == View.VISIBLE);

    send(b, a, "晚上好");
    // Each new message raises the row's count by one: 2 here, then 3 below.
    idleUntil("his second message", () -> shows("晚上好") && unread("BeeB").equals("2"));
    // the banner waits for the first sync to be through (its backlog comes quietly); what comes after shows
    send(b, a, "睡了吗");
    idleUntil("the banner", () -> shows("[私信] 睡了吗") && unread("BeeB").equals("3"));

    screen.click("all_read");
    // button1 is the dialog's positive button; the check then waits until both the row count and
    // the badge clear.
    screen.click("button1");
    idleUntil("all read", () -> unread("BeeB").isEmpty() && badge().getVisibility() == View.GONE);
  }

  @Test
  public void aChatIOpenIsReadAndStaysReadWithWhatCameWhileOpen() throws Exception {
    String a = register("13700000211", "Amy");
    String b = register("13700000212", "BeeB");
    send(b, a, "一");
    send(b, a, "二");
    login("13700000211");
    chatTab();
    // Both messages sent before login count, so the row shows 2 before the chat is opened.
    idleUntil("his chat", () -> shows("BeeB") && unread("BeeB").equals("2"));

    screen.clickText("BeeB");
    idleUntil("the conversation", () -> screen.activity instanceof MsgActivity && shows("一") && shows("二"));
    send(b, a, "三");
    idleUntil("his new message", () -> shows("三"));
    screen.back();
    // The third message came while the chat was open, yet after going back the row must show no
    // count and the badge must be gone.
    idleUntil("the chat read", () -> shows("三") && unread("BeeB").isEmpty() && badge().getVisibility() == View.GONE);
  }

  @Test
  public void longPressPinsShowsTheProfileUnmatchesAndReports() throws Exception {
    String a = register("13700000221", "Amy");
    String b = register("13700000222", "BeeB");
    String c = register("13700000223", "CeeC");
    send(b, a, "我是B");
    send(c, a, "我是C");
    login("13700000221");
    chatTab();
    // Rows are ordered by newest message, so CeeC, who wrote last, is on top.
    idleUntil("both chats, the newest first", () -> rows().equals("CeeC BeeB"));

    row("BeeB").performLongClick();
    screen.idle();
    screen.clickText("置顶聊天");
    // Pinning overrides recency: BeeB moves above CeeC even though his message is older.
    idleUntil("B pinned", () -> rows().equals("BeeB CeeC"));
    row("BeeB").performLongClick();
    screen.idle();
    // The second long press only finds the unpin entry, without tapping it, to check that the menu
    // now reflects the pin.
    screen.text("取消置顶");
    screen.clickText("查看资料");
    idleUntil("his page", () -> screen.activity.getClass().getSimpleName().equals("ProfileDetailsActivity") && shows("BeeB"));
    screen.back();

    row("CeeC").performLongClick();
    screen.idle();
    screen.clickText("清空聊天记录");
    screen.click("button1");
    // Clearing the chat history removes the whole row, not just its messages.
    idleUntil("C's chat gone", () -> rows().equals("BeeB"));
    row("BeeB").performLongClick();
    screen.idle();
    screen.clickText("举报");
    screen.click("button1");
    // Reporting from the same menu also removes the row, leaving no titles.
    idleUntil("B's chat gone", () -> rows().isEmpty());
  }

  @Test
  public void theChatListPageSetsDoNotDisturbOnTheServerAndItsHeaderOpensMyFollows() throws Exception {
    String a = login("13700000231").getUId();
    launch();
    // Opens the chat list page by its route instead of from a screen.
    ARouter.getInstance().build("/im/chatlist").navigation(screen.activity);
    screen.idle();
    assertEquals("ChatListActivity", screen.activity.getClass().getSimpleName());
    screen.click("not_disturb");
    screen.click("button1");
    idleUntil("the toast", () -> "打开成功".equals(ShadowToast.getTextOfLatestToast()));
    // The profile is read back from the stub as this user, so the check covers the server's state
    // and not just the toast.
    assertTrue(stub(a, "/u/profile").getAsJsonObject().getAsJsonObject("userBase").get("notDisturb").getAsBoolean());

    screen.clickText("我关注的");
    assertEquals("FollowListActivity", screen.activity.getClass().getSimpleName());
  }

  @Test
  public void whenTheAppComesBackToTheForegroundItConnectsAgainAndGetsWhatCameMeanwhile() throws Exception {
    String a = register("13700000241", "Amy");
    String b = register("13700000242", "BeeB");
    login("13700000241");
    chatTab();
    // the connection drops (the phone went offline a while): nothing tells the app of this one
    WebsocketClient.Companion.getInstance().closeChannel();
    send(b, a, "你在哪");

    // the user leaves the app and comes back to it
    screen.controller.pause().stop();
    // Runs 100 ms of main-looper time between stopping and restarting, so work the app posted on
    // stop runs first.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    // Running restart, start and resume is what has to reconnect and fetch the message sent while
    // the channel was closed.
    screen.controller.restart().start().resume();
    idleUntil("the message", () -> shows("你在哪") && unread("BeeB").equals("1"));
  }
}
