package com.prilatro.myview;

import android.support.v7.widget.DefaultItemAnimator;

/** An item animator that changes rows in place, without the cross-fade flash of a change. */
public class NoSnapItemAnimator extends DefaultItemAnimator {
    public NoSnapItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
