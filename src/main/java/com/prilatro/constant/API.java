/*
 * Holds the client's server endpoint addresses as public static String fields, each built once by
 * appending a fixed ".rest" path to one of two base URLs. baseUrl is the base for most endpoints.
 * baseUrlbypic is the base for the two file-upload endpoints. Both bases are read with
 * System.getProperty when the class is initialized, and each falls back to its hard-coded default
 * when the property is unset. Static initializers run in textual order, so the two bases are
 * declared first and every later concatenation sees an already resolved base. The fields are plain
 * non-final statics computed once, so assigning a new baseUrl at runtime does not update the
 * derived URLs; to redirect them, set the system property before the class is first touched.
 */
package com.prilatro.constant;

/**
 * 定义该项目的所有API接口
 */
public class API {
	/** 应用的根目录 */
	 public static String baseUrl = System.getProperty("prilatro.baseUrl", "http://203.0.113.1:8001/");
	public static String baseUrlbypic = System.getProperty("prilatro.baseUrlbypic", "http://203.0.113.2:8008/");

	/** api接口.登录 */
	public static String apiOauthLogin = baseUrl + "applogin.rest";
	/** api接口.极光注册 */
	public static String appJGlogin = baseUrl + "appJGlogin.rest";
	/** api接口.QQ授权注册 */
	public static String appQQlogin = baseUrl + "appQQlogin.rest";
	/** api接口.微信授权注册 */
	public static String appWXlogin = baseUrl + "appWXlogin.rest";
	/** api接口.更新用户基本信息 */
	public static String appupdateuserinfo = baseUrl + "appupdateuserinfo.rest";
	/** api接口.获取用户个人信息 */
	public static String appgetuserinfo = baseUrl + "appgetuserinfo.rest";
	/** api接口.获取用户个人信息 */
	public static String appgetuserinfo2 = baseUrl + "appgetuserinfo2.rest";
	/** api接口.退出登陆 */
	public static String applogout = baseUrl + "applogout.rest";
	/** api接口.注销账号 */
	public static String editUserIsdeleteInfo = baseUrl + "editUserIsdeleteInfo.rest";
	/** api接口.手机发送验证码 */
	public static String apiSmsCheckCodePublicSend = baseUrl + "appgetvalidatecode.rest";
	/** api接口.手机发送验证码 */
	public static String appgetvalidatecode2 = baseUrl + "appgetvalidatecode2.rest";
	/** api接口.手机验证码登录注册 */
	public static String appcodelogin = baseUrl + "appcodelogin.rest";
	/** api接口.用户注册 */
	public static String apiRegister = baseUrl + "appregister.rest";
	/** api接口.用户找回密码 */
	public static String apiRetPWD = baseUrl + "appeditpassword.rest";
	/** api接口.获取主页商家信息 */
	public static String apiHomeInfo = baseUrl + "appgetmainschool_new_2_4_0.rest";
	/** api接口.获取报名人数 */
	public static String appGetApplyNumber = baseUrl + "appGetApplyNumber.rest";
	/** api接口.获取首页基本信息 */
	public static String appmainpageinfo_1_2_5_1 = baseUrl + "getappmainpageinfo_1_3_9.rest";
	/** api接口.获取首页基本信息 1.2.5 */
	public static String appmainpageinfo_1_2_5_2 = baseUrl + "appmainpageinfo_1_2_5_2.rest";
	/** api接口.获取自己有课程老师接口 */
	public static String getappsportteacheralllist = baseUrl + "getappsportteacheralllist.rest";
	/** api接口.获取查看老师活动 */
	public static String getAppAnInSturctorInfo = baseUrl + "getAppAnInSturctorInfo.rest";
	/** api接口.获取自己有课程老师接口2.4.0 */
	public static String getappsportteacheralllist_2_4_0 = baseUrl + "getappsportteacheralllist_2_4_0.rest";
	/** api接口.获取首页基本信息 */
	public static String appmainpageinfo_1_3_9 = baseUrl + "appmainpageinfo_1_3_9.rest";
	/** api接口.获取手机端第一个页面信息 */
	public static String getAppStadiumAndBanner = baseUrl + "getAppStadiumAndBanner.rest";
	/** api接口.获取主页基本信息 */
	public static String appgetmainschool = baseUrl + "appgetmainschool.rest";
	/** api接口.获取官方赛事信息 一级页面 */
	public static String getappmatchmainpageinfo = baseUrl + "getappmatchmainpageinfo_new2.rest";
	/** api接口.获取发现界面社团基本信息 */
	public static String appgetmainsociety = baseUrl + "appgetmainsociety.rest";
	/** api接口.获取家教陪练信息 */
	public static String appTrainHome = baseUrl + "appTrainHome.rest";
	/** api接口.app升级接口 */
	public static String appupdate = baseUrl + "appupdate.rest";
	/** api接口.调接口接口 */
	public static String appInterface = baseUrl + "appInterface.rest";

	/** api接口.老师详细信息随机推荐名单 */
	public static String appgetrandomteacherlist = baseUrl + "appgetrandomteacherlist.rest";
	/** api接口.获取地区列表接口 */
	public static String appgetregionlist = baseUrl + "appgetregionlist.rest";
	/** api接口.飞驴h5 pv界面跳转接口 */
	public static String getappuserquestionlist = baseUrl + "getappuserquestionlist.rest";
	/** api接口.飞驴h5 uv界面跳转接口 */
	public static String validateappresidentqrcode = baseUrl + "validateappresidentqrcode.rest";
	/** api接口.飞驴h5 生成挑战二维码接口 */
	public static String getappresidentqrcode = baseUrl + "getappresidentqrcode.rest";
	/** api接口.飞驴h5 用户认证列表接口 */
	public static String getappuserresidentauthlist = baseUrl + "getappuserresidentauthlist.rest";
	/** api接口.飞驴h5 飞驴h5 接口 */
	public static String getappuserquestionbegin = baseUrl + "getappuserquestionbegin.rest";

