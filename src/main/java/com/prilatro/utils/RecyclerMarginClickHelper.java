/*
 * Installs a GestureDetector as the RecyclerView's touch listener, so every touch passes through
 * the detector before the view's own handling. A single tap that lands on no child view calls the
 * listener.
 */
package com.prilatro.utils;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Taps on a list's empty area (outside every row) go to a click listener.
 */
public class RecyclerMarginClickHelper {

    public static void setOnMarginClickListener(final RecyclerView recyclerView, final View.OnClickListener listener) {
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // findChildViewUnder returns null for a point outside every laid-out row, such as
                // padding or the area below the last item.
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null && listener != null) {
                    listener.onClick(recyclerView);
                    return true;
                }
                return false;
            }
        });
        // This replaces any touch listener set on the RecyclerView before, so only one margin
        // listener can be active at a time.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the detector reports false, the touch goes on to the RecyclerView's own
                // scrolling and item handling.
                return detector.onTouchEvent(event);
            }
        });
    }
}
