package com.calvilix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a person would under Robolectric: the activity on top (following every
 * startActivity the app makes), the views of its window and of any dialog above it, clicks and typing.
 * RunApp and the tests share it.
 */
public class Screen {
  public ActivityController<? extends Activity> controller;
  public Activity activity;
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

  /** Starts the activity for the intent and makes it the screen's activity. */
  public Activity start(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    controller = Robolectric.buildActivity(cls, intent).setup();
    stack.add(controller);
    activity = controller.get();
    idle();
    return activity;
  }

  /** Closes every activity, as leaving the app does. */
  public void closeAll() {
    for (int i = stack.size() - 1; i >= 0; i--) close(stack.get(i));
    stack.clear();
    activity = null;
  }

  private static void close(ActivityController<? extends Activity> c) {
    if (!c.get().isDestroyed()) c.pause().stop().destroy();
  }

  /** Back to the activity under the current one, once the current one has finished. */
  public Activity back() throws ClassNotFoundException {
    activity.onBackPressed();
    return idle();
  }

  /** Runs what is queued on the main looper, then follows the activities the app started meanwhile. */
  public Activity idle() throws ClassNotFoundException {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    Application app = RuntimeEnvironment.getApplication();
    Intent next = Shadows.shadowOf(app).getNextStartedActivity();
    if (next != null && next.getComponent() != null) {
      ActivityController<? extends Activity> previous = controller;
      // as on a device, an activity that finishes as it opens the next one pauses before that one resumes
      boolean finishing = previous != null && previous.get().isFinishing() && !previous.get().isDestroyed();
      if (finishing) previous.pause();
      start(next);
      if (finishing) {
        previous.stop().destroy();
        stack.remove(previous);
      }
      return activity;
    }
    for (int i = stack.size() - 1; i > 0 && stack.get(i).get().isFinishing(); i--) {
      close(stack.get(i));
      stack.remove(i);
      controller = stack.get(i - 1);
      activity = controller.get();
      controller.resume();
    }
    return activity;
  }

  /** Every window on screen, the activity's first, then dialogs. */
  @SuppressWarnings("unchecked")
  public List<View> roots() {
    List<View> roots = new ArrayList<>();
    try {
      Class<?> global = Class.forName("android.view.WindowManagerGlobal");
      Object instance = global.getMethod("getInstance").invoke(null);
      Field views = global.getDeclaredField("mViews");
      views.setAccessible(true);
      for (View v : (List<View>) views.get(instance)) if (v.isAttachedToWindow()) roots.add(v);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // the activities under the current one are out of sight
    for (ActivityController<? extends Activity> c : stack) if (c.get() != activity) roots.remove(c.get().getWindow().getDecorView());
    if (activity != null) {
      roots.remove(activity.getWindow().getDecorView());
      roots.add(0, activity.getWindow().getDecorView());
    }
    return roots;
  }

  /** The last view (topmost window first) with that id name, the app's or else the framework's. */
  public View view(String idName) {
    Application app = RuntimeEnvironment.getApplication();
    // the framework's own ids too: android:id/button1 is an AlertDialog's positive button
    int[] ids = {app.getResources().getIdentifier(idName, "id", app.getPackageName()),
        app.getResources().getIdentifier(idName, "id", "android")};
    List<View> roots = roots();
    for (int i = roots.size() - 1; i >= 0; i--) {
      for (int id : ids) {
        View v = id == 0 ? null : roots.get(i).findViewById(id);
        if (v != null) return v;
      }
    }
    throw new IllegalArgumentException("no view with id " + idName + " on " + (activity == null ? "no activity" : activity.getClass().getSimpleName()));
  }

  public Activity click(String idName) throws ClassNotFoundException {
    view(idName).performClick();
    return idle();
  }

  public Activity click(View view) throws ClassNotFoundException {
    view.performClick();
    return idle();
  }

  public Activity type(String idName, String text) throws ClassNotFoundException {
    ((TextView) view(idName)).setText(text);
    return idle();
  }

  /** The last view (topmost window first) showing exactly that text. */
  public TextView text(String text) {
    List<View> roots = roots();
    for (int i = roots.size() - 1; i >= 0; i--) {
      TextView v = findText(roots.get(i), text);
      if (v != null) return v;
    }
    throw new IllegalArgumentException("no text " + text + " on " + (activity == null ? "no activity" : activity.getClass().getSimpleName()));
  }

  /** The last view in v's tree (v included) showing exactly that text, or null. */
  public static TextView findText(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = g.getChildCount() - 1; i >= 0; i--) {
        TextView found = findText(g.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Taps the text (a list row, a menu item): the first view from it up that takes clicks. */
  public Activity clickText(String text) throws ClassNotFoundException {
    View v = text(text);
    while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performClick();
    return idle();
  }

  /** The screen as text: one line a view that has an id or a text. */
  public String dump() {
    StringBuilder sb = new StringBuilder("---- " + (activity == null ? "" : activity.getClass().getSimpleName()) + "\n");
    for (View root : roots()) dump(root, 0, sb);
    return sb.append("----").toString();
  }

  private static void dump(View v, int depth, StringBuilder out) {
    if (v.getVisibility() != View.VISIBLE) return;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < depth; i++) sb.append("  ");
    sb.append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException e) { sb.append(" #").append(Integer.toHexString(v.getId())); }
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
    if (v instanceof android.widget.CompoundButton) sb.append(((android.widget.CompoundButton) v).isChecked() ? " [on]" : " [off]");
    boolean shown = v instanceof TextView || v.getId() != View.NO_ID || depth < 1;
    if (shown) out.append(sb).append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), shown ? depth + 1 : depth, out);
    }
  }
}
