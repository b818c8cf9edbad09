/*
 * Drags this frame across the screen by finger while telling a tap apart from a drag. A down event
 * records where the finger and the frame started, each move event shifts the frame's translation
 * by the finger's travel, and an up event counts as a click only if no move went past the
 * threshold. The three fields carry this state from one event to the next, so the down event must
 * come first.
 */
package com.prilatro.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A floating button over the page that the user can drag; a tap without a drag is a click. */
public class SuspendButtonLayout extends FrameLayout {
    private float downX, downY, startX, startY;
    private boolean dragged;

    public SuspendButtonLayout(Context context) {
        super(context);
    }

    public SuspendButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so the distance moved is not thrown off by the
                // frame itself moving under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                // Translation is the offset from the laid-out position, so a new drag continues
                // from wherever the last one left the frame.
                startX = getTranslationX();
                startY = getTranslationY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // The threshold is 10 raw pixels on either axis: a 4 px jitter still ends as a
                // click, while 12 px marks a drag. Once set, the flag stays set until the next
                // down event, even if the finger moves back.
                if (Math.abs(dx) > 10 || Math.abs(dy) > 10) dragged = true;
                setTranslationX(startX + dx);
                setTranslationY(startY + dy);
                return true;
            case MotionEvent.ACTION_UP:
                // A drag ends without a click. Other actions, such as a cancel, fall through to
                // the default handling.
                if (!dragged) performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
