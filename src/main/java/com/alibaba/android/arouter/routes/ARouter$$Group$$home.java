/*
 * Registers the activities of the "home" group into the route table that ARouter passes in, keyed
 * by path. ARouter$$Root$$app maps the group name "home" to this class, so loadInto runs when a
 * path in this group is first looked up. Each entry pairs a path with a RouteMeta that names the
 * activity class, the group, an optional map from extra names to type codes, and two trailing
 * numbers. Those two numbers are -1 and Integer.MIN_VALUE on every entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prilatro.main.VenuePack.StadiumsDetail;
import com.prilatro.main.home.ChooseLocation;
import com.prilatro.main.home.Comment;
import com.prilatro.main.home.H5;
import com.prilatro.main.home.Mynotice;
import com.prilatro.main.home.Saishi;
import com.prilatro.main.home.SaishiDetail;
import com.prilatro.main.home.School;
import com.prilatro.main.home.SchoolSearch;
import com.prilatro.main.home.Stadiums;
import com.prilatro.main.home.StadiumsSearch;
import com.prilatro.main.home.StadiusDetaiAllActivity;
import com.prilatro.main.home.TeacherDetail;
import com.prilatro.main.home.VideoDetail;

import java.util.Map;

/**
 * Routes of group "home", in the ARouter processor's generated form. /home/stadiums/detail is the
 * VenuePack copy, which carries the @Route; /home/message has no screen in the tree, so it is not
 * listed.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Only puts entries, so a path already in atlas would be overwritten, and each path here appears
   * once. The group argument of every RouteMeta must equal "home", the first path segment;
   * otherwise lookups through the root index would not reach this class.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the route declares no typed extras.
    atlas.put("/home/chooselocation", RouteMeta.build(RouteType.ACTIVITY, ChooseLocation.class, "/home/chooselocation", "home", null, -1, -2147483648));
    atlas.put("/home/comment", RouteMeta.build(RouteType.ACTIVITY, Comment.class, "/home/comment", "home", null, -1, -2147483648));
    // The H5 route declares thirteen extras. Each key is an extra name and each integer is the
    // type code ARouter uses for that extra, so renaming an extra in the activity means renaming
    // the key here too.
    atlas.put("/home/h5", RouteMeta.build(RouteType.ACTIVITY, H5.class, "/home/h5", "home", new java.util.HashMap<String, Integer>(){{put("url", 8); put("shareUrl", 8); put("shareImagePath", 8); put("title", 8); put("moretitle", 8); put("type", 3); put("expflag", 8); put("classid", 8); put("schooltype", 8); put("matchid", 8); put("buttonFlag", 3); put("id", 8); put("inputJs", 3); }}, -1, -2147483648));
    atlas.put("/home/notice", RouteMeta.build(RouteType.ACTIVITY, Mynotice.class, "/home/notice", "home", null, -1, -2147483648));
    atlas.put("/home/saishi", RouteMeta.build(RouteType.ACTIVITY, Saishi.class, "/home/saishi", "home", null, -1, -2147483648));
    atlas.put("/home/saishi/detail", RouteMeta.build(RouteType.ACTIVITY, SaishiDetail.class, "/home/saishi/detail", "home", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
    atlas.put("/home/school", RouteMeta.build(RouteType.ACTIVITY, School.class, "/home/school", "home", null, -1, -2147483648));
    atlas.put("/home/school/search", RouteMeta.build(RouteType.ACTIVITY, SchoolSearch.class, "/home/school/search", "home", null, -1, -2147483648));
    atlas.put("/home/stadiums", RouteMeta.build(RouteType.ACTIVITY, Stadiums.class, "/home/stadiums", "home", null, -1, -2147483648));
    // The path sits under /home although the class comes from another package; what places it in
    // this group is the group string and the first path segment, not the package.
    atlas.put("/home/stadiums/detail", RouteMeta.build(RouteType.ACTIVITY, StadiumsDetail.class, "/home/stadiums/detail", "home", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
    // Declares two extras with different type codes: id uses the same code as the other detail
    // routes, and type uses another.
    atlas.put("/home/stadiums/detail_seeall", RouteMeta.build(RouteType.ACTIVITY, StadiusDetaiAllActivity.class, "/home/stadiums/detail_seeall", "home", new java.util.HashMap<String, Integer>(){{put("id", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/home/stadiums/search", RouteMeta.build(RouteType.ACTIVITY, StadiumsSearch.class, "/home/stadiums/search", "home", null, -1, -2147483648));
    atlas.put("/home/teacher/detail", RouteMeta.build(RouteType.ACTIVITY, TeacherDetail.class, "/home/teacher/detail", "home", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
    atlas.put("/home/video/detail", RouteMeta.build(RouteType.ACTIVITY, VideoDetail.class, "/home/video/detail", "home", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
  }
}
