/*
 * Shows the account settings screen. It reads the cached login from Hawk, refreshes it from the
 * server in onStart, reports and clears local caches, shows the app version, and sends each
 * settings row to another screen or dialog through onViewClicked. Views and click wiring come from
 * the ButterKnife binding made in onCreate, so every view field is null until that call. The cache
 * dialog ad is built once in onCreate and reused by both the click path and the long-click path,
 * which reset its message each time because the size text changes after a clear. Logout removes
 * third-party authorizations, then lgout asks the server, and only on code "200" is the stored
 * session wiped and the screen closed.
 */
package com.prilatro.main.myPack;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.DataCleanManager;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.bindStudentPack.BindStudentListActivity;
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

public class MySettingActivity extends BaseActivity {
    /**
     * Filled by the ButterKnife binding. havehc holds the cache size text, and the long press on
     * rlqchc uses its hint as a small counter.
     */
    LinearLayout linBack;
    RelativeLayout rlqxgl;
    RelativeLayout rlxxtx;
    RelativeLayout rlqchc;
    TextView havehc;
    TextView tv_version;
    RelativeLayout rlxgmm;
    RelativeLayout rlxgsjh;
    TextView tvSumit;

    /**
     * Confirmation dialog for clearing caches, created once in onCreate and dismissed in
     * onDestroy.
     */
    AlertDialog ad;

    /**
     * Disk cache directory whose size, together with Glide's cache, is shown in havehc.
     */
    File file;
    /**
     * Phone number shown in the personal-information dialog and copied to the clipboard on a long
     * press of its message.
     */
    String workPhone = "01234567890";

    /**
     * Set just before CancellationActivity is opened, so the next onStart skips one profile
     * refresh and clears the flag again.
     */
    boolean toCancel = false;

