/*
 * Handles login state checks, the one-key login flow, QQ and WeChat login, storing the logged-in
 * user, and a per-user student mode. haveLogin and haveAuthentication read the stored "usr" and
 * "token" entries. When these are missing, they clear them and start toLogin with the callback
 * from getPublicLoginCallBack. toLogin initialises the verification SDK if needed, then either
 * falls back to RegisterBySendEncodeActivity or shows a customised auth page. The result of that
 * page, or of a QQ or WeChat authorisation, is posted through toLoginByPhone or toLoginByThird,
 * which forward the response to the caller's MyStringCallback. The public callback stores the
 * user, token and common headers, then closes the auth page through disJVerification.
 */
package com.prilatro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.AnimeUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.constant.API;
import com.prilatro.login.Pojo.LoginPhonePojo;
import com.prilatro.main.Main;
import com.prilatro.main.login.LoginByEnCodeActivity;
import com.prilatro.main.login.RegisterBySendEncodeActivity;
import com.prilatro.main.movementPack.View.Activity.MovementSettingActivity;
import com.prilatro.main.my.Authentication2;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.push.ExampleUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录类
 */
public class LoginUtils {
    /**
     * Cached result of isStudentMode. Within 60 seconds of the last recompute it is returned
     * without reading storage. openStudentMode and closeStudentMode write it directly, so a change
     * shows at once.
     */
    private static boolean StudentModeCache;
    /**
     * Time of the last student-mode recompute. It starts at 0, so the first isStudentMode call
     * recomputes.
     */
    private static long StudentCacheTime;
    /**
     * Time of the last toLogin attempt; calls within 800 ms of it are dropped. The init callback
     * backdates it so its own retry is not dropped.
     */
    private static long toLoginTime;
    /**
     * Set by auth page event 6 and cleared by event 7, and reset to false each time toLogin shows
     * the page. The QQ and WeChat buttons start authorisation only while it is true.
     */
    public static boolean logincheck;
    /**
     * Delegates with needToast true, so a failed check also shows the not-logged-in toast.
     */
    public static boolean haveLogin(Activity activity, boolean isNeedGoToLogin) {
        return haveLogin(activity, isNeedGoToLogin, true);
    }
    /**
     * Counts as logged in only when a "token" key exists, its value is non-empty and a "usr" bean
     * is stored. All three are required, so a token without a stored user still fails.
     */
    public static boolean haveLogin(Activity activity, boolean isNeedGoToLogin, boolean needToast) {
        LoginPojo.ResBean bean = Hawk.get("usr");
        boolean haveLogin = Hawk.contains("token") && !MyTextUtils.isEmpty((String) Hawk.get("token")) && bean != null;
        if (haveLogin) {
            return true;
        }
        // Clears both entries so later checks, including isStudentMode, see a consistent
        // logged-out state rather than a stale user or token.
        Hawk.put("usr", null);
        Hawk.put("token", "");
        if (isNeedGoToLogin) {
            // Precondition: when isNeedGoToLogin is true the activity must be a BaseActivity, or
            // this cast throws ClassCastException. The callback is built with isfinish false, so
            // the caller stays open after a successful login.
            BaseActivity baseAct=  (BaseActivity)activity;
            toLogin(baseAct, getPublicLoginCallBack(baseAct, false));
        }
        // The toast is shown even when the login flow was started, so the user sees why the login
        // page appeared.
        if(needToast)
        Toast.makeText(activity, activity.getResources().getString(R.string.nologin), Toast.LENGTH_SHORT).show();
        return false;

    }

