package com.prilatro.myview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * For full-screen pages with a web view: when the soft keyboard shows, the content is shrunk to
 * the visible area so the focused field stays above the keyboard.
 */
public class AndroidBug5497Workaround {
    private View childOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        if (childOfContent == null) {
            return;
        }
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                childOfContent.getWindowVisibleDisplayFrame(r);
                int usableHeightNow = r.bottom - r.top;
                if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
                    childOfContent.getLayoutParams().height = usableHeightNow;
                    childOfContent.requestLayout();
                    usableHeightPrevious = usableHeightNow;
                }
            }
        });
    }
}
