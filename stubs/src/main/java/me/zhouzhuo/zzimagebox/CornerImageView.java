// Stand-in for ZzImageBox (me.zhouzhuo.zzimagebox), written from the app's calls.
package me.zhouzhuo.zzimagebox;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * Stand-in for ZzImageBox CornerImageView: an ImageView clipped to rounded corners.
 */
public class CornerImageView extends ImageView {

    private int roundRadius;

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundRadius);
            }
        });
        setClipToOutline(true);
    }

    /** Corner radius in px. */
    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        invalidateOutline();
    }
}
