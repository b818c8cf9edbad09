/*
 * Blocks both touch entry points of a ViewPager behind one flag. While the flag is off, the pager
 * never takes gestures from its children and never scrolls under a finger, so only code can change
 * the page.
 */
package com.selbetia.component.bottomNav;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages only through setCurrentItem unless swiping is turned on with
 * setTouchmode(true).
 */
public class NoTouchViewPager extends ViewPager {
    private boolean touchmode = false;

    public NoTouchViewPager(Context context) {
        super(context);
    }

    public NoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isTouchmode() {
        return touchmode;
    }

    public void setTouchmode(boolean touchmode) {
        this.touchmode = touchmode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: with touchmode false the superclass is never asked, so it never starts
        // tracking a drag.
        return touchmode && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return touchmode && super.onTouchEvent(ev);
    }
}
