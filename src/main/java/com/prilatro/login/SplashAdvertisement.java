/*
 * Shows the stored start advertisement for a while and then moves to Main. It parses the JSON
 * saved under "startAdvertisement", loads the first entry's image and waits that entry's playtime
 * in seconds, or 2500 ms if that fails, before opening Main. The skip view opens Main at once, and
 * tapping the image opens Main and then passes the entry to getAdvertisementIntent. toIntent makes
 * sure only the first of the timer, skip, tap or back paths takes effect. An exception during
 * setup also falls back to Main.
 */
package com.prilatro.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.login.Pojo.AdvertisementDialogPojo;
import com.prilatro.main.Main;
import com.prilatro.utils.GlideUtil;

public class SplashAdvertisement extends BaseActivity {
    ImageView iv;
    TextView tvSublimt;
    /**
     * Becomes true once any path has left this screen, and each path checks it before acting.
     */
    boolean toIntent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_advertisement);
        goneTitle();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // With no advertisement stored, it goes straight to Main and skips the setup.
        if (MyTextUtils.isEmpty(Hawk.get("startAdvertisement", ""))) {
            toMain();
            return;
        }
        try {
            tvSublimt = findViewById(R.id.tvSublimt);
            iv = findViewById(R.id.iv);
            String j = Hawk.get("startAdvertisement", "");
            AdvertisementDialogPojo pojo = JSON.parseObject(j, AdvertisementDialogPojo.class);
            // get(0) throws when the list is null or empty, and the outer catch then sends the
            // user to Main.
            Glide.with(this)
                    .load(pojo.getRes().get(0).getImgpath())
                    .apply(GlideUtil.getVideoImage(0, R.mipmap.icon_advertisement_load))
                    .into(iv);
            tvSublimt = findViewById(R.id.tvSublimt);
            iv = findViewById(R.id.iv);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap opens Main first; this screen finishes only when
                    // getAdvertisementIntent returns true.
                    if (pojo.getRes() != null && pojo.getRes().size() > 0) {
                        if (!toIntent) {
                            toIntent = true;
                            Intent intentHome = new Intent(getContext(), Main.class);
                            intentHome.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intentHome);
                            if (getAdvertisementIntent(getContext(), pojo.getRes().get(0), true, false)) {
                                SplashAdvertisement.this.finish();
                            }

                        }
                    } else {
                        toMain();
                    }
                }
            });
            // A playtime of "3" gives 3000 ms, while a missing or non-numeric value keeps 2500.
            long time = 2500;
            try {
                time = (Long.valueOf(pojo.getRes().get(0).getPlaytime()) * 1000);
            } catch (Exception e) {

            }
            tvSublimt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toMain();
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If another path has already run, the timer does nothing.
                    if (!toIntent) {
                        toMain();
                    }
                }
            }, time);
        } catch (Exception e) {
            toMain();
        }
    }

    /**
     * Does something only on the first call, so the timer, skip and error paths can all call it
     * safely.
     */
    private void toMain() {
        if (!toIntent) {
            toIntent = true;
            startActivity(new Intent(this, Main.class));
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Back leaves for the home screen instead of Main, and setting toIntent stops the pending
        // timer from opening Main afterwards.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        toIntent = true;
        finish();

    }

    @Override
    public String getActivityName() {
        return null;
    }


}
