/*
 * Walks the four-step add-dream wizard from the main tabs. It then checks the saved dream in the
 * local database, its event and reminder in an in-memory CalendarProvider, and the copy uploaded
 * to the server. Further tests check the empty home page's prompt, that the home view's animator
 * follows the view being attached, and the question asked before a second main dream replaces the
 * first.
 */
package com.calvilix.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.calvilix.MainTabActivity;
import com.calvilix.common.db.Dream;
import com.calvilix.dream.activity.DreamAddActivity;
import com.calvilix.dream.activity.DreamStarActivity;
import com.calvilix.dream.view.DreamView;
import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;
import g1.DreamApi;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Adding a dream through the wizard, the home page. */
public class DreamAddTest extends DreamAppTest {

  @Test
  public void aDreamGoesThroughTheFourStepsIntoTheDatabaseTheCalendarAndTheServer() throws Exception {
    String uid = login("13800000011").getUId();
    // Another account's calendar is inserted first, so the app has to use its own, checked below
    // as the second calendar row.
    CalendarProvider calendar = CalendarProvider.register();
    ContentValues holidays = new ContentValues();
    holidays.put("account_name", "holidays@example.com");
    holidays.put("account_type", "com.example.holidays");
    calendar.insert(Uri.parse("content://com.android.calendar/calendars"), holidays);
    // Both calendar permissions are granted up front, so the wizard writes the event without a
    // permission prompt.
    shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    launch();
    screen.click("add");
    screen.click("xingyuan");
    assertTrue(screen.activity instanceof DreamAddActivity);
    ViewPager steps = screen.activity.findViewById(R.id.view_pager);

    // With an empty title the first step stays put and a toast asks for a title.
    screen.click("right");
    assertEquals("no title, no next step", 0, steps.getCurrentItem());
    assertEquals(app().getString(R.string.dream_title_hint), ShadowToast.getTextOfLatestToast());
    screen.type("title", "学会游泳");
    screen.clickText("运动");
    pickPictures(screen.view("select_image"), 1);
    screen.click("right");
    ((IndicatorSeekBar) screen.view("seek_bar")).setProgress(30);
    screen.type("recommend", "每周两次");
    screen.click("right");
    ((SwitchButton) screen.view("isMain")).setChecked(true);
    screen.click("right");
    assertEquals(3, steps.getCurrentItem());
    screen.click("post");
    // Waits for the wizard to close and the main tabs to come back.
    idleUntil(MainTabActivity.class);

    Dream saved = dream(uid, "学会游泳");
    assertEquals("运动", saved.getTag());
    assertEquals(30, saved.getProgress());
    assertEquals("每周两次", saved.getRecommend());
    assertTrue(new File(saved.getCover().getLocalPath()).exists());
    assertTrue(saved.isMain() && saved.isOpen() && saved.isRemind());
    assertEquals("the first entry records the start", 1, markers(saved).size());
    ContentValues event = calendar.rows("events").get(0);
    assertEquals("学会游泳", event.getAsString("title"));
    // The event's _id is the one this provider assigned on insert and must match the dream's
    // stored calendarEventId.
    assertEquals(saved.getCalendarEventId(), (long) event.getAsLong("_id"));
    assertEquals("the app's own calendar, not the holidays listed first",
        calendar.rows("calendars").get(1).getAsLong("_id"), event.getAsLong("calendar_id"));
    // Reminders are polled until one set 0 minutes before the event appears.
    until("the reminders", () -> calendar.rows("reminders").stream().anyMatch(r -> r.getAsInteger("minutes") == 0));

    // Both server ids are polled until positive, for the dream and for its first marker, showing
    // the upload has been answered.
    until("the dream and its entry on the server",
        () -> dream(uid, "学会游泳").getDreamId() > 0 && markers(dream(uid, "学会游泳")).get(0).getDreamMarkerId() > 0);
    Dream onServer = data(api(DreamApi.class).getDream(dream(uid, "学会游泳").getDreamId()));
    assertEquals("学会游泳", onServer.getTitle());
    assertEquals("运动", onServer.getTag());
    assertEquals(30, onServer.getProgress());
    assertTrue(onServer.isMain());
    assertEquals(dream(uid, "学会游泳").getCover().getKey(), onServer.getCover().getKey());
    // The server's cover url ends with the same key the local dream holds, showing the upload used
    // that key.
    assertTrue("the cover uploaded", onServer.getCover().getUrl().endsWith(onServer.getCover().getKey()));

    tapDream("学会游泳");
    assertTrue(screen.activity instanceof DreamStarActivity);
    screen.text("每周两次");
  }

  @Test
  public void theEmptyHomePageOpensTheWizard() throws Exception {
    login("13800000012");
    launch();
    DreamView home = (DreamView) screen.view("dream");
    assertTrue(home.isEmpty());
    // A touch that ends in ACTION_CANCEL must not count as a tap.
    tapDream("许个星愿吧!", MotionEvent.ACTION_CANCEL);
    assertTrue("a cancelled touch opens nothing", screen.activity instanceof MainTabActivity);
    tapDream("许个星愿吧!");
    assertTrue(screen.activity.getClass().getName(), screen.activity instanceof DreamAddActivity);
    // Going back from the wizard lands on the tabs, so a single tap started no second wizard under
    // it.
    screen.back();
    assertTrue("one tap opens one page", screen.activity instanceof MainTabActivity);
  }

  @Test
  public void theHomePageWaveRunsOnlyWhileTheViewIsInAWindow() throws Exception {
    login("13800000014");
    launch();
    DreamView home = (DreamView) screen.view("dream");
    // shimmerAnimator is private, so reflection reads it to see whether detaching and re-attaching
    // the view stops and restarts it.
    Field wave = DreamView.class.getDeclaredField("shimmerAnimator");
    wave.setAccessible(true);
    ValueAnimator animator = (ValueAnimator) wave.get(home);
    ViewGroup parent = (ViewGroup) home.getParent();
    int index = parent.indexOfChild(home);
    parent.removeView(home);
    assertFalse("a closed screen does not keep it running", animator.isStarted());
    // Re-adding at the same index puts the view back into the window.
    parent.addView(home, index);
    assertTrue(animator.isStarted());
  }

  @Test
  public void aSecondMainDreamAsksFirstAndCancellingKeepsTheFirst() throws Exception {
    String uid = login("13800000013").getUId();
    launch();
    addDream("早睡早起", true);
    idleUntil(MainTabActivity.class);
    addDream("读完十本书", true);
    // The second main dream waits on a dialog naming the current main dream.
    until("the prompt", () -> shows("星愿《早睡早起》已设置成最重要，是否覆盖？"));
    // button2 is the dialog's negative button; cancelling keeps the new dream but not as main.
    screen.click("button2");
    idleUntil(MainTabActivity.class);
    assertTrue(dream(uid, "早睡早起").isMain());
    assertFalse(dream(uid, "读完十本书").isMain());
  }
}
