/*
 * Registers the single route of group "usermore", the user details activity. It declares three
 * extras: usercode and id share one type code, and type uses another.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilatro.main.userMorePack.UserDetails;

import java.util.Map;

/**
 * Routes of group "usermore", in the ARouter processor's generated form.
 */
public class ARouter$$Group$$usermore implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/usermore/userdetails", RouteMeta.build(RouteType.ACTIVITY, UserDetails.class, "/usermore/userdetails", "usermore", new java.util.HashMap<String, Integer>(){{put("usercode", 8); put("id", 8); put("type", 3); }}, -1, -2147483648));
  }
}
