/*
 * Shows a lock screen over the running workout, kept on and shown above the keyguard. It displays
 * the elapsed time and step values pushed from StartMovementActivity. The handler is registered
 * with StartMovementActivity in intoDate and removed in onDestroy. The user leaves by
 * long-pressing the progress button until it fills. Releasing early drains the progress back to
 * zero with a second timed subscription. Only one subscription is live at a time, because
 * progressSubscription is always unsubscribed before it is replaced.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.myview.ProgressBarButton;
import com.prilatro.pojo.LoginPojo;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StartMovementLockActivity extends BaseActivity {
    TextView now_target_tv;
    TextView step_tv;
    TextView time_tv;
    TextView consume_tv;
    ProgressBarButton lock_cpb;
    ImageView lock_iv;
    /**
     * Body weight parsed from the stored login profile, with 160 used as the fallback.
     */
    float weight = 0.00f;
    private Subscription progressSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_movement_lock);

        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        now_target_tv = findViewById(R.id.now_target_tv);
        step_tv = findViewById(R.id.step_tv);
        time_tv = findViewById(R.id.time_tv);
        consume_tv = findViewById(R.id.consume_tv);
        lock_cpb = findViewById(R.id.lock_cpb);
        lock_iv = findViewById(R.id.lock_iv);
    }

    private void intoDate() {
        MyTextUtils.setNormalTypeface(time_tv);
        MyTextUtils.setNormalTypeface(now_target_tv);
        MyTextUtils.setNormalTypeface(step_tv);
        MyTextUtils.setNormalTypeface(time_tv);
        MyTextUtils.setNormalTypeface(consume_tv);
        Window window = getWindow();

        // Keeps the screen on, turns it on, and shows this activity above the keyguard, dismissing
        // the keyguard where it can.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.setStatusBarColor(Color.parseColor("#212327"));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // From here on, StartMovementActivity can post TimeMessage updates to this screen's
        // handler.
        StartMovementActivity.addMovementHandler(handler);

        try {
            LoginPojo.ResBean resBean = Hawk.get("usr");
            // Strips every character that is not a digit or a dot, so "65.5kg" becomes "65.5" and
            // parses to 65.5. A missing profile, a null weight, or text with no digits throws, and
            // the catch below then falls back to 160.
            Matcher num =Pattern.compile("[^0-9\\.]").matcher(resBean.getWeight());
            weight = Float.valueOf(num.replaceAll("").trim());
        }catch (Exception e){
            weight = 160.00f;
        }
    }
    private void intoLisener() {
        ProgressBarButton.OnProgressTouchListener o = new ProgressBarButton.OnProgressTouchListener() {
            @Override
            public void onZoom(boolean isZoomIn) {
            }

            @Override
            public void onClick(ProgressBarButton progressBar) {
            }

            @Override
            public void onLongClick(ProgressBarButton progressBar) {
                // Cancels any drain still running from an earlier release, so the fill and the
                // drain never change the bar at once.
                if (progressSubscription != null) {
                    progressSubscription.unsubscribe();
                }
                if (progressBar == lock_cpb) {
                    lock_iv.setImageResource(R.mipmap.icon_movement_unlock);
                }
                // Adds one step every 10 ms for at most 100 ticks (about one second). The bar
                // therefore fills only if getMaxProgress() is no more than 100 above the progress
                // at press time.
                progressSubscription = Observable.interval(10, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).
                        take(100).
                        subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                try {
                                    progressBar.setProgress(progressBar.getProgress() + 1);
                                    if (progressBar.getProgress() == progressBar.getMaxProgress()) {//已到最大进度
                                        if (progressSubscription != null) {
                                            progressSubscription.unsubscribe();
                                        }
                                        if (progressBar == lock_cpb) {
                                            // Reaching the maximum unlocks: the activity closes
                                            // with no exit animation, and the workout screen
                                            // underneath shows again.
                                            finish();
                                            overridePendingTransition(0,0);
                                        }
                                        progressBar.setProgress(0);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
            }

            @Override
            public void onLongClickUp(ProgressBarButton progressBar) {
                if (progressBar == lock_cpb) {
                    lock_iv.setImageResource(R.mipmap.icon_movement_lock);
                }
                // The button stays unclickable until the drain below reaches zero, so a new press
                // cannot start mid-drain.
                progressBar.setClickable(false);
                if (progressSubscription != null) {
                    progressSubscription.unsubscribe();
                }
                //点击释放之后进度开始减小
                progressSubscription = Observable.interval(10, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).
                        take(50).
                        subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                try {
                                    // Takes away 2 per 10 ms tick, clamped at 0. From 100 it
                                    // reaches 0 after 50 ticks (0.5 s), which matches take(50).
                                    progressBar.setProgress(Math.max(progressBar.getProgress() - 2, 0));
                                    if (progressBar.getProgress() <= 0) {
                                        progressBar.setClickable(true);
                                    }
                                } catch (Exception e) {
                                    // Re-enables the button if an update throws, so it cannot stay
                                    // locked.
                                    progressBar.setClickable(true);
                                }
                            }
                        });
            }

            @Override
            public void onPointerDown(float x, float y) {

            }
        };
        lock_cpb.setOnProgressTouchListener(o);
    }
    DecimalFormat df;
    /**
     * Created on the main thread as a field, so StartMovementActivity's messages are handled on
     * the UI thread. Each view update sits in its own try, so one failure does not skip the rest.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        // Only TimeMessage is handled. msg.obj is shown as the elapsed time, and
        // StartMovementActivity.Speet is shown in step_tv.
        if(msg.what == StartMovementActivity.TimeMessage){

            try {
                step_tv.setText(StartMovementActivity.Speet);
            }catch (Exception e){}

            try {
                if(df == null){
                    // Built once and rounds down, so for example 1.239 formats as "1.23".
                    df = new DecimalFormat("#.00");
                    df.setRoundingMode(RoundingMode.FLOOR);
                }
            }catch (Exception e){}
                try {
                    // Clears any target text so that only the live figures show on the lock
                    // screen.
                    if(now_target_tv != null && (!"".equals(now_target_tv.getText().toString())  )){
                        now_target_tv.setText("");
                    }
                }catch (Exception e){}

            try {
                time_tv.setText(msg.obj+"");
            }catch (Exception e){}

            try {
                // Sets the step text again only when it differs from the current value.
                if(step_tv != null && !step_tv.getText().toString().equals(StartMovementActivity.Speet)){
                    step_tv.setText(StartMovementActivity.Speet);
                }
            }catch (Exception e){}
        }

        }
    };



    @Override
    protected void onDestroy() {
        // Unregisters the handler first, so StartMovementActivity stops posting to this destroyed
        // screen. It then cancels any running progress animation.
        StartMovementActivity.removeMovementHandler(handler);
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "跑步锁屏页面";
    }
}
