/*
 * Full-screen camera screen that takes a photo or records a video with a JCameraView and hands the
 * result back to the calling activity. onCreate hides the title, keeps the screen on and hides the
 * system bars. It then reads intent extras to pick the capture mode, button hint, maximum duration
 * and video folder, and registers the listeners. A photo is saved as a file and returned with
 * result code 99, a recording returns its path plus a saved first-frame image with code 88, and
 * back returns 70.
 */
package com.prilatro.chatPack.chat.utils.photovideo.takevideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;

import java.io.File;

@SuppressLint("Registered")
public class OnErrorCameraActivtiy extends BaseActivity {
    JCameraView jcamera;
    /**
     * Whether recording is offered; true when the "havevideo" extra is absent.
     */
    boolean havevideo;
    boolean havepic;
    /**
     * Maximum recording length in seconds from the "time" extra, 15 by default.
     */
    int time;
    /**
     * Stays -1 when no "type" extra was sent, which leaves havepic as the caller set it.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_camera_error);
        maxtitle();
        intoView();
        intoDate();
        intoLisener();
    }

    @SuppressLint("WrongConstant")
    private void maxtitle() {
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {

        }
        // From KitKat on, immersive sticky mode hides both the status and navigation bars, which
        // reappear only briefly on a swipe; older versions hide just the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    private void intoView() {
        jcamera = findViewById(R.id.jcamera);
    }

    private void intoDate() {
        Intent intent = getIntent();
        havevideo = intent.getBooleanExtra("havevideo", true);
        havepic = intent.getBooleanExtra("havepic", true);
        time = intent.getIntExtra("time", 15);

        // an explicit type overrides "havepic": only type 0 keeps photo capture
        type = intent.getIntExtra("type", -1);
        if (type != -1) {
            havepic = type == 0;
        }
        // One extra second is added before converting to milliseconds, so the default of 15 gives
        // a 16000 ms limit.
        jcamera.setDuration((time + 1) * 1000);
        // Both buttons appear only when both flags are true. Every other case falls to havepic
        // alone, so with havepic false the screen is record-only even when havevideo is false; for
        // example, type 1 with havevideo false gives record-only.
        if (havevideo && havepic) {
            jcamera.setFeatures(JCameraView.BUTTON_STATE_BOTH);
            jcamera.setBottomText("轻触拍照，长按录像");
        } else {
            if (havepic) {
                jcamera.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE);
                jcamera.setBottomText("轻触拍照");
            } else {
                jcamera.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
                jcamera.setBottomText("轻触录像");
            }
        }

        // Recorded videos go into a "video" subfolder of the path returned by
        // FileUtils.getCacheDirPath.
        jcamera.setSaveVideoPath(FileUtils.getCacheDirPath(getContext()) + "video" + File.separator);
        //设置视频质量
        jcamera.setMediaQuality(1600000);
    }

    //录制回调
    public void intoLisener() {
        //错误监听
        jcamera.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Toast.makeText(getContext(), "相机开启失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void AudioPermissionError() {
                Toast.makeText(getContext(), "请检查权限", Toast.LENGTH_SHORT).show();
            }
        });

        //JCameraListener获取拍照和录像的结果
        jcamera.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The bitmap is written to a file named by FileUtils.getFileName(), and only its
                // path is returned, under "take_photo".
                File bit = PicUtils.saveBitmap(bitmap, FileUtils.getFileName(), getActivity(), true);
                Intent intent = new Intent();
                intent.putExtra("take_photo", bit.getPath());
                setResult(99, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // The first frame is saved as an image, so the caller gets a thumbnail path in
                // "firstvideourl" next to the video path in "video".
                File bit = PicUtils.saveBitmap(firstFrame, FileUtils.getFileName(), getActivity(), true);
                Intent intent = new Intent();
                intent.putExtra("video", url);
                intent.putExtra("firstvideourl", bit.getPath());
                setResult(88, intent);
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        try{
            jcamera.onResume();
        }  catch (Exception e){
            // If resuming the camera throws, it is tried once more after 500 ms, and a failure of
            // that retry is caught as well.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        jcamera.onResume();
                    } catch (Exception ignored) {
                    }
                }
            },500);
        }

    }

    @Override
    public void onBackPressed() {
        // Code 70 is set before super.onBackPressed finishes the activity, so the caller can tell
        // a cancel apart from 99 and 88.
        setResult(70);
        jcamera.onPause();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera view is paused with the activity, matching the jcamera.onResume call in
        // onResume.
        jcamera.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "相机页面";
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
