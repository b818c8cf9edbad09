/*
 * Draws two arcs on the same centred square: a light full track and, over it, a blue arc whose
 * sweep is the clamped share of value within min to max. setIndicatorValue only stores the numbers
 * and invalidates the view, so onDraw recomputes the square and the sweep from the current size on
 * every draw.
 */
package com.prilatro.myview.DashBoardPack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The step dashboard: a 270° arc with the share of value between min and max drawn over it. */
public class CircleProgress extends View {
    /**
     * With the defaults 0 to 100 and value 0, the blue arc has zero sweep until setIndicatorValue
     * is called.
     */
    private int minValue, maxValue = 100, value;
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 10dp stroke is converted to pixels; at density 3 it is 30px.
        float w = 10 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(w);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(Color.parseColor("#E8EEFB"));
        // Copying bgPaint gives the value arc the same stroke style, width and round cap, so only
        // the colour differs.
        valuePaint.set(bgPaint);
        valuePaint.setColor(Color.parseColor("#4188FB"));
    }

    /** min and max of the scale, the value shown; startValue and the segments are not drawn. */
    public void setIndicatorValue(int minValue, int maxValue, int value, int startValue, float[] segments) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path and reaches half its width outside it, so insetting by
        // the full width keeps the stroke and its round caps inside the view.
        float inset = bgPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        rect.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        // Android measures angles clockwise from three o'clock, so starting at 135° and sweeping
        // 270° ends at 45°, which leaves the gap at the bottom.
        canvas.drawArc(rect, 135, 270, false, bgPaint);
        // Example: min 0, max 8000, value 2000 gives a share of 0.25 and a sweep of 67.5°. If max
        // is not above min the share is 0, which avoids dividing by zero, and a value beyond max
        // is clamped to the full 270°.
        float share = maxValue > minValue ? (float) (value - minValue) / (maxValue - minValue) : 0;
        canvas.drawArc(rect, 135, 270 * Math.max(0, Math.min(1, share)), false, valuePaint);
    }
}
