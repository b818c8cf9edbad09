/*
 * A flag gates both touch hooks: when it is off, the view neither takes touches from its children
 * nor handles touches itself, so dragging does not scroll while children still get their touches.
 * Scrolling from code is not gated.
 */
package com.prilatro.myview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A NestedScrollView whose scrolling by touch can be switched off. */
public class LockableNestedScrollView extends NestedScrollView {
    /**
     * It starts true, so the view acts as a plain NestedScrollView until locked.
     */
    private boolean scrollingEnabled = true;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, the && skips super, so the parent class never sees these events and keeps
        // no drag state from them.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while locked lets the touch go back up to the parent views.
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
