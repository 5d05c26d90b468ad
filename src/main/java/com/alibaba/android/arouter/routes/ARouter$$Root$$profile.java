package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Route groups of the profile module (ARouter's generated form; written by hand, no annotation processing here). */
public class ARouter$$Root$$profile implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("profile", ARouter$$Group$$profile.class);
    routes.put("u", ARouter$$Group$$u.class);
  }
}
