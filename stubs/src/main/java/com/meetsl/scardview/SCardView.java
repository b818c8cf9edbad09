// Stand-in for SCardView (com.meetsl.scardview), written from the app's calls.
package com.meetsl.scardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for SCardView: a card-like FrameLayout with a white rounded background and a shadow.
 */
public class SCardView extends FrameLayout {

    public SCardView(Context context) {
        this(context, null);
    }

    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        setBackground(background);
        setElevation(4 * density);
    }
}