	/** api接口.获取健康运动列表 */
	public static String apiHealthSport = baseUrl + "getappsportroomlist.rest";
	/** api接口.获取课程/培训分类列表接口 */
	public static String getappvideoclasslist = baseUrl + "getappvideoclasslist.rest";
	/** api接口.获取运动日记详情信息 */
	public static String apiHealthSportvideo = baseUrl + "getappsportroominfo.rest";
	/** api接口.添加科技之路用户点赞 */
	public static String addappsportroomlike = baseUrl + "addappsportroomlike.rest";
	/** api接口.添加科技之路用户评论点赞 */
	public static String addappsportroomcommentlike = baseUrl + "addappsportroomcommentlike.rest";
	/** api接口.添加评论 */
	public static String addappsportroomcommnet = baseUrl + "addappsportroomcommnet.rest";
	/** api接口.删除评论 */
	public static String deleteappsportroomcomment = baseUrl + "deleteappsportroomcomment.rest";

	/** api接口.获取老师列表 */
	public static String appgetteacherlist = baseUrl + "appgetteacherlist.rest";
	/** api接口.获取老师信息 */
	public static String apiHealthTeacherDetail = baseUrl + "getappsportteacherinfo2.rest";

	/** api接口.通知---获取通知列表 */
	public static String apiNotice = baseUrl + "appgetnoticelist.rest";
	/** api接口.通知---获取通知 数量 */
	public static String apiNoticeNum = baseUrl + "appgetnoticenum.rest";
	/** api接口.通知---删除通知列表 */
	public static String appnoticeuserclear = baseUrl + "appnoticeuserclear.rest";
	/** api接口.通知---阅读消息 */
	public static String apiNoticeRead = baseUrl + "appeditnotice.rest";
	/** api接口.通知---全部阅读 */
	public static String appeditnotice = baseUrl + "appeditnotice.rest";

	/** api接口.场馆列表接口 */
	public static String apiStadiums = baseUrl + "appgetstadiumlist2_4_0.rest";
	/** api接口.场馆列表快速检索信息 */
	public static String appgetstadiumfastquery = baseUrl + "appgetstadiumfastquery.rest";
	/** api接口.场馆信息详情接口 */
	public static String apiStadiumsDetail = baseUrl + "appgetstadiuminfonew3.rest";
	/** api接口.场馆评论获取接口 */
	public static String appgetstadiumcomment = baseUrl + "appgetstadiumcomment.rest";

	/** api接口.添加场馆评论接口 */
	public static String addappstadiumcommnet = baseUrl + "addappstadiumcommnet.rest";
	/** api接口.添加场馆评论接口 */
	public static String addappstadiumcommnet2 = baseUrl + "addappstadiumcommnet2.rest";
	/** api接口.删除场馆评论接口 */
	public static String deleteappstadiucomment = baseUrl + "deleteappstadiumcomment.rest";

	/** api接口.运动课列表 */
	public static String apiSportClass = baseUrl + "getappstadiumsportlist.rest";
	/** api接口.运动课列表 */
	public static String appgetstadiumsportclass = baseUrl + "appgetstadiumsportclass.rest";
	/** api接口.运动课列表 */
	public static String appgetstadiumsportclass2 = baseUrl + "appgetstadiumsportclass2.rest";
	/** api接口. 添加用户运动课点赞信息 */
	public static String addappstadiumsportlike = baseUrl + "addappstadiumsportlike.rest";
	/** api接口. 获取场馆运动用户列表 */
	public static String getappstadiumsportuserlist = baseUrl + "getappstadiumsportuserlist.rest";
	/** api接口.添加用户名单 */
	public static String addappstadiumsportuserlistinfo = baseUrl + "addappstadiumsportuserlistinfo.rest";
	/** api接口.编辑用户名单 */
	public static String editappstadiumsportuserlistinfo = baseUrl + "editappstadiumsportuserlistinfo.rest";
	/** api接口.删除用户名单 */
	public static String deleteappstadiumsportuserlistinfo = baseUrl + "deleteappstadiumsportuserlistinfo.rest";

	/** api接口.获取场馆运动单车列表信息 */
	public static String appgetbookweekday = baseUrl + "appgetbookweekday3.rest";
	/** api接口.获取场馆运动时间信息 */
	public static String appgetbookgroundinfo = baseUrl + "appgetbookgroundinfo.rest";

	/** api接口.添加用户租车订单列表信息 */
	public static String addappstadiumsportorderinfo = baseUrl + "addappstadiumsportorderinfo2.rest";
	/** api接口.添加用户租车订单列表信息 */
	public static String addappstadiumsportorderinfonew = baseUrl + "addappstadiumsportorderinfonew.rest";
	/** api接口.添加评论 */
	public static String addappstadiumordercommnet = baseUrl + "addappTrainOrderCommnet.rest";
	/** api接口.获取用户报名信息 */
	public static String getappstadiumordersignin1 = baseUrl + "getappstadiumordersignin133.rest";
	/** api接口.获取用户报名信息 */
	public static String getappstadiumordersignin1new = baseUrl + "getappstadiumordersignin1new.rest";
	/** api接口.评分项 */
	public static String getstadiumcommontitlerand = baseUrl + "appgetstadiumcommontitlerand.rest";


	/** api接口.获取场馆消息列表 */
	public static String apiMessage = baseUrl + "appgetofficialnotice.rest";

	/** api接口.获取赛事接口 */
	public static String apiSaishi = baseUrl + "appgetmatchListnew2.rest";
	/** api接口.获取赛事分类列表接口 */
	public static String apiSaishiClass = baseUrl + "getappmatchclassnew.rest";
	/** api接口. 获取详情接口 */
	public static String apiSaishiDetail = baseUrl + "appgetmatchinfo5.rest";
	/** api接口.获取用户赛事作品实力 */
	public static String appgetmatchresult = baseUrl + "appgetmatchresult2.rest";
	/** api接口.是否有报名记录 */
	public static String ismatchreport = baseUrl + "ismatchreport.rest";
	/** api接口.获取用户没有发视频赛事记录接口 */
	public static String appgetMatchUserReportNoVideoList = baseUrl + "appgetMatchUserReportNoVideoList.rest";
	/** api接口.添加赛事视频作品 */
	public static String appaddmatchworks = baseUrl + "appaddmatchworks.rest";
	/** api接口.获取用户参加的赛事信息接口 */
	public static String appgetMatchReportUserVideoInfo = baseUrl + "appgetMatchReportUserVideoInfo.rest";
	/** api接口.添加赛事报名信息 */
	public static String appmatchreport = baseUrl + "addappmatchreport2.rest";
	/** api接口.获取用户是否报名信息 */
	public static String appmatchresultinfo = baseUrl + "getappmatchresultinfo.rest";
	/** api接口.获取赛事成绩信息 */
	public static String appgetmatchachievement = baseUrl + "appgetmatchachievement.rest";
	/** api接口.获取赛事图片信息 */
	public static String appgetmatchachievementpicture = baseUrl + "appgetmatchachievementpicture.rest";
	/** api接口.获取足协杯比赛成绩 */
	public static String appgetmatchachievementpicture2 = baseUrl + "appgetmatchachievementpicture2.rest";
	/** api接口.判断团队名称是否存在 */
	public static String checkAppTeamNameService = baseUrl + "checkAppTeamNameService.rest";

