// Stand-in for the shared part of SmartRefreshLayout 1.x's classic header and footer: an arrow/progress image and
// a title line, with the colour, size and drawable setters the app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout {

    protected final ImageView mArrowView;
    protected final TextView mTitleText;
    protected Drawable mProgressDrawable;

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mArrowView = new ImageView(context);
        mTitleText = new TextView(context);
        addView(mArrowView);
        addView(mTitleText);
    }

    public View getView() {
        return this;
    }

    /** Shows the title; while busy the progress drawable replaces the arrow. */
    public void setTitle(CharSequence title, boolean busy) {
        mTitleText.setText(title);
        if (busy && mProgressDrawable != null) mArrowView.setImageDrawable(mProgressDrawable);
    }

    public T setPrimaryColor(int color) {
        setBackgroundColor(color);
        return (T) this;
    }

    public T setAccentColor(int color) {
        mTitleText.setTextColor(color);
        return (T) this;
    }

    public T setTextSizeTitle(float sizeDp) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        return (T) this;
    }

    public T setDrawableArrowSize(float sizeDp) {
        int px = (int) (sizeDp * getResources().getDisplayMetrics().density);
        mArrowView.setLayoutParams(new LayoutParams(px, px));
        return (T) this;
    }

    public T setArrowDrawable(Drawable drawable) {
        mArrowView.setImageDrawable(drawable);
        return (T) this;
    }

    /**
     * Only stored here, and shown in place of the arrow just when setTitle is called busy; the
     * library puts it on its own progress view at once.
     */
    public T setProgressDrawable(Drawable drawable) {
        mProgressDrawable = drawable;
        return (T) this;
    }
}
