package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the app, written by hand in the ARouter processor's generated form (the processor
 * is not run): group name -> group class.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("Abouts", ARouter$$Group$$Abouts.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("sd_login", ARouter$$Group$$sd_login.class);
    routes.put("usermore", ARouter$$Group$$usermore.class);
  }
}
