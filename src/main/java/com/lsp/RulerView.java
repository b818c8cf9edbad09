/*
 * Draws a tick for each whole unit every spacing pixels, with the chosen value under a centre
 * mark. Horizontal drags become whole-unit steps, and each value is reported to an optional
 * listener. The constructor reads the range from attributes before it places the start value.
 * Every change to currentScale goes through computeScrollTo, which keeps the value within
 * minScale..maxScale and asks for a redraw.
 */
package com.lsp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler of whole units (its range, start and unit from the layout: rulerMinScale,
 * rulerMaxScale, rulerFirstScale, rulerUnit). Dragging moves the scale under the centre mark;
 * currentScale is the value there. The listener hears each value while dragging and the value
 * where the drag ends.
 */
public class RulerView extends View {
    /**
     * Kept within minScale..maxScale as long as it is changed only through computeScrollTo.
     */
    public int currentScale;
    protected int minScale = 0;
    protected int maxScale = 100;
    protected String unit = "";
    private OnChooseResulterListener onChooseResulterListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels between neighbouring units: 10 dp, e.g. 30 px at density 3.
     */
    private final float spacing;
    private float lastX;
    /**
     * Drag distance in pixels not yet turned into whole units; carried between move events so slow
     * drags still add up.
     */
    private float dragRest;

    public interface OnChooseResulterListener {
        void onEndResult(String result);

        void onScrollResult(String result);
    }

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        spacing = 10 * density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        markPaint.setColor(Color.parseColor("#4188FB"));
        markPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float first = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
            minScale = a.getInt(R.styleable.RulerView_rulerMinScale, minScale);
            maxScale = a.getInt(R.styleable.RulerView_rulerMaxScale, maxScale);
            // The start value defaults to minScale, read just above, so a layout without
            // rulerFirstScale starts at its minimum.
            first = a.getFloat(R.styleable.RulerView_rulerFirstScale, minScale);
            String u = a.getString(R.styleable.RulerView_rulerUnit);
            unit = u == null ? "" : u;
            a.recycle();
        }
        // Must come after the attribute reads, since clamping uses the final range; without
        // attributes, 0 is clamped into 0..100.
        computeScrollTo(first);
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        this.onChooseResulterListener = listener;
    }

    /** Puts this value under the centre mark (kept within the range). */
    public void computeScrollTo(float scale) {
        // Rounds, then clamps: 105.6 in range 0..100 rounds to 106, and min gives 100.
        currentScale = Math.max(minScale, Math.min(maxScale, Math.round(scale)));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragRest = 0;
                // Returning true on the down event is what makes the view receive the following
                // move and up events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives a positive distance and raises the value. With
                // spacing 30, a 75 px drag gives steps 2 and leaves 15 px; the int cast truncates
                // toward zero, so -75 gives -2 and -15.
                dragRest += lastX - event.getX();
                lastX = event.getX();
                int steps = (int) (dragRest / spacing);
                if (steps != 0) {
                    dragRest -= steps * spacing;
                    // At either end of the range the clamped value may not change, yet the
                    // listener below is still called.
                    computeScrollTo(currentScale + steps);
                    if (onChooseResulterListener != null) {
                        onChooseResulterListener.onScrollResult(String.valueOf(currentScale));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onChooseResulterListener != null) {
                    // A cancelled gesture reports its final value just as lifting the finger does.
                    onChooseResulterListener.onEndResult(String.valueOf(currentScale));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for six text sizes of height; resolveSize lets the parent's spec cap or replace it.
        int h = (int) (textPaint.getTextSize() * 6);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float h = getHeight();
        // Ticks needed on each side to fill half the width, plus one to cover the edge: width 1080
        // and spacing 30 give cx 540 and half 19.
        int half = (int) (cx / spacing) + 1;
        for (int v = currentScale - half; v <= currentScale + half; v++) {
            // Values outside the range are skipped, so the ruler visibly ends at its limits.
            if (v < minScale || v > maxScale) continue;
            float x = cx + (v - currentScale) * spacing;
            // Multiples of 10 get a third of the height and a label, multiples of 5 a quarter,
            // others a sixth; % gives 0 for negative multiples too.
            float len = v % 10 == 0 ? h / 3 : v % 5 == 0 ? h / 4 : h / 6;
            canvas.drawLine(x, 0, x, len, linePaint);
            if (v % 10 == 0) {
                canvas.drawText(String.valueOf(v), x, len + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
        canvas.drawLine(cx, 0, cx, h / 2, markPaint);
        canvas.drawText(currentScale + unit, cx, h - textPaint.getTextSize() / 2, textPaint);
    }
}
