/*
 * Drives the account tab. It shows the signed-in user's avatar, name, region, verification badge,
 * order counters and a promotional banner, and routes taps on its entries to other screens. Each
 * onStart calls getUsr. That call either resets the stored login state and shows a logged-out
 * layout, or posts the cached credentials and fills the views from the reply. onViewClicked first
 * gates most taps behind a login check and then dispatches by view id. The scan entry opens a QR
 * scanner whose prefix-tagged results go to one of several verification requests; the scanner is
 * paused while a request runs and resumed in that request's onFinish.
 */
package com.prilatro.main.myPack;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bertsir.zbar.QRActivity;
import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.base.Config;
import com.prilatro.baseclass.L;
import com.prilatro.constant.API;
import com.prilatro.main.AccessControlPack.IDInformationActivity;
import com.prilatro.main.aboutsports.AboutsMyListActivity;
import com.prilatro.main.buyCardPack.energyTreePack.CardUsedSurccessActivity;
import com.prilatro.main.home.Mynotice;
import com.prilatro.main.login.RegisterBySendEncodeActivity;
import com.prilatro.main.match.MatchReCodeSurcessActivity;
import com.prilatro.main.match.MatchSignInActivity;
import com.prilatro.main.my.Authentication2;
import com.prilatro.main.my.ContactUsActivity;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;
import com.prilatro.main.orderpack.AllOrderActivity;
import com.prilatro.main.orderpack.MatchOrderActivity;
import com.prilatro.main.orderpack.NotUseOrderActivity;
import com.prilatro.main.orderpack.RefundAllActivity;
import com.prilatro.main.orderpack.TrainPack.TrainReCodeSurcessActivity;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsVerificationActivity;
import com.prilatro.main.studentModePack.ControlStudentModeActivity;
import com.prilatro.main.walletPack.MyWalletActivity;
import com.prilatro.myview.MyBottomMenu;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.LoginNewPojo;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.MatchSignInPojo;
import com.prilatro.push.ExampleUtil;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.ShadowDrawableUtil;
import com.prilatro.utils.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * onHiddenChanged is called when a fragment transaction hides or shows this fragment, so the
 * one-time advertisement is tied to the fragment becoming visible rather than to onResume.
 */
public class MyFragment extends BaseFragmentByAll {
    /**
     * Set when the fragment first becomes visible, so the advertisement dialog in onHiddenChanged
     * opens only once. onCreateView resets it to false, so a recreated view shows the dialog
     * again.
     */
    public boolean isFirst = false;

