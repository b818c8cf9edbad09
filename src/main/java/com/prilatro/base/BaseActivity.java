/*
 * Base activity for the app's screens. On create it fixes the orientation, sets layout flags and
 * injects ARouter fields, and its lifecycle callbacks report to JPushInterface and MobclickAgent.
 * On start it records itself in the static nowActivity, and on destroy it cancels OkGo requests
 * tagged with itself. A loading overlay is tracked by havedialog and dislog so that showLoading,
 * dismissLoading and onStart cooperate. Permission helpers list ungranted permissions for
 * hasRequestPermissions to request. Advertisement dialogs are requested at most once per position
 * per process, and getAdvertisementIntent routes a banner item to a screen or web page, then
 * reports the click.
 */
package com.prilatro.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.v4.app.ActivityCompat;
import android.util.ArraySet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.R;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.base.AppActivity;
import com.selbetia.utils.MyDisplayMetrics;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.baseclass.L;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.login.Pojo.AdvertisementDialogPojo;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BroadcastMainActivity;
import com.prilatro.main.clubPack.ClubMoreActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.movementSignPack.View.Activity.MovementSignMoreActivity;
import com.prilatro.main.my.Authentication2;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.HomeBindUtils;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;
import com.prilatro.main.societyPack.SocietyMoreActivity;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsMoreActivity;
import com.prilatro.main.trainPack.trainMorePack.TrainMoreActivity;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.push.ExampleUtil;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses must supply getActivityName, which drives page statistics in onResume and onPause.
 */
public abstract class BaseActivity extends AppActivity {

    /**
     * Holds this instance, so getContext and getActivity return the activity itself; getContext
     * falls back to BaseApplication's context only when this field is null.
     */
    BaseActivity context = this;
    /**
     * Read once in onCreate: true leaves the orientation unspecified instead of forcing portrait.
     * A subclass must set it before super.onCreate runs, for example in a field initializer.
     */
    public boolean haveHorizontal=false;
    /**
     * Turns on the double-launch guard in startActivityForResult. onCreate resets it to false, so
     * it only takes effect when a subclass sets it after super.onCreate.
     */
    public boolean needSignStartActivity=false;;
    public boolean needBackLoca=false;;
    /**
     * Time in milliseconds of the last launch accepted by startActivityForResult; 0 means no
     * launch has been accepted yet.
     */
    long nowTime;
    /**
     * Together with BaseApplication.isFirst, gates JPushInterface.onPause in onPause; onResume
     * does not check it.
     */
    public boolean isfirst=true;
    //提交广告
    ImageView cancelAdvertisement,tvSubmitAdvertisement;
    //广告dislog
    public Dialog advertisementDialog;
    GlideImageLoader glideImageLoader;
    /**
     * Activity that most recently reached onStart, shared by all instances. The static
     * getAdvertisementIntent uses it to open the login screen when it has only a plain Context.
     */
    public static BaseActivity nowActivity = null;

