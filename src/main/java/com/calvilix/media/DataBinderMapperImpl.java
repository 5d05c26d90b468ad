/*
 * Answers data-binding lookups for the media module, whose own layout tables are empty. layoutIds
 * has no entries, so both getDataBinder overloads find 0 and return null, and getLayoutId returns
 * 0 for every tag. Only convertBrIdToString gives real answers, from the 71-entry BR table in
 * InnerBrLookup. collectDependencies hands the data-binding framework four further mappers, so
 * bindings for those libraries' and modules' layouts are resolved by them. The two nested lookup
 * classes are loaded, and their static blocks run, only when first used.
 */
package com.calvilix.media;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * No entries are ever added, so get returns the SparseIntArray default of 0 for any layout id; 0
   * is the value that marks a layout as not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // With an empty table this branch is never entered, so the tag check below cannot fire and the
    // method always falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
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
    // InnerLayoutIdLookup holds no entries, so any non-null tag also maps to 0; the null test
    // avoids unboxing a null Integer on return.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry, such as 71 or -1, and that null is
    // passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances; the capacity of 4 matches the four adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvilix.common.DataBinderMapperImpl());
    result.add(new com.calvilix.lib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Sized for the 71 ids 0 to 70, where the key is the BR id itself, e.g. 38 gives "moment".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      // The app-wide variable ids (every module's BR holds the same numbering).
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
     * Capacity 0 and no static block, so this tag-to-layout map stays empty.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
