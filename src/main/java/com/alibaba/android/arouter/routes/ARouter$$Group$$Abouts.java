package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilatro.main.aboutsports.AboutsHaveUser;
import com.prilatro.main.aboutsports.MyAboutsActivity;

import java.util.Map;

/**
 * Routes of group "Abouts", in the ARouter processor's generated form. /Abouts/moreuser is the
 * meetup's signed-up user list that the "moreuser" avatar opens.
 */
public class ARouter$$Group$$Abouts implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Abouts/moreuser", RouteMeta.build(RouteType.ACTIVITY, AboutsHaveUser.class, "/Abouts/moreuser", "Abouts", null, -1, -2147483648));
    atlas.put("/Abouts/myabouts", RouteMeta.build(RouteType.ACTIVITY, MyAboutsActivity.class, "/Abouts/myabouts", "Abouts", new java.util.HashMap<String, Integer>(){{put("type", 3); put("id", 8); }}, -1, -2147483648));
  }
}