    /**
     * Binds the views and sends a logged-out user to login. It then builds the cache dialog, fills
     * in the cache size and version, and installs the long-press handler on the cache row.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        // Must run after setContentView, since the binding looks views up in the inflated layout;
        // without it havehc and the other fields stay null.
        ButterKnife.bind(this);
        // finish() only schedules the close, so the rest of onCreate still runs for a logged-out
        // user.
        if (Hawk.get("usr") == null) {
            Toast.makeText(getContext(), "未登录", Toast.LENGTH_SHORT).show();
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            finish();
        }
        // The message uses havehc's text as it stands at this point; both show paths call setMsg
        // again with the current size.
        ad = new AlertDialog(getContext()).builder().setTitle("即将清空缓存").setMsg("当前缓存为" + havehc.getText().toString() + ",请问是否清空").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The positive button wipes the internal cache, external cache, app files, the
                // Glide image cache and stored DAO messages, then recomputes the size so havehc
                // shows the result.
                DataCleanManager.cleanInternalCache(MySettingActivity.this.getContext());
                DataCleanManager.cleanExternalCache(MySettingActivity.this.getContext());
                DataCleanManager.cleanFiles(MySettingActivity.this.getContext());
                //Glide清除缓存
                GlideUtil.clearImageAllCache(MySettingActivity.this.getApplicationContext());
                GlideUtil.getCacheSize(MySettingActivity.this.getApplicationContext());
                // A failure while deleting stored messages is ignored, so the size refresh and the
                // success toast still happen.
                try {
                    BaseApplication.deleteDaoMessage();
                } catch (Exception e) {

                }
                try {
                    // The size combines the disk cache directory with Glide's cache size; any
                    // exception shows the failure text instead of a stale number.
                    havehc.setText(DataCleanManager.getCacheSize(MySettingActivity.this.getContext(), new File(DataCleanManager.getDiskFilePath(MySettingActivity.this.getContext())),
                            GlideUtil.getCacheSize(MySettingActivity.this.getApplicationContext())));
                } catch (Exception e) {
                    havehc.setText("获取失败");
                    e.printStackTrace();
                }
                Toast.makeText(MySettingActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ad.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if ((havehc != null) && (havehc.getHint() != null)) {
                    havehc.getHint().toString().equals("true");
                }
            }
        });
        // Initial cache size; if measuring throws, the same fallback text as after a clear is
        // shown.
        try {
            file = new File(DataCleanManager.getDiskFilePath(this));
            havehc.setText(DataCleanManager.getCacheSize(MySettingActivity.this.getContext(), file, GlideUtil.getCacheSize(getApplicationContext())));
        } catch (Exception e) {
            havehc.setText("获取失败");
            e.printStackTrace();
        }
        try {  //版本信息
            // getNotNullString guards against a null versionName; any other exception leaves the
            // version text as the layout set it.
            tv_version.setText(MyTextUtils.getNotNullString(getVersioninfo()));
        } catch (Exception e) {
        }
        // A long press opens the same dialog as a click. It also steps havehc's hint from null or
        // empty to "false", then to "false1", then to "true", where it stays. Returning false
        // leaves the long press unconsumed.
        rlqchc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ad.dismiss();
                ad.show();
                ad.setMsg("当前缓存为" + havehc.getText().toString() + ",请问是否清空");
                if (havehc.getHint() == null) {
                    havehc.setHint("false");
                } else if (MyTextUtils.isEmpty(havehc.getHint().toString())) {
                    havehc.setHint("false");
                } else if (havehc.getHint().toString().equals("false")) {
                    havehc.setHint("false1");
                } else if (havehc.getHint().toString().equals("false1")) {
                    havehc.setHint("true");
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Refreshes the stored user each time the screen becomes visible, except right after coming
     * back from CancellationActivity, when toCancel swallows one refresh.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!toCancel) {
            getUsr();
        } else {
            toCancel = false;
        }
    }

    /**
     * Logs in again with the cached phone and password to get fresh user data. If nothing is
     * cached, it clears the session keys and sends the user to login instead.
     */
    private void getUsr() {
        Map<String, String> params = new HashMap<>();
        LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
        if (usr == null) {
            // Stores a null user and an empty token so the session reads as logged out.
            Hawk.put("usr", null);
            Hawk.put("token", "");
            Toast.makeText(this, "未登录", Toast.LENGTH_SHORT).show();
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            finish();
            return;
        }
        params.put("username", usr.getPhone());
        params.put("userpassword", usr.getUserpassword());
        OkGo.<String>post(API.appgetuserinfo).tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // Only code "200" updates the cache, and the nickname is stored under
                        // "username"; any other code leaves the old user and nickname in place.
                        LoginPojo loginJsonBean = JSON.parseObject(response.body(), LoginPojo.class);
                        if (loginJsonBean.getCode().equals("200")) {
                            Hawk.put("usr", loginJsonBean.getRes());
                            Hawk.put("username", loginJsonBean.getRes().getNickname());

                        }
                    }
                });
    }

    /**
     * Central click handler, wired by the binding for twelve views. Each case opens a screen, a
     * route or a dialog, and linBack closes the activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlzhzx:
                // Marks the return from cancellation; onActivityResult checks request code 1001.
                toCancel = true;
                startActivityForResult(new Intent(getContext(), CancellationActivity.class), 1001);
                break;
            case R.id.rlscsm:
                // A long press on the message copies workPhone to the clipboard; any failure there
                // is silently ignored.
                AlertDialog.getAlertDialog(getContext(), "修改个人信息", "请致电" + workPhone + "确认身份后更正或删除个人信息", true, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, "", null).setOnMessageLongClickLisener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        try {
                            ClipboardManager cm = (ClipboardManager) getSystemService(getContext().CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText("workPhne", workPhone));
                            Toast.makeText(getContext(), "电话号码复制成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {

                        }
                        return false;
                    }
                }).show();
                break;
            case R.id.rlxsgl:  //学生管理
                startActivity(new Intent(getContext(), BindStudentListActivity.class));
                break;
            case R.id.rlbbxx: //版本信息
                Intent intent2 = new Intent(getContext(), VersionMessageActivity.class);
                startActivity(intent2);
                break;
            case R.id.rlxytk: //用户需知
                // ARouter paths resolve to screens registered by route.
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward instead of
                // stacking a new one.
                ARouter.getInstance().build("/my/usersee").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation();
                break;
            case R.id.rlqchc: //清除缓存
                // Same show sequence as the long press, wrapped so that an exception from the
                // dialog leaves the screen as it is.
                try {
                    ad.dismiss();
                    ad.show();
                    ad.setMsg("当前缓存为" + havehc.getText().toString() + ",请问是否清空");
                } catch (Exception e) {
                }
                break;
            case R.id.rlxxtx://消息提醒
                ARouter.getInstance().build("/my/setting/message").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation();
                break;
            case R.id.tvSumit://退出登录
                // On confirm, the QQ and then the WeChat authorization are removed, each in its
                // own try so a failure on one does not skip the other. lgout is then called at
                // once, without waiting for their callbacks.
                SelectDialog.show(getContext(), "提示", "是否确定退出", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
            case R.id.rlxgmm: ////修改密码
                ARouter.getInstance().build("/sd_login/modifypwd").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation();
                break;
            case R.id.rlxgsjh:////修改手机号
                ARouter.getInstance().build("/sd_login/modifytel").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation();
                break;
           case R.id.linBack:
                finish();
                break;
            case R.id.rlqxgl://权限管理
                ARouter.getInstance().build("/my/setting/conceal").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation();
                break;
        }
    }

    /**
     * Posts an empty parameter map to the logout endpoint. On code "200" it clears the stored user
     * and token, blanks the uid and token common headers on OkGo, leaves student mode, signs off
     * analytics, removes push aliases, deletes stored messages and closes the screen. Any other
     * code shows the server's message.
     */
    @Override
    public void lgout() {
        HashMap<String, String> params = new HashMap<>();

        OkGo.<String>post(API.applogout).tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        // An empty body is skipped before parsing, with no message shown.
                        if (MyTextUtils.isEmpty(response.body())) {
                            return;
                        }
                        ResultPojo orderPojo = JSON.parseObject(response.body(), ResultPojo.class);
                        if (orderPojo.getCode().equals("200")) {
                            Hawk.put("usr", null);
                            Hawk.put("token", "");

                            // OkGo adds common headers to later requests, so putting empty values
                            // here replaces the uid and token from the old session.
                            HttpHeaders httpHeaders = new HttpHeaders();
                            httpHeaders.put("uid", "");
                            httpHeaders.put("token", "");

                            LoginUtils.closeStudentMode();
                            MobclickAgent.onProfileSignOff();
                            OkGo.getInstance().addCommonHeaders(httpHeaders);
                            ExampleUtil.removeAllAlise(MySettingActivity.this.getContext());
                            try {
                                BaseApplication.deleteDaoMessage();
                            } catch (Exception e) {

                            }
                            // finish runs only after all session state is cleared, so a failed
                            // request keeps the user on this screen and still logged in.
                            finish();
                        } else {
                            lightToast(orderPojo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server error text; every other error code shows the
                        // network error text.
                        if (response.code() == 500) {
                            Toast.makeText(MySettingActivity.this.getContext(), MySettingActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MySettingActivity.this.getContext(), MySettingActivity.this.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity; any exception is
        // ignored.
        try {
            ad.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Reads this package's versionName from PackageManager. If the lookup fails, it shows a toast
     * and returns the default string; a null versionName is passed through for the caller to
     * handle.
     */
    private String getVersioninfo() {
        String version = " 1.0.0";
        // 1、获取包的管理者
        PackageManager packageManager = getContext().getPackageManager();
        try {
            // 2、获取指定包的版本信息
            PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            // 3、获取版本号
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "版本号获取失败，请检查权限", Toast.LENGTH_SHORT).show();
        }
        return version;
    }

    /**
     * RESULT_OK from request 1001 closes this screen as well; any other result leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if((requestCode==1001)&&(resultCode== Activity.RESULT_OK)){
              finish();
        }
    }

    @Override
    public String getActivityName() {
        return "设置页面";
    }
}