	/** api接口.获取赛事团队列表信息 */
	public static String getappmatchteamlist = baseUrl + "getappmatchteamlist.rest";
	/** api接口.根据名称获取赛事团队列表信息 */
	public static String getappmatchteamlistbyname = baseUrl + "getappmatchteamlistbyname.rest";

	/** api接口.获取赛事添加报名信息（整合） */
	public static String addappmatchreportnew2 = baseUrl + "addappmatchreportnew2.rest";

	/** api接口.获取赛事所有城市 */
	public static String getappmatchcity = baseUrl + "getappmatchcity.rest";

	/** api接口.休闲赛/象棋赛/书法....获取用户未上传参赛视频的赛事接口（整合） */
	public static String appgetMatchUserReportUpVideoList = baseUrl + "appgetMatchUserReportUpVideoList.rest";
	/** api接口.休闲赛/象棋赛/书法....获取用户参赛类列表（整合） */
	public static String appgetMatchUserReportList = baseUrl + "appgetMatchUserReportList.rest";
	/** api接口.休闲赛/象棋赛/书法....获取用户信息接口（整合） */
	public static String appgetMatchReportUserInfo = baseUrl + "appgetMatchReportUserInfo.rest";

	/** api接口.重大赛事接口 */
	public static String appGetMajorMatchListDictionaries = baseUrl + "appGetMajorMatchListDictionaries.rest";
	/** api接口.重大赛事列表接口 */
	public static String getMajorMatchList = baseUrl + "getMajorMatchList.rest";

	/** api接口.重大赛事信息 */
	public static String getMajorMatchInfo = baseUrl + "getMajorMatchInfo.rest";
	/** api接口.重大赛事详情信息 */
	public static String appGetMajorMatchInfo = baseUrl + "appGetMajorMatchInfo.rest";
	/** api接口.重大赛事视频列表信息 */
	public static String appGetMajorMatchVideoList = baseUrl + "appGetMajorMatchVideoList.rest";
	/** api接口.重大赛事视频详情信息 */
	public static String appGetMajorMatchVideoInfo = baseUrl + "appGetMajorMatchVideoInfo.rest";
	/** api接口.休闲赛/象棋赛/书法....用户投票接口（整合） */
	public static String appAddMajorMatchVideoVote = baseUrl + "appAddMajorMatchVideoVote.rest";
	/** api接口.休闲赛/象棋赛/书法....用户点击（整合） */
	public static String appAddMajorMatchVideoClick = baseUrl + "appAddMajorMatchVideoClick.rest";
	/** api接口.休闲赛/象棋赛/书法....转发（整合） */
	public static String appAddMajorMatchVideoRelay = baseUrl + "appAddMajorMatchVideoRelay.rest";
	/** api接口.休闲赛/象棋赛/书法....获取排名列表信息 （整合） */
	public static String appGetMajorMatchVideoRankingList = baseUrl + "appGetMajorMatchVideoRankingList.rest";
	/** api接口.休闲赛/象棋赛/书法....获取成绩列表信息 （整合） */
	public static String appGetMajorMatchScoreList = baseUrl + "appGetMajorMatchScoreList.rest";

	/** api接口.获取用户报名列表信息 */
	public static String appusermatchreportlist = baseUrl + "getappusermatchreportlist2.rest";
	/** api接口.生成赛事二维码信息 */
	public static String getappmatchqrcode = baseUrl + "getappmatchqrcode.rest";
	/** api接口.生成赛事二维码信息 */
	public static String getappmatchqrcodenew = baseUrl + "getappmatchqrcode_2.rest";
	/** api接口.扫码赛事返回获取用户信息 */
	public static String getappmatchsignin = baseUrl + "getappmatchsignin.rest";
	/** api接口.扫码赛事返回获取用户信息 */
	public static String getappmatchsigninnew = baseUrl + "getappmatchsignin3.rest";
	/** api接口.兑换县支教电子劵 */
	public static String getappconponexchange = baseUrl + "getappconponexchange.rest";
	/** api接口.赛事点击签到用户列表信息 */
	public static String getappmatchsigninuserlist = baseUrl + "getappmatchsigninuserlist.rest";

	/** api接口.学校列表信息 */
	public static String apiSchool = baseUrl + "getappschoollist.rest";
	/** api接口.学校列表信息 */
	public static String apiSchool2 = baseUrl + "getappschoollist2.rest";
	/** api接口.学校详细信息 */
	public static String apiSchoolDetail = baseUrl + "getappschoolinfo.rest";
	/** api接口.学校评论信息列表获取 */
	public static String apiSchoolComments = baseUrl + "getappschoolcommentlist.rest";
	/** api接口.学校评论信息列表获取 */
	public static String apiSchoolComments2 = baseUrl + "getappschoolcommentlist2.rest";
	/** api接口.获取学校选择信息 */
	public static String addappschoolapply = baseUrl + "addappschoolapply.rest";
	/** api接口.获取学校选择状态 */
	public static String getappuserapplystatus = baseUrl + "getappuserapplystatus.rest";
	/** api接口.提交学校评论 */
	public static String addappschoolcommnet = baseUrl + "addappschoolcommnet.rest";
	/** api接口.提交学校评论 */
	public static String addappschoolcommnet2 = baseUrl + "addappschoolcommnet2.rest ";
	/** api接口.获取学校常用评论 */
	public static String appschoolcommonword = baseUrl + "getappschoolcommonword.rest";
	/** api接口.添加回复学校评论 */
	public static String addappschoolcommentreplay = baseUrl + "addappschoolcommentreplay.rest";
	/** api接口.添加点赞学校评论 */
	public static String addappschoolcommentlike = baseUrl + "addappschoolcommentlike.rest";

