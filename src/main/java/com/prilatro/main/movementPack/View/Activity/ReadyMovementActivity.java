/*
 * Runs a three-step spoken countdown ("3", "2", "1", then "GO") before a run starts, and then
 * hands over to StartMovementActivity. onCreate binds the views, builds the shrink-and-fade
 * AnimatorSet and the start-button listener, and then creates the TextToSpeech engine. The
 * engine's asynchronous init callback speaks "3" and starts the first animation. Each animation
 * end shows and speaks the next value and restarts the same set, until the count runs out. Tapping
 * the start button skips the countdown, but only when GPS is on. The toIntent flag stops the
 * countdown once either path has opened StartMovementActivity.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.myview.Toast;
import com.prilatro.utils.GpsUtil;

import java.util.Locale;

public class ReadyMovementActivity extends BaseActivity {

    TextView tvsubmit;
    TextView number_tv;
    private TextToSpeech mTextToSpeech;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_movement);
        needSignStartActivity = true;
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#4188FB"));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        intoView();
        intoLisener();
        initTextToSpeech();
    }
    /**
     * Does nothing once onDestroy has nulled the engine. QUEUE_FLUSH drops any words still queued,
     * so a late "2" cannot overlap "1". Exceptions from the engine are swallowed so the countdown
     * keeps running without voice.
     */
    private void speakText(String speak) {
        if (mTextToSpeech != null) {
            try {
                mTextToSpeech.speak(speak, TextToSpeech.QUEUE_FLUSH,
                        null);
            } catch (Exception e) {
            }
        }
    }
    /**
     * One AnimatorSet is reused for every step. number holds the value shown at the next animation
     * end, and toIntent is set once StartMovementActivity has been opened.
     */
    AnimatorSet set;
    int number = 2;
    boolean toIntent;
    long playAnimatorTime = 1350;
    /**
     * Must run before initTextToSpeech, because the speech init callback calls loadFinish, which
     * starts the set built here.
     */
    private void intoLisener() {
        number = 2;
        toIntent = false;
        set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Worked trace with number starting at 2. The first end shows and speaks "2" and
                // leaves 1, the next shows "1" and leaves 0, and the third shows "GO" and leaves
                // -1. The fourth end opens the run screen, so the count takes four animations of
                // 1350 ms each.
                if(number == -1&&!toIntent){
                    toStartMovement();
                }else {
                    if(!toIntent) {
                        number_tv.setText(number == 0 ? "GO" : number + "");
                        speakText(number == 0 ? "go" : number + "");
                        number--;
                        // Restarting after a short delay, rather than inside the end callback,
                        // lets the set finish its current run before start is called again.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                set.start();
                            }
                        }, 100);
                    }
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Fades number_tv from opaque to invisible while shrinking it to half size on both axes,
        // all over playAnimatorTime.
        set.play(ObjectAnimator.ofFloat(number_tv, "alpha", 1f, 0f).setDuration(playAnimatorTime))
                .with(ObjectAnimator.ofFloat(number_tv, "scaleY", 1f, 1f-0.5f).setDuration(playAnimatorTime))
                .with(ObjectAnimator.ofFloat(number_tv, "scaleX", 1f, 1f-0.5f).setDuration(playAnimatorTime));
        set.setDuration(playAnimatorTime);
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With GPS on, the run starts at once. Otherwise a two-button dialog asks the user
                // to enable GPS; confirming calls GpsUtil.openGPS, and cancelling only closes the
                // dialog.
                if(GpsUtil.isOPen(getContext())){
                    toStartMovement();
                }else{
                    SelectDialog.show(getContext(), "未检测到gps", "请手动打开gps后再试一次", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            GpsUtil.openGPS(getContext());
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            }
        });
    }
    private void intoView() {
        tvsubmit = (TextView) findViewById(R.id.tvsubmit);
        number_tv = (TextView) findViewById(R.id.number_tv);
        MyTextUtils.setNormalTypeface(number_tv);
    }
    /**
     * Reuses the incoming Intent, so any extras this screen was started with are passed on to
     * StartMovementActivity. finish removes the countdown from the back stack.
     */
    private void toStartMovement() {
        toIntent = true;
        Intent intent = getIntent();
        intent.setClass(getContext(), StartMovementActivity.class);
        startActivity(intent);
        finish();
    }
    private void initTextToSpeech(){
        mTextToSpeech = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Sets the voice to Chinese (China). If that language data is missing or
                    // unsupported, a toast is shown, but the countdown still runs.
                    int result = mTextToSpeech.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(getContext(), "不支持语音", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "设备不支持语音", Toast.LENGTH_SHORT).show();
                }
                // Called whatever the init status, so the countdown starts even on devices without
                // speech.
                loadFinish();
            }
        });
        mTextToSpeech.setPitch(1.0f);
        mTextToSpeech.setSpeechRate(1.0f);
    }
    private void loadFinish() {
        speakText("3");
        set.start();
    }

    /**
     * Left empty so the back key is ignored while the countdown runs.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // Stops and releases the speech engine. Nulling the field makes any late speakText call a
        // no-op.
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "跑步开始倒计时页面";
    }
}
