/*
 * Opens the feedback page through ProfileRouter. A blank entry is refused with a toast and the
 * page stays open. Real text is then sent, and the test waits for the thanks toast and for the
 * page to finish.
 */
package com.calvilix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.profile.activity.FeedbackActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Feedback. */
public class FeedbackTest extends ProfileAppTest {

  @Test
  public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
    user("13966660001", "甲");
    launch();
    ProfileRouter.INSTANCE.openFeedback(screen.activity);
    Activity page = screen.idle();
    assertTrue(page instanceof FeedbackActivity);

    screen.type("content", "   ");
    screen.click("post");
    assertEquals("请填写建议", ShadowToast.getTextOfLatestToast());
    assertFalse(page.isFinishing());

    screen.type("content", "希望能加夜间模式");
    // The counter shows characters typed: the eight-character text gives 8.
    assertEquals("8", ((TextView) screen.view("text_length")).getText().toString());
    screen.click("post");
    untilToast("感谢您的反馈！");
    assertTrue(page.isFinishing());
  }
}
