/*
 * Lets code change a RulerView's range, unit and shown value after it is built, rescrolling or
 * redrawing after each change.
 */
package com.prilatro.myview;

import android.content.Context;
import android.util.AttributeSet;

import com.lsp.RulerView;

/** The ruler whose range, unit and start its screen sets in code. */
public class MyRulerView extends RulerView {

    public MyRulerView(Context context) {
        super(context);
    }

    public MyRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinScale(int minScale) {
        // Re-applies the current value through computeScrollTo once the lower bound has changed.
        this.minScale = minScale;
        computeScrollTo(currentScale);
    }

    public void setMaxScale(int maxScale) {
        this.maxScale = maxScale;
        computeScrollTo(currentScale);
    }

    public void setFirstScale(float scale) {
        // The start value goes straight to computeScrollTo; no field is stored here.
        computeScrollTo(scale);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }
}
