/*
 * refreshViews rebuilds one grey rounded TextView child per label; in fold mode it sets to GONE
 * every label from the first one that overflows the free width of the first row onward. onMeasure
 * and onLayout then flow the visible children from left to right and wrap to a new row when the
 * next one does not fit, using the same space gap between labels and between rows. setIconMap,
 * setFoldMode and setFoldWidth only store their values, so they must be called before setLabels,
 * or be followed by refreshViews, to take effect.
 */
package com.prilatro.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Labels in wrapping rows, each with the icon that the icon map gives its text. In fold mode only
 * the first row is shown, less the fold width kept free for the caller's "more" toggle;
 * getHideViewCount() tells how many labels that hides (known after refreshViews()).
 */
public class FoldStackLabel extends ViewGroup {
    private List<String> labels = new ArrayList<>();
    /**
     * Icons are looked up by the exact label text; only Integer values are used, as drawable
     * resource ids, and any other value leaves the label without an icon.
     */
    private Map<String, Object> iconMap;
    private boolean foldMode;
    private int foldWidth;
    private int hideViewCount;
    /**
     * Six dp in pixels (12 at density 2); it serves as the gap, the label padding and the corner
     * radius.
     */
    private int space;

    public FoldStackLabel(Context context) {
        this(context, null);
    }

    public FoldStackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void setIconMap(Map<String, Object> iconMap) {
        this.iconMap = iconMap;
    }

    public void setLabels(String[] arr) {
        // The array overload wraps the array, and the list overload then copies it, so later
        // changes to the array do not reach the labels.
        setLabels(arr == null ? new ArrayList<String>() : Arrays.asList(arr));
    }

    public void setLabels(List<String> list) {
        // The copy keeps later changes to the caller's list out of this view; a null list gives no
        // labels, no children and a hideViewCount of 0.
        labels = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        refreshViews();
    }

    public void setFoldMode(boolean foldMode) {
        this.foldMode = foldMode;
    }

    public boolean isFoldMode() {
        return foldMode;
    }

    public void setFoldWidth(int foldWidth) {
        this.foldWidth = foldWidth;
    }

    public int getHideViewCount() {
        return hideViewCount;
    }

    public void refreshViews() {
        removeAllViews();
        // Before the first layout getWidth() is 0, so the screen width is used; the fold result
        // can then differ from the final width, and calling refreshViews again after layout
        // recomputes it.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Example: width 1080, no padding and foldWidth 200 leave 880 pixels for the visible
        // labels.
        int free = width - getPaddingLeft() - getPaddingRight() - foldWidth;
        int x = 0;
        hideViewCount = 0;
        for (String text : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextSize(11);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(space, space / 3, space, space / 3);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(space / 2);
            bg.setColor(Color.parseColor("#F2F2F2"));
            tv.setBackground(bg);
            Object icon = iconMap == null ? null : iconMap.get(text);
            if (icon instanceof Integer) {
                tv.setCompoundDrawablesWithIntrinsicBounds((Integer) icon, 0, 0, 0);
                tv.setCompoundDrawablePadding(space / 2);
            }
            // Each label is measured unconstrained to get its natural width for the fold test;
            // onMeasure measures the children again for layout.
            tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // Once one label is hidden, every later one is hidden too, so the visible labels are
            // always a prefix. Example: with free 880, space 12 and widths of 300, x runs 0, 312,
            // 624, and the third label fails because 624 + 300 = 924 > 880.
            if (foldMode && (hideViewCount > 0 || x + tv.getMeasuredWidth() > free)) {
                hideViewCount++;
                tv.setVisibility(GONE);
            }
            // x also advances past hidden labels, but that has no effect, since every label after
            // the first hidden one is hidden anyway.
            x += tv.getMeasuredWidth() + space;
            addView(tv);
        }
        // This requests a new measure and layout pass so the rebuilt children get sized and
        // placed.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the width spec carries size 0, maxWidth is zero or less, so every child after the
        // first wraps onto its own row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check puts a child wider than the row on a row of its own instead of
            // leaving an empty row in front of it.
            if (x > 0 && x + c.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowH + space;
                rowH = 0;
            }
            x += c.getMeasuredWidth() + space;
            rowH = Math.max(rowH, c.getMeasuredHeight());
        }
        // The width is always the full spec size; the height is the rows' total plus padding,
        // resolved against the spec, so AT_MOST caps it and EXACTLY replaces it.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(y + rowH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This uses the same wrapping rule and skips GONE children just as onMeasure does, so the
        // rows match whenever the measured and laid-out widths agree.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            if (x > 0 && x + c.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowH + space;
                rowH = 0;
            }
            c.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + c.getMeasuredWidth(), getPaddingTop() + y + c.getMeasuredHeight());
            x += c.getMeasuredWidth() + space;
            rowH = Math.max(rowH, c.getMeasuredHeight());
        }
    }
}
