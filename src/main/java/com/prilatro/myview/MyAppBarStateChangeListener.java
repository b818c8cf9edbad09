/*
 * Maps each offset callback to one of three states and passes that state, with the raw offset, to
 * the subclass. onOffsetChanged is final, so subclasses can react only through onStateChanged.
 */
package com.prilatro.myview;

import android.support.design.widget.AppBarLayout;

/** Tells when an app bar becomes fully expanded, fully collapsed or in between. */
public abstract class MyAppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout offsets run from 0 when fully expanded down to minus the total scroll
        // range.
        if (verticalOffset == 0) {
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            currentState = State.COLLAPSED;
        } else {
            currentState = State.IDLE;
        }
        // This is called on every offset change, not only when the state changes, so subclasses
        // receive the same state many times in a row.
        onStateChanged(appBarLayout, currentState, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