	/** api接口.我的参赛详细信息 */
	public static String appedituserschoolpromise = baseUrl + "appedituserschoolpromise.rest";
	/** api接口.删除学校评论 */
	public static String deleteappschoolcomment = baseUrl + "deleteappschoolcomment.rest";

	/** api接口.发现界面-推荐信息 */
	public static String apiFinder = baseUrl + "getappnewslist.rest";
	/** api接口.根据id获取新闻列表 */
	public static String getappnewsbyclassidlist = baseUrl + "getappnewsbyclassidlist.rest";
	/** api接口.获取新闻分类信息列表 */
	public static String getappnewsclasslist = baseUrl + "getappnewsclasslist_2_4_0.rest";
	/** api接口.获取社团列表 */
	public static String getappsocietylist = baseUrl + "getappsocietylist.rest";
	/** api接口.获取会所列表 */
	public static String getappclublist = baseUrl + "getappclublist.rest";

	/** api接口.通过网络提交上传图片 */
	public static String apiSubmitPic = baseUrlbypic + "uploadfiless.rest";
	/** api接口.Android 通用视频、图片上传接口（整合） */
	public static String uploadfile4android = baseUrlbypic + "uploadfile4android.rest";

	/** api接口. 用户信息提交接口 */
	public static String apiSubmitusr = baseUrl + "appedituserbascinfo.rest";
	/** api接口.运动组队信息列表接口 */
	public static String appteamsportlist = baseUrl + "getappteamsportlist1_3_9.rest";
	/** api接口.运动组队报名接口信息 */
	public static String appteamsportuserlist = baseUrl + "getappteamsportuserlist.rest";
	/** api接口.运动组队报名成功后获取信息接口 */
	public static String appteamsportuserreportinfo = baseUrl + "getappteamsportuserreportinfo.rest";
	/** api接口.获取评论信息接口 */
	public static String appteamsportcommentlist = baseUrl + "getappteamsportcommentlist.rest";
	/** api接口.添加点赞评论 */
	public static String appteamsportcommentlike = baseUrl + "addappteamsportcommentlike.rest";
	/** api接口.运动组队报名 */
	public static String appteamsportuserreport = baseUrl + "addappteamsportuserreport.rest";
	/** api接口.运动组队评论 */
	public static String appteamsportcommnet = baseUrl + "addappteamsportcommnet.rest";
	/** api接口.运动组队回复评论 */
	public static String appteamsportcommentreplay = baseUrl + "addappteamsportcommentreplay.rest";
	/** api接口.删除运动组队评论接口 */
	public static String deleteteamsportComment = baseUrl + "deleteappteamsportcomment.rest";
	/** api接口.删除运动组队评论回复接口 */
	public static String deleteteamsportReplay = baseUrl + "deleteappteamsportreplay.rest";

	/** api接口. 完善个人信息获取信息接口 */
	public static String apipersionxm = baseUrl + "appgethobbyandregion.rest";
	/** api接口. 每日签到接口 */
	public static String apisign = baseUrl + "appusersign.rest";
	/** api接口. 获取用户举报文件类型接口 */
	public static String appuserreportlist = baseUrl + "getappuserreportlist2.rest";
	/** api接口. 更换角色类型提交接口 */
	public static String appedituserrole = baseUrl + "appedituserrole.rest";
	/** api接口. 更换手机号码第一步提交接口 */
	public static String appedituserphonestep1 = baseUrl + "appedituserphonestep1.rest";

	/** api接口. 更换手机号码提交接口 */
	public static String appedituserphonestep2 = baseUrl + "appedituserphonestep2.rest";
	/** api接口. 添加用户反馈信息 */
	public static String appadduserfeedback = baseUrl + "appadduserfeedback.rest";
	/** api接口. 获取用户收藏列表信息 */
	public static String appusercollectionlist = baseUrl + "getappusercollectionlist.rest";
	/** api接口. 添加用户收藏 */
	public static String addappusercollection = baseUrl + "addappusercollection.rest";
	/** api接口. 删除用户收藏 */
	public static String deleteappusercollection = baseUrl + "deleteappusercollection.rest";
	/** api接口.获取签到列表信息接口 返回用户有无签到信息 */
	public static String appgetmonthsignrecordlist = baseUrl + "appgetmonthsignrecordlist.rest";

	/** api接口.获取积分排行榜数据 */
	public static String appgetpowertreeranklist = baseUrl + "appgetpowertreeranklist.rest";
	/** api接口.获取积分排信息 */
	public static String appgetpowertreescore = baseUrl + "appgetuserpowertreeinfo.rest";
	/** api接口.获取兑换券列表信息 */
	public static String getappintergralcouponlist = baseUrl + "getappintergralcouponlist.rest";
	/** api接口.获取兑换券详情 */
	public static String getappconponinfo = baseUrl + "getappconponinfo.rest";
	/** api接口.添加兑换券信息 */
	public static String addappcoupondetailinfo = baseUrl + "addappcoupondetailinfo.rest";
	/** api接口.获取物品列表信息 */
	public static String getappgoodslist = baseUrl + "getappgoodslist.rest";
	/** api接口.获取物品详情信息 */
	public static String getgoodsinfo = baseUrl + "getgoodsinfo.rest";
	/** api接口.获取物品评论列表信息 */
	public static String getappgoodscommentlist = baseUrl + "getappgoodscommentlist.rest";
	/** api接口.添加物品评论 */
	public static String addappgoodscommnet = baseUrl + "addappgoodscommnet.rest";
	/** api接口.添加点赞物品评论 */
	public static String addappgoodscommentlike = baseUrl + "addappgoodscommentlike.rest";
	/** api接口.获取物品评论详情信息 */
	public static String getappgoodscommentinfo = baseUrl + "getappgoodscommentinfo.rest";
	/** api接口.添加回复物品评论 */
	public static String addappgoodscommentreplay = baseUrl + "addappgoodscommentreplay.rest";
	/** api接口.删除物品评论 */
	public static String deleteappgoodscomment = baseUrl + "deleteappgoodscomment.rest";

