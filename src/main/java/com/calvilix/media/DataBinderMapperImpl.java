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
   * Empty, so get() returns its default 0 for every id. The localizedLayoutId > 0 branches below
   * never run, and both getDataBinder methods return null.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0..29.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the modules this one builds on. The capacity of 4 matches the four added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvilix.common.DataBinderMapperImpl());
    result.add(new com.calvilix.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: the table is filled only on first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Index 0 is "_all", and each name's position is its id in this module. Reordering the
      // entries changes what every id resolves to.
      sKeys.put(0, "_all");
      sKeys.put(1, "backColor");
      sKeys.put(2, "backDrawable");
      sKeys.put(3, "backgroundColor");
      sKeys.put(4, "content");
      sKeys.put(5, "data");
      sKeys.put(6, "hasLiked");
      sKeys.put(7, "hideMargin");
      sKeys.put(8, "hintValue");
      sKeys.put(9, "icon");
      sKeys.put(10, "index");
      sKeys.put(11, "isBackDrawable");
      sKeys.put(12, "isHideArrow");
      sKeys.put(13, "isLinePadding");
      sKeys.put(14, "isShowInfo");
      sKeys.put(15, "isShowLine");
      sKeys.put(16, "last");
      sKeys.put(17, "name");
      sKeys.put(18, "num");
      sKeys.put(19, "rightDrawable");
      sKeys.put(20, "rightText");
      sKeys.put(21, "rightTextColor");
      sKeys.put(22, "showBack");
      sKeys.put(23, "showDiv");
      sKeys.put(24, "showRight");
      sKeys.put(25, "text");
      sKeys.put(26, "textColor");
      sKeys.put(27, "title");
      sKeys.put(28, "value");
      sKeys.put(29, "valueColor");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId returns 0 for every non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
