/*
 * Maps layout resource ids and view tags to the binding classes for seventeen layouts, and maps
 * binding-variable ids to their names. A layout id is first turned into a local number from 1 to
 * 17 through a sparse lookup table. That number picks a switch case, which checks the root view's
 * tag and builds the matching binding implementation. Two nested holder classes keep the reverse
 * tables: tag string to layout id, and variable id to variable name. collectDependencies lists
 * three mappers from other packages so that layouts outside this module can be resolved elsewhere.
 */
package com.calvilix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.databinding.ActivityPhotoListBindingImpl;
import com.calvilix.common.databinding.CommonDialogTitleBindingImpl;
import com.calvilix.common.databinding.CommonInfoBindingImpl;
import com.calvilix.common.databinding.CommonRemindBindingImpl;
import com.calvilix.common.databinding.CommonShareDialogBindingImpl;
import com.calvilix.common.databinding.CommonTitleBindingImpl;
import com.calvilix.common.databinding.EmptyViewBindingImpl;
import com.calvilix.common.databinding.ItemEditGridPicBindingImpl;
import com.calvilix.common.databinding.ItemEditPicBindingImpl;
import com.calvilix.common.databinding.ItemGridPicBindingImpl;
import com.calvilix.common.databinding.ItemPicBindingImpl;
import com.calvilix.common.databinding.SubviewCommentBindingImpl;
import com.calvilix.common.databinding.SubviewCommentHBindingImpl;
import com.calvilix.common.databinding.SubviewDreamLikeBindingImpl;
import com.calvilix.common.databinding.SubviewDreamLikeHBindingImpl;
import com.calvilix.common.databinding.SubviewLikeBindingImpl;
import com.calvilix.common.databinding.SubviewLikeHBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from static lookup tables filled once during class initialization, so any number
 * of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key, so
   * 0 has to mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYPHOTOLIST = 1;

  private static final int LAYOUT_COMMONDIALOGTITLE = 2;

  private static final int LAYOUT_COMMONINFO = 3;

  private static final int LAYOUT_COMMONREMIND = 4;

  private static final int LAYOUT_COMMONSHAREDIALOG = 5;

  private static final int LAYOUT_COMMONTITLE = 6;

  private static final int LAYOUT_EMPTYVIEW = 7;

  private static final int LAYOUT_ITEMEDITGRIDPIC = 8;

  private static final int LAYOUT_ITEMEDITPIC = 9;

  private static final int LAYOUT_ITEMGRIDPIC = 10;

  private static final int LAYOUT_ITEMPIC = 11;

  private static final int LAYOUT_SUBVIEWCOMMENT = 12;

  private static final int LAYOUT_SUBVIEWCOMMENTH = 13;

  private static final int LAYOUT_SUBVIEWDREAMLIKE = 14;

  private static final int LAYOUT_SUBVIEWDREAMLIKEH = 15;

  private static final int LAYOUT_SUBVIEWLIKE = 16;

  private static final int LAYOUT_SUBVIEWLIKEH = 17;

  /**
   * Keyed by R.layout resource id, valued by the local constants above; the initial capacity of 17
   * equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout must be registered here and also given a switch case and a tag entry; a layout
    // missing from this table makes getDataBinder return null even if it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_list, LAYOUT_ACTIVITYPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_title, LAYOUT_COMMONDIALOGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_info, LAYOUT_COMMONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_remind, LAYOUT_COMMONREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_share_dialog, LAYOUT_COMMONSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title, LAYOUT_COMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_grid_pic, LAYOUT_ITEMEDITGRIDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_pic, LAYOUT_ITEMEDITPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_pic, LAYOUT_ITEMGRIDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic, LAYOUT_ITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subview_comment, LAYOUT_SUBVIEWCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subview_comment_h, LAYOUT_SUBVIEWCOMMENTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subview_dream_like, LAYOUT_SUBVIEWDREAMLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subview_dream_like_h, LAYOUT_SUBVIEWDREAMLIKEH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subview_like, LAYOUT_SUBVIEWLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subview_like_h, LAYOUT_SUBVIEWLIKEH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads back as 0, fails the positive check and drops through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout that produced it; a view with no tag cannot be
      // matched, so it throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The local id chooses the expected tag. For example, R.layout.item_pic maps to 11, so the
      // view must carry the tag "layout/item_pic_0" to get an ItemPicBindingImpl; any other tag
      // throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPHOTOLIST: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match and reaches the throw rather than a cast error.
          if ("layout/activity_photo_list_0".equals(tag)) {
            return new ActivityPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGTITLE: {
          if ("layout/common_dialog_title_0".equals(tag)) {
            return new CommonDialogTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONINFO: {
          if ("layout/common_info_0".equals(tag)) {
            return new CommonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREMIND: {
          if ("layout/common_remind_0".equals(tag)) {
            return new CommonRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSHAREDIALOG: {
          if ("layout/common_share_dialog_0".equals(tag)) {
            return new CommonShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTITLE: {
          if ("layout/common_title_0".equals(tag)) {
            return new CommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITGRIDPIC: {
          if ("layout/item_edit_grid_pic_0".equals(tag)) {
            return new ItemEditGridPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_grid_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITPIC: {
          if ("layout/item_edit_pic_0".equals(tag)) {
            return new ItemEditPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDPIC: {
          if ("layout/item_grid_pic_0".equals(tag)) {
            return new ItemGridPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIC: {
          if ("layout/item_pic_0".equals(tag)) {
            return new ItemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBVIEWCOMMENT: {
          if ("layout/subview_comment_0".equals(tag)) {
            return new SubviewCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subview_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBVIEWCOMMENTH: {
          if ("layout/subview_comment_h_0".equals(tag)) {
            return new SubviewCommentHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subview_comment_h is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBVIEWDREAMLIKE: {
          if ("layout/subview_dream_like_0".equals(tag)) {
            return new SubviewDreamLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subview_dream_like is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBVIEWDREAMLIKEH: {
          if ("layout/subview_dream_like_h_0".equals(tag)) {
            return new SubviewDreamLikeHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subview_dream_like_h is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBVIEWLIKE: {
          if ("layout/subview_like_0".equals(tag)) {
            return new SubviewLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subview_like is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBVIEWLIKEH: {
          if ("layout/subview_like_h_0".equals(tag)) {
            return new SubviewLikeHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subview_like_h is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table; null tells the caller this
    // mapper does not handle the layout.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views, identified by one layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read and checked for null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this mapper has a case here, so a known layout with a tagged first view still
      // ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, since 0 is the "no layout" value.
    if (tag == null) {
      return 0;
    }
    // The map yields a boxed Integer; a missing tag gives null, which becomes 0 rather than
    // failing when unboxed. For example, "layout/common_title_0" returns R.layout.common_title,
    // and "layout/unknown_0" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 29, so unknown ids give null rather than
    // an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; the list is rebuilt on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvilix.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so this table is only built the first time convertBrIdToString runs,
   * under the JVM's class-initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 29 with no gaps, and capacity 30 matches the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 is named "_all", the name used for all variables at once; the other names follow in
      // alphabetical order.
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

  /**
   * Inverse of the tag checks in getDataBinder: each key here is the exact tag string one switch
   * case compares against, so a renamed tag must change in both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 17 is the HashMap's initial table size, not a limit on entries; the map holds one
     * entry per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Tag strings end in "_0", matching the single tag form each switch case accepts for its
      // layout.
      sKeys.put("layout/activity_photo_list_0", R.layout.activity_photo_list);
      sKeys.put("layout/common_dialog_title_0", R.layout.common_dialog_title);
      sKeys.put("layout/common_info_0", R.layout.common_info);
      sKeys.put("layout/common_remind_0", R.layout.common_remind);
      sKeys.put("layout/common_share_dialog_0", R.layout.common_share_dialog);
      sKeys.put("layout/common_title_0", R.layout.common_title);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/item_edit_grid_pic_0", R.layout.item_edit_grid_pic);
      sKeys.put("layout/item_edit_pic_0", R.layout.item_edit_pic);
      sKeys.put("layout/item_grid_pic_0", R.layout.item_grid_pic);
      sKeys.put("layout/item_pic_0", R.layout.item_pic);
      sKeys.put("layout/subview_comment_0", R.layout.subview_comment);
      sKeys.put("layout/subview_comment_h_0", R.layout.subview_comment_h);
      sKeys.put("layout/subview_dream_like_0", R.layout.subview_dream_like);
      sKeys.put("layout/subview_dream_like_h_0", R.layout.subview_dream_like_h);
      sKeys.put("layout/subview_like_0", R.layout.subview_like);
      sKeys.put("layout/subview_like_h_0", R.layout.subview_like_h);
    }
  }
}
