package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Route groups of the moment module (ARouter's generated form; written by hand, no annotation processing here). */
public class ARouter$$Root$$moment implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("moment", ARouter$$Group$$moment.class);
  }
}
