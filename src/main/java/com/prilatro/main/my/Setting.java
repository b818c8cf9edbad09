/*
 * Settings screen that shows the signed-in user's avatar and the current cache size, opens other
 * screens by route, clears caches and logs out. onCreate binds the views, sends a signed-out user
 * to login, builds the clear-cache confirmation dialog and fills the cache label. onStart then
 * fetches user info each time the screen becomes visible and refreshes the stored user, the common
 * request headers and the push alias. Clicks go through onViewClicked, except the change-password
 * row, whose listener is set only after a successful user-info reply. Logout clears stored user
 * data and headers once the server answers with code 200.
 */
package com.prilatro.main.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.DataCleanManager;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.ResultPojo;
import com.prilatro.push.ExampleUtil;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.LoginUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置
 */
public class Setting extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; the back, profile, phone, message, cache and
     * permission rows and the logout text send their clicks to onViewClicked.
     */
    @BindView(R.id.lin_back)
    LinearLayout linBack;

    @BindView(R.id.ivtx)
    CircleImageView ivtx;
    @BindView(R.id.rlgrzl)
    RelativeLayout rlgrzl;
    @BindView(R.id.rlxgsjh)
    RelativeLayout rlxgsjh;
    @BindView(R.id.rlxgmm)
    RelativeLayout rlxgmm;
    @BindView(R.id.rlxxtx)
    RelativeLayout rlxxtx;
    @BindView(R.id.rlqchc)
    RelativeLayout rlqchc;
    @BindView(R.id.tvSumit)
    TextView tvSumit;
    @BindView(R.id.rlqxgl)
    RelativeLayout rlqxgl;
    @BindView(R.id.card)
    CardView card;
    /**
     * Holds the cache size text, which is also copied into the clear-cache dialog message.
     */
    @BindView(R.id.havehc)
    TextView havehc;
    /**
     * Clear-cache confirmation dialog, built once in onCreate and shown again on each tap of the
     * cache row.
     */
    AlertDialog ad;
    /**
     * Directory passed to DataCleanManager.getCacheSize when the label is first filled.
     */
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_setting);
        // Binding must follow setContentView so the @BindView ids resolve against the sd_setting
        // layout.
        ButterKnife.bind(this);

        // finish() only schedules closing, so the dialog and cache label below are still set up
        // for a signed-out user.
        if (Hawk.get("usr") == null) {
            Toast.makeText(getContext(), "未登录", Toast.LENGTH_SHORT).show();
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            finish();
        }
        // The message reads havehc before the label is filled below, which is why the cache row's
        // click handler resets the message before showing the dialog.
        ad = new AlertDialog(getContext()).builder().setTitle("即将清空缓存").setMsg("当前缓存为" + havehc.getText().toString() + ",请问是否清空").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //应用缓存
                DataCleanManager.cleanInternalCache(getContext());
                //内存卡缓存
                DataCleanManager.cleanExternalCache(getContext());
                //自定义独有的缓存文件件
                DataCleanManager.cleanFiles(getContext());
                //清除glide缓存
                GlideUtil.clearImageAllCache(getApplicationContext());

                // 获取缓存
                GlideUtil.getCacheSize(getApplicationContext());
                deleteDaoMessage();
                try {
                    // Recomputes the label from the disk path and the Glide cache size after
                    // cleaning, so the next dialog message shows the new value; any exception
                    // shows the failure text instead.
                    havehc.setText(DataCleanManager.getCacheSize(getContext(),
                            new File(DataCleanManager.getDiskFilePath(getContext())),
                            GlideUtil.getCacheSize(getApplicationContext())));
                } catch (Exception e) {
                    havehc.setText("获取失败");
                    e.printStackTrace();
                }
                Toast.makeText(Setting.this, "清除成功", Toast.LENGTH_SHORT).show();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The initial size combines the disk directory with Glide's cache size; an exception
        // leaves the failure text in the label rather than ending onCreate.
        try {
            file = new File(DataCleanManager.getDiskFilePath(this));
            String cahe = DataCleanManager.getCacheSize(getContext(), file, GlideUtil.getCacheSize(getApplicationContext()));
            havehc.setText(cahe);
        } catch (Exception e) {
            havehc.setText("获取失败");
            e.printStackTrace();
        }

    }

    /**
     * Deletes every row of the home school and collection tables in the application's DAO session,
     * so clearing cache also removes that local data.
     */
    private void deleteDaoMessage() {
        BaseApplication.getmDaoSession().getHomeMainSchoolPojoDao().deleteAll();//首页学校信息置空
        BaseApplication.getmDaoSession().getCollectionUserBeanDao().deleteAll();//收藏置空
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        // getUsr runs on every start, so returning from the profile or login screens reloads the
        // avatar and the stored user.
        super.onStart();
        getUsr();

    }

    /**
     * Reads the cached user and resends its phone and password to fetch fresh details. On code
     * 200, it updates the avatar, the stored user and nickname, the uid common header and the push
     * alias.
     */
    private void getUsr() {
        Map<String, String> map = new HashMap<>();
        LoginPojo.ResBean res = (LoginPojo.ResBean) Hawk.get("usr");
        // Without a cached user, the stored token and local tables are reset, login opens and the
        // screen closes; the return keeps the request below from reading a null user.
        if (res == null) {
            Hawk.put("usr", null);
            Hawk.put("token", "");
            try {
                BaseApplication.deleteDaoMessage();
            } catch (Exception E) {

            }
            Toast.makeText(this, "未登录", Toast.LENGTH_SHORT).show();
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(),
                    false));
            finish();
            return;
        }
        map.put("username", res.getPhone());
        map.put("userpassword", res.getUserpassword());
        ((PostRequest)

                OkGo.<String>post(API.appgetuserinfo).tag(this).params(map)).

                execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        LoginPojo lp = JSON.parseObject(response.body(), LoginPojo.class);
                        // Only code "200" changes anything; replies with any other code leave the
                        // screen and stored data as they were.
                        if (lp.getCode().equals("200")) {
                            // The avatar is scaled to 300 by 300 with 20-pixel rounded corners;
                            // the default image shows while loading, for a null URL and on
                            // failure.
                            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20))
                                    .override(300, 300)
                                    .placeholder(R.mipmap.sd_default_tx)
                                    .fallback(R.mipmap.sd_default_tx)
                                    .error(R.mipmap.sd_default_tx);
                            Glide.with(Setting.this.getContext()).load(lp.getRes().getHeadimgpath()).apply(options).into(ivtx);
                            LoginPojo.ResBean res = lp.getRes();
                            Hawk.put("usr", res);
                            HttpHeaders httpHeaders = new HttpHeaders();
                            httpHeaders.put("uid", res.getId());
                            Hawk.put("username", lp.getRes().getNickname());
                            // addCommonHeaders attaches uid to every later request made through
                            // the shared OkGo instance.
                            OkGo.getInstance().addCommonHeaders(httpHeaders);
                            ExampleUtil.addAlise(Setting.this.getContext(), res.getPhone());
                            // The change-password row is not in the @OnClick list, so it has no
                            // click handler until this reply succeeds; the handler passes the
                            // user's phone to the route.
                            rlxgmm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ARouter.getInstance().build("/sd_login/modifypwd")
                                            .withString("phone", lp.getRes().getPhone())
                                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                            .navigation();
                                }
                            });
                            Setting.this.dismissLoading();
                        }
                    }

                });
    }

    /**
     * Each row opens one route with FLAG_ACTIVITY_SINGLE_TOP, so a route whose activity is already
     * on top reuses it instead of stacking a copy.
     */
    @OnClick({R.id.lin_back, R.id.rlgrzl,
            R.id.rlxgsjh, R.id.rlxxtx,
            R.id.rlqchc, R.id.rlqxgl, R.id.tvSumit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlgrzl:
                ARouter.getInstance().build("/my/persioninfo").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.rlxgsjh:
                ARouter.getInstance().build("/sd_login/modifytel").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.rlxxtx:
                ARouter.getInstance().build("/my/setting/message").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.rlqchc:
                try {
                    // Dismissing first keeps a repeat tap from showing the dialog twice. The
                    // message is then rebuilt from the current label, which holds the size from
                    // onCreate or from the last clear; any exception is ignored.
                    ad.dismiss();
                    ad.show();
                    ad.setMsg("当前缓存为" + havehc.getText().toString() + ",请问是否清空");
                } catch (Exception e) {
                }
                break;
            case R.id.rlqxgl:
                ARouter.getInstance().build("/my/setting/conceal").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.lin_back:
                finish();
                break;
            case R.id.tvSumit:
                // Logout asks for confirmation first; the cancel button does nothing.
                SelectDialog.show(getContext(), "提示", "是否确定退出", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // QQ and WeChat authorizations are removed in separate try blocks, so a
                        // failure with one still lets the other run and lets lgout proceed; the
                        // removal callbacks ignore their results.
                        try {
                            if (JShareInterface.isAuthorize(QQ.Name)) {
                                JShareInterface.removeAuthorize(QQ.Name, new AuthListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, BaseResponseInfo baseResponseInfo) {

                                    }

                                    @Override
                                    public void onError(Platform platform, int i, int i1, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {

                                    }
                                });
                            }
                        } catch (Exception e) {

                        }
                        try {
                            if (JShareInterface.isAuthorize(Wechat.Name)) {
                                JShareInterface.removeAuthorize(Wechat.Name, new AuthListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, BaseResponseInfo baseResponseInfo) {

                                    }

                                    @Override
                                    public void onError(Platform platform, int i, int i1, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {

                                    }
                                });
                            }
                        } catch (Exception e) {

                        }
                        lgout();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                break;
        }
    }

    @Override
    public void lgout() {

        // Sends an empty logout request; on code 200 the local session is wiped before the screen
        // closes, otherwise the server's message is shown.
        Map<String, String> map = new HashMap<>();
        ((PostRequest) OkGo.<String>post(API.applogout).tag(this).params(map)).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body is ignored without any feedback, before parsing is attempted.
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                ResultPojo rp = JSON.parseObject(response.body(), ResultPojo.class);
                if (rp.getCode().equals("200")) {
                    {
                        Hawk.put("usr", null);
                        Hawk.put("token", "");
                        try {
                            BaseApplication.deleteDaoMessage();
                        } catch (Exception e) {
                        }
                        // Overwriting uid and token in the common headers replaces the signed-out
                        // user's values on later requests.
                        HttpHeaders httpHeaders = new HttpHeaders();
                        httpHeaders.put("uid", "");
                        httpHeaders.put("token", "");
                        OkGo.getInstance().addCommonHeaders(httpHeaders);
                        // Also removes every push alias, turns off student mode and signs the
                        // analytics profile out before closing.
                        ExampleUtil.removeAllAlise(Setting.this.getContext());
                        LoginUtils.closeStudentMode();
                        MobclickAgent.onProfileSignOff();
                        Setting.this.finish();
                    }

                } else {
                    Setting.this.lightToast(rp.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // After the base callback's own handling, a 500 status is reported as a server
                // error and any other failure as a network error.
                if (response.code() == 500) {
                    Toast.makeText(Setting.this.getContext(), Setting.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Setting.this.getContext(), Setting.this.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity; any exception from the
        // call is ignored.
        try {
            ad.dismiss();
        } catch (Exception e) {

        }

    }

    @Override
    public String getActivityName() {
        // Fixed readable name of this page, returned through BaseActivity's getActivityName.
        return "设置页面";
    }
}
