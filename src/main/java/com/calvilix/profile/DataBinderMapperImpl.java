/*
 * Resolves generated data-binding classes for the layouts of this module. Given a layout resource
 * id and an inflated root view, it builds the matching binding. It also maps a root-view tag
 * string back to a layout resource id, and a numeric binding-property id back to its name. A
 * layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into an internal number from 1
 * to 33, which selects a switch case that checks the root view's tag before building the binding.
 * The two nested lookup classes fill their static tables when each is first used, and
 * collectDependencies hands back the mappers of other modules.
 */
package com.calvilix.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.profile.databinding.ActivityBlackListBindingImpl;
import com.calvilix.profile.databinding.ActivityChatBindingImpl;
import com.calvilix.profile.databinding.ActivityContributionListBindingImpl;
import com.calvilix.profile.databinding.ActivityFeedbackBindingImpl;
import com.calvilix.profile.databinding.ActivityFollowListBindingImpl;
import com.calvilix.profile.databinding.ActivityFollowedListBindingImpl;
import com.calvilix.profile.databinding.ActivityLikedListBindingImpl;
import com.calvilix.profile.databinding.ActivityLoginBindingImpl;
import com.calvilix.profile.databinding.ActivityProfileBindingImpl;
import com.calvilix.profile.databinding.ActivityProfileDetailsBindingImpl;
import com.calvilix.profile.databinding.ActivityProfileDetailsHeaderBindingImpl;
import com.calvilix.profile.databinding.ActivityProfileEditBindingImpl;
import com.calvilix.profile.databinding.ActivityProtocolLayoutBindingImpl;
import com.calvilix.profile.databinding.ActivityScoreListBindingImpl;
import com.calvilix.profile.databinding.ActivitySettingBindingImpl;
import com.calvilix.profile.databinding.FragmentChatBindingImpl;
import com.calvilix.profile.databinding.FragmentFollowedDreamBindingImpl;
import com.calvilix.profile.databinding.FragmentLikedCommentBindingImpl;
import com.calvilix.profile.databinding.FragmentLikedDreamBindingImpl;
import com.calvilix.profile.databinding.FragmentLikedMomentBindingImpl;
import com.calvilix.profile.databinding.FragmentLoginInfoBindingImpl;
import com.calvilix.profile.databinding.FragmentLoginPhoneBindingImpl;
import com.calvilix.profile.databinding.FragmentProfileBindingImpl;
import com.calvilix.profile.databinding.ItemContributionBindingImpl;
import com.calvilix.profile.databinding.ItemLikedCommentBindingImpl;
import com.calvilix.profile.databinding.ItemLikedDreamBindingImpl;
import com.calvilix.profile.databinding.ItemLikedMomentBindingImpl;
import com.calvilix.profile.databinding.ItemProfileInfoBindingImpl;
import com.calvilix.profile.databinding.ItemScoreBindingImpl;
import com.calvilix.profile.databinding.ItemUserBindingImpl;
import com.calvilix.profile.databinding.ItemUserBlackBindingImpl;
import com.calvilix.profile.databinding.ItemUserFollowedBindingImpl;
import com.calvilix.profile.databinding.SelectSexDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 33 layouts here needs four entries kept in step: a constant below, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP keyed by its resource id, a case in the single-view getDataBinder, and
 * a tag entry in InnerLayoutIdLookup. A layout missing any one of them is either not resolved or
 * rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays
   * free to mean that a resource id is not one of this module's layouts. The values only have to
   * be distinct and positive, and are unrelated to the resource ids themselves.
   */
  private static final int LAYOUT_ACTIVITYBLACKLIST = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYCONTRIBUTIONLIST = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYFOLLOWLIST = 5;

  private static final int LAYOUT_ACTIVITYFOLLOWEDLIST = 6;

  private static final int LAYOUT_ACTIVITYLIKEDLIST = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYPROFILEDETAILS = 10;

  private static final int LAYOUT_ACTIVITYPROFILEDETAILSHEADER = 11;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 12;

  private static final int LAYOUT_ACTIVITYPROTOCOLLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYSCORELIST = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_FRAGMENTCHAT = 16;

  private static final int LAYOUT_FRAGMENTFOLLOWEDDREAM = 17;

  private static final int LAYOUT_FRAGMENTLIKEDCOMMENT = 18;

  private static final int LAYOUT_FRAGMENTLIKEDDREAM = 19;

  private static final int LAYOUT_FRAGMENTLIKEDMOMENT = 20;

  private static final int LAYOUT_FRAGMENTLOGININFO = 21;

  private static final int LAYOUT_FRAGMENTLOGINPHONE = 22;

  private static final int LAYOUT_FRAGMENTPROFILE = 23;

  private static final int LAYOUT_ITEMCONTRIBUTION = 24;

  private static final int LAYOUT_ITEMLIKEDCOMMENT = 25;

  private static final int LAYOUT_ITEMLIKEDDREAM = 26;

  private static final int LAYOUT_ITEMLIKEDMOMENT = 27;

  private static final int LAYOUT_ITEMPROFILEINFO = 28;

  private static final int LAYOUT_ITEMSCORE = 29;

  private static final int LAYOUT_ITEMUSER = 30;

  private static final int LAYOUT_ITEMUSERBLACK = 31;

  private static final int LAYOUT_ITEMUSERFOLLOWED = 32;

  private static final int LAYOUT_SELECTSEXDIALOG = 33;

  /**
   * Translates R.layout resource ids, which are large and scattered, into the small constants
   * above so the switch in getDataBinder can branch on them. The capacity of 33 matches the number
   * of puts in the static block, and after class initialization the table is only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout resource with its internal constant; a layout left out here makes
    // getDataBinder return null for it even though a case for its constant exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_contribution_list, LAYOUT_ACTIVITYCONTRIBUTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_follow_list, LAYOUT_ACTIVITYFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_followed_list, LAYOUT_ACTIVITYFOLLOWEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_liked_list, LAYOUT_ACTIVITYLIKEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_profile_details, LAYOUT_ACTIVITYPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_profile_details_header, LAYOUT_ACTIVITYPROFILEDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_protocol_layout, LAYOUT_ACTIVITYPROTOCOLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_score_list, LAYOUT_ACTIVITYSCORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.fragment_followed_dream, LAYOUT_FRAGMENTFOLLOWEDDREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.fragment_liked_comment, LAYOUT_FRAGMENTLIKEDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.fragment_liked_dream, LAYOUT_FRAGMENTLIKEDDREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.fragment_liked_moment, LAYOUT_FRAGMENTLIKEDMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.fragment_login_info, LAYOUT_FRAGMENTLOGININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.fragment_login_phone, LAYOUT_FRAGMENTLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.item_contribution, LAYOUT_ITEMCONTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.item_liked_comment, LAYOUT_ITEMLIKEDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.item_liked_dream, LAYOUT_ITEMLIKEDDREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.item_liked_moment, LAYOUT_ITEMLIKEDMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.item_profile_info, LAYOUT_ITEMPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.item_score, LAYOUT_ITEMSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.item_user_black, LAYOUT_ITEMUSERBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.item_user_followed, LAYOUT_ITEMUSERFOLLOWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvilix.profile.R.layout.select_sex_dialog, LAYOUT_SELECTSEXDIALOG);
  }

  /**
   * Takes the root view of a layout together with its resource id. It returns a new binding when
   * the id is one of this module's layouts and the root tag matches, returns null for an unknown
   * id, and throws when the id is known but the tag is absent or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_chat yields 2 (LAYOUT_ACTIVITYCHAT), while an id that is not
    // a key here yields 0 and the method goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this module's layouts, so views
      // from elsewhere are never inspected; a known layout with an untagged root is an error
      // rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0, the single variant listed for every layout
      // here. Any other tag, such as one from a different layout passed with this layout's id,
      // raises an IllegalArgumentException that quotes the tag received.
      switch(localizedLayoutId) {
        // Traced for activity_black_list: its resource id yields 1, the view's tag must equal
        // layout/activity_black_list_0, and then ActivityBlackListBindingImpl is constructed from
        // the component and the root view.
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if ("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBindingImpl(component, view);
          }
          // Throwing here instead of returning null stops a view whose tag belongs to another
          // layout from being bound with this layout's generated class.
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRIBUTIONLIST: {
          if ("layout/activity_contribution_list_0".equals(tag)) {
            return new ActivityContributionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contribution_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWLIST: {
          if ("layout/activity_follow_list_0".equals(tag)) {
            return new ActivityFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWEDLIST: {
          if ("layout/activity_followed_list_0".equals(tag)) {
            return new ActivityFollowedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_followed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKEDLIST: {
          if ("layout/activity_liked_list_0".equals(tag)) {
            return new ActivityLikedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liked_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEDETAILS: {
          if ("layout/activity_profile_details_0".equals(tag)) {
            return new ActivityProfileDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEDETAILSHEADER: {
          if ("layout/activity_profile_details_header_0".equals(tag)) {
            return new ActivityProfileDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEEDIT: {
          if ("layout/activity_profile_edit_0".equals(tag)) {
            return new ActivityProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOLLAYOUT: {
          if ("layout/activity_protocol_layout_0".equals(tag)) {
            return new ActivityProtocolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCORELIST: {
          if ("layout/activity_score_list_0".equals(tag)) {
            return new ActivityScoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWEDDREAM: {
          if ("layout/fragment_followed_dream_0".equals(tag)) {
            return new FragmentFollowedDreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followed_dream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEDCOMMENT: {
          if ("layout/fragment_liked_comment_0".equals(tag)) {
            return new FragmentLikedCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liked_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEDDREAM: {
          if ("layout/fragment_liked_dream_0".equals(tag)) {
            return new FragmentLikedDreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liked_dream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEDMOMENT: {
          if ("layout/fragment_liked_moment_0".equals(tag)) {
            return new FragmentLikedMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liked_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGININFO: {
          if ("layout/fragment_login_info_0".equals(tag)) {
            return new FragmentLoginInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPHONE: {
          if ("layout/fragment_login_phone_0".equals(tag)) {
            return new FragmentLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRIBUTION: {
          if ("layout/item_contribution_0".equals(tag)) {
            return new ItemContributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contribution is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKEDCOMMENT: {
          if ("layout/item_liked_comment_0".equals(tag)) {
            return new ItemLikedCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liked_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKEDDREAM: {
          if ("layout/item_liked_dream_0".equals(tag)) {
            return new ItemLikedDreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liked_dream is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKEDMOMENT: {
          if ("layout/item_liked_moment_0".equals(tag)) {
            return new ItemLikedMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liked_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEINFO: {
          if ("layout/item_profile_info_0".equals(tag)) {
            return new ItemProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCORE: {
          if ("layout/item_score_0".equals(tag)) {
            return new ItemScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERBLACK: {
          if ("layout/item_user_black_0".equals(tag)) {
            return new ItemUserBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_black is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERFOLLOWED: {
          if ("layout/item_user_followed_0".equals(tag)) {
            return new ItemUserFollowedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_followed is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSEXDIALOG: {
          if ("layout/select_sex_dialog_0".equals(tag)) {
            return new SelectSexDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_sex_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every constant 1
    // through 33 has a case above that either returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. A null or empty array returns null before
   * any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an id that is not a key yields 0 and skips to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a known layout whose first view has no tag throws
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so whenever the tag check passes the method reaches the null
      // return below for any layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. A tag such as layout/item_score_0 becomes the
   * R.layout.item_score resource id, and a null tag or one not listed in InnerLayoutIdLookup gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // First access here initializes InnerLayoutIdLookup and fills its map. HashMap.get yields null
    // for an unknown tag, so the Integer is unboxed only after the null check, avoiding a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-property id back to its name, for instance 67 to title or 0 to _all; an id with
   * no entry comes back as null unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the binder mappers of the other modules and libraries this module builds on, so ids this
   * class does not know can be looked up there. Each call creates a new list and new mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvilix.common.DataBinderMapperImpl());
    result.add(new com.calvilix.dream.DataBinderMapperImpl());
    result.add(new com.calvilix.lib.DataBinderMapperImpl());
    result.add(new com.calvilix.moment.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding properties, indexed by the integer ids that bindings use when
   * reporting a change; id 0 is named _all.
   */
  private static class InnerBrLookup {
    /**
     * Ids run consecutively from 0 to 70 with names in alphabetical order, and the capacity of 71
     * covers exactly those entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      // Id 0 is not a real property, so the first named one, authorLiked, gets id 1.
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

  /**
   * Maps each root-view tag string to its layout resource id for getLayoutId, covering the same 33
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP but keyed by tag instead of by resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are strings, so HashMap.get matches a tag only when it is exactly equal, including the
     * _0 suffix; any other text gives null.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is the same string the matching switch case in getDataBinder compares against, so
      // a tag changed in one place must change in the other.
      sKeys.put("layout/activity_black_list_0", com.calvilix.profile.R.layout.activity_black_list);
      sKeys.put("layout/activity_chat_0", com.calvilix.profile.R.layout.activity_chat);
      sKeys.put("layout/activity_contribution_list_0", com.calvilix.profile.R.layout.activity_contribution_list);
      sKeys.put("layout/activity_feedback_0", com.calvilix.profile.R.layout.activity_feedback);
      sKeys.put("layout/activity_follow_list_0", com.calvilix.profile.R.layout.activity_follow_list);
      sKeys.put("layout/activity_followed_list_0", com.calvilix.profile.R.layout.activity_followed_list);
      sKeys.put("layout/activity_liked_list_0", com.calvilix.profile.R.layout.activity_liked_list);
      sKeys.put("layout/activity_login_0", com.calvilix.profile.R.layout.activity_login);
      sKeys.put("layout/activity_profile_0", com.calvilix.profile.R.layout.activity_profile);
      sKeys.put("layout/activity_profile_details_0", com.calvilix.profile.R.layout.activity_profile_details);
      sKeys.put("layout/activity_profile_details_header_0", com.calvilix.profile.R.layout.activity_profile_details_header);
      sKeys.put("layout/activity_profile_edit_0", com.calvilix.profile.R.layout.activity_profile_edit);
      sKeys.put("layout/activity_protocol_layout_0", com.calvilix.profile.R.layout.activity_protocol_layout);
      sKeys.put("layout/activity_score_list_0", com.calvilix.profile.R.layout.activity_score_list);
      sKeys.put("layout/activity_setting_0", com.calvilix.profile.R.layout.activity_setting);
      sKeys.put("layout/fragment_chat_0", com.calvilix.profile.R.layout.fragment_chat);
      sKeys.put("layout/fragment_followed_dream_0", com.calvilix.profile.R.layout.fragment_followed_dream);
      sKeys.put("layout/fragment_liked_comment_0", com.calvilix.profile.R.layout.fragment_liked_comment);
      sKeys.put("layout/fragment_liked_dream_0", com.calvilix.profile.R.layout.fragment_liked_dream);
      sKeys.put("layout/fragment_liked_moment_0", com.calvilix.profile.R.layout.fragment_liked_moment);
      sKeys.put("layout/fragment_login_info_0", com.calvilix.profile.R.layout.fragment_login_info);
      sKeys.put("layout/fragment_login_phone_0", com.calvilix.profile.R.layout.fragment_login_phone);
      sKeys.put("layout/fragment_profile_0", com.calvilix.profile.R.layout.fragment_profile);
      sKeys.put("layout/item_contribution_0", com.calvilix.profile.R.layout.item_contribution);
      sKeys.put("layout/item_liked_comment_0", com.calvilix.profile.R.layout.item_liked_comment);
      sKeys.put("layout/item_liked_dream_0", com.calvilix.profile.R.layout.item_liked_dream);
      sKeys.put("layout/item_liked_moment_0", com.calvilix.profile.R.layout.item_liked_moment);
      sKeys.put("layout/item_profile_info_0", com.calvilix.profile.R.layout.item_profile_info);
      sKeys.put("layout/item_score_0", com.calvilix.profile.R.layout.item_score);
      sKeys.put("layout/item_user_0", com.calvilix.profile.R.layout.item_user);
      sKeys.put("layout/item_user_black_0", com.calvilix.profile.R.layout.item_user_black);
      sKeys.put("layout/item_user_followed_0", com.calvilix.profile.R.layout.item_user_followed);
      sKeys.put("layout/select_sex_dialog_0", com.calvilix.profile.R.layout.select_sex_dialog);
    }
  }
}
