// Stand-in for cjt2325 camera library (com.cjt2325.cameralibrary), written from the app's calls.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

/**
 * Stand-in for cjt2325 JCameraView. There is no camera here: the view shows the hint text and a
 * shutter button. When photos are allowed, the shutter hands the image file named by the system
 * property "stub.camera.image" to the JCameraListener; without one it reports nothing. Video is
 * never recorded.
 */
public class JCameraView extends FrameLayout {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final TextView bottomText;
    private int features = BUTTON_STATE_BOTH;
    private JCameraListener jCameraListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        float density = context.getResources().getDisplayMetrics().density;
        bottomText = new TextView(context);
        bottomText.setTextColor(Color.WHITE);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        textParams.bottomMargin = (int) (110 * density);
        addView(bottomText, textParams);
        TextView shutter = new TextView(context);
        shutter.setText("\u25cf");
        shutter.setTextSize(56);
        shutter.setTextColor(Color.WHITE);
        LayoutParams shutterParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = (int) (24 * density);
        addView(shutter, shutterParams);
        shutter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
    }

    private void capture() {
        String path = System.getProperty("stub.camera.image");
        if (features == BUTTON_STATE_ONLY_RECORDER || path == null || jCameraListener == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            jCameraListener.captureSuccess(bitmap);
        }
    }

    public void setFeatures(int state) {
        features = state;
    }

    public void setBottomText(String text) {
        bottomText.setText(text);
    }

    /** Longest recording in ms; nothing is recorded here. */
    public void setDuration(int duration) {
    }

    public void setSaveVideoPath(String path) {
    }

    public void setMediaQuality(int quality) {
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
    }

    public void setJCameraLisenter(JCameraListener jCameraLisenter) {
        this.jCameraListener = jCameraLisenter;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
