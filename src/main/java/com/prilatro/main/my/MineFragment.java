/*
 * Shows the signed-in user's profile area, routes taps on the menu rows to other screens, and runs
 * a QR scanner whose result is checked with the server. Each onStart calls getUsr, which reads the
 * "usr" and "token" entries in Hawk. When either is missing it resets both and shows a guest view;
 * otherwise it posts the stored credentials, refreshes the avatar and nickname, saves the returned
 * user, adds a "uid" header to every later OkGo request and registers a push alias. onViewClicked
 * checks the same Hawk entries before routing. A scan result is sent to one of three request
 * helpers by its prefix, and each helper resumes the paused scanner when its request finishes.
 */
package com.prilatro.main.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bertsir.zbar.QRActivity;
import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.AccessControlPack.IDInformationActivity;
import com.prilatro.main.buyCardPack.energyTreePack.CardUsedSurccessActivity;
import com.prilatro.main.match.MatchReCodeSurcessActivity;
import com.prilatro.main.match.MatchSignInActivity;
import com.prilatro.main.orderpack.AllOrderActivity;
import com.prilatro.main.orderpack.RefundAllActivity;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsVerificationActivity;
import com.prilatro.main.walletPack.MyWalletActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.MatchSignInPojo;
import com.prilatro.push.ExampleUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Tab fragment whose login state lives only in Hawk, so every check here reads storage rather than
 * a field.
 */
public class MineFragment extends BaseFragmentByAll {


