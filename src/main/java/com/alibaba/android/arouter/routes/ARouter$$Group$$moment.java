/*
 * Fills the "moment" route group with three activity routes; ARouter$$Root$$moment maps the group
 * name, which is each path's first segment, to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calvilix.moment.activity.MomentAddActivity;
import com.calvilix.moment.activity.MomentBrowseActivity;
import com.calvilix.moment.activity.MomentDetailActivity;

import java.util.Map;

public class ARouter$$Group$$moment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/moment/add", RouteMeta.build(RouteType.ACTIVITY, MomentAddActivity.class, "/moment/add", "moment", null, -1, -2147483648));
    atlas.put("/moment/browse", RouteMeta.build(RouteType.ACTIVITY, MomentBrowseActivity.class, "/moment/browse", "moment", null, -1, -2147483648));
    // Detail declares moment and comment as 11 (OBJECT), so both pass as JSON through the
    // SerializationService provider and are parsed back on injection; add and browse declare none.
    atlas.put("/moment/detail", RouteMeta.build(RouteType.ACTIVITY, MomentDetailActivity.class, "/moment/detail", "moment", new java.util.HashMap<String, Integer>(){{put("moment", 11); put("comment", 11); }}, -1, -2147483648));
  }
}
