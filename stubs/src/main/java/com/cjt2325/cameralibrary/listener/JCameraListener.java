// Stand-in for cjt2325 camera library (com.cjt2325.cameralibrary), written from the app's calls.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

/**
 * Stand-in for cjt2325 camera library JCameraListener: gets a taken photo, or a recorded video's
 * path with its first frame.
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
