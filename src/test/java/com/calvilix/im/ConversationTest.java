/*
 * Drives the /im/chat conversation as user A, opened the way a person would from B's profile, and
 * checks each action both on screen and on the stub server. Picked media are handed back through a
 * result on a shadowed activity. A voice message comes from synthetic touches plus a recording
 * file the test writes itself. Server state is read through messagesOnServer, whose entries join a
 * type number and the text or media key. Further tests cover switching panels, a refused send and
 * its resend, recalling and deleting, and the title menu's pin, block and clear actions.
 */
package com.calvilix.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvilix.common.bean.im.MsgDo;
import com.calvilix.im.activity.MsgActivity;
import com.calvilix.im.db.ImDatabase;
import com.calvilix.im.voice.MsgAudioView;
import com.calvilix.lib.utils.FileUtils;
import com.calvilix.lib.utils.Location;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import status.SendStatus;

/** The conversation /im/chat, from another user's page. */
public class ConversationTest extends TwoUsers {

  /** A's conversation with b, opened as a person does: b's page, its message button. */
  private void openChatFromProfile(String b) throws Exception {
    launch();
    // Routes to the profile with B's uId as the extra; the wait for "BeeB" relies on B having been
    // registered under that nickname.
    ARouter.getInstance().build("/u/profile").withString("uId", b).navigation(screen.activity);
    idleUntil("his page", () -> shows("BeeB"));
    screen.click("chat");
    idleUntil("the conversation", () -> screen.activity instanceof MsgActivity);
  }

