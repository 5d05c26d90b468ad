/*
 * Checks paging in a conversation seeded with 60 messages from the peer. Opening shows the newest
 * 50. One pull loads the older 10 above them, and a second pull finds none and disables pulling. A
 * new message is added at the bottom. The helpers read the adapter's items directly by position
 * instead of from the views on screen.
 */
package com.calvilix.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calvilix.im.activity.MsgActivity;
import com.calvilix.lib.view.CommonRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;

/** The rule the conversation rests on: messages paged older and newer by their local ids. */
public class MessagePagingTest extends TwoUsers {

  private MsgAdapter messages() {
    return (MsgAdapter) ((RecyclerView) screen.view("recycler_view")).getAdapter();
  }

  private String text(int position) {
    // Reads the message text straight from the adapter item at that position, including items not
    // laid out on screen.
    return messages().getItem(position).getMsg().getContent().getText();
  }

  @Test
  public void theNewest50ShowThenOlderPagesOnPullAndNewMessagesBelow() throws Exception {
    String a = register("13700000301", "Amy");
    String b = register("13700000302", "BeeB");
    for (int i = 1; i <= 60; i++) send(b, a, "m" + i);
    login("13700000301");
    launch();
    screen.click("rb_radio_chat");
    idleUntil("his chat", () -> shows("m60"));
    screen.clickText("BeeB");
    idleUntil("the newest page", () -> screen.activity instanceof MsgActivity && messages().getItemCount() == 50);
    // 50 of 60 shown means m11 through m60 at positions 0 to 49.
    assertEquals("m11", text(0));
    assertEquals("m60", text(49));

    CommonRefreshLayout pull = (CommonRefreshLayout) screen.view("refreshLayout");
    pull.autoRefresh();
    idleUntil("the older page", () -> messages().getItemCount() == 60);
    assertEquals("m1", text(0));
    // After the 10 older messages are added on top, m11 moves from position 0 to 10.
    assertEquals("m11", text(10));
    pull.autoRefresh();
    // The second pull finds nothing older, and the refresh layout turns itself off.
    idleUntil("no more history", () -> !pull.isEnabled());
    assertEquals(60, messages().getItemCount());

    send(b, a, "m61");
    idleUntil("the new message below", () -> messages().getItemCount() == 61);
    // m61 is added after m60, at the end of the list.
    assertEquals("m60", text(59));
    assertEquals("m61", text(60));
  }
}