    /**
     * Advertisement positions already attempted in this process. showAdvertisementDialog adds a
     * position before any other check, so each position is tried at most once until the process
     * ends, even when the request is skipped or fails.
     */
    public static Set<String> set = new ArraySet<>();
    /**
     * True from onCreate until onDestroy; isHaveLive exposes it to callers holding the activity.
     */
    public boolean haveLive;
    /**
     * False after create and set to true only by onDestroy.
     */
    public boolean havedes;
    /**
     * The orientation logic reads haveHorizontal here, so any value a subclass assigns later has
     * no effect on this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        L.e(getClass().getSimpleName()+" onCreate");
        super.onCreate(savedInstanceState);
        needSignStartActivity=false;
        // Clears any pending overlay dismissal left over for onStart.
        dislog=false;
        MyDisplayMetrics.setCustomDensity(this,getApplication());
        // Orientation requests can throw, for example a fixed orientation on a translucent
        // activity on API 26. The catch lets creation continue with whatever orientation the
        // manifest gives.
        try {
            if (haveHorizontal) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                // On API 26 and 27, a translucent or floating activity is left to follow the
                // sensor, because the platform rejects a fixed orientation for it there. Every
                // other activity and every other version gets portrait.
                if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                        || android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                    if (isTranslucentOrFloating()) {
                        //处于透明时不能强制方向，让他一直跟着感应走！
                    } else {
                        //不是透明的就强制竖向
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else {
                    //其他版本直接强制竖向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Exception e) {
        }

        haveLive = true;
        // Replaces all existing system UI flags with LAYOUT_STABLE alone; goneTitle later swaps in
        // the fullscreen and light-status-bar flags.
        getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The overlay starts as not shown, so the first showLoading call on this screen displays
        // it.
        havedialog = false;
        // Fills the subclass's @Autowired fields from the launching intent's extras, so those
        // fields are usable only after super.onCreate returns.
        ARouter.getInstance().inject(this);
        havedes = false;
    }

    public Context getContext() {
        if (context == null) {
            return BaseApplication.getContext();
        } else {
            return context;
        }
    }

    public BaseActivity getActivity() {
        return context;
    }

    public boolean isHaveLive() {
        return haveLive;
    }

    /**
     * Applies the transparent status bar flags without adjusting any view.
     */
    public void goneTitle() {
        goneTitle(null, -1);
    }

    /**
     * Lays content out under the status bar with dark status bar icons, replacing the flags set in
     * onCreate. When a view is given, StatusBarUtil.loadTopViewHeight adjusts it using top.
     */
    public void goneTitle(View view, int top) {
        //透明状态栏
        try {
            getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Exception e) {
        }
        if (view != null)
            StatusBarUtil.loadTopViewHeight(this, view, top);
    }

