/*
 * Lays out label views left to right, starting a new row when the next one does not fit, with a 6
 * dp gap between labels and between rows. labels holds the texts, and child i shows labels[i].
 * selectIndexs holds the selected positions, and refreshSelect restyles every child from it after
 * each change of labels, mode or selection. A click reports the label's index, view and text to
 * the listener; in select mode it first makes that label the only one selected. onMeasure and
 * onLayout walk the children with the same wrapping rule.
 */
package com.prilatro.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Labels laid out in rows that wrap. Each label is a RelativeLayout holding a clickable
 * LinearLayout holding the TextView (callers reach into that shape). In select mode (set in code
 * or by the layout's app:selectMode) a tap selects that one label; with
 * setSaveReloadSelectIndex(true) the indexes given by setSelectIndexs are applied again when new
 * labels are set.
 */
public class StackLabelChanger extends ViewGroup {
    private List<String> labels = new ArrayList<>();
    private List<Integer> selectIndexs = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;
    private boolean selectMode;
    private boolean saveReloadSelectIndex;
    private int space;

    public StackLabelChanger(Context context) {
        this(context, null);
    }

    public StackLabelChanger(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap between labels, also used as their corner radius and, doubled, as their padding;
        // 6 dp is 18 px at density 3.
        space = (int) (6 * getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StackLabelChanger);
        selectMode = a.getBoolean(R.styleable.StackLabelChanger_selectMode, false);
        a.recycle();
    }

    public void setLabels(String[] arr) {
        setLabels(arr == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(arr)));
    }

    public void setLabels(List<String> list) {
        // Copies the list, so later changes to the caller's list do not reach the labels.
        labels = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        // The selection is cleared for new labels unless saving was turned on. Kept indexes then
        // apply to whatever labels now sit at those positions.
        if (!saveReloadSelectIndex) {
            selectIndexs = new ArrayList<>();
        }
        // Children are rebuilt to match labels, because refreshSelect and the click handlers rely
        // on child i showing labels[i].
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            addLabelView(i);
        }
        refreshSelect();
    }

    public void addLabel(String label) {
        labels.add(label);
        // Builds the view for the index just appended, keeping children and labels in the same
        // order.
        addLabelView(labels.size() - 1);
        refreshSelect();
    }

    private void addLabelView(final int index) {
        final String text = labels.get(index);
        RelativeLayout box = new RelativeLayout(getContext());
        LinearLayout item = new LinearLayout(getContext());
        TextView tv = new TextView(getContext());
        int pad = space;
        tv.setPadding(pad * 2, pad * 2, pad * 2, pad * 2);
        tv.setTextSize(12);
        tv.setText(text);
        item.addView(tv);
        // index and text are fixed when the view is built; they stay correct while labels are only
        // appended or replaced as a whole.
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode) {
                    // A fresh one-item list: a tap replaces any earlier selection, including
                    // several indexes set by setSelectIndexs.
                    selectIndexs = new ArrayList<>();
                    selectIndexs.add(index);
                    refreshSelect();
                }
                if (onLabelClickListener != null) {
                    onLabelClickListener.onClick(index, v, text);
                }
            }
        });
        box.addView(item);
        addView(box);
    }

    private void refreshSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            // Walks the box, item and text nesting built by addLabelView; every child must have
            // that shape.
            TextView tv = (TextView) ((LinearLayout) ((RelativeLayout) getChildAt(i)).getChildAt(0)).getChildAt(0);
            // Outside select mode nothing is shown as selected, but selectIndexs is kept for when
            // the mode is turned back on.
            boolean selected = selectMode && selectIndexs.contains(i);
            // Each label gets its own new drawable, so a colour set on one label is never shared
            // with another.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(space);
            bg.setColor(selected ? Color.parseColor("#2C7BF6") : Color.parseColor("#F2F2F2"));
            tv.setBackground(bg);
            tv.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
        }
    }

    public List<String> getLabels() {
        // The list itself, not a copy.
        return labels;
    }

    public int count() {
        return labels.size();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        refreshSelect();
    }

    /** Select mode with the labels of these texts selected. */
    public void setSelectMode(boolean selectMode, List<String> selected) {
        this.selectMode = selectMode;
        selectIndexs = new ArrayList<>();
        if (selected != null) {
            for (String s : selected) {
                // Matches by text at its first occurrence: with duplicate labels only the first
                // one is selected, and texts not among the labels are skipped.
                int i = labels.indexOf(s);
                if (i >= 0) selectIndexs.add(i);
            }
        }
        refreshSelect();
    }

    public void setSelectIndexs(List<Integer> indexs) {
        // Indexes are copied without range checks; an index past the last child matches no child
        // and so selects nothing.
        selectIndexs = indexs == null ? new ArrayList<Integer>() : new ArrayList<>(indexs);
        refreshSelect();
    }

    public List<Integer> getSelectIndexList() {
        return selectIndexs;
    }

    public void setSaveReloadSelectIndex(boolean save) {
        this.saveReloadSelectIndex = save;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, all labels go on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = 0, y = 0, rowH = 0, used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            // Wraps only when the row already holds a label, so a label wider than the whole width
            // takes a row of its own.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowH + space;
                rowH = 0;
            }
            x += w + space;
            // used is the widest row without its trailing gap. Example with width 200, three
            // labels of 80 and space 10: the first two bring x to 180, the third would end at 260
            // so it wraps, and used stays 170.
            used = Math.max(used, x - space);
            rowH = Math.max(rowH, h);
        }
        // Exact mode takes the given width; otherwise the widest row, capped by the limit.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : Math.min(used, maxWidth);
        // Height is the top of the last row plus that row's height; with no children it is 0.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + rowH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually given, with the same rule as onMeasure, so rows break
        // at the same labels when that width equals the measured one.
        int maxWidth = r - l;
        int x = 0, y = 0, rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowH + space;
                rowH = 0;
            }
            // Positions are relative to this view, with no padding applied.
            c.layout(x, y, x + w, y + h);
            x += w + space;
            rowH = Math.max(rowH, h);
        }
    }
}