	/** api接口.删除物品评论回复 */
	public static String deleteappgoodsreplay = baseUrl + "deleteappgoodsreplay.rest";
	/** api接口.物品兑换 */
	public static String addappgoodsorderinfo = baseUrl + "addappgoodsorderinfo.rest";
	/** api接口.我的物品列表 */
	public static String getappuserintegral = baseUrl + "getappuserintegral.rest";
	/** api接口.获取用户默认的地址s */
	public static String getappuseraddressisuseddetail = baseUrl + "getappuseraddressisuseddetail.rest";
	/** api接口.获取用户地址列表 */
	public static String getappuseraddresslist = baseUrl + "getappuseraddresslist.rest";
	/** api接口.获取用户地址详情 */
	public static String getappuseraddressdetail = baseUrl + "getappuseraddressdetail.rest";
	/** api接口.添加用户地址信息 */
	public static String addappuseraddress = baseUrl + "addappuseraddress.rest";
	/** api接口.编辑用户地址信息 */
	public static String editappuseraddress = baseUrl + "editappuseraddress.rest";
	/** api接口.删除用户地址信息 */
	public static String deleteappuseraddress = baseUrl + "deleteappuseraddress.rest";
	/** api接口.获取用户优惠券信息 */
	public static String getappusercouponinfo = baseUrl + "getappusercouponinfo.rest ";
	/** api接口.获取用户优惠券列表信息 */
	public static String getappusercouponlist = baseUrl + "getappusercouponlist.rest";
	/** api接口.获取用户优惠券详情信息 */
	public static String getappuserconpondetailinfo = baseUrl + "getappuserconpondetailinfo.rest";
	/** api接口.获取用户订单列表信息 */
	public static String getapporderlist = baseUrl + "getapporderlist.rest";
	/** api接口.获取用户订单详情信息 */
	public static String getappuserorderinfo = baseUrl + "getappuserorderinfo.rest";
	/** api接口.确认收货信息 */
	public static String editappordertoreceivedstatus = baseUrl + "editappordertoreceivedstatus.rest";
	/** api接口.取消订单信息 */
	public static String editappordertocancelstatus = baseUrl + "editappordertocancelstatus.rest";
	/** api接口.删除用户订单状态 */
	public static String deleteapporder = baseUrl + "deleteapporder.rest";
	
	
	
	/** api接口，验证学员身份 */
	public static String validateappstudentauth = baseUrl + "validateappstudentauth.rest";
	/** api接口，学员的进行练习中的练习班 /已完成的练习班 */
	public static String getappstudentclassinfo = baseUrl + "getappstudentclassinfo_v_1_2_4.rest";
	
	/** api接口，获取练习班当前课程练习锻练历史记录，返回时间节点，视频以及照片等  */
	public static String getAppUserStudentHistoryHomework_v_1_9_5 = baseUrl + "getAppUserStudentHistoryHomework_v_1_9_5.rest";
			
	/** api接口，用户确定场馆信息后，添加用户和学生的相关联信息 */
	public static String addappuserstudentrelation = baseUrl + "addappuserstudentrelation_v_1_9_5.rest";
	/** api接口，完善学员信息的时候，保留体征 */
	public static String addStudentHealth = baseUrl + "addStudentHealth.rest";
	/** api接口，完成本次练习，添加记录信息 */
	public static String addapphomeworkvideo = baseUrl + "addapphomeworkvideo.rest";
	/** api接口，删除提交作业的记录 */
	public static String deleteappcompeleteworkbyrecordid = baseUrl + "deleteappcompeleteworkbyrecordid.rest";
	/** api接口，获取当前练习班评论列表 */
	public static String getapphomeworkcommentlist = baseUrl + "getapphomeworkcommentlist.rest";
	/** api接口，获取评论回复信息 */
	public static String getapphomeworkrecordbycommentid = baseUrl + "getapphomeworkrecordbycommentid.rest";
	/** api接口，学员添加评论 */
	public static String addapphomeworkcomment = baseUrl + "addapphomeworkcomment.rest";
	/** api接口，获取评论列表详情信息 */
	public static String getapphomeworkrecordbyrecorid = baseUrl + "getapphomeworkrecordbyrecorid.rest";
	
	
	/** api接口，获取签到的班级信息 */
	public static String getStudentPunchTaskList = baseUrl + "getStudentPunchTaskList.rest";
	
	/** api接口，获取签到的班级详细信息 */
	public static String getStudentPunchTaskInfo = baseUrl + "getStudentPunchTaskInfo.rest";
	
	/** api接口，获取班级列表信息 */
	public static String getClassList = baseUrl + "getClassList.rest";
	/** api接口，根据签到班级的ID获取签到的日期集合 */
	public static String appGetStudentPunchCardHistoryDate = baseUrl + "appGetStudentPunchCardHistoryDate.rest";
	/** api接口，根据签到班级的ID获取签到的信息集合 */
	public static String appGetStudentPunchCardHistoryInfo = baseUrl + "appGetStudentPunchCardHistoryInfo.rest";
	/** api接口，签到评论 */
	public static String addStudentPunchCardComment = baseUrl + "addStudentPunchCardComment.rest";
	/** api接口，添加签到记录 */
	public static String addStudentPunchCard = baseUrl + "addStudentPunchCard.rest";
	
	
	/** api接口，验证教师身份 */
	public static String validateappteacherauth = baseUrl + "validateappteacherauth2.rest";
	/** api接口，学生使用的获取作业详情2.0接口 */
	public static String getapphomeworklistforstudent = baseUrl + "getapphomeworklistforstudent.rest";
	/** api接口，获取该班级学生历史作业总数与完成数接口 */
	public static String getappstudentworkanalysisbycalssid = baseUrl + "getappstudentworkanalysisbycalssid.rest";
	/** api接口，学生端获取作业接口 */
	public static String getappclassworkrecordlistbyid = baseUrl + "getappclassworkrecordlistbyid.rest";
	/** api接口，老师用户发布作业 信息接口 */
	public static String addapphomework = baseUrl + "addapphomework_v_1_9_5.rest";
	/** api接口，编辑作业信息接口 */
	public static String editappclassworkbyworkid = baseUrl + "editappclassworkbyworkid.rest";
	/** api接口，删除作业信息接口 */
	public static String deleteappclassworkbyworkid = baseUrl + "deleteappclassworkbyworkid.rest";
	/** api接口，教师端获取发布的作业列表 */
	public static String getapphomeworklistforteacher = baseUrl + "getapphomeworklistforteacher2.rest";
	/** 
	 * 添加练习班作业评分数据
	 */
	public static String addapphomeworkscore = baseUrl + "addapphomeworkscore.rest";
	/** 
	 * 获得该班级老师对评分的相关评语
	 */
	public static String getappstarcomment = baseUrl + "getappstarcomment.rest";
	