    /**
     * Binding created in onCreateView and released in onDestroyView; ButterKnife clears the bound
     * view fields on unbind, so they must not be touched after the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    /**
     * Entry point for the scanner. It is visible only while getUsr sees a logged-in user, and
     * toQrcode clicks it programmatically.
     */
    @BindView(R.id.tvSign)
    ImageView tvSign;
    @BindView(R.id.all_ll)
    LinearLayout all_ll;
    @BindView(R.id.ivtx)
    ImageView ivtx;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFlag)
    TextView tvFlag;
    @BindView(R.id.rlSMRZ)
    RelativeLayout rlSMRZ;
    @BindView(R.id.rlHelp)
    RelativeLayout rlHelp;
    @BindView(R.id.rlXieyi)
    RelativeLayout rlXieyi;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;


    /**
     * Returns a fresh fragment with an empty argument Bundle.
     */
    public static MineFragment newInstance(String name) {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.sd_mine, container, false);
        // Binding must happen before any annotated field is used, including the visibility change
        // just below.
        unbinder = ButterKnife.bind(this, view);
        super.onCreate(savedInstanceState);
        // The settings icon is hidden, but the rlShezhi and rlShezhi1 rows open the same route.
        ivSetting.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbind after the superclass teardown, once the view hierarchy is no longer used.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Decides between guest and logged-in display from Hawk, then refreshes the profile from the
     * server asynchronously. The UI is updated only in the success callback, so the previous name
     * and avatar stay on screen until the response arrives.
     */
    private void getUsr() {


        // The cast yields null when nothing was ever stored under "usr".
        LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
        // A user counts as logged out if the token key is absent, the token is empty, or no user
        // object is stored. Any one of these is enough.
        if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token")) || usr == null) {
            // Both entries are reset together so that onViewClicked, which tests the same three
            // conditions, sees a consistent logged-out state.
            Hawk.put("usr", null);
            Hawk.put("token", "");
            // Hides the scan entry, because scanning is offered only to logged-in users.
            tvSign.setVisibility(View.GONE);
            tvName.setText("登录/注册");

            Glide.with(MineFragment.this.getActivity()).load(R.mipmap.sd_default_tx).into(ivtx);

            // The flag label is hidden for guests, and this method never shows it again.
            tvFlag.setVisibility(View.GONE);


        } else {
            Map<String, String> maps = new HashMap<>();
            tvSign.setVisibility(View.VISIBLE);
            if (null == usr) {
                Hawk.put("usr", null);
                Hawk.put("token", "");
                return;
            }
            // The stored phone is sent as the username, together with the stored password, so the
            // server can re-authenticate and return current profile data.
            maps.put("username", usr.getPhone());
            maps.put("userpassword", usr.getUserpassword());
            // Tagging with the fragment lets callers cancel all of this fragment's requests by the
            // same tag.
            OkGo.<String>post(API.appgetuserinfo)     // 请求方式和请求url
                    .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                    .params(maps)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Any parse failure or missing field lands in the empty catch, leaving
                            // the screen and stored data unchanged.
                            try {

                                LoginPojo loginPojo = JSON.parseObject(response.body(), LoginPojo.class);
                                // The response code is compared as the string "200", not as a
                                // number.
                                if (loginPojo.getCode().equals("200")) {
                                    // Crops the avatar with a corner radius of 20, sizes it to 300
                                    // by 300, and shows the default avatar while loading, for a
                                    // null URL and on error.
                                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300).placeholder(R.mipmap.sd_default_tx).fallback(R.mipmap.sd_default_tx).error(R.mipmap.sd_default_tx);
                                    Glide.with(MineFragment.this.getActivity()).load(loginPojo.getRes().getHeadimgpath()).apply(options).into(ivtx);
                                    tvName.setText(loginPojo.getRes().getNickname());
                                    LoginPojo.ResBean res = loginPojo.getRes();
                                    // Replaces the cached user with the server's copy, so later
                                    // reads of "usr" see the refreshed profile.
                                    Hawk.put("usr", res);
                                    HttpHeaders headers = new HttpHeaders();
                                    headers.put("uid", res.getId());
                                    Hawk.put("username", loginPojo.getRes().getNickname());
                                    // Common headers are global to OkGo, so every request made
                                    // after this one carries the "uid" header.
                                    OkGo.getInstance().addCommonHeaders(headers);
                                    // Registers the phone number as the push alias for this
                                    // device.
                                    ExampleUtil.addAlise(getContext(), res.getPhone());


                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        // Only delegates. The profile refresh runs in onStart instead.
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the login or profile screens shows the current
        // state without extra wiring.
        getUsr();
    }

    /**
     * One ButterKnife handler serves every listed id. Views with the same destination share a case
     * below.
     */
    @OnClick({R.id.rlSMRZ, R.id.fukuan_iv, R.id.fukuan_tv, R.id.tuikuan_iv, R.id.tuikuan_tv, R.id.pingjia_iv, R.id.pingjia_tv, R.id.shiyonghong_iv, R.id.shiyonghong_tv, R.id.rlShezhi, R.id.rlShezhi1, R.id.rlHelp, R.id.tvSign, R.id.ivSetting, R.id.ivtx, R.id.rlWDBM, R.id.rlWDQB, R.id.rlLXWM, R.id.seeAllOrder, R.id.tvName, R.id.rlXieyi, R.id.rlShare})
    public void onViewClicked(View view) {
        // Login gate using the same three conditions as getUsr. It stops the click only when the
        // tapped view needs a login.
        if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token")) || Hawk.get("usr") == null) {
            // Only the agreement, contact and share rows work for guests. Every other id shows a
            // toast, opens the login route and returns before the switch.
            if (view.getId() != R.id.rlXieyi && view.getId() != R.id.rlLXWM && view.getId() != R.id.rlShare) {
                Toast.makeText(getContext(), "未登录!", Toast.LENGTH_SHORT).show();
                ARouter.getInstance().build("/sd_login/sd_login").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                return;
            }
        }
        switch (view.getId()) {
            case R.id.rlShezhi1:
            case R.id.rlShezhi:
                ARouter.getInstance().build("/my/setting").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;

            case R.id.rlXieyi:
                ARouter.getInstance().build("/my/usersee").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            // Builds the scanner configuration on each tap and starts scanning from the host
            // activity.
            case R.id.tvSign:

                if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token"))) {
                    Toast.makeText(getContext(), "未登录", Toast.LENGTH_SHORT).show();
                    ARouter.getInstance().build("/sd_login/sd_login").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                }
                // Looping scan keeps the scanner open after a result. The wait between scans
                // evaluates to 1000 - 300 = 700 ms, and recognition is limited to the framed area.
                QrConfig options = new QrConfig.Builder()
                        .setDesText("请将二维码置入框内")//扫描框下文字
                        .setShowDes(true)//是否显示扫描框下面文字
                        .setShowLight(true)//显示手电筒按钮
                        .setShowTitle(true)//显示Title
                        .setShowAlbum(true)//显示从相册选择按钮
                        .setNeedCrop(true)
                        .setCornerColor(Color.parseColor("#547AFE"))//设置扫描框颜色
                        .setLineColor(Color.parseColor("#547AFE"))//设置扫描线颜色
                        .setLineSpeed(2000)//设置扫描线速度
                        .setScanType(1)//设置扫码类型（二维码，条形码，全部，自定义，配置为【ScanLineView】的style和ui才有效）
                        .setScanViewType(1)//设置扫描框类型（二维码还是条形码）
                        .setCustombarcodeformat(57)//此项只有在扫码类型为TYPE_CUSTOM时才有效
                        .setPlaySound(true)//是否扫描成功后bi~的声音
                        .setDingPath(com.selbetia.R.raw.qrcode)//设置提示音(不设置为默认的Ding~)
                        .setIsOnlyCenter(true)//是否只识别框中内容(默认为全屏识别)
                        .setTitleText("扫一扫")//设置Tilte文字
                        .setTitleBackgroudColor(Color.parseColor("#262020"))//设置状态栏颜色
                        .setTitleTextColor(Color.WHITE)//设置Title文字颜色
                        .setShowZoom(false)//是否开启缩放
                        .setAutoZoom(false)//是否自动缩放
                        .setFingerZoom(true)//是否开启双指缩放
                        .setDoubleEngine(true)//双引擎识别
                        .setScreenOrientation(1)//设置屏幕方向
                        .setOpenAlbumText("选择要识别的图片")
                        .setLooperScan(true)
                        .setLooperWaitTime(1000 - 300)// ms
                        .setScanLineStyle(1)
                        .setAutoLight(true)//自动识别光线强弱
                        .setShowVibrator(true)//扫描成功是否震动一下
                        .create();

                // The callback runs with the scanner activity still open, so each branch is
                // responsible for resuming it.
                QrManager.getInstance().init(options).startScan(getActivity(), new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(ScanResult result, QRActivity activity) {
                        // Pauses the scanner while a result is handled. Request branches resume it
                        // in their onFinish, and the unknown-code branch resumes it directly.
                        activity.onPause();
                        String content = result.getContent();
                        // The prefix is stripped in place. For example, "xdCoupons-42" becomes
                        // "42" after removing the first ten characters.
                        StringBuffer sb = new StringBuffer(content);
                        // No prefix here is the start of another, because their third characters
                        // differ ('-', 'C', 'Y', 'S', 'T', 'N'), so the order of the checks does
                        // not change which branch runs.
                        if (content.startsWith("xd-")) {
                            sb.replace(0, "xd-".length(), "");
                            intoSignIn(sb.toString(), activity);
                        } else if (content.startsWith("xdCoupons-")) {
                            // 分享的代金卷二维码
                            sb.replace(0, "xdCoupons-".length(), "");
                            intoCardUsed(sb.toString(), activity);
                        } else if (content.startsWith("xdYqfk-")) {
                            sb.replace(0, "xdYqfk-".length(), "");
                            // The stripped value is both posted as "qecodeInfo" and put on the
                            // intent, so the next screen gets it alongside the server response.
                            HashMap hashMap = new HashMap();
                            hashMap.put("qecodeInfo", sb.toString());
                            Intent intent = new Intent(getContext(), IDInformationActivity.class);
                            intent.putExtra("qecodeInfo", sb.toString());
                            OnlyVerification(API.validateappresidentqrcode, hashMap, intent, activity);
                        } else if (content.startsWith("xdStadium-")) {
                            sb.replace(0, "xdStadium-".length(), "");
                            // Stadium codes post the stripped value as "signInfo" and open
                            // StadiumsVerificationActivity on success.
                            HashMap hashMap = new HashMap();
                            hashMap.put("signInfo", sb.toString());
                            Intent intent = new Intent(getContext(), StadiumsVerificationActivity.class);
                            OnlyVerification(API.getappstadiumordersignin1, hashMap, intent, activity);
                        } else if (content.startsWith("xdTimeStadium-")) {
                            sb.replace(0, "xdTimeStadium-".length(), "");
                            // Same parameter and target screen as the branch above, but verified
                            // through the newer stadium sign-in endpoint.
                            HashMap hashMap = new HashMap();
                            hashMap.put("signInfo", sb.toString());
                            Intent intent = new Intent(getContext(), StadiumsVerificationActivity.class);
                            OnlyVerification(API.getappstadiumordersignin1new, hashMap, intent, activity);
                        } else if (content.startsWith("xdNewEvent-")) {
                            sb.replace(0, "xdNewEvent-".length(), "");
                            // The stripped value is sent as "reportid" to the newer match sign-in
                            // endpoint, with MatchReCodeSurcessActivity as the success screen.
                            HashMap hashMap = new HashMap();
                            hashMap.put("reportid", sb.toString());
                            Intent intent = new Intent(getContext(), MatchReCodeSurcessActivity.class);
                            OnlyVerification(API.getappmatchsigninnew, hashMap, intent, activity);
                        } else {
                            // No request is made for an unrecognised code, so the scanner is
                            // resumed here. Otherwise it would stay paused.
                            Toast.makeText(getActivity(), "暂不识别此二维码", Toast.LENGTH_SHORT).show();
                            activity.onResume();
                        }
                    }
                });

                break;
            case R.id.ivSetting:
                // Same route as the settings rows, reachable only if this icon is made visible
                // again.
                ARouter.getInstance().build("/my/setting").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.rlWDBM:
                // Passes type 1 to the shared "/Abouts/myabouts" screen.
                ARouter.getInstance().build("/Abouts/myabouts").withInt("type", 1).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.ivtx:
            // The avatar and the name both open the personal info screen.
            case R.id.tvName:
                ARouter.getInstance().build("/my/persioninfo").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.rlWDQB:

                startActivity(new Intent(getContext(), MyWalletActivity.class));
                break;
            case R.id.seeAllOrder:
                Intent intent0 = new Intent(getContext(), AllOrderActivity.class);
                // AllOrderActivity opens on the page given by "selectpage": 0 here for all orders,
                // 1 for the fukuan views, 2 for the shiyonghong views and 3 for the pingjia views.
                intent0.putExtra("selectpage", 0);
                startActivity(intent0);
                break;
            case R.id.fukuan_iv:
            case R.id.fukuan_tv:
                Intent intent1 = new Intent(getContext(), AllOrderActivity.class);
                intent1.putExtra("selectpage", 1);
                startActivity(intent1);
                break;
            case R.id.tuikuan_iv:
            case R.id.tuikuan_tv:
                // The tuikuan views go to a separate refund list instead of an AllOrderActivity
                // page.
                startActivity(new Intent(getContext(), RefundAllActivity.class));
                break;
            case R.id.pingjia_iv:
            case R.id.pingjia_tv:
                Intent intent3 = new Intent(getContext(), AllOrderActivity.class);
                intent3.putExtra("selectpage", 3);
                startActivity(intent3);
                break;
            case R.id.shiyonghong_iv:
            case R.id.shiyonghong_tv:
                Intent intent2 = new Intent(getContext(), AllOrderActivity.class);
                intent2.putExtra("selectpage", 2);
                startActivity(intent2);
                break;
            case R.id.rlLXWM:
                // Exempt from the login gate, so guests can open it.
                startActivity(new Intent(getContext(), ContactUsActivity.class));
                break;
            case R.id.rlHelp:
                ARouter.getInstance().build("/my/fl").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.rlSMRZ:
                startActivity(new Intent(getContext(), Authentication2.class));
                break;
            case R.id.rlShare:
                // Also exempt from the login gate.
                ARouter.getInstance().build("/my/share").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
        }
    }
    /**
     * Goes through the same click handler, so the login gate applies. It must be called only while
     * the view is bound, between onCreateView and onDestroyView.
     */
    public void toQrcode() {
        tvSign.performClick();
    }

    /**
     * 单纯查看信息接口
     *
     * @param url         请求的网址
     * @param map         请求的参数
     * @param oktoclass   去哪个界面
     * @param qrcodre     可能是寻回二维码，跟签到二维码识别成功后，Activity进入后台，需要返回显示扫二维码的界面
     */
    private void OnlyVerification(String url, HashMap map, Intent oktoclass, QRActivity qrcodre) {
        // Posts the given parameters and, on code "200", attaches the raw response body as the
        // "str" extra to the caller's intent and starts it. Any other code shows the server's
        // message.
        OkGo.<String>post(url)     // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // Only the code and message of the parsed object are used; the next screen
                        // receives the unparsed body.
                        AboutsReportPojo o = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (o.getCode().equals("200")) {
                            oktoclass.putExtra("str", response.body());
                            startActivity(oktoclass);
                        } else {
                            // Prefixing with an empty string turns a null message into the text
                            // "null" instead of passing null to the toast.
                            Toast.makeText(getContext(), "" + o.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server error text, and any other failure, including
                        // no response, shows the network error text.
                        if (response.code()==500){
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        try {
                            // Runs after success or error, so the scanner is resumed whatever the
                            // outcome. Exceptions from either call are discarded.
                            super.onFinish();
                            qrcodre.onResume();
                        } catch (Exception e) {

                        }

                    }
                });
    }

    /**
     * 进入签到界面
     *
     * @param reportId //活动编号
     * @param qrcodre  可能是寻回二维码，跟签到二维码识别成功后，Activity进入后台，需要返回显示扫二维码的界面
     */
    private void intoSignIn(String reportId, QRActivity qrcodre) {
        // Sends the scanned value as "reportid" to the match sign-in endpoint.
        HashMap hashMap = new HashMap();
        hashMap.put("reportid", reportId);
        OkGo.<String>post(API.getappmatchsignin)     // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .params(hashMap)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MatchSignInPojo o = JSON.parseObject(response.body(), MatchSignInPojo.class);
                        if (o.getCode().equals("200")) {
                            // On success, MatchSignInActivity receives the raw response as "res";
                            // FLAG_ACTIVITY_SINGLE_TOP reuses it if it is already on top.
                            Intent intent = new Intent(getContext(), MatchSignInActivity.class);
                            intent.putExtra("res", response.body());
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(), "" + o.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Here the error toasts are wrapped in a try, so a failure to read
                        // resources or show the toast is discarded.
                        try {
                            if (response.code()==500){
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        try {
                            super.onFinish();
                            // Resumes the paused scanner once the request has ended in either
                            // outcome.
                            qrcodre.onResume();
                        } catch (Exception e) {

                        }

                    }
                });
    }

    /**
     * 进入代金卷的界面
     *
     * @param conponDetailId 代金卷编号
     * @param qrcodre  可能是寻回二维码，跟签到二维码识别成功后，Activity进入后台，需要返回显示扫二维码的界面
     */
    private void intoCardUsed(String conponDetailId, QRActivity qrcodre) {
        // Sends the scanned value as "conpondetailid" to the coupon exchange endpoint.
        HashMap hashMap = new HashMap();
        hashMap.put("conpondetailid", conponDetailId);
        OkGo.<String>post(API.getappconponexchange)     // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .params(hashMap)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // MatchSignInPojo is used here only to read the code and message of the
                        // coupon response.
                        MatchSignInPojo o = JSON.parseObject(response.body(), MatchSignInPojo.class);
                        if (o.getCode().equals("200")) {
                            // On success, CardUsedSurccessActivity receives the raw body as "res",
                            // with the same single-top behaviour as the sign-in screen.
                            Intent intent = new Intent(getContext(), CardUsedSurccessActivity.class);
                            intent.putExtra("res", response.body());
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(), "" + o.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code()==500){
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Unlike the other helpers, the superclass onFinish runs outside the try,
                        // so only the scanner resume is guarded.
                        super.onFinish();
                        try {
                            qrcodre.onResume();
                        } catch (Exception e) {

                        }
                    }
                });
    }


    /**
     * Only delegates. The scanner reports through its callback, not through an activity result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
