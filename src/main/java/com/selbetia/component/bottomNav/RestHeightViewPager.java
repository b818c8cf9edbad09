/*
 * Sizes the pager to match one registered page. resetHeight stores the position as shared state
 * and asks for a layout, and the next onMeasure measures that page's view with unbounded height
 * and fixes the pager to that height. When no view is registered for the position, measuring falls
 * back to the normal ViewPager behaviour.
 */
package com.selbetia.component.bottomNav;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as the page it shows: pages register their views with
 * setObjectForPosition, and resetHeight(position) re-measures for that page.
 */
public class RestHeightViewPager extends ViewPager {
    private final Map<Integer, View> views = new HashMap<>();
    private int current = 0;

    public RestHeightViewPager(Context context) {
        super(context);
    }

    public RestHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        // A later view for the same position replaces the earlier one.
        views.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = views.get(current);
        if (view != null) {
            // UNSPECIFIED lets the page report its full content height, even when the parent
            // offers less.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
