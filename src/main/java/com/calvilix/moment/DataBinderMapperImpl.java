/*
 * Creates the generated binding class for each of the moment module's six data-bound layouts. A
 * layout resource id is first turned into a local number 1 to 6 through layoutIds; getDataBinder
 * then checks that the root view's tag names exactly that layout before constructing the matching
 * BindingImpl. getLayoutId runs the other way, from a tag string to the resource id, via
 * InnerLayoutIdLookup. Adding a layout means keeping four places in step: a LAYOUT_ constant, its
 * layoutIds entry, a switch case with its tag, and the tag entry in InnerLayoutIdLookup.
 */
package com.calvilix.moment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.moment.databinding.ActivityMomentAddBindingImpl;
import com.calvilix.moment.databinding.ActivityMomentBrowseBindingImpl;
import com.calvilix.moment.databinding.ActivityMomentDetailBindingImpl;
import com.calvilix.moment.databinding.FragmentMomentBindingImpl;
import com.calvilix.moment.databinding.FragmentMomentBrowseBindingImpl;
import com.calvilix.moment.databinding.ItemMomentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because 0 is what SparseIntArray.get returns for a missing key, and
   * that 0 must mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMOMENTADD = 1;

  private static final int LAYOUT_ACTIVITYMOMENTBROWSE = 2;

  private static final int LAYOUT_ACTIVITYMOMENTDETAIL = 3;

  private static final int LAYOUT_FRAGMENTMOMENT = 4;

  private static final int LAYOUT_FRAGMENTMOMENTBROWSE = 5;

  private static final int LAYOUT_ITEMMOMENT = 6;

  /**
   * Keys are R.layout resource ids and values the local constants; the capacity of 6 matches the
   * six puts below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.activity_moment_add, LAYOUT_ACTIVITYMOMENTADD);
    layoutIds.put(R.layout.activity_moment_browse, LAYOUT_ACTIVITYMOMENTBROWSE);
    layoutIds.put(R.layout.activity_moment_detail, LAYOUT_ACTIVITYMOMENTDETAIL);
    layoutIds.put(R.layout.fragment_moment, LAYOUT_FRAGMENTMOMENT);
    layoutIds.put(R.layout.fragment_moment_browse, LAYOUT_FRAGMENTMOMENTBROWSE);
    layoutIds.put(R.layout.item_moment, LAYOUT_ITEMMOMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.item_moment (0x7f0d0096) gives 6 and reaches the last case, while a
    // layout id from another module gives 0, skips the branch and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails with a RuntimeException instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      // The cases cover 1 to 6, exactly the values stored in layoutIds, so every lookup that gets
      // past the tag check either returns a binding or throws inside the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMOMENTADD: {
          // The constant is the receiver of equals, so a tag of any type is compared without a
          // cast; any other tag, even one for a different layout, throws IllegalArgumentException
          // reporting the tag received.
          if ("layout/activity_moment_add_0".equals(tag)) {
            return new ActivityMomentAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_moment_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOMENTBROWSE: {
          if ("layout/activity_moment_browse_0".equals(tag)) {
            return new ActivityMomentBrowseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_moment_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOMENTDETAIL: {
          if ("layout/activity_moment_detail_0".equals(tag)) {
            return new ActivityMomentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_moment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENT: {
          if ("layout/fragment_moment_0".equals(tag)) {
            return new FragmentMomentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTBROWSE: {
          if ("layout/fragment_moment_browse_0".equals(tag)) {
            return new FragmentMomentBrowseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENT: {
          if ("layout/item_moment_0".equals(tag)) {
            return new ItemMomentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_moment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot throw on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked; no case builds a binding here, so even a known layout
    // with a valid tag gets null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_moment_0" gives 0x7f0d0096; an unknown tag gives a null Integer,
    // turned into 0 rather than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for ids outside 0..70.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances; the capacity of 5 matches the five adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvilix.common.DataBinderMapperImpl());
    result.add(new com.calvilix.dream.DataBinderMapperImpl());
    result.add(new com.calvilix.lib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Sized for the 71 ids 0 to 70, where the key is the BR id itself, e.g. 69 gives "user".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      // The app-wide BR numbering, which every module's BR shares.
      sKeys.put(0, "_all");
      sKeys.put(1, "authorLiked");
      sKeys.put(2, "backDrawable");
      sKeys.put(3, "backgroundColor");
      sKeys.put(4, "chat");
      sKeys.put(5, "chatDo");
      sKeys.put(6, "checked");
      sKeys.put(7, "comment");
      sKeys.put(8, "content");
      sKeys.put(9, "contribution");
      sKeys.put(10, "count");
      sKeys.put(11, "data");
      sKeys.put(12, "dream");
      sKeys.put(13, "dreamBo");
      sKeys.put(14, "dreamMarker");
      sKeys.put(15, "dreamMarkerBo");
      sKeys.put(16, "dreamTag");
      sKeys.put(17, "emoji");
      sKeys.put(18, "expanded");
      sKeys.put(19, "flag");
      sKeys.put(20, "hasLiked");
      sKeys.put(21, "hidden");
      sKeys.put(22, "hint");
      sKeys.put(23, "icon");
      sKeys.put(24, "iconResId");
      sKeys.put(25, "index");
      sKeys.put(26, "info");
      sKeys.put(27, "isBlack");
      sKeys.put(28, "isFollowed");
      sKeys.put(29, "isLast");
      sKeys.put(30, "item");
      sKeys.put(31, "last");
      sKeys.put(32, "likeCount");
      sKeys.put(33, "likeNum");
      sKeys.put(34, "liked");
      sKeys.put(35, "loading");
      sKeys.put(36, "media");
      sKeys.put(37, "message");
      sKeys.put(38, "moment");
      sKeys.put(39, "msg");
      sKeys.put(40, "msgText");
      sKeys.put(41, "open");
      sKeys.put(42, "position");
      sKeys.put(43, "progress");
      sKeys.put(44, "resCommented");
      sKeys.put(45, "resFollowed");
      sKeys.put(46, "rightDrawable");
      sKeys.put(47, "rightText");
      sKeys.put(48, "rightTextColor");
      sKeys.put(49, "score");
      sKeys.put(50, "selectedIndex");
      sKeys.put(51, "selectedType");
      sKeys.put(52, "settingDream");
      sKeys.put(53, "showArrow");
      sKeys.put(54, "showBack");
      sKeys.put(55, "showBadge");
      sKeys.put(56, "showDiv");
      sKeys.put(57, "showDivider");
      sKeys.put(58, "showInfo");
      sKeys.put(59, "showRedDot");
      sKeys.put(60, "showRight");
      sKeys.put(61, "showSwitch");
      sKeys.put(62, "showTimeStr");
      sKeys.put(63, "state");
      sKeys.put(64, "subtitle");
      sKeys.put(65, "text");
      sKeys.put(66, "textColor");
      sKeys.put(67, "title");
      sKeys.put(68, "unReadComment");
      sKeys.put(69, "user");
      sKeys.put(70, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of layoutIds, keyed by the same tag strings that getDataBinder compares against;
     * the capacity of 6 matches the six entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_moment_add_0", R.layout.activity_moment_add);
      sKeys.put("layout/activity_moment_browse_0", R.layout.activity_moment_browse);
      sKeys.put("layout/activity_moment_detail_0", R.layout.activity_moment_detail);
      sKeys.put("layout/fragment_moment_0", R.layout.fragment_moment);
      sKeys.put("layout/fragment_moment_browse_0", R.layout.fragment_moment_browse);
      sKeys.put("layout/item_moment_0", R.layout.item_moment);
    }
  }
}
