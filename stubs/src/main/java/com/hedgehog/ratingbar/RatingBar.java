// Stand-in for hedgehog RatingBar (com.hedgehog.ratingbar), written from the app's calls.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for hedgehog RatingBar: a row of five stars showing a star count. While clickable, a
 * tap on a star sets the count to that star and reports it.
 */
public class RatingBar extends LinearLayout {

    private static final int STARS = 5;
    private boolean mClickable = true;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            final int count = i + 1;
            TextView view = new TextView(context);
            view.setText("\u2605");
            view.setTextSize(18);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        setStar(count);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(count);
                        }
                    }
                }
            });
            addView(view);
        }
        setStar(0);
    }

    /** Lights the stars up to the count; a half star or more lights the next one. */
    public void setStar(float starCount) {
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i + 0.5f <= starCount ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
        }
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }
}
