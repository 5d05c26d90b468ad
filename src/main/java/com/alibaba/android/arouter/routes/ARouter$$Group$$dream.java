/*
 * Fills the "dream" route group with seven activity routes; ARouter loads this class on the first
 * navigation to a path under /dream, because ARouter$$Root$$dream maps that group name here. Each
 * atlas key repeats the path passed to RouteMeta.build, and the first path segment names the
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calvilix.dream.activity.DreamAddActivity;
import com.calvilix.dream.activity.DreamBrowseActivity;
import com.calvilix.dream.activity.DreamDetailsActivity;
import com.calvilix.dream.activity.DreamMarkerActivity;
import com.calvilix.dream.activity.DreamSearchActivity;
import com.calvilix.dream.activity.DreamSettingActivity;
import com.calvilix.dream.activity.DreamStarActivity;

import java.util.Map;

/** The params maps give each @Autowired extra its TypeKind ordinal (3 INT, 11 OBJECT). */
public class ARouter$$Group$$dream implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Add, browse and search declare no extras, so their params are null.
    atlas.put("/dream/add", RouteMeta.build(RouteType.ACTIVITY, DreamAddActivity.class, "/dream/add", "dream", null, -1, -2147483648));
    atlas.put("/dream/browse", RouteMeta.build(RouteType.ACTIVITY, DreamBrowseActivity.class, "/dream/browse", "dream", null, -1, -2147483648));
    // Details takes dreamBo and comment as objects, carried as JSON by the SerializationService
    // provider, and from as an int.
    atlas.put("/dream/details", RouteMeta.build(RouteType.ACTIVITY, DreamDetailsActivity.class, "/dream/details", "dream", new java.util.HashMap<String, Integer>(){{put("dreamBo", 11); put("comment", 11); put("from", 3); }}, -1, -2147483648));
    // Marker takes the dream object and an int status.
    atlas.put("/dream/marker", RouteMeta.build(RouteType.ACTIVITY, DreamMarkerActivity.class, "/dream/marker", "dream", new java.util.HashMap<String, Integer>(){{put("dream", 11); put("status", 3); }}, -1, -2147483648));
    atlas.put("/dream/search", RouteMeta.build(RouteType.ACTIVITY, DreamSearchActivity.class, "/dream/search", "dream", null, -1, -2147483648));
    atlas.put("/dream/setting", RouteMeta.build(RouteType.ACTIVITY, DreamSettingActivity.class, "/dream/setting", "dream", new java.util.HashMap<String, Integer>(){{put("dream", 11); }}, -1, -2147483648));
    // bitmapActivity is typed 11 like the dream bean, so it too goes through JSON.
    atlas.put("/dream/star", RouteMeta.build(RouteType.ACTIVITY, DreamStarActivity.class, "/dream/star", "dream", new java.util.HashMap<String, Integer>(){{put("dream", 11); put("bitmapActivity", 11); }}, -1, -2147483648));
  }
}