  private File picture(String name) throws Exception {
    File file = new File(app().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      // Writes a real 16×8 PNG into the cache directory so the file exists and decodes; the video
      // pick reuses these bytes under another name and mime type.
      Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  /** The gallery the app opened hands back that file as the one picked. */
  private void pick(File file, String mimeType) throws Exception {
    // Takes the next activity the app started, as Robolectric recorded it, and fails unless it is
    // the picker.
    Intent gallery = shadowOf(app()).getNextStartedActivity();
    assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
    LocalMedia media = new LocalMedia();
    media.setPath(file.getPath());
    media.setRealPath(file.getPath());
    media.setMimeType(mimeType);
    // Size and a 4000 ms duration are set as a picker would report them; the size matches the
    // bitmap.
    media.setWidth(16);
    media.setHeight(8);
    media.setDuration(4000);
    // Returns RESULT_OK to the current activity, packed by PictureSelector's own helper so the app
    // parses it as a real pick.
    shadowOf(screen.activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    screen.idle();
  }

  private void waitPanel() throws Exception {
    // the input panel shows its page 250 ms after the tap
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    screen.idle();
  }

  @Test
  public void fromHisPageISendTextEmojiPictureVideoAndVoiceAndPlayHisVoiceAnswer() throws Exception {
    String b = register("13700000102", "BeeB");
    String a = login("13700000101").getUId();
    openChatFromProfile(b);
    // The title shows the peer's nickname.
    assertEquals("BeeB", ((TextView) screen.view("tv_title")).getText().toString());

    screen.type("content", "你好");
    screen.click("msg_send");
    idleUntil("the text sent", () -> shows("你好"));

    screen.click("emoji");
    waitPanel();
    RecyclerView emojis = ((ViewGroup) screen.view("container")).findViewById(R.id.recycler_view);
    emojis.getChildAt(3).performClick(); // the header, then 😀 😁 😂
    screen.idle();
    // Tapping an emoji only puts it in the input field; it is sent by the msg_send tap that
    // follows.
    assertEquals("😂", ((TextView) screen.view("content")).getText().toString());
    screen.click("msg_send");

    // Grants storage and audio permissions up front so the gallery and the recorder open without a
    // permission request.
    shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    ShadowEnvironment.addExternalDir("sdcard");
    screen.click("more");
    waitPanel();
    ((ViewGroup) ((ViewGroup) screen.view("container")).getChildAt(0)).getChildAt(0).performClick(); // the gallery
    pick(picture("picture.png"), "image/png");
    Thread.sleep(800); // the picker opens once in 800 ms at most, as a guard against double taps
    screen.click("more");
    waitPanel();
    ((ViewGroup) ((ViewGroup) screen.view("container")).getChildAt(0)).getChildAt(0).performClick();
    pick(picture("video.mp4"), "video/mp4"); // the picker hands a video over the same way

    // hold to talk. Robolectric's recorder writes nothing: the test writes the recording, a
    // 3 s long one to the player, into the file named by the time of the press
    ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(3000, 0));
    screen.click("switch_model");
    View talk = screen.view("post_voice_record");
    // The press time is taken just before the touch, so the loop below covers every millisecond
    // from before the press to after it.
    long pressed = System.currentTimeMillis();
    talk.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
    for (long t = pressed; t <= System.currentTimeMillis(); t++) {
      // The same bytes go under every millisecond name in that range, so one of them is the file
      // the app named at the press.
      try (FileOutputStream out = new FileOutputStream(FileUtils.INSTANCE.getFile(t + ".aac", Location.INNER))) {
        out.write(new byte[]{(byte) 0xff, (byte) 0xf1, 0x50, (byte) 0x80, 0x01, 0x7f, (byte) 0xfc});
      }
    }
    // Releasing ends the recording; with the player reporting 3000 ms, it goes out as a 3-second
    // voice message.
    talk.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

    idleUntil("five messages on the server", () -> {
      try {
        // A BooleanSupplier can't throw checked exceptions, so failures from reading the stub are
        // rethrown unchecked.
        return messagesOnServer(b, a).size() == 5;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    List<String> sent = messagesOnServer(b, a);
    // Entries read "type text"; the typed text and the emoji are both type 1 and sit first, in the
    // order sent.
    assertEquals("1 你好", sent.get(0));
    assertEquals("1 😂", sent.get(1));
    // the picture and the video go out as their uploads end, in either order
    List<String> media = new ArrayList<>(sent.subList(2, 4));
    Collections.sort(media);
    // Sorting the media entries puts type 2 before type 4, so the image and video are checked
    // whichever upload ended first; each key must be 32 hex characters.
    assertTrue(media.toString(), media.get(0).matches("2 image/[0-9a-f]{32}") && media.get(1).matches("4 video/[0-9a-f]{32}"));
    // The voice message, type 3, comes last because it was recorded after both uploads started.
    assertTrue(sent.get(4), sent.get(4).matches("3 voice/[0-9a-f]{32}"));
    // The 3000 ms the player reported shows in the bubble as 3秒.
    screen.text("3秒");

    send(b, a, "收到");
    idleUntil("B's answer", () -> shows("收到"));

    // he answers with a voice message too: it shows its dot until I play it
    stub(b, "/im/send", "toUId", a, "type", "3", "content", sent.get(4).substring(2), "duration", "5000");
    idleUntil("his voice message", () -> shows("5秒"));
    View voice = screen.text("5秒");
    while (!(voice instanceof MsgAudioView)) voice = (View) voice.getParent();
    // The unheard dot is the second child of the audio view's first child.
    View unheard = ((ViewGroup) ((MsgAudioView) voice).getChildAt(0)).getChildAt(1);
    assertEquals(View.VISIBLE, unheard.getVisibility());
    voice.performClick();
    screen.idle();
    assertEquals(View.GONE, unheard.getVisibility());
  }

  /** The bubble (content_layout) of the row showing that text. */
  private View bubble(String text) {
    View v = screen.text(text);
    while (v.getId() != R.id.content_layout) v = (View) v.getParent();
    return v;
  }

  private void longPress(String text) throws Exception {
    bubble(text).performLongClick();
    screen.idle();
  }

  /** The own row's resend button, beside the bubble showing that text. */
  private View resend(String text) {
    // The resend button is looked up in the bubble's parent, the row that holds both.
    return ((View) bubble(text).getParent()).findViewById(R.id.resend);
  }

  @Test
  public void switchingFromTheEmojiPanelToMoreAtOnceShowsOnlyMore() throws Exception {
    String b = register("13700000142", "BeeB");
    login("13700000141");
    openChatFromProfile(b);
    screen.click("emoji");
    // Tapping more before the emoji panel's delayed page appears must leave only one page in the
    // container.
    screen.click("more");
    waitPanel();
    assertEquals(1, ((ViewGroup) screen.view("container")).getChildCount());
  }

  @Test
  public void aTextTheServerRefusesShowsAsFailedAndIsResentOnceAllowed() throws Exception {
    String b = register("13700000112", "BeeB");
    String a = login("13700000111").getUId();
    // B blocks A on the stub, so the server refuses A's send.
    stub(b, "/u/black", "blackUId", a);
    openChatFromProfile(b);
    screen.type("content", "在吗");
    screen.click("msg_send");
    idleUntil("the refusal", () -> "对方已将你拉黑".equals(ShadowToast.getTextOfLatestToast()));
    idleUntil("the resend button", () -> resend("在吗").getVisibility() == View.VISIBLE);
    // The refused text never reached the server.
    assertTrue(messagesOnServer(b, a).isEmpty());

    // B unblocks A before the resend, so this time the send is accepted.
    stub(b, "/u/delblack", "blackUId", a);
    resend("在吗").performClick();
    idleUntil("the message on the server", () -> {
      try {
        return messagesOnServer(b, a).equals(List.of("1 在吗"));
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    idleUntil("the row sent", () -> resend("在吗").getVisibility() != View.VISIBLE);
    // the failed row itself was sent: one row, in the list and in the local database
    MsgAdapter rows = (MsgAdapter) ((RecyclerView) screen.view("recycler_view")).getAdapter();
    assertEquals(1, rows.getItemCount());
    assertEquals(SendStatus.INSTANCE.getSuccess(), rows.getItem(0).getSendStatus());
    // Runs the DAO query on the io scheduler and blocks for its one result, keeping the query off
    // the main thread.
    List<MsgDo> stored = Observable.fromCallable(() -> ImDatabase.Companion.getDatabase().imDao().getRecentMsgs(b))
        .subscribeOn(Schedulers.io()).blockingFirst();
    assertEquals(1, stored.size());
    assertEquals(SendStatus.INSTANCE.getSuccess(), stored.get(0).getSendStatus());
    // The server still holds exactly one copy, so the resend made no duplicate.
    assertEquals(List.of("1 在吗"), messagesOnServer(b, a));
  }

  @Test
  public void iRecallMineAndDeleteOneOfHisAndTheOneHeRecallsShowsAsRecalled() throws Exception {
    String b = register("13700000122", "BeeB");
    String a = login("13700000121").getUId();
    openChatFromProfile(b);
    screen.type("content", "说错了");
    screen.click("msg_send");
    send(b, a, "删掉这条");
    // Keeps the server's id of B's second message for his recall later.
    long his = send(b, a, "我也说错了");
    idleUntil("his messages", () -> shows("删掉这条") && shows("我也说错了"));

    longPress("说错了");
    screen.click("recall");
    // the server takes it back, and the sender's code deletes its own copy
    idleUntil("my recall", () -> !shows("说错了"));
    List<String> onServer = messagesOnServer(b, a);
    // The recall leaves a type 6 entry on the server in place of the type 1 original.
    assertTrue(onServer.toString(), onServer.contains("6 ") && !onServer.contains("1 说错了"));

    longPress("删掉这条");
    // The recall option is hidden for the peer's messages, so only delete is offered.
    assertFalse("his messages can't be recalled", screen.view("recall").getVisibility() == View.VISIBLE);
    screen.click("delete");
    idleUntil("the deletion", () -> !shows("删掉这条"));

    // his recall reaches my chat list, and the chat opened again
    stub(b, "/im/recall", "mId", String.valueOf(his));
    // Two backs leave the conversation and then B's profile, returning to the main tabs.
    screen.back();
    screen.back();
    screen.click("rb_radio_chat");
    idleUntil("his recall in the list", () -> shows("BeeB撤回了一条消息"));
    screen.clickText("BeeB");
    idleUntil("the conversation", () -> screen.activity instanceof MsgActivity && shows("BeeB撤回了一条消息"));
    // Neither A's recalled text, the deleted message nor B's recalled message remains in the
    // reopened chat.
    assertFalse(shows("说错了") || shows("删掉这条") || shows("我也说错了"));
  }

  @Test
  public void theMenuPinsBlocksUnblocksAndUnmatches() throws Exception {
    String b = register("13700000132", "BeeB");
    String a = login("13700000131").getUId();
    openChatFromProfile(b);
    screen.type("content", "嗨");
    screen.click("msg_send");
    idleUntil("the text sent", () -> shows("嗨"));

    screen.click("right_icon");
    screen.clickText("置顶聊天");
    screen.click("right_icon");
    screen.clickText("取消置顶"); // pinned, so the menu offers to unpin
    screen.click("right_icon");
    // After unpinning, the menu offers to pin again.
    screen.text("置顶聊天");
    screen.clickText("拉黑");
    // Confirms the block in the dialog's positive button.
    screen.click("button1");
    // the server keeps the block before its answer, and with it the toast, reaches the screen
    idleUntil("B blocked", () -> blacklist(a).contains(b) && "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
    screen.click("right_icon");
    screen.clickText("取消拉黑");
    screen.click("button1");
    idleUntil("B unblocked on the server", () -> !blacklist(a).contains(b));

    screen.click("right_icon");
    screen.clickText("清空聊天记录");
    screen.click("button1");
    // Clearing the history also closes the conversation.
    idleUntil("the conversation closed", () -> !(screen.activity instanceof MsgActivity));
    // Back from B's profile to the main tabs.
    screen.back();
    screen.click("rb_radio_chat");
    assertFalse("the chat is gone", shows("BeeB"));
    openChatFromProfile(b);
    // Opening the chat again shows none of the cleared messages.
    assertFalse("and its messages", shows("嗨"));
  }

  private String blacklist(String uid) {
    try {
      // The blacklist is turned to JSON text, so a contains check on a uId matches it anywhere in
      // that text.
      return stub(uid, "/u/blacklist").toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
