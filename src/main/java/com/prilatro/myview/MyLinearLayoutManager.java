package com.prilatro.myview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** A LinearLayoutManager whose vertical scrolling can be switched off (for lists inside a scroll view). */
public class MyLinearLayoutManager extends LinearLayoutManager {
    private boolean canScrollVertically;

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout, boolean canScrollVertically) {
        super(context, orientation, reverseLayout);
        this.canScrollVertically = canScrollVertically;
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertically && super.canScrollVertically();
    }
}
