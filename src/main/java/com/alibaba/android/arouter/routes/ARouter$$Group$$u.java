/*
 * Fills the "u" route group with thirteen activity routes for user pages, lists and settings;
 * ARouter$$Root$$profile maps the group here. Each atlas key is the path passed again to
 * RouteMeta.build, so a path spelled differently at a call site finds no entry. Only two routes
 * declare typed extras; the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calvilix.profile.activity.BlackListActivity;
import com.calvilix.profile.activity.ChatActivity;
import com.calvilix.profile.activity.ContributionListActivity;
import com.calvilix.profile.activity.FeedbackActivity;
import com.calvilix.profile.activity.FollowListActivity;
import com.calvilix.profile.activity.FollowedListActivity;
import com.calvilix.profile.activity.LikedListActivity;
import com.calvilix.profile.activity.ProfileActivity;
import com.calvilix.profile.activity.ProfileDetailsActivity;
import com.calvilix.profile.activity.ProfileEditActivity;
import com.calvilix.profile.activity.ReplyActivity;
import com.calvilix.profile.activity.ScoreListActivity;
import com.calvilix.profile.activity.SettingActivity;

import java.util.Map;

public class ARouter$$Group$$u implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the other group files, every entry passes priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/u/blacklist", RouteMeta.build(RouteType.ACTIVITY, BlackListActivity.class, "/u/blacklist", "u", null, -1, -2147483648));
    // /u/chat opens ChatActivity of the profile package, while /im/chat in the im group opens
    // MsgActivity; the two are separate routes.
    atlas.put("/u/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/u/chat", "u", null, -1, -2147483648));
    atlas.put("/u/contributionlist", RouteMeta.build(RouteType.ACTIVITY, ContributionListActivity.class, "/u/contributionlist", "u", null, -1, -2147483648));
    atlas.put("/u/edit", RouteMeta.build(RouteType.ACTIVITY, ProfileEditActivity.class, "/u/edit", "u", null, -1, -2147483648));
    atlas.put("/u/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/u/feedback", "u", null, -1, -2147483648));
    // followedlist and followlist differ only by "ed", and each key maps to its own activity, so a
    // misspelt path silently opens the other screen.
    atlas.put("/u/followedlist", RouteMeta.build(RouteType.ACTIVITY, FollowedListActivity.class, "/u/followedlist", "u", null, -1, -2147483648));
    atlas.put("/u/followlist", RouteMeta.build(RouteType.ACTIVITY, FollowListActivity.class, "/u/followlist", "u", null, -1, -2147483648));
    atlas.put("/u/likedlist", RouteMeta.build(RouteType.ACTIVITY, LikedListActivity.class, "/u/likedlist", "u", null, -1, -2147483648));
    // /u/myprofile opens ProfileActivity with no extras, while /u/profile opens
    // ProfileDetailsActivity for a given user.
    atlas.put("/u/myprofile", RouteMeta.build(RouteType.ACTIVITY, ProfileActivity.class, "/u/myprofile", "u", null, -1, -2147483648));
    // uId is typed 8, TypeKind STRING, so the user id travels as a string extra.
    atlas.put("/u/profile", RouteMeta.build(RouteType.ACTIVITY, ProfileDetailsActivity.class, "/u/profile", "u", new java.util.HashMap<String, Integer>(){{put("uId", 8); }}, -1, -2147483648));
    atlas.put("/u/reply", RouteMeta.build(RouteType.ACTIVITY, ReplyActivity.class, "/u/reply", "u", null, -1, -2147483648));
    // scoreNum is typed 3 (INT).
    atlas.put("/u/scorelist", RouteMeta.build(RouteType.ACTIVITY, ScoreListActivity.class, "/u/scorelist", "u", new java.util.HashMap<String, Integer>(){{put("scoreNum", 3); }}, -1, -2147483648));
    atlas.put("/u/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/u/setting", "u", null, -1, -2147483648));
  }
}
