/*
 * Hosts the app's four-page home screen: a bottom tab strip bound to a ViewPager of home, find,
 * movement and personal fragments, plus the launch work that runs around them. On the first launch
 * it blocks behind a consent dialog with a 30-second countdown; accepting it initializes the push,
 * analytics, crash-report and sharing SDKs and persists the "isfirst" flag in Hawk. Every launch
 * then chains a permission dialog, an update check and advertisement dialogs, and on the first
 * start of a calendar day may offer student mode. Hawk also carries the stored location and token.
 * Static handler lists and flags let other screens reach this activity.
 */
package com.prilatro.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.DeviceIDUtil;
import com.orhanobut.hawk.Hawk;
import com.selbetia.component.bottomNav.SpecialTab;
import com.selbetia.component.bottomNav.SpecialTabRound;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.common.BDLocationUtil;
import com.prilatro.constant.API;
import com.prilatro.main.FindPack.FinderFragment;
import com.prilatro.main.energyTree.EnergyTreeActivity;
import com.prilatro.main.movementPack.Service.NotificationService;
import com.prilatro.main.movementPack.View.Fragment.MovementFragment;
import com.prilatro.main.myPack.MyFragment;
import com.prilatro.main.newHomeFragmentPack.Fragment.NewHomeMainFragment;
import com.prilatro.main.ocr.Config;
import com.prilatro.main.studentModePack.ControlStudentModeActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.SuspendButtonLayout;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.LocationPojo;
import com.prilatro.pojo.UpdatePojo;
import com.prilatro.utils.BaseApiPostUtils;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.OSUtils;
import com.prilatro.utils.TimeUtils;
import com.prilatro.utils.update.UpdateDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class Main extends BaseActivity {

    static int currentIndex;

    PageNavigationView tab;

    ViewPager viewPager;
    FinderFragment finderFragment;
    MovementFragment socialContactFragment;
    MyFragment mineFragment;
    NewHomeMainFragment mainFragment;
    TextView notreadNumber;
    RelativeLayout notreadNumber_father;
    AlertDialog ad;

    /**
     * Shared across the process through the static add, remove and get methods; onCreate replaces
     * it with a new empty list, so any handler registered before this activity is created is
     * dropped.
     */
    static List<Handler> moveHandlerList=new ArrayList<>();

    public static int STEPCOUT=5001,QRCODE_MODE_BACK=1001;

    public static int FroStep=10;

    SuspendButtonLayout goenergyTree;

    boolean iswhite=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Stamped before anything else so the time reflects the very start of creation.
        time=System.currentTimeMillis();

        try {
            // Stopping the notification service runs before super.onCreate; any failure is
            // swallowed so it can never block the home screen from starting.
            NotificationService.StaticStopBindService();
        } catch (Exception e) {
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_home);

        // Must run before the permission dialog and loadAdv logic below, because it decides
        // BaseApplication.TodayFirsetStart, which both of them read.
        clearCacheDB();

        needSignStartActivity = true;
        goneTitle();
        tab = findViewById(R.id.tab);
        notreadNumber = findViewById(R.id.notreadNumber);
        notreadNumber_father = findViewById(R.id.notreadNumber_father);

        //设置顶部消息数量
        Display display = ( (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE) ).getDefaultDisplay();
        int realWidth = display.getWidth();
        int realHeight = display.getHeight();
        // Positions the unread badge from the raw display size, e.g. a 1080x1920 display gives 360
        // px right padding and 101 px bottom padding (integer division).
        notreadNumber_father.setPadding(0, 0, realWidth / 3, realHeight / 19);


        //新建一个自定义图标的Item
        BaseTabItem mainFragmentItem = newItem(R.mipmap.sd_tab_home_n, R.mipmap.sd_tab_home_p, "首页", (int)getResources().getDimension(com.selbetia.R.dimen.dp_32), (int)getResources().getDimension(com.selbetia.R.dimen.dp_41));
        BaseTabItem FinderFragmentItem = newItem(R.mipmap.sd_tab_find_n, R.mipmap.sd_tab_find_p, "发现", (int)getResources().getDimension(com.selbetia.R.dimen.dp_32), (int)getResources().getDimension(com.selbetia.R.dimen.dp_41));
        BaseTabItem MovementItem = newItem(R.mipmap.sd_tab_chat_n, R.mipmap.sd_tab_chat_p, "运动", (int)getResources().getDimension(com.selbetia.R.dimen.dp_32), (int)getResources().getDimension(com.selbetia.R.dimen.dp_41));
        BaseTabItem MeItem = newItem(R.mipmap.sd_tab_my_n, R.mipmap.sd_tab_my_p, "我的", (int)getResources().getDimension(com.selbetia.R.dimen.dp_32), (int)getResources().getDimension(com.selbetia.R.dimen.dp_41));


        // The order of the items must match the order of the fragments added below, since
        // setupWithViewPager pairs tab index i with page i (0 home, 1 find, 2 movement, 3 mine).
        navigationController = tab.custom()
                .addItem(mainFragmentItem)
                .addItem(FinderFragmentItem)
                .addItem(MovementItem)
                .addItem(MeItem)
                .build();

        moveHandlerList=new ArrayList<>();
        viewPager = findViewById(R.id.viewPager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mainFragment = new NewHomeMainFragment());
        fragments.add(finderFragment = FinderFragment.newInstance("1"));
        fragments.add(socialContactFragment = new MovementFragment());
        fragments.add(mineFragment = new MyFragment());

        // A limit of 4 with four pages keeps every fragment alive, so switching tabs never
        // recreates one.
        viewPager.setOffscreenPageLimit(4);

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        navigationController.setupWithViewPager(viewPager);


        //悬浮按钮
        goenergyTree = findViewById(R.id.goenergyTree);
        goenergyTree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A missing or empty "token" counts as logged out and starts the shared login flow
                // instead of opening the energy tree screen.
                if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token"))) {
                    Toast.makeText(getContext(), "未登录!", Toast.LENGTH_SHORT).show();
                    LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
                } else {
                    Intent intent = new Intent(getContext(), EnergyTreeActivity.class);
                    startActivity(intent);
                }

            }
        });
        // The listener is attached even though the button starts hidden, so making it visible
        // elsewhere is enough to enable it.
        goenergyTree.setVisibility(View.GONE);

        // The home fragment's QR code button is forwarded to the personal fragment; failures there
        // are ignored.
        mainFragment.setQrcodeClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    mineFragment.toQrcode();
                } catch (Exception e) {
                }

            }
        });

        iswhite=true;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page 2 (movement) requires a valid login; when the check fails, a non-cancelable
                // dialog offers only a confirm button that starts login and jumps back to page 0
                // without animation.
                if(position==2){
                    if(!LoginUtils.haveLogin(getActivity(),false,true)){
                        com.prilatro.myview.iosDialog.AlertDialog.getAlertDialog(getContext(), "提示", "你的登录状态已失效，请重新登录", true, "确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            LoginUtils.toLogin(getActivity(),LoginUtils.getPublicLoginCallBack(getActivity(),false));
                                            viewPager.setCurrentItem(0,false);
                                        } catch (Exception e) {
                                        }
                                    }
                                }, "", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .show();
                    }
                }


                // Every page is told whether it is now hidden: only the selected index gets
                // onHiddenChanged(false). The page is first looked up under the
                // "android:switcher:<pagerId>:<index>" tag that FragmentPagerAdapter uses; if that
                // lookup throws, for example on a null fragment, the adapter's own instance is
                // used instead.
                ViewPagerAdapter adapter = (ViewPagerAdapter) viewPager.getAdapter();
                for (int i = 0; i <adapter.getCount() ; i++) {

                    try {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
                        fragment.onHiddenChanged(i!=position);
                    } catch (Exception e) {
                        adapter.getItem(i).onHiddenChanged(i!=position);
                    }

                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //开始定位
        BDLocationUtil.getLocation(new BDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {

                location.getLocationType();
                String lat = location.getLatitude() + "";
                // This is the string form of Double.MIN_VALUE; when the latitude prints exactly
                // that way, fixed coordinates are stored instead of the reported ones.
                if (lat.equals("4.9E-324")) {
                    Hawk.put("lat", "39.011042");
                    Hawk.put("lng", "117.719731");
                } else {
                    Hawk.put("lat", location.getLatitude() + "");
                    Hawk.put("lng", location.getLongitude() + "");
                    // The district lookup against the server runs only when the reported city
                    // equals the fixed city name; otherwise just the raw coordinates are kept.
                    if (location.getCity() != null && location.getCity().equals("天津市")) {
                        getLocation(location.getDistrict());
                    }
                }

            }
        });
        //监听权限

        ArrayList<String> permissionArr=new ArrayList<>();
        // Permissions are collected in a fixed order: location, phone state, network,
        // notification, storage. The phone-state group is skipped if building it throws. The
        // dialog is built once here and shown later, depending on the launch path.
        permissionArr.addAll(getLocationByPermission());
        try {
            permissionArr.addAll(getPhoneState());
        } catch (Exception e) {
        }
        permissionArr.addAll(getNetWork());
        permissionArr.addAll(getNotification());
        permissionArr.addAll(getWritePerssionArr());

        pd=new PermissionDialog(Main.this,permissionArr).builder();

        // Without the Hawk "isfirst" flag the consent dialog is shown, and the SDK setup, update
        // check and advertisements are deferred to its accept button. loadAd has just created ad,
        // so dismissing and then showing it cannot hit null, and a failing show is ignored.
        if(!Hawk.get("isfirst",false)){
            isfirst=false;
            loadAd();
            ad.dismiss();
            if(!ad.isShowing()) {
                try {
                    ad.show();
                } catch (Exception e){}
            }
        }else {

            // On launches after consent, device id reporting is enabled at once. The permission
            // dialog appears only on the first start of the day and never on EMUI devices.
            Request.setReportUUid(true);
            if (BaseApplication.TodayFirsetStart&& !OSUtils.isEmui()) {
                pd.show();
            }
            update();
            showAdvertisementDialog("0");
        }

        getGrayColor();

    }

    /**
     * Posts to the app interface endpoint and passes saturation 0f when the JSON field "res"
     * equals "1", and 1f for any other value. A missing field yields null, which also takes the 1f
     * branch.
     */
    private void getGrayColor(){

        OkGo.<String>post(API.appInterface)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        String data=response.body();
                        String res=JSON.parseObject(data).getString("res");
                        if("1".equals(res)){
                            setStauration(0f);
                        }else {
                            setStauration(1f);
                        }

                    }
                });
    }

    /**
     * Seconds left before the consent button accepts clicks; loadAd resets it to 30 and its
     * background thread counts it down.
     */
    public int stoptime=30;
    /**
     * False until the first onStart, which is how onStart tells the first start apart from returns
     * to this screen.
     */
    boolean firstOnStart=false;
    /**
     * Builds the non-cancelable first-launch consent dialog into ad and starts its countdown.
     * Declining finishes the activity, and the two links open the agreement and privacy pages
     * through the "/home/h5" route.
     */
    private void loadAd() {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.ad_yhxyyystk,null,false);
        TextView cancelView=view.findViewById(R.id.cancel);
        TextView ad_success=view.findViewById(R.id.success);
        CheckBox isunderstan=view.findViewById(R.id.isunderstan);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        View isReadView=view.findViewById(R.id.isread);
        View yhxyView=view.findViewById(R.id.yhxy);
        View ystkView=view.findViewById(R.id.ystk);

                yhxyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ARouter.getInstance()
                                .build("/home/h5")
                                .withInt("type", 1)
                                .withString("url", "http://www.sportsapp.example/xieyi.html")
                                .withString("title", "用户协议")
                                .withString("moretitle", "")
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation();
                    }
                });
                ystkView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                ARouter.getInstance()
                                        .build("/home/h5")
                                        .withInt("type", 1)
                                        .withString("url", "http://www.sportsapp.example/tiaokuan.html")
                                        .withString("title", "隐私条款")
                                        .withString("moretitle", "")
                                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .navigation();
                            }
                        });


        // Tapping the read-confirmation row toggles the checkbox, so the whole row acts as the
        // checkbox target.
        isReadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isunderstan.setChecked(!isunderstan.isChecked());
            }
        });

        ad_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clicks are ignored while the countdown runs. After it ends, acceptance still
                // needs the checkbox; otherwise a toast asks the user to read the agreement first.
                if(stoptime<=0) {
                    if (isunderstan.isChecked()) {

                        //开启极光推送
                        JCoreInterface.setWakeEnable(getContext(),false);

                        JPushInterface.setDebugMode(Utils.isdebug);
                        JPushInterface.init(getApplication());
                        JPushInterface.setPowerSaveMode(getContext(),true);
                        JPushInterface.setLbsEnable(getActivity(),false);


                        UMConfigure.init(getContext(), BaseApplication.UMAppKey, OSUtils.getChannel(getContext()), UMConfigure.DEVICE_TYPE_PHONE, BaseApplication.UMAppSecret);

                        //初始化极光认证
                        JVerificationInterface.init(getApplicationContext());


                        BaseApplication.isFirst = true;

                        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        api.registerApp("YOUR_WECHAT_APP_ID");

                        // The flag is persisted before the rest of the setup, so a later failure
                        // here still counts as consented on the next launch.
                        Hawk.put("isfirst", true);
                        isfirst = true;

                        Request.setReportUUid(true);
                        ad.dismiss();

                        try {
                            // Crash reporting is tagged with this package's name and versionCode;
                            // if the package info lookup fails, it is initialized without a
                            // strategy.
                            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
                            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            String appPackageName = packageInfo.packageName;
                            strategy.setAppPackageName(appPackageName + "");
                            String versionCode = packageInfo.versionCode + "";
                            strategy.setAppVersion(versionCode);
                            strategy.setAppChannel("暂未分配");
                            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                        }

                        // After consent, the same chain runs that later launches start from
                        // onCreate: permission dialog, update check, then advertisement "0".
                        pd.show();
                        update();
                        showAdvertisementDialog("0");

                        // The face SDK is initialized here only when the application-level library
                        // or share setup throws.
                        try {
                            ((BaseApplication) getApplication()).initLib();
                            ((BaseApplication) getApplication()).initShare();
                        } catch (Exception e) {

                            FaceSDKManager.getInstance().initialize(getApplicationContext(), Config.licenseID,
                                    Config.licenseFileName);

                        }

                        //华为设备特殊处理
                        if (OSUtils.isEmui()) {

                            // The platform plugin is created only on EMUI, and only in this
                            // consent path; on later launches the field stays null, so onStart and
                            // onStop skip it.
                            jPluginPlatformInterface = new JPluginPlatformInterface(getContext());

                        }else{
                            jPluginPlatformInterface=null;
                        }




                    } else {
                        Toast.makeText(getContext(), "请先阅读用户协议", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        ad=new AlertDialog.Builder(getContext(),R.style.dialog).setView(view).create();

        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);


        stoptime=30;
        // A background thread ticks once a second until stoptime reaches 0; isAlive() is always
        // true inside run, so the loop ends only through the break. Each tick posts the label
        // change to the UI thread, e.g. after the first second it reads "同意(29秒)", and at 0 it
        // reads "同意" with the highlighted background.
        new Thread(){

            public void run() {
                super.run();
                while(isAlive()){
                    if(stoptime>0){
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // Rethrowing ends the countdown thread with an unchecked exception if
                            // it is interrupted.
                            throw new RuntimeException(e);
                        }

                        --stoptime;

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if(stoptime<=0){
                                    ad_success.setText("同意");
                                    ad_success.setBackgroundResource(R.drawable.btn_click_light_blue);
                                }else{
                                    ad_success.setText("同意("+stoptime+"秒)");
                                }

                            }
                        });

                    }else{
                        break;
                    }
                }
            }

        }.start();

    }

    /**
     * Builds a bottom tab with gray text that turns #3B8DFD when selected and a fixed icon size;
     * picHeight comes before picWidth.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text,int picHeight,int picWidth) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(Color.parseColor("#3B8DFD"));
        mainTab.setPicHeightAndWidth(picHeight,picWidth);
        return mainTab;
    }

    /**
     * Round variant with a teal 0xff009688 selected text color and the default icon size.
     */
    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xff009688);
        return mainTab;
    }

    /**
     * Called for each message event; it hides the unread badge when the total unread count is zero
     * or less and swallows any error from the messaging client.
     */
    public void onEventMainThread(MessageEvent event) {
        //消息通知变更
        try {
            if (JMessageClient.getAllUnReadMsgCount() <= 0) {
                notreadNumber.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }



    @Override
    protected void onStart() {

            super.onStart();

        // The check runs before firstOnStart is set, so sensor data loads only on later starts,
        // and only after consent with no sensor already present.
        if(firstOnStart &&!BaseApplication.isHaveSensor() && isfirst){

            try {
                ((BaseApplication) getApplication()).loadSensorDate();
            } catch (Exception e) {
            }

        }

        // The first onStart only sets the flag. Each later start closes an advertisement dialog
        // that is still showing.
        if(!firstOnStart){
            firstOnStart=true;
        }else{
            if(advertisementDialog!=null && advertisementDialog.isShowing()) {
                advertisementDialog.dismiss();
            }
        }

        notreadNumber.setVisibility(View.GONE);

        // The static flag starts true, so the first start shows page 0. setOnstarttofirst(true)
        // from elsewhere makes the next onStart jump back to the home page once.
        if(onstarttofirst){
            onstarttofirst=false;
            viewPager.setCurrentItem(0);
        }

        if(jPluginPlatformInterface!=null) {
            jPluginPlatformInterface.onStart(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        if(jPluginPlatformInterface!=null) {
            jPluginPlatformInterface.onStop(this);
        }
        
    }

    // 再次点击返回键时间
    long exitTime = 0;


    /**
     * Back needs two presses within 2000 ms: a press at 0 ms and another at 1500 ms opens the
     * launcher and kills the process, while a second press at 2500 ms only shows the hint again.
     * The back key is consumed either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (Math.abs(System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一下退出app", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // 本质上是启动桌面的Intent
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                OSUtils.killAppProcess(getContext());
            }
            return true;
        }


        return super.onKeyDown(keyCode, event);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public String getActivityName() {
        return "首页";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 5051 is the student-mode screen started from showStudentMode. When it returns
        // OK, this activity finishes and a fresh Main is started.
        if(requestCode==5051 && resultCode==RESULT_OK){
            finish();
            Intent intent = new Intent(getContext(), Main.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        }

    }

    /**
     * Posts an empty body and scans the returned list for the first entry whose name equals the
     * given district; its id and name go to Hawk as "addressloc" and "address", and the home
     * fragment reloads its address. A blank body, a code other than "200", no match or any parse
     * error leave the stored address unchanged.
     */
    private void getLocation(String district) {
        HashMap<String, String> data = new HashMap<>();
        BaseApiPostUtils.getLocation(getContext(), data, new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                try {

                    if (MyTextUtils.isEmpty(response.body())) {
                        return;
                    }

                    LocationPojo locationPojo = JSON.parseObject(response.body(), LocationPojo.class);
                    if (locationPojo.getCode().equals("200")) {
                        for (int i = 0; i < locationPojo.getRes().size(); i++) {

                            if (locationPojo.getRes().get(i).getName().equals(district)) {
                                Hawk.put("addressloc", locationPojo.getRes().get(i).getId() + "");
                                Hawk.put("address", locationPojo.getRes().get(i).getName());

                                mainFragment.reloadAddres();

                                return;
                            }

                        }

                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    super.onError(response);
                } catch (Exception e) {
                }
            }

        });
    }

    JPluginPlatformInterface jPluginPlatformInterface;
    /**
     * Takes effect at the next onStart.
     */
    public static void setOnstarttofirst(boolean onstarttofirst) {
        Main.onstarttofirst = onstarttofirst;
    }

    static boolean onstarttofirst=true;

    PermissionDialog pd;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    NavigationController navigationController;



    /**
     * 发送命令，动画
     * @param handler
     */
    public static void addMoveHandler(Handler handler){
        // Handlers are held in a static list until removed, so each caller must remove its handler
        // when done with it.
        moveHandlerList.add(handler);
    }
    public static void removeMoveHandler(Handler handler){
        moveHandlerList.remove(handler);
    }
    /**
     * Returns the live list itself, so callers see and can change the same list that add and
     * remove modify.
     */
    public static List<Handler> getMoveHandlerList(){
        return moveHandlerList;
    }

    public static int getFroStep(){
        return FroStep;
    }

    /**
     * 子线程循环
     */
    public boolean run=false;


    //按日期更新当天首次启动标记，跨天时清理缓存消息
    private void clearCacheDB(){

        try {

            long time= Hawk.get("cacheTime",-1l);
            if(time<=0){
                BaseApplication.TodayFirsetStart=true;
                Hawk.put("cacheTime",System.currentTimeMillis());
            }else{
                String old=TimeUtils.longToString(System.currentTimeMillis(),"yyyy-MM-dd");
                String news=TimeUtils.longToString(time,"yyyy-MM-dd");

                if(!old.equals(news)){
                    BaseApplication.TodayFirsetStart=true;
                    BaseApplication.deleteDaoMessage();
                    Hawk.put("cacheTime",System.currentTimeMillis());
                }else{
                    BaseApplication.TodayFirsetStart=false;
                }

            }

        } catch (Exception e) {
            BaseApplication.TodayFirsetStart=false;
        }

    }

    /**
     * Posts typecode 1 and compares the first entry's edition with the installed version. If the
     * installed version is lower, for example 118 against 120, the update dialog opens and loadAdv
     * runs when it closes. If it is not lower, the code is not "200", or parsing fails, loadAdv
     * runs at once. A null response, an empty list or a null download URL return without calling
     * loadAdv.
     */
    private void update(){

        Map<String, String> map = new HashMap<>();
        map.put("typecode", "1");

        OkGo.<String>post(API.appupdate)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        try {
                            UpdatePojo user = JSON.parseObject(response.body(), UpdatePojo.class);

                            if (user == null) {
                                return;
                            }
                            if (user.getCode().equals("200")) {

                                List<UpdatePojo.ResBean> res = user.getRes();

                                if(res==null || res.size()==0){
                                    return;
                                }

                                UpdatePojo.ResBean upbean = res.get(0);
                                if (upbean == null) {
                                    return;
                                }

                                // Long.valueOf throws on a non-numeric edition, which lands in the
                                // catch and still calls loadAdv.
                                long edition = Long.valueOf(upbean.getEdition());
                                long versioninfo = DeviceIDUtil.getVersioninfo(Main.this);

                                if (versioninfo < edition) {
                                    if (upbean.getUrl() == null) {
                                        Toast.makeText(getApplication(), "更新失败，app下载路径为空", Toast.LENGTH_LONG).show();
                                    } else {

                                        UpdateDialog updateDialog = new UpdateDialog(Main.this);
                                        updateDialog.initData(Main.this, upbean);
                                        updateDialog.setOnDismissListener(dialog -> {
                                            loadAdv();
                                        });
                                        updateDialog.show();
                                    }
                                }else{
                                    loadAdv();
                                }

                            }else{
                                loadAdv();
                            }

                        } catch (Exception e) {
                            loadAdv();
                        }

                    }
                });


    }

    /**
     * Does nothing in student mode. Advertisement "9" is requested, and student mode is offered on
     * the first start of the day in one of three ways: right away if the dialog call returns
     * false, after the advertisement dialog closes on success, or straight after a request error.
     */
    public void loadAdv(){

        if(!LoginUtils.isStudentMode()){

            boolean showAdvertisementDialog = showAdvertisementDialog("9", new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    //监听关闭
                    if (advertisementDialog == null) {
                        // The dialog is created here so the dismiss listener below always has an
                        // instance to attach to.
                        loadAdvertisementDialog();
                    }

                    advertisementDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {

                            // The listener removes itself first, so later dismissals of the same
                            // dialog do not offer student mode again.
                            advertisementDialog.setOnDismissListener(null);

                            if (BaseApplication.TodayFirsetStart) {
                                showStudentMode();
                            }

                        }
                    });

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);


                    if (BaseApplication.TodayFirsetStart) {
                        showStudentMode();
                    }

                }
            });

            if (BaseApplication.TodayFirsetStart && !showAdvertisementDialog) {
                //弹出青少年模式
                showStudentMode();
            }

        }


    }


    //弹出青少年模式
    private void showStudentMode(){
        // Shows a non-cancelable dialog. The confirm button requires a login, then dismisses the
        // dialog and opens the student-mode screen for result 5051; the other button only
        // dismisses. Any error while building the dialog is swallowed.
        if(!LoginUtils.isStudentMode()){

            try {

                AlertDialog.Builder studentModeDialog = new AlertDialog.Builder(getContext(), R.style.dialog);
                View dialog_student_mode= LayoutInflater.from(getContext()).inflate(R.layout.dialog_student_mode,null,false);

                final AlertDialog alertDialog = studentModeDialog.create();
                View.OnClickListener onClickListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(view.getId()==R.id.cancel_success){
                            if (LoginUtils.haveLogin(getActivity(), true, true)) {
                                try {
                                    alertDialog.dismiss();
                                } catch (Exception e) {
                                }

                                Intent student_mode=new Intent(getContext(), ControlStudentModeActivity.class);
                                getActivity().startActivityForResult(student_mode, 5051);
                            }
                        }else {
                            try {
                                alertDialog.dismiss();
                            } catch (Exception e) {
                            }
                        }

                    }
                };

                dialog_student_mode.findViewById(R.id.cancel_success).setOnClickListener(onClickListener);
                dialog_student_mode.findViewById(R.id.cancel).setOnClickListener(onClickListener);

                alertDialog.setView(dialog_student_mode);
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();

            } catch (Exception e) {
            }

        }
    }

    long time;

}
