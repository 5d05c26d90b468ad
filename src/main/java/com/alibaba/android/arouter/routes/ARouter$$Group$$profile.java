/*
 * Fills the "profile" route group with the user protocol screen, reached through
 * ARouter$$Root$$profile.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calvilix.profile.activity.UserProtocolActivity;

import java.util.Map;

public class ARouter$$Group$$profile implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // type is declared as 3 (INT), so an int extra of that name is injected into the activity.
    atlas.put("/profile/protocol", RouteMeta.build(RouteType.ACTIVITY, UserProtocolActivity.class, "/profile/protocol", "profile", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
  }
}