    /**
     * 检测是否已登录并实名认证
     */
    public static boolean haveAuthentication(Activity activity, boolean isNeedGoToLogin, boolean isSkip) {

        // Login is checked first. With isNeedGoToLogin true, a logged-out user is sent into
        // toLogin and this returns false without looking at real-name status.
        if (haveLogin(activity, isNeedGoToLogin)) {
            LoginPojo.ResBean bean = Hawk.get("usr");
            if (bean != null) {
                // Real-name status counts as missing when isrealauth is null or "0"; any other
                // value passes. Example: "1" returns true, null returns false.
                if (bean.getIsrealauth() == null || bean.getIsrealauth().equals("0")) {
                    // isSkip only decides whether Authentication2 is opened; the toast and the
                    // false result follow either way.
                    if (isSkip)
                        activity.startActivity(new Intent(activity, Authentication2.class));
                    Toast.makeText(activity, "未实名认证!", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    return true;
                }
            } else {
                //意外的错误
                Toast.makeText(activity, activity.getResources().getString(R.string.nologin), Toast.LENGTH_SHORT).show();
                return false;
            }


        }
        return false;
    }

    /**
     * 检测是否已登录并实名认证
     */
    public static boolean haveAuthentication(Activity activity, boolean isSkip) {
        // Always starts the login flow when the user is logged out.
        return haveAuthentication(activity, true, isSkip);
    }

    /**
     * 登录逻辑
     * 1.尝试极光一键登录
     * 2.失败进入注册页
     */
    public static void toLogin(BaseActivity activity, MyStringCallback mycall) {
        // Debounce: a second call within 800 ms, such as from a double tap, only dismisses the
        // loading indicator and returns. Math.abs keeps a clock set backwards from blocking logins
        // until real time catches up.
        if (Math.abs(System.currentTimeMillis() - toLoginTime) < 800) {
            activity.dismissLoading();
            return;
        }
        toLoginTime=System.currentTimeMillis();

        // The SDK must be initialised before checkVerifyEnable and loginAuth. Init reports through
        // a callback, so this call returns and the flow resumes from that callback.
        if (!JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.init(activity.getApplicationContext(), new RequestCallback<String>() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 8000) {
                        // Backdating by 2000 ms lets the retry pass the debounce: the gap becomes
                        // about 2000, which is not below 800. Code 8000 is the only init result
                        // that retries; any other just dismisses loading.
                        toLoginTime=System.currentTimeMillis()-2000;
                        toLogin(activity, mycall);
                    } else {
                        activity.dismissLoading();
                    }
                }
            });
            return;
        }
        // When one-key login is unavailable, the flow opens RegisterBySendEncodeActivity.
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance instead of stacking a new one, and
        // disJVerification closes any auth page still open.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(activity);
        if (!verifyEnable) {
            Intent intent = new Intent(activity, RegisterBySendEncodeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            disJVerification();
            return;
        }
        // With auto finish off, the auth page stays up until disJVerification runs. The public
        // callback calls it after a successful login, and the fallback paths call it when leaving
        // for registration.
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(false);//设置点击登录后SDK界面是否自动关闭，设置false需要手动调用dismissLoginAuthActivity关闭授权页
        settings.setTimeout(30000);//设置超时时间，单位毫秒
        // Reset before each page is shown so a previous session's state cannot unlock the
        // third-party buttons.
        logincheck=false;
        settings.setAuthPageEventListener(new AuthPageEventListener() {//设置授权界面事件监听
            @Override
            public void onEvent(int cmd, String msg) {
                // Only events 6 and 7 change the flag; all other events are ignored.
                if (cmd == 6) {
                    logincheck = true;
                } else if (cmd == 7) {
                    logincheck = false;
                }
            }
        });
        // displayHeight is the usable height in dp: the window height converted from pixels, minus
        // 40, minus the status bar height when that system dimension exists. Example: an 800 dp
        // screen with a 24 dp status bar gives 736, and the page sizes below are scaled from it.
        float displayHeight = MyTextUtils.px2dip(activity, activity.getWindow().getWindowManager().getDefaultDisplay().getHeight());
        displayHeight = displayHeight - 40;
        // The status bar is looked up by resource name. If it is missing or the lookup throws,
        // displayHeight keeps only the 40 dp deduction.
        try {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0)
                displayHeight -= MyTextUtils.px2dip(activity, activity.getResources().getDimensionPixelOffset(resourceId));
        } catch (Exception e) {
        }
        // Bottom view holding the QQ, WeChat and phone buttons. It is pinned to the bottom centre
        // with a dp_91 bottom margin and added to the auth page through addCustomView.
        View view = LayoutInflater.from(activity).inflate(R.layout.login_by_one_key_bottom2, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.setMargins(0, 0, 0, activity.getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_91));
        view.setLayoutParams(layoutParams);
        final ImageView btn_qq = view.findViewById(R.id.btn_login_qq);
        final ImageView btn_login_weixin = view.findViewById(R.id.btn_login_weixin);
        final ImageView btn_login_phone = view.findViewById(R.id.btn_phone);

        // One listener serves all three buttons and dispatches on the clicked view id.
        View.OnClickListener clickthird = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((v.getId() == btn_qq.getId() || v.getId() == btn_login_weixin.getId())) {
                    // QQ and WeChat require logincheck. Without it the device vibrates for 50 ms,
                    // a toast asks the user to read the agreements, and no authorisation starts.
                    if (logincheck) {
                        String name = "";
                        if (v.getId() == btn_qq.getId()) {
                            name = QQ.Name;
                        } else if (v.getId() == btn_login_weixin.getId()) {
                            name = Wechat.Name;
                        }
                        if (MyTextUtils.isEmpty(name))
                            return;
                        Toast.makeText(activity, "正在跳转，请稍等", Toast.LENGTH_SHORT).show();
                        // authorize hands off to the chosen platform and its listener runs later.
                        // v is still the clicked button at that point, and it decides the login
                        // type passed on.
                        JShareInterface.authorize(name, new AuthListener() {
                            @Override
                            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                                switch (action) {
                                    // Only action 1 with an AccessTokenInfo leads to a login. The
                                    // openid is sent with type "1" for QQ and "2" otherwise.
                                    case 1:
                                        if (data instanceof AccessTokenInfo) {
                                            AccessTokenInfo mAccessToken = (AccessTokenInfo) data;
                                            String token = mAccessToken.getToken();
                                            long expiration = mAccessToken.getExpiresIn();
                                            String refeshToken = mAccessToken.getRefeshToken();
                                            String openid = mAccessToken.getOpenid();
                                            data.getOriginData();
                                            String type="";
                                            if(v.getId() == btn_qq.getId()){
                                                type="1";
                                            }else{
                                                type="2";
                                            }
                                            toLoginByThird(activity,openid,mycall,type);
                                        }
                                        break;
                                    // Any other action value shows a generic failure toast.
                                    default:
                                        Toast.makeText(activity, "获取异常", Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }
                            @Override
                            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                                Toast.makeText(activity, "拉起第三方登录失败" + errorCode, Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void onCancel(Platform platform, int action) {
                                Toast.makeText(activity, "已取消", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        AnimeUtils.StartVibrator(activity, 50);
                        Toast.makeText(activity, "请先阅读用户协议与隐私条款", Toast.LENGTH_SHORT).show();
                    }
                }else if(v.getId() == R.id.btn_phone){
                    Intent intent = new Intent(activity, RegisterBySendEncodeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }

            }
        };
        btn_qq.setOnClickListener(clickthird);
        btn_login_weixin.setOnClickListener(clickthird);
        btn_login_phone.setOnClickListener(clickthird);
        View topRight = LayoutInflater.from(activity).inflate(R.layout.login_by_one_key_right_top, null, false);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        topRight.setLayoutParams(rlp);
        // Back button built in code, centred vertically with a dp_8 left margin.
        // setPrivacyNavReturnBtn uses it as the return button of the agreement page.
        ImageView backBtn = new ImageView(activity);
        backBtn.setImageResource(R.drawable.sd_back_normal);
        int size = activity.getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_20);
        rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlp.setMargins(activity.getResources().getDimensionPixelSize(com.selbetia.R.dimen.dp_8), 0, 0, 0);
        backBtn.setLayoutParams(rlp);
        // The two clickable agreement entries shown on the auth page.
        List<PrivacyBean> privacyList = new ArrayList<>();
        privacyList.add(new PrivacyBean("《用户协议》", "http://www.sportsapp.example/xieyi.html", "、"));
        privacyList.add(new PrivacyBean("《隐私条款》", "http://www.sportsapp.example/tiaokuan.html", "、"));
        // Horizontal inset scaled from the height. With displayHeight 736 it is (int)29.44 = 29,
        // so the login button below is the screen width in dp minus 58, e.g. 360 - 58 = 302.
        int offset = (int) (0.04 * displayHeight);
        // Sizes and vertical offsets are fractions of displayHeight truncated to int. With 736,
        // the logo is 191 by 41, the number field sits at 172, the slogan at 208, the agreement at
        // 262, and the 41-high login button at 314.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setNavColor(Color.parseColor("#fffFFF"))//导航栏颜色
                .setPrivacyNavColor(Color.parseColor("#fffFFF"))//协议页面导航栏颜色
                .setNavTextBold(true)//导航栏标题文字是否为粗体
                .setPrivacyNavTitleTextBold(true)
                .setNavTextColor(Color.parseColor("#30343F"))//导航栏标题文字颜色
                .setPrivacyNavTitleTextColor(Color.parseColor("#30343F"))//协议页面导航栏标题文字颜色
                .setPrivacyOffsetX((int)(0.04*displayHeight))
                .setNavText("登录注册")//导航栏标题
                .setNavReturnImgPath("sd_back_normal")//返回按钮的图片
                .setPrivacyNavReturnBtn(backBtn)
                .setLogoWidth((int)(displayHeight*0.26))
                .setLogoHeight((int)(displayHeight*0.057))//logo宽高
                .setNumberTextBold(true)//号码栏字体字符是否为粗体
                .setLogoHidden(false)//显示logo
                .setNumberColor(0xff333333)//号码栏字体颜色
                .setPrivacyWithBookTitleMark(true)//隐私条款标题是否添加书名号
                .setLogBtnText("一键登录")//登录按钮文字
                .setLogBtnWidth(MyTextUtils.px2dip(activity, activity.getWindowManager().getDefaultDisplay().getWidth())-  offset-offset)//登录按钮宽度-dp
                .setLogBtnHeight((int)(displayHeight*0.057))//登录按钮高度
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))//登录按钮颜色
                .setLogBtnImgPath("btn_noclick_light_blue3")//登录按钮背景图片
                .setAppPrivacyColor(Color.parseColor("#479BFD"),Color.parseColor("#479BFD"))//应用协议颜色
                .setPrivacyNameAndUrlBeanList(privacyList)//添加可以点击的协议接口
                .setAppPrivacyColor(0xff666666, 0xff0085D0)//协议文字颜色
                .setUncheckedImgPath("notcheck")
                .setCheckedImgPath("ischeck")
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganTextSize(13)
                .setLogoImgPath("icon_logo_txt_blue_big")
                .setPrivacyTextSize(13)
                .setPrivacyCheckboxSize(15)
                .setNumberSize(23)
                .setPrivacyState(false)//协议默认不勾选
                .enableHintToast(true, Toast.makeText(activity, "请先阅读用户协议与隐私条款", Toast.LENGTH_SHORT))
                .setNavTransparent(false)

                .setLogoOffsetY((int)(displayHeight*0.117))//logo y偏移
                .setNumFieldOffsetY((int)(displayHeight*0.234))//手机号码y偏移
                .setSloganOffsetY((int)(displayHeight*0.283))//运营商名称y偏移
                .setLogBtnOffsetY((int)(displayHeight*( 0.427) ))//登录按钮y偏移
                .setPrivacyTopOffsetY((int)(displayHeight*0.357))//协议至导航条底部偏移
                .setStatusBarColorWithNav(true)//使用nav的状态栏
                .setStatusBarDarkMode(true)
                .addCustomView(view, false, null)
                .build();


        // The config must be set before loginAuth, because the page that call opens is drawn from
        // it.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
        // Every result ends in dismissLoading, whatever the code.
        JVerificationInterface.loginAuth(activity, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                switch (code) {
                    // These two codes only dismiss loading, with no toast.
                    case 2005:
                    case 6002:
                        break;
                    // content is passed to toLoginByPhone as the login token, together with
                    // operator and the caller's callback.
                    case 6000:
                        toLoginByPhone(activity,content,operator,mycall);


                        break;
                    // This code opens RegisterBySendEncodeActivity and closes the auth page. If
                    // starting the activity throws, a network-error toast with the code is shown
                    // instead.
                    case 6001:
                        try {
                            Intent intent = new Intent(activity, RegisterBySendEncodeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                            disJVerification();
                        } catch (Exception e) {
                            Toast.makeText(activity, "网络异常，请稍后重试" + code, Toast.LENGTH_SHORT).show();

                        }
                        break;
                    // Shows the text JVerificationUtils.getErrorStr returns for this code.
                    case 6004:
                        Toast.makeText(activity, "" + JVerificationUtils.getErrorStr(code), Toast.LENGTH_SHORT).show();

                        break;
                    // Any other code shows the network-error toast with the numeric code appended.
                    default:
                        Toast.makeText(activity, "网络异常，请稍后重试" + code, Toast.LENGTH_SHORT).show();

                        break;
                }
                activity.dismissLoading();
            }
        });
    }
    /**
     * Posts the openid to a login endpoint chosen by type. "1" sends qqnumber to API.appQQlogin
     * and "2" sends wxnumber to API.appWXlogin; any other type leaves both the url and the map
     * empty. The request is tagged with the activity, so OkGo can cancel it by that tag.
     */
    private static void toLoginByThird(BaseActivity activity,String openid, MyStringCallback mycall,String type){

        Map<String, String> map = new HashMap<String, String>();
        String url="";
        if("1".equals(type)){
            url=API.appQQlogin;
            map.put("qqnumber",openid);
        }else if("2".equals(type)){
            url=API.appWXlogin;
            map.put("wxnumber",openid);
        }

        OkGo.<String>post(url)
                .tag(activity)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // Parse failures are swallowed, so the caller's callback below still
                        // receives the response.
                        try {
                            LoginPojo h = JSON.parseObject(response.body(), LoginPojo.class);
                            // Code "105" opens LoginByEnCodeActivity with the openid and the
                            // matching parameter name under "key". Code "200" records the sign-in
                            // with the user id through MobclickAgent.
                            if("105".equals(h.getCode())){
                                Intent addPhone = new Intent(activity, LoginByEnCodeActivity.class);
                                addPhone.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                if("2".equals(type)){
                                    addPhone.putExtra("key","wxnumber");
                                }else if("1".equals(type)){
                                    addPhone.putExtra("key","qqnumber");
                                }
                                addPhone.putExtra("openid",openid);
                                activity.startActivity(addPhone);
                            }else if("200".equals(h.getCode())){
                                String typeKey="其他方式登录";
                                if("1".equals(type)){
                                    typeKey="qq登录";
                                }else if("2".equals(type)){
                                    typeKey="微信登录";
                                }
                                MobclickAgent.onProfileSignIn(typeKey, h.getRes().getId());
                            }
                        } catch (Exception e) {

                        }
                        // mycall receives every successful response whatever its code, so the
                        // storing and toasts happen there. A null mycall is allowed in this
                        // method.
                        if(mycall!=null)
                            mycall.onSuccess(response);


                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if(mycall!=null)
                            mycall.onError(response);

                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(mycall!=null)
                            mycall.onFinish();

                    }
                });
    }

    /**
     * Sends the one-key login token to API.appJGlogin and forwards success, error and finish to
     * mycall. Unlike toLoginByThird, mycall must not be null here.
     */
    public static void toLoginByPhone(BaseActivity activity,String loginToken,String operator, MyStringCallback mycall){
        // Cleans the token before sending: null becomes empty, and newlines, spaces and tabs are
        // removed. Each "+" becomes its percent-encoded form "%2B"; the pattern is "\\+" because
        // replaceAll takes a regex. Example: "ab+c d\n" becomes "ab%2Bcd".
        loginToken=  MyTextUtils.getNotNullString(loginToken).replaceAll("\n", "").replaceAll(" ", "").replaceAll("\\+", "%2B").replaceAll("\t", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginToken", loginToken);

        OkGo.<String>post(API.appJGlogin)
                .tag(activity)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                            // mycall runs before the code is checked, so the user is stored
                            // whether or not the analytics call below happens.
                            mycall.onSuccess(response);
                            LoginPojo h = JSON.parseObject(response.body(), LoginPojo.class);
                        if ("200".equals(h.getCode())) {
                            MobclickAgent.onProfileSignIn("一键登录", h.getRes().getId());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mycall.onError(response);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mycall.onFinish();
                    }
                });

    }


    /**
     * Defaults gotomain to false.
     */
    public static MyStringCallback getPublicLoginCallBack(BaseActivity activity, boolean isfinish){
        return  getPublicLoginCallBack( activity,  isfinish,false);
    }
    /**
     * Builds the callback that completes any login request by parsing a LoginPojo and branching on
     * its code.
     */
    public static MyStringCallback getPublicLoginCallBack(BaseActivity activity, boolean isfinish,boolean gotomain) {
        MyStringCallback mycall = new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                LoginPojo h = JSON.parseObject(response.body(), LoginPojo.class);
                // The body must carry a code. "500", "105" and every other code except "200" only
                // toast the server message.
                if (h.getCode().equals("500")) {
                    Toast.makeText(activity, "" + h.getMsg(), Toast.LENGTH_SHORT).show();
                } else if (h.getCode().equals("200")) {
                    // On "200" the user and token are stored and added to OkGo as common headers
                    // uid and token, so each later OkGo request carries them without per-call
                    // setup.
                    LoginPojo.ResBean u = h.getRes();
                    Hawk.put("usr", u);
                    Hawk.put("token", h.getToken());
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("uid", u.getId());
                    headers.put("token", h.getToken());
                    Hawk.put("username", h.getRes().getNickname());
                    OkGo.getInstance().addCommonHeaders(headers);
                    // These three settings default to true when the server leaves them empty;
                    // otherwise only "1" counts as true. Example: keepbright "0" stores false,
                    // while "" stores true.
                    if(MyTextUtils.isEmpty( h.getRes().getKeepbright()))
                        Hawk.put(MovementSettingActivity.longLight,true);
                    else
                        Hawk.put(MovementSettingActivity.longLight,"1".equals(h.getRes().getKeepbright()));

                    if(MyTextUtils.isEmpty( h.getRes().getVoicebroadcast()))
                        Hawk.put(MovementSettingActivity.stepVoice,true);
                    else
                        Hawk.put(MovementSettingActivity.stepVoice,"1".equals(h.getRes().getVoicebroadcast()));

                    if(MyTextUtils.isEmpty( h.getRes().getAutostop()))
                        Hawk.put(MovementSettingActivity.autoStop,true);
                    else
                        Hawk.put(MovementSettingActivity.autoStop,"1".equals(h.getRes().getAutostop()));

                    // The phone number is passed to ExampleUtil.addAlise and also remembered in
                    // the local table below.
                    ExampleUtil.addAlise(activity, u.getPhone());
                    // Keeps one remembered phone: the first stored row is updated, or a new row is
                    // inserted when the table is empty.
                    List<LoginPhonePojo> df = BaseApplication.getmDaoSession().getLoginPhonePojoDao().queryBuilder().list();
                    if(df!=null&&df.size()>0){
                        df.get(0).setPhone(u.getPhone());
                        BaseApplication.getmDaoSession().getLoginPhonePojoDao().update(df.get(0));
                    }else {
                        LoginPhonePojo g = new LoginPhonePojo();
                        g.setPhone(u.getPhone());
                        BaseApplication.getmDaoSession().getLoginPhonePojoDao().insertOrReplace(g);
                    }
                    // RESULT_OK tells a caller that started this activity for a result that login
                    // succeeded. Then Main is opened if gotomain is set, the activity finishes if
                    // isfinish is set, and the auth page is closed.
                    activity.setResult(Activity.RESULT_OK);
                    if(gotomain){
                        Intent intent = new Intent(activity, Main.class);
                        activity.startActivity(intent);}
                    if(isfinish)
                        activity.finish();
                    disJVerification();
                } else if ("105".equals(h.getCode())) {
                    Toast.makeText(activity, "" + h.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "" + h.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP status 500 shows the server-error text; any other failure shows the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Loading is dismissed after both success and error.
                if (activity != null)
                    activity.dismissLoading();
            }
        };
        return mycall;
    }

    /**
     * 关闭一键登录activity
     */
    public static void disJVerification(){
        // Exceptions from the SDK are swallowed so closing the page never breaks the caller's
        // flow.
        try {
            JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                @Override
                public void onResult(int code, String content) {
                    // If the first dismiss call reports a non-zero code, it retries once with
                    // false and ignores that result.
                    if(code != 0){
                        JVerificationInterface.dismissLoginAuthActivity(false, new RequestCallback<String>() {
                            @Override
                            public void onResult(int code, String content) {

                            }
                        });

                    }
                }
            });

        }catch (Exception e){

        }

    }
    /**
     * Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5. If resources cannot be
     * read, the dp value is returned unscaled.
     */
    private static int dp2Pix(final Context context, final float dp) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return  (int) (dp * scale + 0.5f);
    }

    /**
     * Student mode is tied to one user: it is on only while the stored "StudentMode" id equals the
     * logged-in user's id.
     */
    public static boolean isStudentMode(){
        // Within 60 000 ms of the last recompute, the cache is returned. Example: recomputed at 10
        // 000 and called at 50 000, the 40 000 ms gap returns the cache. The timestamp is
        // refreshed before storage is read, so storage is read at most once a minute.
        if(Math.abs(System.currentTimeMillis()-StudentCacheTime)>(60*1000)){
            StudentCacheTime=System.currentTimeMillis();
        }else {
            return StudentModeCache;
        }
        String studentUser= Hawk.get("StudentMode","");
        if(MyTextUtils.isEmpty(studentUser)){
            StudentModeCache=false;
            return  StudentModeCache;
        }
        LoginPojo.ResBean bean = Hawk.get("usr");
        if (Hawk.contains("token") && !MyTextUtils.isEmpty((String) Hawk.get("token")) && bean != null&&
                bean.getId()!=null
        ) {
            // A different user or a logged-out state clears the stored id, so switching accounts
            // turns student mode off rather than inheriting it.
            if(studentUser.equals(bean.getId())){
                StudentModeCache=true;
            }else{
                Hawk.put("StudentMode","");
                StudentModeCache=false;
            }
        }else {
            Hawk.put("StudentMode","");
            StudentModeCache=false;
        }
        return StudentModeCache;
    }
    /**
     * Requires the same login as haveLogin plus a non-null id. It then stores that id and returns
     * true; otherwise it changes nothing and returns false.
     */
    public static boolean openStudentMode(){
        LoginPojo.ResBean bean = Hawk.get("usr");
        if (Hawk.contains("token") && !MyTextUtils.isEmpty((String) Hawk.get("token")) && bean != null&&
                bean.getId()!=null
                ) {
            StudentModeCache = true;
            Hawk.put("StudentMode",bean.getId());
            return true;
        }
        return false;
    }
    /**
     * Clears both storage and cache, so the next isStudentMode returns false at once.
     */
    public static void closeStudentMode(){
        StudentModeCache=false;
        Hawk.put("StudentMode","");
    }
    /**
     * Defaults to returning an empty list in student mode.
     */
    public static List<HomeMainBannerPojo> getStudentModeBanner(List<HomeMainBannerPojo> list){
        return getStudentModeBanner( list,true);
    }
    /**
     * A null list yields a new empty list. Outside student mode the same list is returned
     * untouched; in student mode it is either replaced by an empty list or filtered in place.
     */
    public static List<HomeMainBannerPojo> getStudentModeBanner(List<HomeMainBannerPojo> list,boolean shouldreturnNullList){
        if(list==null)
            return new ArrayList<>();
        if(isStudentMode()) {
            if(shouldreturnNullList) {
                return new ArrayList<>();
            }else{
                // Removes entries whose advertflag is "1" from the passed list itself, so the
                // caller's list changes. Example: flags 0,1,1,0 become 0,0 after two removals and
                // restarts.
                for(int i=0;i<list.size();i++){
                    if("1".equals(list.get(i).getAdvertflag())){
                        list.remove(i);
                        // restart the scan from the first element
                        i=-1;
                    }
                }
                return list;
            }
        }else
            return list;
    }

}
