/*
 * Maps the ImInter interface name to the ImImpl provider so modules can get it by type; the path
 * /im/impl and group im must match its entry in ARouter$$Group$$im.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.calvilix.im.ImImpl;

import java.util.Map;

public class ARouter$$Providers$$im implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.calvilix.common.inter.ImInter", RouteMeta.build(RouteType.PROVIDER, ImImpl.class, "/im/impl", "im", null, -1, -2147483648));
  }
}
