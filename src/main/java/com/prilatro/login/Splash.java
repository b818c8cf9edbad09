/*
 * Startup screen that waits 800 ms, then picks the next screen and finishes. If the installed
 * version code differs from the one saved under "versionCode" (default 1), NewUserActivity opens.
 * Otherwise Main opens when no start advertisement is stored, the user is not logged in, or
 * student mode is on, and SplashAdvertisement opens in every other case. When the launcher starts
 * this screen again while the app's task already exists, it finishes at once and leaves that task
 * as it was.
 */
package com.prilatro.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.Main;
import com.prilatro.main.newUserPack.NewUserActivity;
import com.prilatro.utils.LoginUtils;

public class Splash extends AppCompatActivity {


    // 检测更新


    private static final String uploadUrl = "http://updates.example/app/version/current/queryByAppId" +
            "?appId=YOUR_APP_ID";

    TextView version_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window draw behind the system bars, and from API 23 the layout also extends
        // under them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.sd_login_splash);
        // A launcher intent arriving when this activity is not the task root means the app is
        // already running, so finishing avoids restarting the startup flow on top of it.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        ButterKnife.bind(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int nowCode = getVersionCode(getApplicationContext());

                // Nothing saved yet reads as 1; an installed version code of 1 then takes the
                // normal path, while 2 goes to NewUserActivity.
                int lastLoginCode = Hawk.get("versionCode", 1);

                if (lastLoginCode != nowCode) {//升级版本启动
                    Intent intent = new Intent(Splash.this, NewUserActivity.class);
                    Splash.this.startActivity(intent);
                } else {
                    // Any one of the three conditions is enough to skip the advertisement and go
                    // straight to Main.
                    if (MyTextUtils.isEmpty(Hawk.get("startAdvertisement", "")) || !LoginUtils.haveLogin(Splash.this, false, false)||LoginUtils.isStudentMode()) {//没有登录
                        Intent intent = new Intent(Splash.this, Main.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Splash.this.startActivity(intent);
                    } else {
                        Splash.this.startActivity(new Intent(Splash.this, SplashAdvertisement.class));
                    }
                }
                // Finishing after the start keeps this screen off the back stack.
                finish();
            }
        }, 800);


    }


    /**
     * Looks up the version code by a fixed package name and returns 0 if that package is not
     * found.
     */
    private int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo("com.bhxdty.prilatro", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
