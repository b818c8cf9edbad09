/*
 * Runs the app's welcome guide: a five-page pager of NewUserFragment pages, with a bottom button
 * that leaves the guide for Main. On a launch where the Hawk key "isfirst" is not yet true, it
 * also shows a consent dialog that cannot be cancelled. The dialog's agree button stays locked
 * while a background thread counts stoptime down from 30. Only after agreeing with the checkbox
 * ticked are push, analytics, verification, WeChat, crash reporting and the application libraries
 * initialised, and "isfirst" is stored. Leaving the guide saves the installed version code under
 * "versionCode" and finishes this activity.
 */
package com.prilatro.main.newUserPack;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.hawk.Hawk;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.main.Main;
import com.prilatro.main.ocr.Config;
import com.prilatro.myview.Toast;
import com.prilatro.utils.OSUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

public class NewUserActivity extends BaseActivity {

    ViewPager vp;

    /**
     * Bottom button that leaves the guide. onPageSelected hides it on the last page, where the
     * fragment shows its own button instead.
     */
    View tvSublimt;
    /**
     * Consent dialog. It is built by loadAd and dismissed by the agree button once consent is
     * given.
     */
    AlertDialog ad;


    NewUserAdapter newUserAdapter;

    /**
     * Seconds left before the agree button responds. The countdown thread writes it, and UI-thread
     * code reads it both to relabel the button and to ignore clicks while it is above 0.
     */
    public int stoptime = 30;

