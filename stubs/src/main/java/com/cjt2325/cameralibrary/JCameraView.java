// Stand-in for cjt2325 camera library (com.cjt2325.cameralibrary), written from the app's calls.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;

/**
 * Stand-in for cjt2325 JCameraView. There is no camera here: the view shows the hint text and a
 * shutter button. A tap takes a picture (or records, when only recording is allowed), a long press
 * records. A picture is the image file named by the system property "stub.camera.image", a
 * recording the video file named by "stub.camera.video" (with its first frame), handed to the
 * JCameraListener. Without the setting the camera is not available: the ErrorListener is told.
 */
public class JCameraView extends FrameLayout {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final TextView bottomText;
    private int features = BUTTON_STATE_BOTH;
    private JCameraListener jCameraListener;
    private ErrorListener errorListener;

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
                if (features == BUTTON_STATE_ONLY_RECORDER) record();
                else capture();
            }
        });
        shutter.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (features == BUTTON_STATE_ONLY_CAPTURE) return false;
                record();
                return true;
            }
        });
    }

    private void capture() {
        String path = System.getProperty("stub.camera.image");
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            notAvailable();
        } else if (jCameraListener != null) {
            jCameraListener.captureSuccess(bitmap);
        }
    }

    private void record() {
        String path = System.getProperty("stub.camera.video");
        if (path == null || !new File(path).isFile()) {
            notAvailable();
        } else if (jCameraListener != null) {
            jCameraListener.recordSuccess(path, firstFrame(path));
        }
    }

    /** The video's first frame, or a black frame of this view's size where it can't be read. */
    private Bitmap firstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) return frame;
        } catch (RuntimeException e) {
            // not a video this device can read: the black frame below
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing held
            }
        }
        Bitmap black = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.RGB_565);
        black.eraseColor(Color.BLACK);
        return black;
    }

    private void notAvailable() {
        if (errorListener != null) errorListener.onError();
    }

    public void setFeatures(int state) {
        features = state;
    }

    public void setBottomText(String text) {
        bottomText.setText(text);
    }

    /** Longest recording in ms; a recording here is the file the setting names. */
    public void setDuration(int duration) {
    }

    public void setSaveVideoPath(String path) {
    }

    public void setMediaQuality(int quality) {
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
        this.errorListener = errorLisenter;
    }

    public void setJCameraLisenter(JCameraListener jCameraLisenter) {
        this.jCameraListener = jCameraLisenter;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
