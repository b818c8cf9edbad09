/*
 * Turns horizontal flings over the layout into callbacks. A GestureDetector built in the
 * constructor is fed every touch event: those passing on to children (onInterceptTouchEvent) and
 * those the layout handles itself (onTouchEvent). Its onFling checks distance and direction, then
 * calls the left or right listener if that listener is set.
 */
package com.prilatro.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/** A LinearLayout that reports horizontal swipes over it: to the left and to the right. */
public class MyLeftLinerLayout extends LinearLayout {
    private LeftGesture leftGesture;
    private RightGesture rightGesture;
    private GestureDetector detector;

    public interface LeftGesture {
        void gestureComming();
    }

    public interface RightGesture {
        void gestureComming();
    }

    public MyLeftLinerLayout(Context context) {
        this(context, null);
    }

    public MyLeftLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Either end of the fling can be null; then no swipe is reported.
                if (e1 == null || e2 == null) return false;
                float dx = e2.getX() - e1.getX();
                // A swipe must move at least 100 px sideways, and more sideways than vertically.
                // For example, dx -150 with dy 60 counts as a left swipe, while dx 80, or dx 120
                // with dy 130, is ignored.
                if (Math.abs(dx) < 100 || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) return false;
                if (dx < 0 && leftGesture != null) leftGesture.gestureComming();
                if (dx > 0 && rightGesture != null) rightGesture.gestureComming();
                return true;
            }
        });
    }

    public void setLeftGesture(LeftGesture leftGesture) {
        this.leftGesture = leftGesture;
    }

    public void setRightGesture(RightGesture rightGesture) {
        this.rightGesture = rightGesture;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Feeds the detector without consuming the event, so children still get their taps and
        // scrolls while the swipe is watched.
        detector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the detector sees the later
        // moves and the up event it needs to detect a fling.
        return true;
    }
}
