// Stand-in for the Baidu face-detect screen base class. No camera here: on first resume, when the system
// property stub.face.image names an image file, it is handed to onDetectCompletion as the base64 map entry
// "bestImage0" with FaceStatusEnum.OK; otherwise onDetectCompletion gets Error_DetectTimeout.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

public class FaceDetectActivity extends Activity {
    protected boolean mIsCompletion;
    private boolean detected;

    @Override
    protected void onResume() {
        super.onResume();
        if (detected)
            return;
        detected = true;
        HashMap<String, String> images = new HashMap<>();
        String image = System.getProperty("stub.face.image");
        try {
            if (image != null && new File(image).isFile())
                images.put("bestImage0", Base64.encodeToString(Files.readAllBytes(new File(image).toPath()), Base64.NO_WRAP));
        } catch (Exception e) {
        }
        mIsCompletion = !images.isEmpty();
        if (mIsCompletion)
            onDetectCompletion(FaceStatusEnum.OK, "OK", images);
        else
            onDetectCompletion(FaceStatusEnum.Error_DetectTimeout, "no face detected", images);
    }

    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }

    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null)
            return null;
        byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
