/*
 * Fills the "im" route group with two chat activities and the ImImpl provider at /im/impl, which
 * ARouter$$Providers$$im also lists under the ImInter interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calvilix.im.ImImpl;
import com.calvilix.im.activity.ChatListActivity;
import com.calvilix.im.activity.MsgActivity;

import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // isFake is typed 0, TypeKind BOOLEAN; chatDo is an OBJECT carried as JSON.
    atlas.put("/im/chat", RouteMeta.build(RouteType.ACTIVITY, MsgActivity.class, "/im/chat", "im", new java.util.HashMap<String, Integer>(){{put("chatDo", 11); put("isFake", 0); }}, -1, -2147483648));
    atlas.put("/im/chatlist", RouteMeta.build(RouteType.ACTIVITY, ChatListActivity.class, "/im/chatlist", "im", null, -1, -2147483648));
    // With PROVIDER type, ARouter creates ImImpl and returns that instance instead of starting an
    // activity.
    atlas.put("/im/impl", RouteMeta.build(RouteType.PROVIDER, ImImpl.class, "/im/impl", "im", null, -1, -2147483648));
  }
}
