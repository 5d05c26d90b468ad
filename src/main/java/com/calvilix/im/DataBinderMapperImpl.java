/*
 * Tells Android data binding which binding class to build for each layout of this module.
 * getDataBinder turns a layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * that the root view carries the tag expected for that layout, and constructs the matching
 * BindingImpl. getLayoutId and convertBrIdToString answer the reverse questions from two nested
 * tables. collectDependencies names the mappers of the libraries this module builds on. All lookup
 * state is static and is written only in static initializers.
 */
package com.calvilix.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.databinding.ActivityChatListBindingImpl;
import com.calvilix.im.databinding.ActivityMsgBindingImpl;
import com.calvilix.im.databinding.ChatListHeaderBindingImpl;
import com.calvilix.im.databinding.ExpandEmojiLayoutBindingImpl;
import com.calvilix.im.databinding.ExpandLayoutBindingImpl;
import com.calvilix.im.databinding.ExpandMoreLayoutBindingImpl;
import com.calvilix.im.databinding.FragmentChatListBindingImpl;
import com.calvilix.im.databinding.ItemChatBindingImpl;
import com.calvilix.im.databinding.ItemEmojiBindingImpl;
import com.calvilix.im.databinding.ItemMsgAudioBindingImpl;
import com.calvilix.im.databinding.ItemMsgAudioOppositeBindingImpl;
import com.calvilix.im.databinding.ItemMsgAudioOwnBindingImpl;
import com.calvilix.im.databinding.ItemMsgCommonOppositeBindingImpl;
import com.calvilix.im.databinding.ItemMsgCommonOtherBindingImpl;
import com.calvilix.im.databinding.ItemMsgCommonOwnBindingImpl;
import com.calvilix.im.databinding.ItemMsgImageOppositeBindingImpl;
import com.calvilix.im.databinding.ItemMsgImageOwnBindingImpl;
import com.calvilix.im.databinding.ItemMsgNoneOppositeBindingImpl;
import com.calvilix.im.databinding.ItemMsgNoneOwnBindingImpl;
import com.calvilix.im.databinding.ItemMsgNothingBindingImpl;
import com.calvilix.im.databinding.ItemMsgRecallBindingImpl;
import com.calvilix.im.databinding.ItemMsgSystemBindingImpl;
import com.calvilix.im.databinding.ItemMsgTextOppositeBindingImpl;
import com.calvilix.im.databinding.ItemMsgTextOwnBindingImpl;
import com.calvilix.im.databinding.ItemMsgVideoOppositeBindingImpl;
import com.calvilix.im.databinding.ItemMsgVideoOwnBindingImpl;
import com.calvilix.im.databinding.LayoutInputBindingImpl;
import com.calvilix.im.databinding.MsgTipsBindingImpl;
import com.calvilix.im.databinding.RecordViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout handled here needs a local constant, a row in INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * getDataBinder and a row in InnerLayoutIdLookup. If any row or case is missing, lookups for that
 * layout return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 29 without gaps. None is 0 because SparseIntArray.get returns 0
   * for an absent key, and getDataBinder reads 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYCHATLIST = 1;

  private static final int LAYOUT_ACTIVITYMSG = 2;

  private static final int LAYOUT_CHATLISTHEADER = 3;

  private static final int LAYOUT_EXPANDEMOJILAYOUT = 4;

  private static final int LAYOUT_EXPANDLAYOUT = 5;

  private static final int LAYOUT_EXPANDMORELAYOUT = 6;

  private static final int LAYOUT_FRAGMENTCHATLIST = 7;

  private static final int LAYOUT_ITEMCHAT = 8;

  private static final int LAYOUT_ITEMEMOJI = 9;

  private static final int LAYOUT_ITEMMSGAUDIO = 10;

  private static final int LAYOUT_ITEMMSGAUDIOOPPOSITE = 11;

  private static final int LAYOUT_ITEMMSGAUDIOOWN = 12;

  private static final int LAYOUT_ITEMMSGCOMMONOPPOSITE = 13;

  private static final int LAYOUT_ITEMMSGCOMMONOTHER = 14;

  private static final int LAYOUT_ITEMMSGCOMMONOWN = 15;

  private static final int LAYOUT_ITEMMSGIMAGEOPPOSITE = 16;

  private static final int LAYOUT_ITEMMSGIMAGEOWN = 17;

  private static final int LAYOUT_ITEMMSGNONEOPPOSITE = 18;

  private static final int LAYOUT_ITEMMSGNONEOWN = 19;

  private static final int LAYOUT_ITEMMSGNOTHING = 20;

  private static final int LAYOUT_ITEMMSGRECALL = 21;

  private static final int LAYOUT_ITEMMSGSYSTEM = 22;

  private static final int LAYOUT_ITEMMSGTEXTOPPOSITE = 23;

  private static final int LAYOUT_ITEMMSGTEXTOWN = 24;

  private static final int LAYOUT_ITEMMSGVIDEOOPPOSITE = 25;

  private static final int LAYOUT_ITEMMSGVIDEOOWN = 26;

  private static final int LAYOUT_LAYOUTINPUT = 27;

  private static final int LAYOUT_MSGTIPS = 28;

  private static final int LAYOUT_RECORDVIEWLAYOUT = 29;

  /**
   * Keys are this module's layout ids and values are the local numbers above; the capacity of 29
   * matches the 29 rows put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Row order does not matter, but each layout id must appear once, since a second put for the
    // same key would overwrite the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.activity_chat_list, LAYOUT_ACTIVITYCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.chat_list_header, LAYOUT_CHATLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.expand_emoji_layout, LAYOUT_EXPANDEMOJILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.expand_layout, LAYOUT_EXPANDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.expand_more_layout, LAYOUT_EXPANDMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_audio, LAYOUT_ITEMMSGAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_audio_opposite, LAYOUT_ITEMMSGAUDIOOPPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_audio_own, LAYOUT_ITEMMSGAUDIOOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_common_opposite, LAYOUT_ITEMMSGCOMMONOPPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_common_other, LAYOUT_ITEMMSGCOMMONOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_common_own, LAYOUT_ITEMMSGCOMMONOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_image_opposite, LAYOUT_ITEMMSGIMAGEOPPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_image_own, LAYOUT_ITEMMSGIMAGEOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_none_opposite, LAYOUT_ITEMMSGNONEOPPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_none_own, LAYOUT_ITEMMSGNONEOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_nothing, LAYOUT_ITEMMSGNOTHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_recall, LAYOUT_ITEMMSGRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_system, LAYOUT_ITEMMSGSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_text_opposite, LAYOUT_ITEMMSGTEXTOPPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_text_own, LAYOUT_ITEMMSGTEXTOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_video_opposite, LAYOUT_ITEMMSGVIDEOOPPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.item_msg_video_own, LAYOUT_ITEMMSGVIDEOOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.layout_input, LAYOUT_LAYOUTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.msg_tips, LAYOUT_MSGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.im.R.layout.record_view_layout, LAYOUT_RECORDVIEWLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout, or returns null when layoutId is not one of this
   * module's layouts. For a layout it does own, the root view must be tagged exactly as expected,
   * or the call throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of activity_msg gives 2 and leads to the ActivityMsgBindingImpl case. A
    // layout id from another package is absent, gives 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in and compared with each expected String
      // through equals, so a tag that is not a String never matches.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected before the switch with an unchecked RuntimeException, rather than
        // the IllegalArgumentException used for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 29 local numbers has a case, and each case either returns a binding or throws,
      // so inside this branch null is never returned.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATLIST: {
          // Each tag has the form layout/<layout name>_0 and must equal the matching key in
          // InnerLayoutIdLookup, which maps it back to the same layout.
          if ("layout/activity_chat_list_0".equals(tag)) {
            return new ActivityChatListBindingImpl(component, view);
          }
          // A root tagged for some other layout lands here; the message shows both the expected
          // layout and the tag actually received.
          throw new IllegalArgumentException("The tag for activity_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSG: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLISTHEADER: {
          if ("layout/chat_list_header_0".equals(tag)) {
            return new ChatListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDEMOJILAYOUT: {
          if ("layout/expand_emoji_layout_0".equals(tag)) {
            return new ExpandEmojiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expand_emoji_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDLAYOUT: {
          if ("layout/expand_layout_0".equals(tag)) {
            return new ExpandLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expand_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDMORELAYOUT: {
          if ("layout/expand_more_layout_0".equals(tag)) {
            return new ExpandMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expand_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATLIST: {
          if ("layout/fragment_chat_list_0".equals(tag)) {
            return new FragmentChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
        }
        // As in every case, the binding class name is the layout name in camel case followed by
        // BindingImpl: item_chat gives ItemChatBindingImpl.
        case  LAYOUT_ITEMCHAT: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJI: {
          if ("layout/item_emoji_0".equals(tag)) {
            return new ItemEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
        }
        // item_msg_audio stands on its own beside the separate _opposite and _own audio layouts,
        // and each of the three has its own tag, case and binding class.
        case  LAYOUT_ITEMMSGAUDIO: {
          if ("layout/item_msg_audio_0".equals(tag)) {
            return new ItemMsgAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGAUDIOOPPOSITE: {
          if ("layout/item_msg_audio_opposite_0".equals(tag)) {
            return new ItemMsgAudioOppositeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_audio_opposite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGAUDIOOWN: {
          if ("layout/item_msg_audio_own_0".equals(tag)) {
            return new ItemMsgAudioOwnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_audio_own is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGCOMMONOPPOSITE: {
          if ("layout/item_msg_common_opposite_0".equals(tag)) {
            return new ItemMsgCommonOppositeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_common_opposite is invalid. Received: " + tag);
        }
        // common_other is a third variant beside common_opposite and common_own, with its own tag
        // and binding.
        case  LAYOUT_ITEMMSGCOMMONOTHER: {
          if ("layout/item_msg_common_other_0".equals(tag)) {
            return new ItemMsgCommonOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_common_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGCOMMONOWN: {
          if ("layout/item_msg_common_own_0".equals(tag)) {
            return new ItemMsgCommonOwnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_common_own is invalid. Received: " + tag);
        }
        // Image, text, video and audio messages each come as an _own and an _opposite layout, and
        // each of those gets a separate case and binding class.
        case  LAYOUT_ITEMMSGIMAGEOPPOSITE: {
          if ("layout/item_msg_image_opposite_0".equals(tag)) {
            return new ItemMsgImageOppositeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_image_opposite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGIMAGEOWN: {
          if ("layout/item_msg_image_own_0".equals(tag)) {
            return new ItemMsgImageOwnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_image_own is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGNONEOPPOSITE: {
          if ("layout/item_msg_none_opposite_0".equals(tag)) {
            return new ItemMsgNoneOppositeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_none_opposite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGNONEOWN: {
          if ("layout/item_msg_none_own_0".equals(tag)) {
            return new ItemMsgNoneOwnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_none_own is invalid. Received: " + tag);
        }
        // item_msg_nothing and the item_msg_none layouts are distinct, with distinct tags, so
        // neither tag is accepted for the other.
        case  LAYOUT_ITEMMSGNOTHING: {
          if ("layout/item_msg_nothing_0".equals(tag)) {
            return new ItemMsgNothingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_nothing is invalid. Received: " + tag);
        }
        // item_msg_recall and item_msg_system are single layouts with no own or opposite variant.
        case  LAYOUT_ITEMMSGRECALL: {
          if ("layout/item_msg_recall_0".equals(tag)) {
            return new ItemMsgRecallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_recall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGSYSTEM: {
          if ("layout/item_msg_system_0".equals(tag)) {
            return new ItemMsgSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGTEXTOPPOSITE: {
          if ("layout/item_msg_text_opposite_0".equals(tag)) {
            return new ItemMsgTextOppositeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_text_opposite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGTEXTOWN: {
          if ("layout/item_msg_text_own_0".equals(tag)) {
            return new ItemMsgTextOwnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_text_own is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGVIDEOOPPOSITE: {
          if ("layout/item_msg_video_opposite_0".equals(tag)) {
            return new ItemMsgVideoOppositeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_video_opposite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGVIDEOOWN: {
          if ("layout/item_msg_video_own_0".equals(tag)) {
            return new ItemMsgVideoOwnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_video_own is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINPUT: {
          if ("layout/layout_input_0".equals(tag)) {
            return new LayoutInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_input is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGTIPS: {
          if ("layout/msg_tips_0".equals(tag)) {
            return new MsgTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_tips is invalid. Received: " + tag);
        }
        // The last case matches the highest local number, 29, closing the range that starts at 1.
        case  LAYOUT_RECORDVIEWLAYOUT: {
          if ("layout/record_view_layout_0".equals(tag)) {
            return new RecordViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_view_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a binding that spans several root views; views[0] stands for the whole group when
   * the tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] is only read when the array
    // has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table as the single-view overload, so an unknown id returns null without
    // the tag ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout id with a tagged first view this overload also
      // returns null. It throws only when that first view has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its layout id, the reverse of the tag check in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 doubles as the not-found answer, both for a null tag here and for an unknown tag below.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys first initializes InnerLayoutIdLookup, so its table is filled on the first
    // call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. For example, layout/msg_tips_0 gives
    // R.layout.msg_tips, while a tag missing from the table gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id into its name, for example 12 into dream. An id outside 0 to 70 gives
   * null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding new mappers from four other packages: the androidx base adapters,
   * com.chad.library, and the com.calvilix common and lib packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base adapters mapper comes first and the rest follow in the order listed; this
    // method fixes only their order in the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvilix.common.DataBinderMapperImpl());
    result.add(new com.calvilix.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the name of each property id, keyed by its number. As a nested class, it is initialized
   * only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The 71 entries cover every id from 0 to 70 without gaps, and the names after _all run in
     * alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      // Property id 0 is _all, which data binding uses to signal that every property of an
      // observable changed.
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
      // viewModel holds the highest id, 70, which fits the capacity of 71 given above.
      sKeys.put(70, "viewModel");
    }
  }

  /**
   * Maps each root-view tag to its layout id for getLayoutId. It holds the same 29 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is the same tag string that getDataBinder compares against. For example,
      // layout/activity_chat_list_0 maps back to R.layout.activity_chat_list here, which maps
      // forward to local number 1 there.
      sKeys.put("layout/activity_chat_list_0", com.calvilix.im.R.layout.activity_chat_list);
      sKeys.put("layout/activity_msg_0", com.calvilix.im.R.layout.activity_msg);
      sKeys.put("layout/chat_list_header_0", com.calvilix.im.R.layout.chat_list_header);
      sKeys.put("layout/expand_emoji_layout_0", com.calvilix.im.R.layout.expand_emoji_layout);
      sKeys.put("layout/expand_layout_0", com.calvilix.im.R.layout.expand_layout);
      sKeys.put("layout/expand_more_layout_0", com.calvilix.im.R.layout.expand_more_layout);
      sKeys.put("layout/fragment_chat_list_0", com.calvilix.im.R.layout.fragment_chat_list);
      sKeys.put("layout/item_chat_0", com.calvilix.im.R.layout.item_chat);
      sKeys.put("layout/item_emoji_0", com.calvilix.im.R.layout.item_emoji);
      sKeys.put("layout/item_msg_audio_0", com.calvilix.im.R.layout.item_msg_audio);
      sKeys.put("layout/item_msg_audio_opposite_0", com.calvilix.im.R.layout.item_msg_audio_opposite);
      sKeys.put("layout/item_msg_audio_own_0", com.calvilix.im.R.layout.item_msg_audio_own);
      sKeys.put("layout/item_msg_common_opposite_0", com.calvilix.im.R.layout.item_msg_common_opposite);
      sKeys.put("layout/item_msg_common_other_0", com.calvilix.im.R.layout.item_msg_common_other);
      sKeys.put("layout/item_msg_common_own_0", com.calvilix.im.R.layout.item_msg_common_own);
      sKeys.put("layout/item_msg_image_opposite_0", com.calvilix.im.R.layout.item_msg_image_opposite);
      sKeys.put("layout/item_msg_image_own_0", com.calvilix.im.R.layout.item_msg_image_own);
      sKeys.put("layout/item_msg_none_opposite_0", com.calvilix.im.R.layout.item_msg_none_opposite);
      sKeys.put("layout/item_msg_none_own_0", com.calvilix.im.R.layout.item_msg_none_own);
      sKeys.put("layout/item_msg_nothing_0", com.calvilix.im.R.layout.item_msg_nothing);
      sKeys.put("layout/item_msg_recall_0", com.calvilix.im.R.layout.item_msg_recall);
      sKeys.put("layout/item_msg_system_0", com.calvilix.im.R.layout.item_msg_system);
      sKeys.put("layout/item_msg_text_opposite_0", com.calvilix.im.R.layout.item_msg_text_opposite);
      sKeys.put("layout/item_msg_text_own_0", com.calvilix.im.R.layout.item_msg_text_own);
      sKeys.put("layout/item_msg_video_opposite_0", com.calvilix.im.R.layout.item_msg_video_opposite);
      sKeys.put("layout/item_msg_video_own_0", com.calvilix.im.R.layout.item_msg_video_own);
      sKeys.put("layout/layout_input_0", com.calvilix.im.R.layout.layout_input);
      sKeys.put("layout/msg_tips_0", com.calvilix.im.R.layout.msg_tips);
      // A duplicate key would replace the earlier row, so each of the 29 tags appears exactly
      // once.
      sKeys.put("layout/record_view_layout_0", com.calvilix.im.R.layout.record_view_layout);
    }
  }
}