	/** api接口，添加老师端的签到任务 */
	public static String addPunchTask = baseUrl + "addPunchTask.rest";
	/** api接口，编辑/取消老师端的签到任务 */
	public static String editPunchTaskInfo = baseUrl + "editPunchTaskInfo.rest";
	/** api接口，删除老师端的签到任务 */
	public static String delPunchTask = baseUrl + "delPunchTask.rest";
	/** api接口，获取签到任务列表 */
	public static String getPunchTaskList = baseUrl + "getPunchTaskList.rest";
	/** api接口，获取签到任务的详细内容 */
	public static String getPunchTaskInfo = baseUrl + "getPunchTaskInfo.rest";
	
	/** api接口，验证学校领导 */
	public static String validateappschoolleaderauth = baseUrl + "validateappschoolleaderauth_v_1_9_5.rest";
	
	/** api接口，年级进行分类，获得到该年级对应下的班级信息 */
	public static String findGradeClassData = baseUrl + "findGradeClassData.rest";
	
	/** api接口，学校新增获取教师信息接口 */
	public static String getappteacherinfo2leader = baseUrl + "getappteacherinfo2leader.rest";
	
	/** api接口，根据班级ID来获取班级老师的变化 */
	public static String getappteacherinfobyclassid2leader = baseUrl + "getappteacherinfobyclassid2leader.rest";
	

	/** api接口，获取作业的基本信息接口 */
	public static String getappclassworkbyworkid2leader = baseUrl + "getappclassworkbyworkid2leader.rest";
	
	/** api接口，验证机构身份 */
	public static String validateAppBureauAuth = baseUrl + "validateAppBureauAuth.rest";
	
	/** api接口，获取用户订单列表 */
	public static String getappmyorderlist = baseUrl + "getappmyorderlist3.rest";
	
	/** api接口，获取用户订单详情信息 */
	public static String getapporderinfobyid = baseUrl + "getapporderinfobyid3.rest";
	
	/**
	 * Built the same way as getapporderinfobyid just above and differs only in the path suffix
	 * ("getapporderinfobyid4.rest" instead of "getapporderinfobyid3.rest"). Callers choose which
	 * server variant they hit by picking the field. Like every URL here, it is fixed at class
	 * initialization from the baseUrl value at that moment.
	 */
	public static String getapporderinfobyid4 = baseUrl + "getapporderinfobyid4.rest";
	
	/** api接口,获取支付签名 */
	public static String getapppaysigncode = baseUrl + "getapppaysigncode.rest";

	/** api接口，退单接口 */
	public static String appuserrefusedorder = baseUrl + "appuserrefusedorder_2.rest";

	/** api接口，删除用户订单信息接口 */
	public static String deleteappuserorderinfo = baseUrl + "deleteappuserorderinfo_2.rest";
	
	/** api接口，退单下单费接口 */
	public static String appuserrefundcost = baseUrl + "appuserrefundcostNew.rest";
	
	/** api接口，获取用户订单超时时间 */
	public static String getappordertimeout = baseUrl + "getappordertimeout.rest";

	/** api接口，获取用户孩子列表 */
	public static String getappuserstudentlist = baseUrl + "getappuserstudentlist_v_1_9_5.rest";
	
	/** api接口，进行切换孩子 */
	public static String getappuserstudent_v_1_9_5 = baseUrl + "getappuserstudent_v_1_9_5.rest";
	
	/** api接口，删除用户与学生的关联信息 */
	public static String deleteappuserstudentrelation = baseUrl + "deleteappuserstudentrelation.rest";
	
	/** api接口，获取社区信息 */
	public static String appusercommunityinfo = baseUrl + "getappusercommunityinfo.rest";

	/** api接口，用户身份信息 */
	public static String useridentity = baseUrl + "useridentity.rest";
	
	/** api接口，用户举报接口(场馆) */
	public static String appuserreport = baseUrl + "appuserreport.rest";
	
	/** api接口，获取线上体育项目列表 */
	public static String getapponlinesportorglist = baseUrl + "getapponlinesportorglist.rest";
	
	/** api接口，获取学生活动线上项目视频列表信息 */
	public static String getapponlinesportorgvideolist = baseUrl + "getapponlinesportorgvideolist.rest";
	
	/** api接口，获取主页上的tab分类信息 */
	public static String getnewactivityschooltype = baseUrl + "getnewactivityschooltype.rest";
	
	/** api接口，获取线上体育流程详情信息列表 */
	public static String getapponlinesportorgsortlist = baseUrl + "getapponlinesportorgsortlist.rest";

	/** api接口，获取个人用户或团队举报身体状况 */
	public static String getapponlinesportuserreportinfo = baseUrl + "getapponlinesportuserreportinfo.rest";

	/** api接口，添加用户的线上体育项目申请信息 */
	public static String addappuserapplyonlinesportinfo = baseUrl + "addappuserapplyonlinesportinfo.rest";
	
	/** api接口，根据OrgId获取线上报名学校的代表队信息 */
	public static String getapponlinesportteamlist = baseUrl + "getapponlinesportteamlist.rest";
	
	/** api接口，获取线上参赛学生的信息 */
	public static String getapponlinesportusersortlist = baseUrl + "getapponlinesportusersortlist.rest";
	
