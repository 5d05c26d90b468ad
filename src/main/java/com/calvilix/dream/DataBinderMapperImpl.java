/*
 * Tells the data binding library which binding class belongs to each layout of this module.
 * getDataBinder turns an R.layout id into a local LAYOUT_ number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag that layout
 * accepts before building its BindingImpl. getLayoutId goes the other way, from a tag to an
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString names BR ids through
 * InnerBrLookup. collectDependencies lists the mappers of other modules and libraries, whose
 * layouts this class does not map itself.
 */
package com.calvilix.dream;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.databinding.ActivityDreamAddBindingImpl;
import com.calvilix.dream.databinding.ActivityDreamBrowseBindingImpl;
import com.calvilix.dream.databinding.ActivityDreamDetailsBindingImpl;
import com.calvilix.dream.databinding.ActivityDreamDetailsHeaderBindingImpl;
import com.calvilix.dream.databinding.ActivityDreamMarkerBindingImpl;
import com.calvilix.dream.databinding.ActivityDreamSearchBindingImpl;
import com.calvilix.dream.databinding.ActivityDreamSettingBindingImpl;
import com.calvilix.dream.databinding.ActivityDreamStarBindingImpl;
import com.calvilix.dream.databinding.ActivityDreamStarHeaderBindingImpl;
import com.calvilix.dream.databinding.DialogShowScoreBindingImpl;
import com.calvilix.dream.databinding.FragmentBrowseBindingImpl;
import com.calvilix.dream.databinding.FragmentCommentListBindingImpl;
import com.calvilix.dream.databinding.FragmentDreamBindingImpl;
import com.calvilix.dream.databinding.FragmentDreamAddCompleteBindingImpl;
import com.calvilix.dream.databinding.FragmentDreamAddFirstBindingImpl;
import com.calvilix.dream.databinding.FragmentDreamAddPostBindingImpl;
import com.calvilix.dream.databinding.FragmentDreamAddSecondBindingImpl;
import com.calvilix.dream.databinding.FragmentHomeBindingImpl;
import com.calvilix.dream.databinding.FragmentSearchRecommendBindingImpl;
import com.calvilix.dream.databinding.FragmentSearchRecommendHeaderBindingImpl;
import com.calvilix.dream.databinding.ItemCommentBindingImpl;
import com.calvilix.dream.databinding.ItemCommentInputBindingImpl;
import com.calvilix.dream.databinding.ItemCommentedBindingImpl;
import com.calvilix.dream.databinding.ItemDreamMarkerBindingImpl;
import com.calvilix.dream.databinding.ItemDreamMarkerboBindingImpl;
import com.calvilix.dream.databinding.ItemDreamTagBindingImpl;
import com.calvilix.dream.databinding.ItemDreamboBindingImpl;
import com.calvilix.dream.databinding.ItemRepliedBindingImpl;
import com.calvilix.dream.databinding.ItemSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and layout tags to their binding classes. A new layout
 * needs four matching edits: a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch
 * case, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an id it doesn't hold, and
   * getDataBinder reads 0 as a layout of another module; a constant of 0 would never be built.
   */
  private static final int LAYOUT_ACTIVITYDREAMADD = 1;

  /**
   * The numbers run 1 to 29 in alphabetical order of the layout names, each used once; the lookups
   * rely only on them being distinct and above 0.
   */
  private static final int LAYOUT_ACTIVITYDREAMBROWSE = 2;

  private static final int LAYOUT_ACTIVITYDREAMDETAILS = 3;

  private static final int LAYOUT_ACTIVITYDREAMDETAILSHEADER = 4;

  private static final int LAYOUT_ACTIVITYDREAMMARKER = 5;

  private static final int LAYOUT_ACTIVITYDREAMSEARCH = 6;

  private static final int LAYOUT_ACTIVITYDREAMSETTING = 7;

  private static final int LAYOUT_ACTIVITYDREAMSTAR = 8;

  private static final int LAYOUT_ACTIVITYDREAMSTARHEADER = 9;

  private static final int LAYOUT_DIALOGSHOWSCORE = 10;

  private static final int LAYOUT_FRAGMENTBROWSE = 11;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 12;

  private static final int LAYOUT_FRAGMENTDREAM = 13;

  private static final int LAYOUT_FRAGMENTDREAMADDCOMPLETE = 14;

  private static final int LAYOUT_FRAGMENTDREAMADDFIRST = 15;

  private static final int LAYOUT_FRAGMENTDREAMADDPOST = 16;

  private static final int LAYOUT_FRAGMENTDREAMADDSECOND = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTSEARCHRECOMMEND = 19;

  private static final int LAYOUT_FRAGMENTSEARCHRECOMMENDHEADER = 20;

  private static final int LAYOUT_ITEMCOMMENT = 21;

  private static final int LAYOUT_ITEMCOMMENTINPUT = 22;

  private static final int LAYOUT_ITEMCOMMENTED = 23;

  private static final int LAYOUT_ITEMDREAMMARKER = 24;

  private static final int LAYOUT_ITEMDREAMMARKERBO = 25;

  private static final int LAYOUT_ITEMDREAMTAG = 26;

  private static final int LAYOUT_ITEMDREAMBO = 27;

  private static final int LAYOUT_ITEMREPLIED = 28;

  /**
   * This is the highest number, and the capacity 29 passed to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup matches it.
   */
  private static final int LAYOUT_ITEMSEARCH = 29;

  /**
   * Keyed by R.layout id and valued by LAYOUT_ number, sized for the 29 entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // A layout left out of these puts makes getDataBinder return null for it, even if its switch
    // case and tag entry exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_add, LAYOUT_ACTIVITYDREAMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_browse, LAYOUT_ACTIVITYDREAMBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_details, LAYOUT_ACTIVITYDREAMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_details_header, LAYOUT_ACTIVITYDREAMDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_marker, LAYOUT_ACTIVITYDREAMMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_search, LAYOUT_ACTIVITYDREAMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_setting, LAYOUT_ACTIVITYDREAMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_star, LAYOUT_ACTIVITYDREAMSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_star_header, LAYOUT_ACTIVITYDREAMSTARHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_score, LAYOUT_DIALOGSHOWSCORE);
    // Java case labels must be compile-time constants, so the switch below works on these LAYOUT_
    // numbers rather than on the R.layout ids themselves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse, LAYOUT_FRAGMENTBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream, LAYOUT_FRAGMENTDREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream_add_complete, LAYOUT_FRAGMENTDREAMADDCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream_add_first, LAYOUT_FRAGMENTDREAMADDFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream_add_post, LAYOUT_FRAGMENTDREAMADDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream_add_second, LAYOUT_FRAGMENTDREAMADDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_recommend, LAYOUT_FRAGMENTSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_recommend_header, LAYOUT_FRAGMENTSEARCHRECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_input, LAYOUT_ITEMCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commented, LAYOUT_ITEMCOMMENTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dream_marker, LAYOUT_ITEMDREAMMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dream_markerbo, LAYOUT_ITEMDREAMMARKERBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dream_tag, LAYOUT_ITEMDREAMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dreambo, LAYOUT_ITEMDREAMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_replied, LAYOUT_ITEMREPLIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
  }

  /**
   * Serves layouts with a single root view: it builds the binding when the id belongs to this
   * module and returns null otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout of another module maps to 0 here and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; that tag is what ties this inflated view to its layout.
      final Object tag = view.getTag();
      // A layout of this module whose root view carries no tag fails here with RuntimeException
      // rather than falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, which must equal the key InnerLayoutIdLookup
      // holds for the same layout. For example, R.layout.activity_dream_add maps to 1, and a root
      // tagged "layout/activity_dream_add_0" gets ActivityDreamAddBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDREAMADD: {
          if ("layout/activity_dream_add_0".equals(tag)) {
            return new ActivityDreamAddBindingImpl(component, view);
          }
          // Reached when the id and the tag disagree, such as a fragment_home tag passed with the
          // activity_dream_add id; the message names the tag it received.
          throw new IllegalArgumentException("The tag for activity_dream_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDREAMBROWSE: {
          if ("layout/activity_dream_browse_0".equals(tag)) {
            return new ActivityDreamBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_browse is invalid. Received: " + tag);
        }
        // activity_dream_details, number 3, accepts only "layout/activity_dream_details_0"; a root
        // carrying the header layout's tag is rejected here with IllegalArgumentException.
        case  LAYOUT_ACTIVITYDREAMDETAILS: {
          if ("layout/activity_dream_details_0".equals(tag)) {
            return new ActivityDreamDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDREAMDETAILSHEADER: {
          if ("layout/activity_dream_details_header_0".equals(tag)) {
            return new ActivityDreamDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDREAMMARKER: {
          if ("layout/activity_dream_marker_0".equals(tag)) {
            return new ActivityDreamMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDREAMSEARCH: {
          if ("layout/activity_dream_search_0".equals(tag)) {
            return new ActivityDreamSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDREAMSETTING: {
          if ("layout/activity_dream_setting_0".equals(tag)) {
            return new ActivityDreamSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_setting is invalid. Received: " + tag);
        }
        // activity_dream_star and its header are two layouts, 8 and 9, and a view of either cannot
        // be bound through the other's case.
        case  LAYOUT_ACTIVITYDREAMSTAR: {
          if ("layout/activity_dream_star_0".equals(tag)) {
            return new ActivityDreamStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_star is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDREAMSTARHEADER: {
          if ("layout/activity_dream_star_header_0".equals(tag)) {
            return new ActivityDreamStarHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_star_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWSCORE: {
          if ("layout/dialog_show_score_0".equals(tag)) {
            return new DialogShowScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSE: {
          if ("layout/fragment_browse_0".equals(tag)) {
            return new FragmentBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTLIST: {
          if ("layout/fragment_comment_list_0".equals(tag)) {
            return new FragmentCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
        }
        // equals compares whole strings, so a root tagged "layout/fragment_dream_add_first_0"
        // fails this case even though its name starts with fragment_dream.
        case  LAYOUT_FRAGMENTDREAM: {
          if ("layout/fragment_dream_0".equals(tag)) {
            return new FragmentDreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDREAMADDCOMPLETE: {
          if ("layout/fragment_dream_add_complete_0".equals(tag)) {
            return new FragmentDreamAddCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_add_complete is invalid. Received: " + tag);
        }
        // The dream add layouts are four entries numbered in alphabetical order of their names:
        // complete 14, first 15, post 16, second 17.
        case  LAYOUT_FRAGMENTDREAMADDFIRST: {
          if ("layout/fragment_dream_add_first_0".equals(tag)) {
            return new FragmentDreamAddFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_add_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDREAMADDPOST: {
          if ("layout/fragment_dream_add_post_0".equals(tag)) {
            return new FragmentDreamAddPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_add_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDREAMADDSECOND: {
          if ("layout/fragment_dream_add_second_0".equals(tag)) {
            return new FragmentDreamAddSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_add_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_search_recommend and its header, 19 and 20, follow the same one-tag-per-case
        // rule.
        case  LAYOUT_FRAGMENTSEARCHRECOMMEND: {
          if ("layout/fragment_search_recommend_0".equals(tag)) {
            return new FragmentSearchRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRECOMMENDHEADER: {
          if ("layout/fragment_search_recommend_header_0".equals(tag)) {
            return new FragmentSearchRecommendHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_recommend_header is invalid. Received: " + tag);
        }
        // For example, R.layout.item_comment gives 21, its root tag "layout/item_comment_0"
        // passes, and ItemCommentBindingImpl is built over that view.
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTINPUT: {
          if ("layout/item_comment_input_0".equals(tag)) {
            return new ItemCommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_input is invalid. Received: " + tag);
        }
        // item_commented, and item_replied further down, are layouts separate from item_comment,
        // each with its own number, tag and binding.
        case  LAYOUT_ITEMCOMMENTED: {
          if ("layout/item_commented_0".equals(tag)) {
            return new ItemCommentedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commented is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDREAMMARKER: {
          if ("layout/item_dream_marker_0".equals(tag)) {
            return new ItemDreamMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dream_marker is invalid. Received: " + tag);
        }
        // item_dream_marker and item_dream_markerbo differ only by their suffix, so their numbers
        // 24 and 25, their tags and their classes must stay paired as written.
        case  LAYOUT_ITEMDREAMMARKERBO: {
          if ("layout/item_dream_markerbo_0".equals(tag)) {
            return new ItemDreamMarkerboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dream_markerbo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDREAMTAG: {
          if ("layout/item_dream_tag_0".equals(tag)) {
            return new ItemDreamTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dream_tag is invalid. Received: " + tag);
        }
        // item_dreambo is 27 and item_dream_tag is 26 because the underscore sorts before "b" in
        // the alphabetical numbering.
        case  LAYOUT_ITEMDREAMBO: {
          if ("layout/item_dreambo_0".equals(tag)) {
            return new ItemDreamboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dreambo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLIED: {
          if ("layout/item_replied_0".equals(tag)) {
            return new ItemRepliedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_replied is invalid. Received: " + tag);
        }
        // This is the last case. The switch has no default, so a LAYOUT_ number without a case
        // would fall out of it to return null.
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id, leaving it to the other mappers the
    // library consults.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form serves layouts inflated into several root views; a null or empty array
    // returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same id-to-number step as in the single-view form, so an id from another module
    // returns null here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a layout of this module a tagged first view still ends at return
      // null, while an untagged one throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the inverse of the switch's tag checks: "layout/item_search_0" gives
    // R.layout.item_search, and getDataBinder with that id then reaches LAYOUT_ITEMSEARCH, 29.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id of this module into its property name; for example, 69 gives "user" and 42 gives
   * "position".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id outside 0..70, so callers can receive null for an
    // unknown BR id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list holds the androidx base adapters mapper, the com.chad library's mapper and the
    // mappers of the common and lib modules; layouts and BR ids from those are resolved by them,
    // not by this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvilix.common.DataBinderMapperImpl());
    result.add(new com.calvilix.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names of this module's BR ids.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 71 covers ids 0 through 70, one name each, with ids assigned in alphabetical order
     * of the names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      // Id 0, "_all", is the data binding library's id for a change to every property of an
      // object.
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
   * Holds the tag-to-layout map read by getLayoutId. Each key must be the same string the matching
   * switch case in getDataBinder accepts, or a tag could map to a layout whose binding then
   * rejects it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 29 is a starting capacity, not a limit: the table starts at 32 buckets and, at HashMap's
     * default load factor of 0.75, grows once when the 25th tag goes in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same root tag getDataBinder
      // tests for that layout.
      sKeys.put("layout/activity_dream_add_0", R.layout.activity_dream_add);
      sKeys.put("layout/activity_dream_browse_0", R.layout.activity_dream_browse);
      sKeys.put("layout/activity_dream_details_0", R.layout.activity_dream_details);
      sKeys.put("layout/activity_dream_details_header_0", R.layout.activity_dream_details_header);
      sKeys.put("layout/activity_dream_marker_0", R.layout.activity_dream_marker);
      sKeys.put("layout/activity_dream_search_0", R.layout.activity_dream_search);
      sKeys.put("layout/activity_dream_setting_0", R.layout.activity_dream_setting);
      sKeys.put("layout/activity_dream_star_0", R.layout.activity_dream_star);
      sKeys.put("layout/activity_dream_star_header_0", R.layout.activity_dream_star_header);
      sKeys.put("layout/dialog_show_score_0", R.layout.dialog_show_score);
      sKeys.put("layout/fragment_browse_0", R.layout.fragment_browse);
      sKeys.put("layout/fragment_comment_list_0", R.layout.fragment_comment_list);
      sKeys.put("layout/fragment_dream_0", R.layout.fragment_dream);
      sKeys.put("layout/fragment_dream_add_complete_0", R.layout.fragment_dream_add_complete);
      sKeys.put("layout/fragment_dream_add_first_0", R.layout.fragment_dream_add_first);
      sKeys.put("layout/fragment_dream_add_post_0", R.layout.fragment_dream_add_post);
      sKeys.put("layout/fragment_dream_add_second_0", R.layout.fragment_dream_add_second);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_search_recommend_0", R.layout.fragment_search_recommend);
      sKeys.put("layout/fragment_search_recommend_header_0", R.layout.fragment_search_recommend_header);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_comment_input_0", R.layout.item_comment_input);
      sKeys.put("layout/item_commented_0", R.layout.item_commented);
      sKeys.put("layout/item_dream_marker_0", R.layout.item_dream_marker);
      sKeys.put("layout/item_dream_markerbo_0", R.layout.item_dream_markerbo);
      sKeys.put("layout/item_dream_tag_0", R.layout.item_dream_tag);
      sKeys.put("layout/item_dreambo_0", R.layout.item_dreambo);
      sKeys.put("layout/item_replied_0", R.layout.item_replied);
      // This is the last of the 29 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_search_0", R.layout.item_search);
    }
  }
}
