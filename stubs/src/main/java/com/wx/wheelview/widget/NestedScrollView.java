// Stand-in for wx wheelview (com.wx.wheelview), written from the app's calls.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Stand-in for wx wheelview NestedScrollView: a vertical ScrollView; scroll changes reach the
 * View.OnScrollChangeListener set on it.
 */
public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
