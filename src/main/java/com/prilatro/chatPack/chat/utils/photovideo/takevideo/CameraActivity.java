package com.prilatro.chatPack.chat.utils.photovideo.takevideo;

import android.widget.Toast;

import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.orhanobut.hawk.Hawk;

/**
 * The photo/video capture screen (same extras and results as OnErrorCameraActivtiy). When the
 * camera fails to open, Hawk "cameraerror" is set to 1 so later captures use the fallback screen.
 */
public class CameraActivity extends OnErrorCameraActivtiy {

    @Override
    public void intoLisener() {
        super.intoLisener();
        jcamera.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Hawk.put("cameraerror", 1);
                Toast.makeText(getContext(), "相机开启失败", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void AudioPermissionError() {
                Toast.makeText(getContext(), "请检查权限", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
