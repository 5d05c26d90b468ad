package com.calvilix.moment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.calvilix.AppTest;
import com.calvilix.common.bean.Moment;
import com.calvilix.moment.fragment.MomentFragment;
import g1.MomentApi;
import g1.UserApi;
import java.util.HashMap;
import java.util.List;

/** What the moment tests share: the server as the current user sees it, and the rows of a moment list. */
abstract class MomentAppTest extends AppTest {

  /** The user's moments as the server lists them to the current user, newest first. */
  static List<Moment> momentsOf(String uid) throws InterruptedException {
    return data(api(UserApi.class).listMoments(uid, new HashMap<>())).getList();
  }

  /** A public moment the current user posts (as from another phone); its id. */
  static long postMoment(String uid, String content) throws InterruptedException {
    data(api(MomentApi.class).addMoment(content, "", 0));
    return momentsOf(uid).get(0).getMomentId();
  }

  /** Gives the current user a nickname, as the login page's info step does. */
  static void nickname(String name) throws InterruptedException {
    data(api(UserApi.class).updateUser(null, name, null, null, null, null, null, null, null));
  }

  /** The main tabs' square on its recommended tab. */
  void openRecommended() throws Exception {
    screen.click("rb_radio_square");
    screen.clickText(app().getResources().getStringArray(R.array.moment_browse_title)[1]);
  }

  /** The view of the moment list that the activity on top shows (the square's shown tab, my page). */
  @SuppressWarnings("deprecation")
  View momentList() {
    for (Fragment f : ((FragmentActivity) screen.activity).getSupportFragmentManager().getFragments()) {
      if (f instanceof MomentFragment && f.getView() != null) return f.getView();
      for (Fragment child : f.getChildFragmentManager().getFragments()) {
        if (child instanceof MomentFragment && child.getView() != null && child.getUserVisibleHint()) return child.getView();
      }
    }
    throw new AssertionError("no moment list on " + screen.activity.getClass().getSimpleName());
  }

  /** The list row that shows the moment with that content, or null. */
  View row(String content) {
    return find(momentList(), content);
  }

  static View find(View v, String content) {
    if (v instanceof TextView && content.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View child = ((ViewGroup) v).getChildAt(i);
        View found = find(child, content);
        if (found != null) return v instanceof RecyclerView ? child : found;
      }
    }
    return null;
  }

  /** Waits for the row of that content to show. */
  View awaitRow(String content) throws InterruptedException {
    until("the row " + content, () -> row(content) != null);
    return row(content);
  }

  /** Taps a view of the row (btn_like, btn_comment, btn_more). */
  void tap(String content, int id) throws Exception {
    row(content).findViewById(id).performClick();
    screen.idle();
  }

  /** The count a row's like or comment button shows. */
  String count(String content, int id) {
    ViewGroup button = row(content).findViewById(id);
    for (int i = 0; i < button.getChildCount(); i++) {
      if (button.getChildAt(i) instanceof TextView) return ((TextView) button.getChildAt(i)).getText().toString();
    }
    throw new AssertionError("no count");
  }
}
