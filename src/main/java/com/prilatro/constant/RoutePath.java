/*
 * Holds the app's route paths as public static String constants, grouped by screen area (home,
 * user, my, sd_login). Login passes RoutePath.reset to ARouter's build to open the password-reset
 * screen, so each value has to match the path its destination screen is registered under.
 */
package com.prilatro.constant;

/**
 * No instances are needed, because every member is a compile-time String constant. Java inlines
 * such constants into the classes that use them, so changing a value means recompiling those
 * callers as well.
 */
public class RoutePath {

    public static final String comment = "/home/comment";
    public static final String sd_notice = "/home/notice";
    public static final String newuser = "home/newuser";

    //user
    public static final String user_details = "/usermore/userdetails";
    public static final String moreuser = "/Abouts/moreuser";

    //acbouts
    public static final String my_abouts = "/Abouts/myabouts";

    public static final String h5 = "/home/h5";
    public static final String home_teacher_detail = "/home/teacher/detail";
    public static final String home_school = "/home/school"; //查找学校列表页
    public static final String home_school_search = "/home/school/search"; //查找学校搜索界面
    public static final String home_saishi = "/home/saishi"; //赛事列表页
    public static final String home_saishi_detail = "/home/saishi/detail"; //赛事详情页
    public static final String home_message = "/home/message"; // 消息详情页

    //视频
    public static final String home_video_detail = "/home/video/detail";
    public static final String home_chooselocation = "/home/chooselocation"; //选择省市页面
    public static final String home_stadiums_detail = "/home/stadiums/detail"; //查看场地-场地详情
    public static final String home_stadiums = "/home/stadiums"; //查看场地
    public static final String home_stadiums_search = "/home/stadiums/search"; //查看场地搜索
    /**
     * This path shares the /home/stadiums/detail prefix with the detail page but is a separate
     * route, so the two strings must stay distinct.
     */
    public static final String home_stadiums_detail_seeall = "/home/stadiums/detail_seeall"; //查看场地（按球种分类）

    // my(个人中心)
    public static final String my_authentication = "/my/authentication"; // 实名认证
    public static final String my_modify_nickname = "/my/modifynickname";//修改昵称
    public static final String my_modify_fk = "/my/fl";
    public static final String my_modify_qm = "/my/modifyqm";//修改签名
    public static final String my_modify_share = "/my/share";//修改个人主页分享图片
    public static final String my_usersee = "/my/usersee";//查看别人的个人资料
    public static final String my_usrinfo = "/my/persioninfo";//个人资料
    public static final String my_setting = "/my/setting";
    public static final String my_setting_messgae = "/my/setting/message"; // 消息设置界面
    public static final String my_setting_conceal = "/my/setting/conceal"; // 隐私设置

    // sd_login
    public static final String reset = "/sd_login/reset"; // 忘记密码
    public static final String register = "/sd_login/register";
    public static final String modifypwd = "/sd_login/modifypwd";//修改密码页面
    public static final String modifytel = "/sd_login/modifytel";//修改手机号
}
