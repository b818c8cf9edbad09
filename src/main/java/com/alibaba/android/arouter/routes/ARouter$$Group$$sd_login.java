/*
 * Registers the five activities of group "sd_login" into ARouter's route table. Two of the classes
 * come from the main.my package, but group membership follows the path and the group string, not
 * the package. None of the routes declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilatro.login.Login;
import com.prilatro.login.Register;
import com.prilatro.login.ResetPwd;
import com.prilatro.main.my.ModifyPwd;
import com.prilatro.main.my.ModifyTel;

import java.util.Map;

/**
 * Routes of group "sd_login", in the ARouter processor's generated form.
 */
public class ARouter$$Group$$sd_login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sd_login/modifypwd", RouteMeta.build(RouteType.ACTIVITY, ModifyPwd.class, "/sd_login/modifypwd", "sd_login", null, -1, -2147483648));
    atlas.put("/sd_login/modifytel", RouteMeta.build(RouteType.ACTIVITY, ModifyTel.class, "/sd_login/modifytel", "sd_login", null, -1, -2147483648));
    atlas.put("/sd_login/register", RouteMeta.build(RouteType.ACTIVITY, Register.class, "/sd_login/register", "sd_login", null, -1, -2147483648));
    atlas.put("/sd_login/reset", RouteMeta.build(RouteType.ACTIVITY, ResetPwd.class, "/sd_login/reset", "sd_login", null, -1, -2147483648));
    // Both segments of this path are sd_login: the first names the group and the second names the
    // page, so callers must repeat it twice.
    atlas.put("/sd_login/sd_login", RouteMeta.build(RouteType.ACTIVITY, Login.class, "/sd_login/sd_login", "sd_login", null, -1, -2147483648));
  }
}