    /**
     * Scan entry. It is hidden when logged out, and toQrcode starts the scan flow by calling
     * performClick on it.
     */
    View tvSign;
    ImageView ivtx;
    ImageView tvFlag;
    TextView tvName;
    /**
     * Sits inside banner_f. getUsr toggles the visibility of banner_f, not of the banner itself.
     */
    Banner banner;
    /**
     * Each of the three counter views shows a number over a label, styled by loadnum. Each one is
     * also a tap target that opens its own list screen.
     */
    TextView tv_not_used_num;
    TextView tv_match_num;
    TextView tv_abouts_num;
    String lastRepotUid;
    View banner_f;
    View address_iv;
    TextView address_tv;
    View tv_user_message;
    View icon_user_message;
    /**
     * Top bar whose measured height is used by loadTopHeight to place btn_switch_student.
     */
    View rlTop;
    View btn_switch_student;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my, container, false);

        // Binds the @OnClick handler to the inflated views. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        // Resetting here lets the advertisement in onHiddenChanged show once for each created
        // view.
        isFirst = false;
        super.onCreate(savedInstanceState);
        loadTopHeight();
        // Gives the student-mode button a white background with a light grey shadow. dp_15 is
        // converted to pixels and passed for both numeric arguments.
        ShadowDrawableUtil.setShadowDrawable(btn_switch_student, "#FFFFFF",
                getContext().getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_15),
                "#E8E8E8",
                getContext().getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_15));

        // Shows zeros until getUsr, called from onStart, has fetched the real counts.
        loadnum(0, 0, 0);
        return rootView;

    }

    /**
     * Moves btn_switch_student down so it sits below the status-bar-aware top bar; the top margin
     * is the measured height minus dp_9. For example, a measured height of 100 px with a dp_9 of
     * 27 px gives a 73 px margin. Failures while measuring or setting the layout params are
     * swallowed, which leaves the layout's own margin in place.
     */
    private void loadTopHeight() {
        int topHeight = 0;
        try {
            topHeight = StatusBarUtil.loadTopViewHeight(getActivity(), rlTop, 2);
        } catch (Exception e) {
        }
        if (topHeight > 0) {
            try {
                int topMargin = topHeight - getContext().getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_9);
                // A height no larger than dp_9 would give a zero or negative margin, so nothing is
                // changed in that case.
                if (topMargin > 0) {
                    // The cast requires the button's parent to be a RelativeLayout. The left,
                    // right and bottom margins are kept as they are.
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn_switch_student.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                    btn_switch_student.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds each counter as the number, a newline and a label, then applies two
     * TextAppearanceSpans: my_fragment_num_1 over the digits and my_fragment_num_2 from the
     * newline to the end. For 12 there are two digits, so num_1 covers 0..2 and num_2 covers 2 to
     * the end. If span creation throws, for example when getContext is null after detach, the
     * texts are still set, just without styling.
     */
    private void loadnum(int notUsedCount, int matchCount, int aboutsCount) {
        SpannableString notUsedText = new SpannableString(notUsedCount + "\n待使用");
        SpannableString matchText = new SpannableString(matchCount + "\n赛事");
        SpannableString aboutsText = new SpannableString(aboutsCount + "\n约运动");
        try {
            notUsedText.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_1), 0, (notUsedCount + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            notUsedText.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_2), ("" + notUsedCount).length(), notUsedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            matchText.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_1), 0, (matchCount + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            matchText.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_2), ("" + matchCount).length(), matchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            aboutsText.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_1), 0, (aboutsCount + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            aboutsText.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_2), ("" + aboutsCount).length(), aboutsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        tv_not_used_num.setText(notUsedText);
        tv_match_num.setText(matchText);
        tv_abouts_num.setText(aboutsText);
    }


    /**
     * Returned by ButterKnife.bind in onCreateView. onDestroyView unbinds it so the click bindings
     * do not outlive the view.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The first time the fragment becomes visible after its view is created, the host is cast to
     * BaseActivity and asked for the advertisement dialog with key "11". A failed cast or call is
     * ignored, but isFirst is already set by then, so it is not retried.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (!isFirst && !hidden) {
                isFirst = true;
                ((BaseActivity) getActivity()).showAdvertisementDialog("11");

            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the cached user and token from Hawk. If the token is missing or empty, or no user is
     * cached, it writes an empty login state back. It then switches the UI to its logged-out form:
     * no scan entry, the default avatar, a login/register label, no badge, hidden address and
     * message views, a hidden banner and zero counts.
     */
    private void getUsr() {
        final LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
        if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token")) || usr == null) {
            Hawk.put("usr", null);
            Hawk.put("token", "");
            tvSign.setVisibility(View.GONE);
            tvName.setText("登录/注册");
            Glide.with(getActivity()).load(R.mipmap.sd_default_tx).into(ivtx);
            tvFlag.setVisibility(View.GONE);
            goneMessage(true);
            banner_f.setVisibility(View.GONE);
            loadnum(0, 0, 0);
        } else {
            // Otherwise it re-authenticates with the cached phone and password to fetch fresh
            // profile data, counts and banner. The request is tagged with this fragment.
            Map<String, String> map = new HashMap<>();
            tvSign.setVisibility(View.VISIBLE);
            map.put("username", usr.getPhone());
            map.put("userpassword", usr.getUserpassword());
            MyTextUtils.isEmpty(lastRepotUid);
            OkGo.<String>post(API.appgetuserinfo2).tag(this)
                    .params(map)
                    .execute(new MyStringCallback() {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            // Any exception while parsing or applying the response, such as a null
                            // res alongside a 200 code, ends in a parse-error toast and skips the
                            // banner step.
                            try {
                                LoginNewPojo s = JSON.parseObject(response.body(), LoginNewPojo.class);
                                if (s.getCode().equals("200")) {
                                    // The avatar is cropped to 300x300 with 20 px rounded corners.
                                    // The default avatar is used as the placeholder, for null URLs
                                    // and on load errors.
                                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300).placeholder(R.mipmap.sd_default_tx).fallback(R.mipmap.sd_default_tx).error(R.mipmap.sd_default_tx);
                                    Glide.with(getActivity()).load(MyTextUtils.getNotNullString(s.getRes().getUserData().getHeadimgpath())).apply(options).into(ivtx);
                                    tvName.setText(MyTextUtils.getNotNullString(s.getRes().getUserData().getNickname()));
                                    address_tv.setText(MyTextUtils.getNotNullString(s.getRes().getUserData().getRegionname(),"滨海新区"));
                                    LoginPojo.ResBean userData = s.getRes().getUserData();
                                    // The refreshed user replaces the cached one, so later login
                                    // checks and the next getUsr use the new data.
                                    Hawk.put("usr", userData);
                                    HttpHeaders header = new HttpHeaders();
                                    header.put("uid", userData.getId());
                                    Hawk.put("username", s.getRes().getUserData().getNickname());
                                    // The user id is added to OkGo's common headers as uid, so
                                    // later requests made through the shared OkGo instance carry
                                    // it.
                                    OkGo.getInstance().addCommonHeaders(header);  // 设置全局公共头
                                    // Stored in the isrealauth field so the real-name entry in
                                    // onViewClicked can decide whether to ask the server how many
                                    // edits remain.
                                    isrealauth = userData.getIsrealauth();
                                    ExampleUtil.addAlise(getContext(), userData.getPhone());
                                    goneMessage(false);
                                    loadnum(s.getRes().getUsecount(), s.getRes().getMatchcount(), s.getRes().getSportcount());

                                    // The badge shows the have-authcode icon only when isrealauth
                                    // is exactly "1" and authcode is non-empty. Every other
                                    // combination, including a null isrealauth, gets the
                                    // no-authcode icon.
                                    if (("" + "1").equals(s.getRes().getUserData().getIsrealauth()) && !MyTextUtils.isEmpty(s.getRes().getUserData().getAuthcode())) {
                                        boolean lastUidEmpty = MyTextUtils.isEmpty(lastRepotUid);
                                        if (!lastUidEmpty && !lastRepotUid.equals(s.getRes().getUserData().getId())) {
                                        }
                                        tvFlag.setImageResource(R.mipmap.icon_have_authcode);
                                    } else {
                                        tvFlag.setImageResource(R.mipmap.icon_no_authcode);
                                    }
                                    tvFlag.setVisibility(View.VISIBLE);
                                } else {
                                    // A non-200 code resets the counters but leaves the name,
                                    // avatar and badge as they were.
                                    loadnum(0, 0, 0);
                                }
                                // The banner block runs after both success and failure codes,
                                // whenever res carries a non-empty banner list.
                                if (s.getRes() != null && s.getRes().getBannerData() != null && s.getRes().getBannerData().size() > 0) {
                                    // The list is first replaced by the result of
                                    // LoginUtils.getStudentModeBanner. Both the URL list and the
                                    // click handler read the replaced list, so click positions
                                    // match the images shown.
                                    s.getRes().setBannerData(LoginUtils.getStudentModeBanner(s.getRes().getBannerData()));
                                    List<String> urls = new ArrayList<>();
                                    for (int i = 0; i < s.getRes().getBannerData().size(); i++) {
                                        urls.add(s.getRes().getBannerData().get(i).getImgpath());
                                    }
                                    // Captured by the click listener. The bounds check there
                                    // ignores positions past the end of the list.
                                    List<HomeMainBannerPojo> bannerlist = s.getRes().getBannerData();
                                    // Config.bannertime sets the delay between slides.
                                    banner.setImages(urls).setDelayTime(Config.bannertime).setImageLoader(new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul)).setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            if (bannerlist != null && position < bannerlist.size()) {
                                                BaseActivity.getAdvertisementIntent(getContext(), bannerlist.get(position), true, true);
                                            }
                                        }
                                    }).start();
                                    banner_f.setVisibility(View.VISIBLE);
                                } else {
                                    banner_f.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                Toast.makeText(getContext(), "解析错误", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Failures are left to MyStringCallback's own handling, and the current
                        // screen state stays as it is.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Refreshes the account data each time the fragment starts, so returning from the login,
     * settings or verification screens shows current values.
     */
    @Override
    public void onStart() {
        super.onStart();
        getUsr();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles every listed entry. When the user is not logged in, the unit-zone entry asks for
     * confirmation before starting login. Contact-us and share fall through and work without
     * login. Every other entry shows a not-logged-in toast and starts login. Logged-in taps, plus
     * those two exceptions, are then dispatched by id.
     */
    @OnClick({R.id.rlWDQB, R.id.tv_not_used_num, R.id.tv_match_num, R.id.tv_abouts_num, R.id.allorder_tv, R.id.allorder_iv, R.id.fukuan_tv, R.id.fukuan_iv, R.id.pingjia_tv, R.id.pingjia_iv, R.id.tuikuan_tv, R.id.tuikuan_iv, R.id.rlSMRZ, R.id.rlXieyi, R.id.rlHelp, R.id.rlShezhi, R.id.rlDWZQ, R.id.rlLXWM, R.id.rlShare, R.id.tvSign, R.id.ivtx, R.id.tvName, R.id.address_tv, R.id.address_iv, R.id.seeAllOrder, R.id.btn_switch_student, R.id.btn_user_message})
    public void onViewClicked(View view) {
        // Logged in means a non-empty token plus a cached user, the same test getUsr uses.
        if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token")) || Hawk.get("usr") == null) {//没登录
            switch (view.getId()) {
                case R.id.rlDWZQ:
                    AlertDialog.getAlertDialog(getActivity(), "提示", "请先登录或注册津门体育APP，才可使用单位专区相关功能", true, "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            toLogin();


                        }
                    }, "取消", new View.OnClickListener() {
                        // Cancel only closes the dialog.
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    return;
                // There is no return here, so these two ids continue to the dispatch switch below.
                case R.id.rlLXWM:
                case R.id.rlShare:
                    break;
                default:

                    Toast.makeText(getContext(), "未登录!", Toast.LENGTH_SHORT).show();
                    toLogin();

                    return;
            }
        }
        switch (view.getId()) {
            // Started from the host activity with request code 5051, so the result is delivered to
            // the activity's onActivityResult, not this fragment's.
            case R.id.btn_switch_student://学生
                Intent intent = new Intent(getContext(), ControlStudentModeActivity.class);
                getActivity().startActivityForResult(intent, 5051);
                break;
            // The avatar, name and address views all open the same profile-editing screen.
            case R.id.address_iv://修改个人信息
            case R.id.address_tv:
            case R.id.ivtx:
            case R.id.tvName:
                intent = new Intent(getContext(), MySettingMessageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            // selectpage picks the starting tab of AllOrderActivity: 0 for the all-orders entries,
            // 1 for the fukuan entries and 3 for the pingjia entries.
            case R.id.allorder_tv://全部订单
            case R.id.allorder_iv:
            case R.id.seeAllOrder:
                intent = new Intent(getContext(), AllOrderActivity.class);
                intent.putExtra("selectpage", 0);
                startActivity(intent);
                break;
            case R.id.fukuan_tv://待付款
            case R.id.fukuan_iv:
                intent = new Intent(getContext(), AllOrderActivity.class);
                intent.putExtra("selectpage", 1);
                startActivity(intent);
                break;
            case R.id.pingjia_tv:
            case R.id.pingjia_iv:
                intent = new Intent(getContext(), AllOrderActivity.class);
                intent.putExtra("selectpage", 3);
                startActivity(intent);
                break;
            case R.id.tuikuan_tv://我要退款
            case R.id.tuikuan_iv:
                intent = new Intent(getContext(), RefundAllActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            // A null isrealauth, meaning getUsr has not yet succeeded, or a value of "0" opens
            // verification directly. Any other value first asks the server how many edits remain.
            case R.id.rlSMRZ://实名认证
                if (isrealauth != null && !isrealauth.equals("0")) {
                    OkGo.<String>post(API.getPassrealruth).execute(new MyStringCallback(getActivity()) {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            L.e("http", "onloadonSuccess: " + response.body());

                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if ("200".equals(jsonObject.getString("code"))) {
                                    // res is parsed as an integer; a non-numeric value throws and
                                    // shows the parse-error toast.
                                    Integer i = Integer.valueOf(jsonObject.getString("res"));
                                    if (i > 0) {
                                        // With edits left, a bottom menu titled with the remaining
                                        // count offers view or update. The chosen index goes to
                                        // Authentication2 as the string extra "edit": "0" for the
                                        // first item and "1" for the second.
                                        MyBottomMenu.show((AppCompatActivity) getActivity(), new String[]{"查看实名认证信息", "更新实名认证"}, new OnMenuItemClickListener() {
                                                    @Override
                                                    public void onClick(String text, int index) {
                                                        Intent intent = new Intent(getContext(), Authentication2.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                        intent.putExtra("edit", index + "");
                                                        startActivity(intent);
                                                    }
                                                })
                                                .setTitle("剩余可修改实名认证次数:" + i + "次");
                                    } else {
                                        // Zero or fewer remaining edits opens Authentication2
                                        // without the edit extra.
                                        Intent intent = new Intent(getContext(), Authentication2.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                    }
                                } else {
                                    Toast.makeText(getContext(), "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(getContext(), "解析错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


                } else {
                    intent = new Intent(getContext(), Authentication2.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

                break;
            case R.id.rlXieyi://用户协议
                // The ARouter entries here and below open the agreement, help and share screens by
                // route path rather than by class.
                ARouter.getInstance().build("/my/usersee").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.rlHelp://帮助
                ARouter.getInstance().build("/my/fl").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.rlWDQB://我的钱包
                intent = new Intent(getContext(), MyWalletActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.rlShezhi://设置
                intent = new Intent(getContext(), MySettingActivity.class);
                startActivity(intent);

                break;
            case R.id.rlDWZQ://单位专区
                // The unit-zone entry opens the web-page route with type 2, inputJs 2 and a fixed
                // page address.
                ARouter.getInstance().build("/home/h5")
                        .withInt("type", 2)
                        .withInt("inputJs", 2)
                        .withString("url", "http://www.unitzone.example/videoDetails/h5_model/#/").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.rlLXWM://联系我们
                intent = new Intent(getContext(), ContactUsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.rlShare://分享
                ARouter.getInstance().build("/my/share").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.tvSign://扫一扫

                if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token"))) {
                    Toast.makeText(getContext(), "未登录", Toast.LENGTH_SHORT).show();
                    LoginUtils.toLogin((BaseActivity) getActivity(), LoginUtils.getPublicLoginCallBack((BaseActivity) getActivity(), false));
                }
                // Joins the lists from getWritePerssionArr and getCameraPerssionArr. If any entry
                // is present, it shows PermissionDialog with that list and stops, so the scanner
                // opens only when both lists are empty. An exception here, such as a failed cast,
                // is ignored and the scan still starts.
                try {
                    BaseActivity activity = (BaseActivity) getActivity();
                    ArrayList<String> typePerssionArr = activity.getWritePerssionArr();
                    typePerssionArr.addAll(activity.getCameraPerssionArr());
                    if (typePerssionArr.size() > 0) {
                        new PermissionDialog(activity, typePerssionArr).builder().show();
                        Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {

                }
                try {
                    // Scanner options: continuous scanning with 700 ms between attempts,
                    // recognition only inside the frame, sound and vibration on success, no album
                    // picker and no zoom control.
                    QrConfig options = new QrConfig.Builder()
                            .setDesText("请将二维码置入框内")//扫描框下文字
                            .setShowDes(true)//是否显示扫描框下面文字
                            .setShowLight(true)//显示手电筒按钮
                            .setShowTitle(true)//显示Title
                            .setShowAlbum(false)//显示从相册选择按钮
                            .setNeedCrop(false)//从相册选择二维码之后再次截取二维码
                            .setCornerColor(Color.parseColor("#547AFE"))//设置扫描框颜色
                            .setLineColor(Color.parseColor("#547AFE"))//设置扫描线颜色
                            .setLineSpeed(2 * 1000)//设置扫描线速度
                            .setScanType(1)
                            .setScanViewType(1)//设置扫描框样式
                            .setCustombarcodeformat(57)//设置自定义的条码格式
                            .setPlaySound(true)//是否扫描成功后bi~的声音
                            .setDingPath(com.selbetia.R.raw.qrcode)//设置提示音
                            .setIsOnlyCenter(true)//是否只识别framing区域内的二维码
                            .setTitleText("扫一扫")//设置Qcode的标题
                            .setTitleBackgroudColor(Color.parseColor("#262020"))//设置标题背景颜色
                            .setTitleTextColor(Color.WHITE)//设置标题颜色
                            .setShowZoom(false)//是否开启变焦
                            .setAutoZoom(false)//自动变焦
                            .setFingerZoom(true)//双指缩放
                            .setDoubleEngine(true)//双擎识别
                            .setScreenOrientation(1)//设置屏幕方向
                            .setOpenAlbumText("选择要识别的图片")//开启相册识别二维码时的按钮文字
                            .setLooperScan(true)//是否连续扫码
                            .setLooperWaitTime(700)//连续扫码休眠间隔时间
                            .setScanLineStyle(1)//设置扫码动画风格
                            .setAutoLight(false)//自动识别光线强弱，适当开启手电筒
                            .setShowVibrator(true)//识别成功时是否震动
                            .create();

                    QrManager.getInstance().init(options).startScan(
                            getActivity(), new QrManager.OnScanResultCallback() {
                                @Override
                                public boolean onScanSuccess(ScanResult result, QRActivity qrActivity) {
                                    // Pausing first stops the looping scanner from reading again
                                    // while a request is in flight. Each request's onFinish
                                    // resumes it.
                                    qrActivity.onPause();
                                    String str = result.getContent();
                                    StringBuffer stringBuffer = new StringBuffer(str);
                                    // Each prefix is removed by its exact length before the rest
                                    // is sent: 3 for "xd-", 10 for "xdCoupons-" and "xdStadium-",
                                    // 14 for "xdTimeStadium-", 11 for "xdNewEvent-", 8 for
                                    // "xdTrain-" and 7 for "xdYqfk-". For example, "xdTrain-ab12"
                                    // sends qrcode "ab12". No prefix starts with another, so the
                                    // order of the tests does not change which branch matches.
                                    if (str.startsWith("xd-")) {//签到
                                        stringBuffer.replace(0, 3, "");
                                        intoSignIn(stringBuffer.toString(), qrActivity);
                                        return true;
                                    } else if (str.startsWith("xdCoupons-")) {
                                        stringBuffer.replace(0, 10, "");
                                        intoCardUsed(stringBuffer.toString(), qrActivity);
                                        return true;
                                    } else if (str.startsWith("xdYqfk-")) {
                                        stringBuffer.replace(0, 7, "");
                                        HashMap<String, String> paramsM = new HashMap<>();
                                        paramsM.put("qecodeInfo", stringBuffer.toString());
                                        // This code is carried twice: as the qecodeInfo request
                                        // parameter and as an extra on the screen opened on
                                        // success.
                                        Intent intentIDF = new Intent(getContext(), IDInformationActivity.class);
                                        intentIDF.putExtra("qecodeInfo", stringBuffer.toString());
                                        OnlyVerification(API.validateappresidentqrcode, paramsM, intentIDF, qrActivity);
                                        return true;
                                    } else if ((str.startsWith("xdStadium-"))) {
                                        stringBuffer.replace(0, 10, "");
                                        HashMap<String, String> paramsM = new HashMap<>();
                                        paramsM.put("signInfo", stringBuffer.toString());
                                        // Both stadium prefixes open the same verification screen
                                        // but call different endpoints.
                                        Intent intentIDF = new Intent(getContext(), StadiumsVerificationActivity.class);
                                        OnlyVerification(API.getappstadiumordersignin1, paramsM, intentIDF, qrActivity);
                                        return true;
                                    } else if ((str.startsWith("xdTimeStadium-"))) {
                                        stringBuffer.replace(0, 14, "");
                                        HashMap<String, String> paramsM = new HashMap<>();
                                        paramsM.put("signInfo", stringBuffer.toString());
                                        Intent intentIDF = new Intent(getContext(), StadiumsVerificationActivity.class);
                                        OnlyVerification(API.getappstadiumordersignin1new, paramsM, intentIDF, qrActivity);
                                        return true;
                                    } else if (str.startsWith("xdNewEvent-")) {
                                        stringBuffer.replace(0, 11, "");
                                        HashMap<String, String> paramsM = new HashMap<>();
                                        paramsM.put("reportid", stringBuffer.toString());
                                        Intent intentIDF = new Intent(getContext(), MatchReCodeSurcessActivity.class);
                                        OnlyVerification(API.getappmatchsigninnew, paramsM, intentIDF, qrActivity);
                                        return true;
                                    } else if (str.startsWith("xdTrain-")) {
                                        stringBuffer.replace(0, 8, "");
                                        HashMap<String, String> paramsM = new HashMap<>();
                                        paramsM.put("qrcode", stringBuffer.toString());
                                        Intent intentIDF = new Intent(getContext(), TrainReCodeSurcessActivity.class);
                                        OnlyVerification(API.findVerification, paramsM, intentIDF, qrActivity);
                                        return true;
                                    } else if (str.startsWith("xdStudent-")) {
                                        // Student codes are recognised but rejected here. The
                                        // scanner is resumed at once because no request runs.
                                        qrActivity.onResume();
                                        Toast.makeText(getActivity(), "请在绑定学生界面扫码", Toast.LENGTH_SHORT).show();
                                        return true;
                                    } else {
                                        Toast.makeText(getActivity(), "暂不识别此二维码", Toast.LENGTH_SHORT).show();
                                        qrActivity.onResume();
                                        return false;
                                    }
                                }
                            });
                } catch (Exception e) {
                    // Any failure while building the config or starting the scanner shows a
                    // cannot-start toast.
                    Toast.makeText(getActivity(), "无法启动扫一扫", Toast.LENGTH_SHORT).show();
                }

                break;

            // Counter taps open the matching list screens.
            case R.id.tv_not_used_num:
                startActivity(new Intent(getContext(), NotUseOrderActivity.class));
                break;
            case R.id.tv_abouts_num:
                startActivity(new Intent(getContext(), AboutsMyListActivity.class));
                break;
            case R.id.tv_match_num:
                startActivity(new Intent(getContext(), MatchOrderActivity.class));
                break;
            case R.id.btn_user_message:
                intent = new Intent(getContext(), Mynotice.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
        }


    }

    /**
     * When JVerificationInterface reports verification as available, shows a loading indicator and
     * starts the LoginUtils login flow. Otherwise it opens RegisterBySendEncodeActivity, clearing
     * any screens above an existing instance.
     */
    private void toLogin() {
        if (JVerificationInterface.checkVerifyEnable(getContext())) {
            showLoading();
            LoginUtils.toLogin((BaseActivity) getActivity(), LoginUtils.getPublicLoginCallBack((BaseActivity) getActivity(), false, false));
        } else {
            Intent intent1 = new Intent(getContext(), RegisterBySendEncodeActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);
        }
    }

    /**
     * Lets other code start scanning by simulating a tap on tvSign, so the call goes through
     * onViewClicked with its login and permission checks. Exceptions, such as a null tvSign before
     * the view exists, are swallowed.
     */
    public void toQrcode() {
        try {
            tvSign.performClick();

        } catch (Exception e) {
        }
    }

    /**
     * Shared verification request for most scan prefixes. It posts paramsM to url; on code "200"
     * it passes the whole response body as the "str" extra to intentIDF and starts it, and other
     * codes show the server message. HTTP 500 shows the server-error string and other failures
     * show the network-error string. onFinish resumes the paused scanner after either outcome and
     * ignores errors while doing so.
     */
    private void OnlyVerification(String url, HashMap paramsM, final Intent intentIDF, QRActivity mQRActivity) {
        OkGo.<String>post(url).tag(this)
                .params(paramsM)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo s = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (s.getCode().equals("200")) {
                            intentIDF.putExtra("str", response.body());
                            startActivity(intentIDF);
                        } else {
                            Toast.makeText(getContext(), "" + s.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        try {
                            super.onFinish();
                            mQRActivity.onResume();
                        } catch (Exception e) {
                        }

                    }
                });
    }

    /**
     * Match sign-in for "xd-" codes. The stripped code is sent as reportid, and a "200" reply
     * opens MatchSignInActivity with the body as the "res" extra.
     */
    private void intoSignIn(String reportid, QRActivity mQRActivity) {
        HashMap<String, String> paramsM = new HashMap<>();
        paramsM.put("reportid", reportid);
        OkGo.<String>post(API.getappmatchsignin).tag(this)
                .params(paramsM)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MatchSignInPojo s = JSON.parseObject(response.body(), MatchSignInPojo.class);
                        if (s.getCode().equals("200")) {
                            Intent intentS = new Intent(getContext(), MatchSignInActivity.class);
                            intentS.putExtra("res", response.body());
                            // setFlags replaces any flags already on the intent rather than adding
                            // to them.
                            intentS.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intentS);
                        } else {
                            Toast.makeText(getContext(), "" + s.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The toast is wrapped in a try, so a failure after detach, when
                        // getResources throws, is ignored.
                        try {
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFinish() {
                        try {
                            super.onFinish();
                            mQRActivity.onResume();
                        } catch (Exception e) {
                        }

                    }
                });
    }

    /**
     * Coupon redemption for "xdCoupons-" codes. It sends conpondetailid and on "200" opens
     * CardUsedSurccessActivity with the body as the "res" extra. The reply is parsed with the same
     * MatchSignInPojo as sign-in, and only its code and message are read.
     */
    private void intoCardUsed(String conpondetailid, QRActivity mQRActivity) {
        HashMap<String, String> paramsM = new HashMap<>();
        paramsM.put("conpondetailid", conpondetailid);
        OkGo.<String>post(API.getappconponexchange).tag(this)
                .params(paramsM)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MatchSignInPojo s = JSON.parseObject(response.body(), MatchSignInPojo.class);
                        if (s.getCode().equals("200")) {
                            Intent intentS = new Intent(getContext(), CardUsedSurccessActivity.class);
                            intentS.putExtra("res", response.body());
                            intentS.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intentS);
                        } else {
                            Toast.makeText(getContext(), "" + s.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // super.onFinish runs outside the try here, so only the scanner resume is
                        // guarded.
                        super.onFinish();
                        try {
                            mQRActivity.onResume();
                        } catch (Exception e) {
                        }

                    }
                });
    }

    /**
     * true hides and false shows the address icon, address text, message label and message icon
     * together. getUsr passes true when logged out and false after a successful refresh.
     */
    private void goneMessage(boolean gone) {
        address_iv.setVisibility(gone?View.GONE:View.VISIBLE);
        address_tv.setVisibility(gone?View.GONE:View.VISIBLE);
        tv_user_message.setVisibility(gone?View.GONE:View.VISIBLE);
        icon_user_message.setVisibility(gone?View.GONE:View.VISIBLE);
    }

    /**
     * Real-name status from the last successful getUsr. It is null until then, and the real-name
     * entry treats null the same as "0".
     */
    String isrealauth;


}
