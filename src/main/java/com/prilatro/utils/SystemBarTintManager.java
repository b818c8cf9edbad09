/*
 * Holds one coloured view per activity, added to the window's decor view on first enable. After
 * that it is only shown, hidden or recoloured. A colour set before the view exists is ignored.
 */
package com.prilatro.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar area on Android 4.4 by laying a view of the bar's height over the top of
 * the window.
 */
public class SystemBarTintManager {
    private final Activity activity;
    private View statusBarView;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        if (enabled && statusBarView == null) {
            // The height comes from the system's status_bar_height dimension. When that dimension
            // is missing, the view gets height 0.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            statusBarView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.TOP;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(statusBarView, params);
        }
        // Disabling before the first enable does nothing, because no view exists yet.
        if (statusBarView != null)
            statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        if (statusBarView != null)
            statusBarView.setBackgroundColor(color);
    }
}