    @Override
    public String getActivityName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user);
        vp = findViewById(R.id.vp);
        tvSublimt = findViewById(R.id.tvSublimt);
        newUserAdapter = new NewUserAdapter(getSupportFragmentManager());
        vp.setAdapter(newUserAdapter);

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With getCount() returning 5, selecting index 4 hides the button. Moving back to
                // any earlier page makes it visible again.
                if (position == newUserAdapter.getCount() - 1 && tvSublimt.getVisibility() == View.VISIBLE) {
                    tvSublimt.setVisibility(View.GONE);
                } else if (tvSublimt.getVisibility() == View.GONE) {
                    tvSublimt.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        View.OnClickListener sublimt = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SINGLE_TOP reuses a Main already on top of the stack instead of stacking a
                // second one. The saved version code records that the guide has been completed for
                // this build.
                Intent intent = new Intent(getContext(), Main.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                Hawk.put("versionCode", getVersionCode(getContext().getApplicationContext()));
                getActivity().finish();
            }
        };
        tvSublimt.setOnClickListener(sublimt);


        // Hawk returns false when "isfirst" has never been stored, so the consent dialog appears
        // until the user agrees.
        if (!Hawk.get("isfirst", false)) {
            isfirst = false;
            loadAd();
            // The dialog has just been created, so dismiss leaves it hidden and the isShowing
            // check lets show run. Any exception from show is swallowed, and the dialog then
            // simply does not appear.
            ad.dismiss();
            if (!ad.isShowing()) {
                try {
                    ad.show();
                } catch (Exception e) {

                }
            }
        }
    }

    private void loadAd() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ad_yhxyyystk, null, false);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView success = view.findViewById(R.id.success);
        CheckBox isunderstan = view.findViewById(R.id.isunderstan);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the guide entirely. The dialog is non-cancelable, so this
                // button and agreeing are the only ways out of it.
                finish();
            }
        });
        View isread = view.findViewById(R.id.isread);
        View yhxy = view.findViewById(R.id.yhxy);
        View ystk = view.findViewById(R.id.ystk);
        yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user agreement in the app's h5 route, passing type 1, the page address
                // and the title shown in its header.
                ARouter.getInstance().build("/home/h5")
                        .withInt("type", 1)
                        .withString("url", "http://www.app.example/xieyi.html")
                        .withString("title", "用户协议")
                        .withString("moretitle", "")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        });
        ystk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/h5")
                        .withInt("type", 1)
                        .withString("url", "http://www.app.example/tiaokuan.html")
                        .withString("title", "隐私条款")
                        .withString("moretitle", "")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();

            }
        });

        // Tapping the text row toggles the checkbox, so the user does not have to hit the small
        // box itself.
        isread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isunderstan.setChecked(!isunderstan.isChecked());

            }
        });
        success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks are ignored until the countdown reaches 0. After that, the checkbox
                // decides between initialising the SDKs and showing a reminder toast.
                if (stoptime > 0) {

                } else {
                    if (isunderstan.isChecked()) {
                        // Push, analytics, verification and WeChat are set up here rather than at
                        // launch, so none of them start before the user has agreed.
                        JCoreInterface.setWakeEnable(getContext(), false);
                        JPushInterface.setDebugMode(Utils.isdebug);
                        JPushInterface.init(getApplication());
                        JPushInterface.setPowerSaveMode(getContext(), true);
                        JPushInterface.setLbsEnable(getActivity(), false);

                        /* 友盟初始化 */
                        UMConfigure.init(getContext(), BaseApplication.UMAppKey, OSUtils.getChannel(getContext()), UMConfigure.DEVICE_TYPE_PHONE, BaseApplication.UMAppSecret);

                        JVerificationInterface.init(getApplicationContext());

                        BaseApplication.isFirst = true;
                        //设置微信
                        final IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        api.registerApp("WECHAT_APP_ID");

                        // Persisting "isfirst" stops onCreate from showing the dialog on later
                        // launches.
                        Hawk.put("isfirst", true);
                        isfirst = true;

                        Request.setReportUUid(true);
                        ad.dismiss();

                        try {
                            // Crash reporting is configured with this app's own package name and
                            // version code. If the package lookup throws NameNotFoundException,
                            // the catch falls back to the plain init without a strategy.
                            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());

                            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            String packageName = packageInfo.packageName;
                            strategy.setAppPackageName("" + packageName);
                            // App的版本
                            String version = packageInfo.versionCode + "";
                            strategy.setAppVersion(version);
                            // App的渠道号
                            strategy.setAppChannel("暂未分配");

                            // 初始化
                            CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID",
                                    false, strategy);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
                        }

                        showAdvertisementDialog("0");
                        // If initLib or initShare throws, the face SDK is initialised in the catch
                        // with the OCR Config licence values.
                        try {
                            ((BaseApplication) getApplication()).initLib();
                            ((BaseApplication) getApplication()).initShare();
                        } catch (Exception e) {
                            FaceSDKManager.getInstance().initialize(getApplicationContext(), Config.licenseID, Config.licenseFileName);

                        }



                    } else {
                        Toast.makeText(getContext(), "请先阅读用户协议", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        ad = new AlertDialog.Builder(getContext(), R.style.dialog).setView(view).create();
        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);

        // The countdown restarts at 30 every time the dialog is built.
        stoptime = 30;
        // Once a second this thread decrements stoptime and posts a relabel to the UI thread. For
        // example, after the first second the button reads 同意(29秒). At 0 it reads 同意 and switches
        // to the light blue background, and the loop ends. An interrupt during the sleep is
        // rethrown as RuntimeException.
        new Thread() {
            public void run() {
                super.run();
                while (isAlive() && stoptime > 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    stoptime--;
                    NewUserActivity.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (stoptime <= 0) {
                                success.setText("同意");
                                success.setBackgroundResource(R.drawable.btn_click_light_blue);
                            } else {
                                success.setText("同意(" + stoptime + "秒)");
                            }
                        }
                    });
                }
            }
        }.start();


    }

    /**
     * Supplies the five guide pages. Each position is built by NewUserFragment.newInstance with
     * that index, and FragmentStatePagerAdapter keeps only the state of pages that are off screen.
     */
    class NewUserAdapter extends FragmentStatePagerAdapter {
        public NewUserAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return NewUserFragment.newInstance(i);
        }

        @Override
        public int getCount() {
            return 5;
        }
    }

    /**
     * Looks up the fixed package "com.bhxdty.prilatro". Returns 0 if no package of that name is
     * found.
     */
    private int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo("com.bhxdty.prilatro", 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
