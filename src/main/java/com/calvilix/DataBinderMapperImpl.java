/*
 * Resolves binding classes for the app package's four layouts and lists the mappers of the
 * libraries and modules it depends on. The merged mapper asks each mapper in turn, so a null or 0
 * result here means "not mine" and lets another mapper answer. getDataBinder turns a resource id
 * into a local constant and checks the root view's tag; getLayoutId maps a tag back to a resource
 * id.
 */
package com.calvilix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.databinding.ActivityMainBindingImpl;
import com.calvilix.databinding.ActivityMainTabBindingImpl;
import com.calvilix.databinding.DialogPostBindingImpl;
import com.calvilix.databinding.WidgetButtomTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps the app package's layouts to their binding classes, and brings in every module's mapper. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for a layout of another package.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMAINTAB = 2;

  private static final int LAYOUT_DIALOGPOST = 3;

  private static final int LAYOUT_WIDGETBUTTOMTAB = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  private static final HashMap<String, Integer> TAGS = new HashMap<String, Integer>(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tab, LAYOUT_ACTIVITYMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post, LAYOUT_DIALOGPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_buttom_tab, LAYOUT_WIDGETBUTTOMTAB);
    TAGS.put("layout/activity_main_0", R.layout.activity_main);
    TAGS.put("layout/activity_main_tab_0", R.layout.activity_main_tab);
    TAGS.put("layout/dialog_post_0", R.layout.dialog_post);
    TAGS.put("layout/widget_buttom_tab_0", R.layout.widget_buttom_tab);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module gives 0 here, the method returns null, and the
    // merged mapper tries the next mapper.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this package must be inflated with its generated tag on the root view.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYMAIN:
          if ("layout/activity_main_0".equals(tag)) return new ActivityMainBindingImpl(component, view);
          break;
        case LAYOUT_ACTIVITYMAINTAB:
          if ("layout/activity_main_tab_0".equals(tag)) return new ActivityMainTabBindingImpl(component, view);
          break;
        case LAYOUT_DIALOGPOST:
          if ("layout/dialog_post_0".equals(tag)) return new DialogPostBindingImpl(component, view);
          break;
        case LAYOUT_WIDGETBUTTOMTAB:
          if ("layout/widget_buttom_tab_0".equals(tag)) return new WidgetButtomTabBindingImpl(component, view);
          break;
      }
      // Reached through a switch break: the id belongs here, but the tag names another layout.
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Binding from several root views is never handled here; null defers to the other mappers.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/dialog_post_0" gives R.layout.dialog_post; a null or unknown tag gives 0.
    Integer id = tag == null ? null : TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null leaves the naming of BR ids to the other mappers.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The merged mapper adds each of these, and their own dependencies, once each.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvilix.lib.DataBinderMapperImpl());
    result.add(new com.calvilix.common.DataBinderMapperImpl());
    result.add(new com.calvilix.dream.DataBinderMapperImpl());
    result.add(new com.calvilix.im.DataBinderMapperImpl());
    result.add(new com.calvilix.moment.DataBinderMapperImpl());
    result.add(new com.calvilix.profile.DataBinderMapperImpl());
    return result;
  }
}