	/** api接口，获取用户信息 */
	public static String getapponlinesportsearchinfo = baseUrl + "getapponlinesportsearchinfo.rest";
	
	/** api接口，获取班级单位的信息 */
	public static String getapponlinesportclasssortlist = baseUrl + "getapponlinesportclasssortlist.rest";
	
	/** api接口，获取校园明星及优秀教练的列表信息 */
	public static String getapponlinesportteaminfo = baseUrl + "getapponlinesportteaminfo.rest";
	
	/** api接口，获取校园明星及优秀教练的详细信息 */
	public static String getapponlinesportorguserinfo = baseUrl + "getapponlinesportorguserinfo.rest";
	
	/** api接口，获取线上体育项目的所有视频信息 */
	public static String getapponlinesportuservideolist = baseUrl + "getapponlinesportuservideolist.rest";
	
	/** api接口，获取线上体育项目的所有项目信息 */
	public static String getapponlinesportorgprojectlist = baseUrl + "getapponlinesportorgprojectlist.rest";
	
	/** api接口，添加学员成绩信息 */
	public static String addapponlinesportreportinfo = baseUrl + "addapponlinesportreportinfo.rest";
	
	/** api接口，重置学员成绩 */
	public static String resetapponlinesportmemberrecord = baseUrl + "resetapponlinesportmemberrecord.rest";
	
	/** api接口，用户视频点赞 */
	public static String addapponlinesportvideolike = baseUrl + "addapponlinesportvideolike.rest";
	
	/** api接口，用户上传视频信息 */
	public static String addapponlinesportuservideo = baseUrl + "addapponlinesportuservideo.rest";
	
	/** api接口，获取学员信息 */
	public static String getapponlinememberinfo = baseUrl + "getapponlinememberinfo.rest";
	
	/** api接口，获取社团主界面信息 */
	public static String getappsocietymaininfo = baseUrl + "getappsocietymaininfo.rest";
	
	/** api接口，获取社团首页信息 */
	public static String getappsocietytabmain = baseUrl + "getappsocietytabmain.rest";
	
	/** api接口，获取社团成就信息 */
	public static String getappsocietytabachieve = baseUrl + "getappsocietytabachieve.rest";
	
	/** api接口，获取社团成员列表信息 */
	public static String getappsocietytabuserlist = baseUrl + "getappsocietytabuserlist.rest";
	
	/** api接口，获取社团通知列表信息 */
	public static String getappsocietytabnoticelist = baseUrl + "getappsocietytabnoticelist.rest";
	
	/** api接口，获取社团专辑列表信息 */
	public static String getappsocietytabalbumlist = baseUrl + "getappsocietytabalbumlist.rest";
	
	/** api接口，获取社团申请状态列表信息 */
	public static String getappsocietyapply = baseUrl + "getappsocietyapply.rest";
	
	/** api接口，获取会所主界面信息 */
	public static String getappclubmaininfo = baseUrl + "getappclubmaininfo.rest";
	
	/** api接口，获取会所首页信息 */
	public static String getappclubtabmain = baseUrl + "getappclubtabmain.rest";
	
	/** api接口，获取会所创建时间 */
	public static String getappclubtabachieve = baseUrl + "getappclubtabachieve.rest";
	
	/** api接口，获取会所赛事列表 */
	public static String getappclubtabstyle = baseUrl + "getappclubtabstyle.rest";
	
	/** api接口，获取会所团队掠影信息 */
	public static String getappclubtabnews = baseUrl + "getappclubtabnews.rest";
	
	/** api接口，获取会所象塔风采信息 */
	public static String getappclubtabphoto = baseUrl + "getappclubtabphoto.rest";
	
	/** api接口，获取会所体验信息 */
	public static String getappclubapply = baseUrl + "getappclubapply.rest";
	
	/** api接口，获取学校类型信息 */
	public static String getschooltype = baseUrl + "getschooltype.rest";
	
	/** api接口，获取学校类型信息 */
	public static String getschooltype2 = baseUrl + "getschooltype2.rest";
	
	/** api接口，获取线上活动列表信息 */
	public static String getapponlineactivitylist = baseUrl + "getapponlineactivitylist.rest";
	
	
	/** api接口，获取线上活动详细信息 */
	public static String getapponlineactivitybyschoolid = baseUrl + "getapponlineactivitybyschoolid.rest";
	
	
	/** api接口，点赞接口 */
	public static String addapponlineactivityvote = baseUrl + "addapponlineactivityvote.rest";
	
	
	/** api接口，转发接口 */
	public static String addapponlineactivityforward = baseUrl + "addapponlineactivityforward.rest";
	
	
	/** api接口，小学课堂排行榜接口 */
	public static String getapponlineactivityprimaryschoolrank = baseUrl + "getapponlineactivityprimaryschoolrank.rest";
	
	
	/** api接口，中学课堂排行榜接口 */
	public static String getapponlineactivitymiddleschoolrank = baseUrl + "getapponlineactivitymiddleschoolrank.rest";
	
	/** api接口，课堂排行榜接口
	 * newActivity_SchoolRanking */
	public static String getnewactivityschoolrank = baseUrl + "getnewactivityschoolrank.rest";
	
	
	/** api接口，评委排行榜接口 */
	public static String getapponlineactivityjudgesrank = baseUrl + "getapponlineactivityjudgesrank.rest";
	
	
	/** api接口，点击阅读数接口 */
	public static String addapponlineactivitybrowse = baseUrl + "addapponlineactivitybrowse.rest";
	
	/** api接口，新活动首页 */
	public static String getonlineactivitiesList = baseUrl + "getonlineactivitiesList.rest";
	
	/** api接口，新活动专题页面接口
	 * newActivity_ActivityDetails */
	public static String getapponlineactivityById = baseUrl + "getapponlineactivityById.rest";
	
	/** api接口，首页的活动版本接口
	 * newActivity_ActivityVersion */
	public static String getbennerversion = baseUrl + "getbennerversion.rest";
	
	//--------------------------------家教陪练接口开始------------------------------------------//
	/** api接口，家教陪练列表 */
	public static String appTrainAllList = baseUrl + "appTrainAllList_2_4_0.rest";
	
