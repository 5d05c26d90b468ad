/*
 * Fills the "app" route group with two activity routes, keyed by path; ARouter$$Root$$app maps the
 * group name "app" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calvilix.MainActivity;
import com.calvilix.MainTabActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries declare no typed extras (null params) and pass priority -1 and extra
    // Integer.MIN_VALUE.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/maintab", RouteMeta.build(RouteType.ACTIVITY, MainTabActivity.class, "/app/maintab", "app", null, -1, -2147483648));
  }
}