    @Override
    public void setContentView(@LayoutRes int layoutId) {
        super.setContentView(layoutId);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.white));
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.e(getClass().getSimpleName()+" onResume");
        try {
            // Push resume is reported only while BaseApplication.isFirst is set. Exceptions are
            // swallowed so a push failure cannot interrupt resuming.
            if (BaseApplication.isFirst) {
                JPushInterface.onResume(this);
            }
        } catch (Exception e) {
        }
        try {
            // A screen with an empty name is not counted. onPause makes the same check, so page
            // starts and page ends stay paired.
            if (!MyTextUtils.isEmpty(getActivityName())) {
                MobclickAgent.onPageStart(getActivityName()); //统计页面
                MobclickAgent.onResume(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Name reported to MobclickAgent as the page; an empty value turns page tracking off for the
     * subclass.
     */
    public abstract String getActivityName();

    /**
     * Optional callback run on every onStart with a null view; it is set through
     * setOnStartLisener, and any exception it throws is ignored.
     */
    View.OnClickListener onStartLisener;

    @Override
    protected void onStart() {
        super.onStart();
        L.e(getClass().getSimpleName()+" onStart");
        if (onStartLisener != null) {
            try {
                onStartLisener.onClick(null);
            } catch (Exception e) {
            }
        }
        // dismissLoading sets dislog, so the first start after it dismisses the overlay once more,
        // 200 ms later on the UI thread. The flag is cleared first, so this runs only once per
        // dismissLoading call.
        if (dislog) {
            dislog = false;
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WaitDialog.dismiss();
                        }
                    });
                }
            }.start();
        }
        // Records this as the current activity for static helpers such as getAdvertisementIntent.
        if (nowActivity != this) {
            nowActivity = this;
        }
        if (getApplication() instanceof BaseApplication) {
            ((BaseApplication) getApplication()).setReLoadApp(true);
        }
    }

    public static BaseActivity getNowActivity() {
        return nowActivity;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // With needSignStartActivity set, a call within 50 ms of the last accepted launch is
        // dropped silently. For example, launches at t=1000 and t=1030 open one screen, and one at
        // t=1060 opens another. With the guard off, every call goes through and only updates
        // nowTime.
        if (!needSignStartActivity || nowTime == 0 ||
                Math.abs(System.currentTimeMillis() - nowTime) > 50) {
            nowTime = System.currentTimeMillis();
            // An accepted launch reuses the target activity when it is already at the top of the
            // stack instead of stacking a duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        L.e(getClass().getSimpleName()+" onStop");
    }

    @Override
    protected void onPause() {
        super.onPause();
        L.e(getClass().getSimpleName()+" onPause");
        try {
            // Pause is reported to push only when both the application-wide flag and this
            // activity's isfirst are set.
            if (BaseApplication.isFirst && isfirst) {
                JPushInterface.onPause(this);
            }
        } catch (Exception e) {
        }
        try {
            if (!MyTextUtils.isEmpty(getActivityName())) {
                MobclickAgent.onPageEnd(getActivityName()); //统计页面
                MobclickAgent.onPause(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each call rewrites the shared resources with a default Configuration, for example a font
     * scale of 1 whatever the system setting, so text sizes ignore the user's font size. A failed
     * update returns the resources unchanged.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        try { //非默认值
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception e) {
        }
        return resources;
    }

    //请求权限
    public Boolean hasRequestPermissions(int code, ArrayList<String> arrayList) {
        // Same request without the explanatory toast.
        return hasRequestPermissions(code, arrayList, false);
    }

    //请求权限
    public Boolean hasRequestPermissions(int code, ArrayList<String> arrayList, boolean haveMsg) {
        // Returns true when nothing needs asking: below API 23, or when the list is empty.
        // Otherwise it starts the system request with code, optionally toasts first, and returns
        // false; the answer arrives later in onRequestPermissionsResult. An exception, such as a
        // null list, shows a failure toast and returns false.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (arrayList.size() >= 1) {
                    if (haveMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), "请先给予权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    String[] strings = new String[arrayList.size()];
                    for (int a = 0; a < arrayList.size(); a++) {
                        strings[a] = arrayList.get(a);
                    }
                    // The request code is passed through unchanged, so callers match it in their
                    // own onRequestPermissionsResult handling.
                    ActivityCompat.requestPermissions(this,
                            strings,
                            code);
                    return false;
                } else {
                    //有权限
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }
        return false;

    }

    //获取读写权限
    public ArrayList<String> getWritePerssionArr() {
        // Each get helper checks its permissions in a fixed order and returns only those not yet
        // granted. An empty result therefore means all are granted, and any result can be handed
        // straight to hasRequestPermissions.
        ArrayList<String> arrayList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return arrayList;
    }


    //获取拍照权限
    public ArrayList<String> getCameraPerssionArr() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.CAMERA);
        }
        return arrayList;
    }

    //获取语音权限
    public ArrayList<String> getVoicePerssionArr() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.RECORD_AUDIO);
        }
        if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        }
        return arrayList;
    }

    //获取通知免打扰模式
    public ArrayList<String> getNotification() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Lists ACCESS_NOTIFICATION_POLICY only when it is not granted.
        if (checkSelfPermission(Manifest.permission.ACCESS_NOTIFICATION_POLICY) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        }
        return arrayList;
    }

    public ArrayList<String> getBackdNotification() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.FOREGROUND_SERVICE) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.FOREGROUND_SERVICE);
        }
        return arrayList;
    }

    //获取粗略、精确定位
    public ArrayList<String> getLocationByPermission() {
        // Coarse location comes before fine location, so a request built from this list asks for
        // them in that order.
        ArrayList<String> arrayList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return arrayList;
    }

    //后台定位
    public ArrayList<String> getBackLocation() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Background location is checked on its own, separate from getLocationByPermission.
        if (checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return arrayList;
    }

    //唤醒
    public ArrayList<String> getWakeUp() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Wake lock and boot-completed are checked together; either one can appear alone.
        if (checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.WAKE_LOCK);
        }
        if (checkSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.RECEIVE_BOOT_COMPLETED);
        }
        return arrayList;
    }

    //获取电话消息
    public ArrayList<String> getPhoneMessage() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.READ_PHONE_STATE);
        }
        return arrayList;
    }

    //获取人体传导
    public ArrayList<String> getBodySensor() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.BODY_SENSORS) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.BODY_SENSORS);
        }
        return arrayList;
    }

    //获取网络权限
    public ArrayList<String> getNetWork() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.INTERNET);
        }
        return arrayList;
    }

    //获取系统权限
    public ArrayList<String> getSystem() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        }
        return arrayList;
    }

    //获取健身权限,android10
    public ArrayList<String> getRecogntion() {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            // ACTIVITY_RECOGNITION exists only from API 29, so on older versions the list stays
            // empty; the catch also turns a failed check into an empty list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(Manifest.permission.ACTIVITY_RECOGNITION);
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    //获取精确电话状态权限
    public ArrayList<String> getPhoneState() {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            // Any exception from this check is swallowed and yields an empty list.
            if (checkSelfPermission(Manifest.permission.READ_PRECISE_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(Manifest.permission.READ_PRECISE_PHONE_STATE);
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * Only a granted ACTIVITY_RECOGNITION on API 29 and above reloads sensor data in
     * BaseApplication; every other result is ignored here. A subclass that overrides this replaces
     * that handling unless it calls super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                for (int a = 0; a < permissions.length; a++) {
                    if (grantResults[a] == PackageManager.PERMISSION_GRANTED) {
                        if (permissions[a].equals(Manifest.permission.ACTIVITY_RECOGNITION)) {
                            try {
                                ((BaseApplication) getApplication()).loadSensorDate();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void lightToast(String msg) {
        // Shows msg as a short toast after passing it through getNotNullString.
        Toast.makeText(getContext(), "" + MyTextUtils.getNotNullString(msg), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void onEventMainThread(LoginStateChangeEvent event) {
    }

    public boolean isHavedialog() {
        return havedialog;
    }

    /**
     * True while the overlay counts as shown. showLoading returns early while it is set, so nested
     * calls produce one overlay and a single dismissLoading clears it.
     */
    private boolean havedialog;
    /**
     * Set by dismissLoading so the next onStart repeats the dismissal once.
     */
    boolean dislog = false;

    public void showLoading() {
        // Hands an empty message to showLoading, which passes it to getNotNullString with the
        // default wait text.
        showLoading("");
    }

    public void showLoading(String msg) {
        try {
            // The keyboard is hidden even when an overlay is already shown.
            CommonUtils.hideKeyboard(this);
        } catch (Exception e) {
        }
        if (isHavedialog())
            return;
        havedialog = true;
        try {
            WaitDialog.show(this, MyTextUtils.getNotNullString(msg, "请稍等..."));
        } catch (Exception e) {
        }
    }

    public void dismissLoading() {
        // Clears the flag first so a later showLoading can show again. It then dismisses at once,
        // again 500 ms later on the UI thread, and marks dislog for one more dismissal at the next
        // onStart.
        havedialog = false;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            WaitDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }.start();
        try {
            WaitDialog.dismiss();
        } catch (Exception e) {
        }
        dislog = true;
    }


    /**
     * Signs the user out locally: clears the stored user and token, removes push aliases, leaves
     * student mode, ends the analytics profile and deletes stored messages.
     */
    public void lgout() {
        //注销账号
        Hawk.put("usr", null);
        Hawk.put("token", "");
        ExampleUtil.removeAllAlise(getContext());
        LoginUtils.closeStudentMode();
        MobclickAgent.onProfileSignOff();
        try {
            BaseApplication.deleteDaoMessage();
        } catch (Exception e) {
        }
    }


    @Override
    protected void onDestroy() {
        // The flags change before super.onDestroy, so code running during teardown already sees
        // the activity as gone.
        havedes = true;
        haveLive = false;
        L.e(getClass().getSimpleName()+" onDestroy");
        //清除内存
        try {
            // Clears Glide's memory cache for the whole app, not just this screen.
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
        }
        //清除请求
        try {
            // Cancels requests tagged with this activity. showAdvertisementDialog tags its request
            // this way, so a pending advertisement response is dropped.
            OkGo.getInstance().cancelTag(getContext());
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * @param position 广告位置 0=启动页
     * @return返回是否需要显示，如果为false不需要显示，说明已经显示过了
     * 加载广告dislog
     */
    public boolean showAdvertisementDialog(String position) {
        // Uses an empty callback, so showing the dialog is the only visible effect.
        return showAdvertisementDialog(position,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * Returns false without a request when the position was already tried, when student mode is
     * on, or when a non-startup position is asked while logged out. Otherwise it posts the
     * position to API.getAdvertisement and returns true before any response arrives.
     */
    public boolean showAdvertisementDialog(String position, StringCallback callBack) {
        if (set.contains(position))
            return false;
        // Marked before the checks below, so a position skipped for student mode or login is not
        // tried again in this process.
        set.add(position);
        if (LoginUtils.isStudentMode()) {//青少年模式下不显示
            return false;
        } else {
            if (!"0".equals(position)) {
                if (!LoginUtils.haveLogin(this, false, false))//没有登录
                    return false;
            }
            // The dialog views must exist before the response handler loads the image into
            // tvSubmitAdvertisement.
            if (advertisementDialog == null) {
                loadAdvertisementDialog();
            }
            Map<String, String> map = new HashMap<>();
            map.put("advertisement", "" + position);
            PostRequest postRequest = (PostRequest) OkGo.post(API.getAdvertisement).tag(this);
            postRequest.params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // A parse or view failure in onloadonSuccess is reported to the caller as
                        // an error instead of propagating.
                        onloadonSuccess(response);
                    } catch (Exception e) {
                        if (callBack != null)
                            callBack.onError(response);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (callBack != null)
                        callBack.onError(response);
                }

                public void onloadonSuccess(Response<String> response) {
                    AdvertisementDialogPojo pojo = JSON.parseObject(response.body(), AdvertisementDialogPojo.class);
                    // A non-200 code or an empty list means no advertisement. For the startup
                    // position, any saved startup advertisement is also cleared.
                    if (!"200".equals(pojo.getCode()) || pojo.getRes() == null || pojo.getRes().size() <= 0) {
                        if ("0".equals(position)) {
                            if (!MyTextUtils.isEmpty(Hawk.get("startAdvertisement", ""))) {
                                Hawk.put("startAdvertisement", "");
                            }
                        }
                        if (callBack != null)
                            callBack.onError(response);
                        return;
                    }
                    //存储启动页
                    if ("0".equals(position)) {
                        // The startup position only stores the raw response body under
                        // startAdvertisement and shows no dialog.
                        Hawk.put("startAdvertisement", response.body());
                        return;
                    }
                    if (pojo.getRes() == null || pojo.getRes().size() <= 0) {
                        if (callBack != null)
                            callBack.onError(response);
                        return;
                    }
                    // Only the first item is used; its image loads with the placeholder given to
                    // GlideUtil.getVideoImage.
                    Glide.with(getContext())
                            .load(pojo.getRes().get(0).getImgpath())
                            .apply(GlideUtil.getVideoImage(0, com.bhxdty.prilatro.R.mipmap.icon_advertisement_dialog_load))
                            .into(tvSubmitAdvertisement);
                    tvSubmitAdvertisement.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                advertisementDialog.dismiss();
                            } catch (Exception e) {

                            }
                            // need_login is true, so an item that needs a login leads a signed-out
                            // user to the login screen. isBanner false sends the click to the
                            // advertisement counter.
                            getAdvertisementIntent(getContext(), pojo.getRes().get(0), true,false);
                        }
                    });
                    // The dialog opens right away, while the image may still be loading.
                    advertisementDialog.show();
                    if (callBack != null)
                        callBack.onSuccess(response);
                }
            });

            return true;
        }
    }


    /**
     * @param context
     * @param homeMainBannerPojo 根据活动内容进行跳转
     * @return 是否跳转成功
     */
    public static Boolean getAdvertisementIntent(Context context, HomeMainBannerPojo homeMainBannerPojo, boolean need_login, boolean isBanner) {
        // Routes by type: 1 opens an in-app screen chosen by moduletype using contentid, 2 opens
        // linkurl in the h5 page, and 3 hands contentid to OnlinActiviteReportType. Returns true
        // when navigation started and then reports the click. An empty or unknown type, an unknown
        // module, or type 1 with an empty contentid returns false without reporting.
        Boolean have = false;
        if (!MyTextUtils.isEmpty(homeMainBannerPojo.getType())) {
            if ("1".equals(homeMainBannerPojo.getType())
                    && !MyTextUtils.isEmpty(homeMainBannerPojo.getContentid())) {
                Intent intent = null;
                // Cases 1 to 5 and 10 pass contentid as id; cases 4 and 5 also pass the title.
                switch (homeMainBannerPojo.getModuletype()) {
                    case "1"://赛事
                        have = true;
                        intent = new Intent(context, MatchMoreActivity.class);
                        try {
                            intent.putExtra("id", homeMainBannerPojo.getContentid());
                        } catch (Exception e) {
                        }
                        break;
                    case "2"://场馆
                        have = true;
                        intent = new Intent(context, StadiumsMoreActivity.class);
                        try {
                            intent.putExtra("id", homeMainBannerPojo.getContentid());
                        } catch (Exception e) {
                        }
                        break;
                    case "3"://培训
                        have = true;
                        intent = new Intent(context, TrainMoreActivity.class);
                        try {
                            intent.putExtra("id", homeMainBannerPojo.getContentid());
                        } catch (Exception e) {
                        }
                        break;
                    case "4"://社团
                        have = true;
                        intent = new Intent(context, SocietyMoreActivity.class);
                        try {
                            intent.putExtra("id", homeMainBannerPojo.getContentid());
                            intent.putExtra("title", homeMainBannerPojo.getTitle());

                        } catch (Exception e) {
                        }
                        break;
                    case "5"://俱乐部
                        have = true;
                        intent = new Intent(context, ClubMoreActivity.class);
                        try {
                            intent.putExtra("id", homeMainBannerPojo.getContentid());
                            intent.putExtra("title", homeMainBannerPojo.getTitle());

                        } catch (Exception e) {
                        }
                        break;
                    case "6"://h5
                        have = true;
                        if (MyTextUtils.isEmpty(homeMainBannerPojo.getLinkurl())) {
                            return false;
                        }
                        ARouter.getInstance().build("/home/h5")
                                .withInt("type", 1)
                                .withString("url", MyTextUtils.getNotNullString(homeMainBannerPojo.getLinkurl()))
                                .withString("title", MyTextUtils.getNotNullString(homeMainBannerPojo.getTitle()))
                                .withString("moretitle", "")
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation();
                        break;
                    // Needs a signed-in user. Without one it returns false, and it toasts and
                    // opens login from nowActivity only when need_login is true.
                    case "7"://h5
                        have = true;
                        if (MyTextUtils.isEmpty(homeMainBannerPojo.getLinkurl())) {
                            return false;
                        }
                        LoginPojo.ResBean usr = ((LoginPojo.ResBean) Hawk.get("usr"));
                        if (usr == null) {//没有登录
                            if (need_login) {
                                Toast.makeText(context, context.getResources().getString(com.bhxdty.prilatro.R.string.nologin), Toast.LENGTH_SHORT).show();
                                LoginUtils.toLogin(getNowActivity(), LoginUtils.getPublicLoginCallBack(getNowActivity(), false));
                            }
                            return false;
                        }
                        // The suffix starts a new query string, or extends an existing one with "&":
                        // linkurl "page" with user id 42 gives "page?type=android&uid=42".
                        ARouter.getInstance().build("/home/h5")
                                .withInt("type", 1)
                                .withString("url", MyTextUtils.getNotNullString(homeMainBannerPojo.getLinkurl()) + (homeMainBannerPojo.getLinkurl().contains("?") ? "&" : "?") + "type=android&uid=" + usr.getId())
                                .withString("title", MyTextUtils.getNotNullString(homeMainBannerPojo.getTitle()))
                                .withString("moretitle", "")
                                .withInt("inputJs", 1)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation();
                        break;
                    case "8"://活动报告
                        have = true;
                        HomeBindUtils.ActiviteReportType(context);
                        break;
                    case "9"://广播操
                        // contentid holds two comma-separated ids: "12,34" gives activityid 12 and
                        // projectid 34, and flag is always "0".
                        try {
                            intent = new Intent(context, BroadcastMainActivity.class);
                            String[] contentids = homeMainBannerPojo.getContentid().split(",");
                            intent.putExtra("activityid", contentids[0]);
                            intent.putExtra("projectid", contentids[1]);
                            intent.putExtra("flag", "0");
                        } catch (Exception e) {
                        }
                        break;
                    case "10":
                        try {
                            intent = new Intent(context, MovementSignMoreActivity.class);
                            intent.putExtra("id", homeMainBannerPojo.getContentid());
                        } catch (Exception e) {
                        }
                        break;
                }
                // Cases 9 and 10 only build an intent, so this is where have becomes true for
                // them.
                if (intent != null) {
                    have = true;
                    context.startActivity(intent);
                }
            } else if ("2".equals(homeMainBannerPojo.getType())) {//外链
                // have is set before the link check, but an empty link returns false directly and
                // skips the click report.
                have = true;
                if (MyTextUtils.isEmpty(homeMainBannerPojo.getLinkurl())) {
                    return false;
                }
                ARouter.getInstance().build("/home/h5")
                        .withInt("type", 1)
                        .withString("url", MyTextUtils.getNotNullString(homeMainBannerPojo.getLinkurl()))
                        .withString("title", MyTextUtils.getNotNullString(homeMainBannerPojo.getTitle()))
                        .withString("moretitle", "")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            } else if ("3".equals(homeMainBannerPojo.getType())) {
                have = true;
                HomeBindUtils.OnlinActiviteReportType(context,
                        MyTextUtils.getNotNullString(homeMainBannerPojo.getContentid(), ","),
                        "",
                        "");
            }
            // The click is reported only when a navigation was started.
            if (have) {
                advertisementBannerClick(context, homeMainBannerPojo.getId(), isBanner);
            }
        }
        return have;
    }

    /**
     * @param context
     * @param id
     * 统计广告
     */
    public static void advertisementBannerClick(Context context, String id, boolean isBanner) {
        // Posts the id to API.appClickCountinfo for home banners or to API.addAdvertisementInfo
        // for advertisement dialogs. An empty id sends nothing, and the response is ignored.
        if (MyTextUtils.isEmpty(id))
            return;
        Map<String, String> bannerMap = new HashMap<>();
        bannerMap.put("bannerid", id);
        OkGo.<String>post(isBanner ? API.appClickCountinfo : API.addAdvertisementInfo).params(bannerMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    //广告dislog
    public void loadAdvertisementDialog() {
        // Builds the dialog and stores its two image views in fields. showAdvertisementDialog
        // fills tvSubmitAdvertisement for each response, and the close image only dismisses;
        // tapping outside or pressing Back also closes it.
        advertisementDialog = new Dialog(this, com.bhxdty.prilatro.R.style.AdvertisementDialogStyle);
        advertisementDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        View resetPwdDialogView = LayoutInflater.from(getContext()).inflate(com.bhxdty.prilatro.R.layout.dialog_advertisement, null, false);
        cancelAdvertisement = resetPwdDialogView.findViewById(com.bhxdty.prilatro.R.id.cancel_advertisement);
        tvSubmitAdvertisement = resetPwdDialogView.findViewById(com.bhxdty.prilatro.R.id.tv_submit_avertisement);
        resetPwdDialogView.setBackground(null);
        advertisementDialog.setContentView(resetPwdDialogView);
        advertisementDialog.setCanceledOnTouchOutside(true);
        advertisementDialog.setCancelable(true);
        cancelAdvertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    advertisementDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
    }

    //是否实名认证
    public boolean Isrealauth(boolean needLogin, String string) {
        // Returns true only for a signed-in user whose stored isrealauth is not "0"; a missing
        // value counts as "0". needLogin only controls whether string is shown in a dialog whose
        // confirm button opens Authentication2.
        if (!LoginUtils.haveLogin(this, true)) {
            return false;
        }
        LoginPojo.ResBean modle = (LoginPojo.ResBean) Hawk.get("usr");
        if (modle == null) {
            return false;
        }
        if (MyTextUtils.getNotNullString(modle.getIsrealauth(), "0").equals("0")) {//没有实名认证
            if (needLogin) {
                AlertDialog.getAlertDialog(getContext(), "提示", string, true,
                        "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), Authentication2.class);
                                startActivity(intent);
                            }
                        }, "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            }
            return false;
        } else {
            return true;
        }
    }


    /**
     * Replaces any earlier callback; passing null stops onStart from calling one.
     */
    public void setOnStartLisener(View.OnClickListener onStartLisener) {
        this.onStartLisener = onStartLisener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 15, the battery-optimization request from loadAutoStart, is handled. If the
        // user came back without allowing it, a dialog explains the consequences, and confirming
        // asks again.
        if (requestCode != 15)
            return;
        boolean isIgnoring = isIgnoringBatteryOptimizations();
        if (!isIgnoring) {
            SelectDialog.show(getContext(), "提示",
                    "如果没有开启后台运行权限，将可能导致记录异常、距离减少、轨迹无法绘制等问题。 ",
                    "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadAutoStart(false);
                        }
                    }, "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        }
    }

    /**
     * Asks the system to exempt this package from battery optimizations, with the result returning
     * through onActivityResult as code 15. havetoast controls the toast shown when the package is
     * already exempt or when the settings screen cannot open.
     */
    public void loadAutoStart(boolean havetoast) {
        boolean isIgnoring = isIgnoringBatteryOptimizations();
        if (isIgnoring) {
            if (havetoast)
                Toast.makeText(getContext(), "您已设置该权限啦", Toast.LENGTH_SHORT).show();
        } else {
            try {
                Intent intnet = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intnet.setData(Uri.parse("package:" + getPackageName()));
                // Goes through the overridden startActivityForResult, so the 50 ms guard and
                // SINGLE_TOP apply.
                startActivityForResult(intnet, 15);
            } catch (Exception e) {
                e.printStackTrace();
                if (havetoast)
                    Toast.makeText(getContext(), "无法激活该权限", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Returns false when the power service is unavailable.
     */
    public boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }


    /**
     * Runs the inherited back handling directly, bypassing any onBackPressed override in a
     * subclass.
     */
    public void superOnBackPressed() {
        super.onBackPressed();
    }

    public ImageView getCancelAdvertisement() {
        return cancelAdvertisement;
    }

    public ImageView getTvSubmitAdvertisement() {
        return tvSubmitAdvertisement;
    }

    /**
     * Reads the platform's internal Window styleable and calls the hidden
     * ActivityInfo.isTranslucentOrFloating by reflection on this activity's theme. Any failure
     * yields false, so onCreate then forces portrait.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }


    /**
     * Filters the whole window through a hardware layer: 0 renders everything in grayscale, 1
     * leaves colours unchanged, and values above 1 oversaturate.
     */
    public void setStauration(float tran) {
        View view = getWindow().getDecorView();
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        //0~1黑白
        cm.setSaturation(tran);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
