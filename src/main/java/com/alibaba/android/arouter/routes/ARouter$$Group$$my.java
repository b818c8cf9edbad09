/*
 * Registers the ten activities of the "my" group into ARouter's route table, each under a path
 * that begins with /my/. None of them declares extras, so every RouteMeta gets a null parameter
 * map, and the trailing -1 and Integer.MIN_VALUE are the same on every entry. ARouter reaches this
 * class through the "my" key in ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilatro.main.my.Authentication2;
import com.prilatro.main.my.Fankui;
import com.prilatro.main.my.ModifyNickName;
import com.prilatro.main.my.ModifyQM;
import com.prilatro.main.my.PersonalInfo;
import com.prilatro.main.my.Setting;
import com.prilatro.main.my.SettingConceal;
import com.prilatro.main.my.SettingMessage;
import com.prilatro.main.my.ShareActivity;
import com.prilatro.main.my.UserSeeActivity;

import java.util.Map;

/**
 * Routes of group "my", in the ARouter processor's generated form. /my/authentication goes to
 * Authentication2, the real-name screen that every live caller opens.
 */
public class ARouter$$Group$$my implements IRouteGroup {
  /**
   * Paths must be unique, because a second put with the same path would replace the first without
   * any error.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/authentication", RouteMeta.build(RouteType.ACTIVITY, Authentication2.class, "/my/authentication", "my", null, -1, -2147483648));
    atlas.put("/my/fl", RouteMeta.build(RouteType.ACTIVITY, Fankui.class, "/my/fl", "my", null, -1, -2147483648));
    atlas.put("/my/modifynickname", RouteMeta.build(RouteType.ACTIVITY, ModifyNickName.class, "/my/modifynickname", "my", null, -1, -2147483648));
    atlas.put("/my/modifyqm", RouteMeta.build(RouteType.ACTIVITY, ModifyQM.class, "/my/modifyqm", "my", null, -1, -2147483648));
    // Callers navigate by this exact string, so changing the spelling here means changing every
    // caller as well.
    atlas.put("/my/persioninfo", RouteMeta.build(RouteType.ACTIVITY, PersonalInfo.class, "/my/persioninfo", "my", null, -1, -2147483648));
    atlas.put("/my/setting", RouteMeta.build(RouteType.ACTIVITY, Setting.class, "/my/setting", "my", null, -1, -2147483648));
    // Nested paths such as this one stay in group my, because the group is taken from the first
    // segment only.
    atlas.put("/my/setting/conceal", RouteMeta.build(RouteType.ACTIVITY, SettingConceal.class, "/my/setting/conceal", "my", null, -1, -2147483648));
    atlas.put("/my/setting/message", RouteMeta.build(RouteType.ACTIVITY, SettingMessage.class, "/my/setting/message", "my", null, -1, -2147483648));
    atlas.put("/my/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/my/share", "my", null, -1, -2147483648));
    atlas.put("/my/usersee", RouteMeta.build(RouteType.ACTIVITY, UserSeeActivity.class, "/my/usersee", "my", null, -1, -2147483648));
  }
}
