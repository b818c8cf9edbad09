/*
 * Draws a round ring with a white progress arc and turns touches into click, long-press and
 * release calls. A press posts a 300 ms timer. If the timer fires before the finger lifts, the
 * press becomes a long press: zoom in, then onLongClick. The following lift or cancel then reports
 * zoom out and onLongClickUp. A lift before the timer fires is a plain click. setProgress clamps
 * the value and redraws.
 */
package com.prilatro.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round button with a progress ring. It reports a click, a long press and the release after a
 * long press; the caller drives the progress (0..max).
 */
public class ProgressBarButton extends View {
    private int progress;
    private int maxProgress = 100;
    private boolean longPressed;
    private OnProgressTouchListener listener;
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    /**
     * Runs 300 ms after a press unless a lift or cancel removes it first; the flag it sets decides
     * how the release is reported.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (listener != null) {
                listener.onZoom(true);
                listener.onLongClick(ProgressBarButton.this);
            }
        }
    };

    public interface OnProgressTouchListener {
        void onZoom(boolean isZoomIn);

        void onClick(ProgressBarButton progressBar);

        void onLongClick(ProgressBarButton progressBar);

        void onLongClickUp(ProgressBarButton progressBar);

        void onPointerDown(float x, float y);
    }

    public ProgressBarButton(Context context) {
        this(context, null);
    }

    public ProgressBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ring width of 4 dp, for example 12 px at density 3.
        float w = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(w);
        ringPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(w);
        progressPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    public void setOnProgressTouchListener(OnProgressTouchListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps into 0..maxProgress: -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-clickable button consumes no touches, so no callbacks fire.
        if (!isClickable()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared on every press so that a long press from an earlier touch does not turn
                // this release into a long-press release.
                longPressed = false;
                if (listener != null) {
                    listener.onPointerDown(event.getX(), event.getY());
                }
                postDelayed(longPress, 300);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removes the pending long press so that a quick tap never triggers it.
                removeCallbacks(longPress);
                if (listener != null) {
                    if (longPressed) {
                        listener.onZoom(false);
                        listener.onLongClickUp(this);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        listener.onClick(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the arc by the stroke width so the whole stroke stays inside the view's bounds.
        float inset = ringPaint.getStrokeWidth();
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        // Starts at 12 o'clock (-90°) and sweeps clockwise by the share of the maximum: progress
        // 25 of 100 gives 90°.
        canvas.drawArc(rect, -90, 360f * progress / maxProgress, false, progressPaint);
    }
}