	/** api接口，家教陪练项目详情 */
	public static String appTrainDetails = baseUrl + "appTrainDetails.rest";
	
	/** api接口，家教陪练班级详情 */
	public static String appClassDetails = baseUrl + "appClassDetails.rest";
	
	/** api接口，新增家教陪练项目订单 */
	public static String addAppTrainOrderInfo = baseUrl + "addAppTrainOrderInfo.rest";
	
	/** api接口，家教陪练老师详情 */
	public static String appTeacherDetails = baseUrl + "appTeacherDetails.rest";
	
	/** api接口，家教陪练老师列表 */
	public static String appTrainTeacherAllList = baseUrl + "appTrainTeacherAllList.rest";
		
	/** api接口，家教陪练某老师详情 */
	public static String appTrainTeacherList = baseUrl + "appTrainTeacherList.rest";
			
	/** api接口，家教陪练查看凭证 */
	public static String findTrainProjectByOrderId = baseUrl + "findTrainProjectByOrderId.rest";
	
	/** api接口，家教陪练凭证验证 */
	public static String findVerification = baseUrl + "findVerification.rest";
	
	/** api接口，家教陪练评论信息 */
	public static String appTrainCommentList = baseUrl + "appTrainCommentList.rest";
	
	//--------------------------------家教陪练结束------------------------------------------//
	
	//--------------------------------步道乐跑接口开始------------------------------------------//
	
	/** api接口，获取目标步数appgettargetsteps */
	public static String appgettargetsteps = baseUrl + "appgettargetsteps.rest";
	/** api接口，获取社群列表appgetsportlist */
	public static String appgetsportlist = baseUrl + "appgetsportlist.rest";
	/** api接口，点赞 addappsportpraise */
	public static String appaddsportpraise = baseUrl + "appEditsportpraise.rest";
	/** api接口，上传步数appaddtodaysteps */
	public static String appaddtodaysteps = baseUrl + "appaddtodaysteps.rest";
	/** api接口，修改目标步数appeditgettargetsteps */
	public static String appeditgettargetsteps = baseUrl + "appeditgettargetsteps.rest";
	/** api接口，获取步数appgettodaysteps */
	public static String appgettodaysteps = baseUrl + "appgettodaysteps.rest";
	
	/** api接口，广告 getAdvertisement */
	public static String getAdvertisement = baseUrl + "getAdvertisement.rest";
	
	/** api接口，跑步 runinfo */
	public static String runinfo = baseUrl + "runinfo.rest";
	
	
	/** api接口，获取跑步历史 getrunhistory */
	public static String getrunhistory = baseUrl + "getrunhistory.rest";
	
	/** api接口，设置跑步背景 setbackground */	
	public static String setbackground = baseUrl + "setbackground.rest";
	
	/** api接口，获取横幅 getbanner */	
	public static String getbanner = baseUrl + "getbanner.rest";
	
	//--------------------------------步道乐跑接口结束------------------------------------------//
	
	//--------------------------------线上签到开始------------------------------------------//
	
	/** api接口，获取签到任务列表 appGetPunchCardList */
	public static String appGetPunchCardList = baseUrl + "appGetPunchCardList.rest";
	
	
	/**api接口，获取签到任务详情appGetPunchCardInfo */
	public static String appGetPunchCardInfo = baseUrl + "appGetPunchCardInfo.rest";
	
	/** api接口，签到 appPunchCard */
	public static String appPunchCard = baseUrl + "appPunchCard.rest";
	
	
	/** api接口，获取历史签到时间列表 appGetPunchCardHistoryDate */
	public static String appGetPunchCardHistoryDate = baseUrl + "appGetPunchCardHistoryDate.rest";
	
	
	/**api接口，获取指定时间段签到信息 appGetPunchCardHistoryInfo */
	public static String appGetPunchCardHistoryInfo = baseUrl + "appGetPunchCardHistoryInfo.rest";
	
	/** api接口，获取线上签到评论 appGetPunchCardResult */
	public static String appGetPunchCardResult = baseUrl + "appGetPunchCardResult.rest";
	
	
	//--------------------------------线上签到结束------------------------------------------//
	
	//--------------------------------领导、场馆安排老师--------------------------------//
	
	/** api接口，根据用户id获取用户身份列表及部门信息集合 */
	public static String getUserIdentityInfo = baseUrl + "getUserIdentityInfo.rest";
	
	/** api接口，设置管理密码 */
	public static String setAppSchoolEnvPwd = baseUrl + "setAppSchoolEnvPwd.rest";
	
	/** api接口，修改管理密码 */
	public static String editAppSchoolEnvPwd = baseUrl + "editAppSchoolEnvPwd.rest";

	//--------------------------------上传/查询训练图片--------------------------------//
	
	/** api接口，获取场馆训练照片信息列表 */
	public static String appGetSadiumTrainPicList = baseUrl + "appGetSadiumTrainPicList.rest";
	
	/** api接口点击统计 */
	public static String appClickCountinfo = baseUrl + "appClickCountinfo.rest";
	
	//--------------------------------教学广告页面--------------------------------//
	
	/** api接口，添加广告信息 */
	public static String addAdvertisementInfo = baseUrl + "addAdvertisementInfo.rest";
	
	//--------------------------------大屏页面--------------------------------//
	
	/**
	 * 获取用户关联的场馆信息
	 */
	public static String getUserRelevanceTiCe = baseUrl + "getUserRelevanceTiCe.rest";
	
	/**
	 * 根据场馆Id获取该场馆的大屏信息
	 */
	public static String getAppTiCeScreenInfo = baseUrl + "getAppTiCeScreenInfo.rest";
	
	/**
	 * 根据大屏幕记录信息获取该大屏的信息
	 */
	public static String getTiCeScreenRecord = baseUrl + "getTiCeScreenRecord.rest";
	
	
	//--------------------------------查询用户成绩是否跟学校绑定接口--------------------------------//
	
	/**
	 * 查询用户成绩是否跟学校绑定接口
	 */
	public static String getPassrealruth = baseUrl + "/getuserpassrealruth.rest";
	
	/**
	 * 独立体育锻炼项目考试 体适能
	 */
	public static String appaddmatchexperiencerecord= baseUrl + "/appaddmatchexperiencerecord.rest";
}
