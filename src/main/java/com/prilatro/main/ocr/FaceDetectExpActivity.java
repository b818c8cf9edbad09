/*
 * Extends the platform face-detection screen: it fixes portrait orientation before setup and
 * reacts when detection ends. On a successful, completed detection it crops the best captured
 * frame and saves it under a seconds-based timestamp name. It then returns that timestamp as the
 * activity result and closes. Timeouts only show a short notice and leave the screen open.
 */
package com.prilatro.main.ocr;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.selbetia.utils.PicUtils;
import com.prilatro.main.ocr.utils.ImageSaveUtil;

import java.util.HashMap;

/**
 * 人脸检测类
 */
public class FaceDetectExpActivity extends FaceDetectActivity {

    public static final String BEST_IMG = "best_head.jpg";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the inherited setup runs with portrait already
        // requested.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onDetectCompletion(status, message, base64ImageMap);
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // Seconds since the epoch, passed through an int cast. The same value prefixes the
            // saved file name and travels in the time extra, so the caller can rebuild the name as
            // time + BEST_IMG.
            long time = (int) (System.currentTimeMillis() / 1000);
            saveImage(base64ImageMap, time);
            Intent intent = new Intent();
            intent.putExtra("time",time);
            setResult(RESULT_OK, intent);
            finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            Toast.makeText(this, "采集超时", Toast.LENGTH_SHORT).show();

        }
    }

    private void saveImage(HashMap<String, String> base64ImageMap, long time) {
        // Only the bestImage0 entry is used, decoded by the inherited base64ToBitmap.
        Bitmap bitmap = base64ToBitmap(base64ImageMap.get("bestImage0"));
        bitmap = cutBitmap(bitmap);
        bitmap = PicUtils.compressByQuality(bitmap, 100);
        ImageSaveUtil.saveCameraBitmap(getApplication(), bitmap, time + BEST_IMG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public static Bitmap cutBitmap(Bitmap bitmap) {
        // Keeps a centred region: for 1000x1400 it starts at x=200, y=200 with width 600 and
        // height 840. A null bitmap is passed through as null.
        return bitmap != null ? Bitmap.createBitmap(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 7, bitmap.getWidth() / 5 * 3, bitmap.getHeight() * 3 / 5) : null;
    }

}
