/*
 * Fills the "common" route group with one activity route whose params map types its extras by
 * TypeKind ordinal, as the dream group does.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calvilix.common.activity.PhotoListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // picList is 11 (OBJECT), so it travels as JSON through the SerializationService provider;
    // position is 3 (INT).
    atlas.put("/common/photoList", RouteMeta.build(RouteType.ACTIVITY, PhotoListActivity.class, "/common/photoList", "common", new HashMap<String, Integer>(){{put("picList", 11); put("position", 3); }}, -1, -2147483648));
  }
}
