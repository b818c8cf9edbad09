// Stand-in for kongzue StackLabel (com.kongzue.stacklabelview), written from the app's calls.
package com.kongzue.stacklabelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for kongzue StackLabel: labels laid out in wrapping rows. Each child is a RelativeLayout
 * holding the clickable LinearLayout box with the label's TextView. A tap toggles the label's
 * selection (at most maxSelectNum kept; with 1 the new one replaces the old) and calls the
 * listener.
 */
public class StackLabel extends ViewGroup {

    private List<String> labels = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;
    private boolean selectMode = true;
    private int maxSelectNum;
    private final int gap;

    public StackLabel(Context context) {
        this(context, null);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public StackLabel setLabels(List<String> labels) {
        this.labels = labels == null ? new ArrayList<String>() : new ArrayList<>(labels);
        selected.clear();
        removeAllViews();
        for (int i = 0; i < this.labels.size(); i++) {
            addView(labelView(i));
        }
        return this;
    }

    public StackLabel setLabels(String[] labels) {
        return setLabels(labels == null ? null : Arrays.asList(labels));
    }

    public List<String> getLabels() {
        return labels;
    }

    public int count() {
        return labels.size();
    }

    public StackLabel setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
        return this;
    }

    public StackLabel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public StackLabel setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            selected.clear();
            refresh();
        }
        return this;
    }

    /** Turns selection on or off and selects the labels whose texts are in selectTexts. */
    public StackLabel setSelectMode(boolean selectMode, List<String> selectTexts) {
        setSelectMode(selectMode);
        selected.clear();
        if (selectMode && selectTexts != null) {
            for (int i = 0; i < labels.size(); i++) {
                if (selectTexts.contains(labels.get(i))) {
                    selected.add(i);
                }
            }
        }
        refresh();
        return this;
    }

    /** Indexes of the selected labels, in label order. */
    public List<Integer> getSelectIndexList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            if (selected.contains(i)) {
                list.add(i);
            }
        }
        return list;
    }

    public int[] getSelectIndexArray() {
        List<Integer> list = getSelectIndexList();
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    private View labelView(final int index) {
        Context context = getContext();
        RelativeLayout item = new RelativeLayout(context);
        final LinearLayout box = new LinearLayout(context);
        box.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
        box.setMinimumHeight(gap * 5); // 40dp, where a finger hits a label
        box.setGravity(Gravity.CENTER_VERTICAL);
        TextView text = new TextView(context);
        text.setText(labels.get(index));
        box.addView(text);
        item.addView(box);
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode) {
                    if (selected.contains(index)) {
                        selected.remove((Integer) index);
                    } else if (maxSelectNum == 1) {
                        selected.clear();
                        selected.add(index);
                    } else if (maxSelectNum <= 0 || selected.size() < maxSelectNum) {
                        selected.add(index);
                    }
                    refresh();
                }
                if (onLabelClickListener != null) {
                    onLabelClickListener.onClick(index, v, labels.get(index));
                }
            }
        });
        style(box, false);
        return item;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            style((LinearLayout) ((RelativeLayout) getChildAt(i)).getChildAt(0), selected.contains(i));
        }
    }

    private void style(LinearLayout box, boolean on) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(gap * 2);
        bg.setColor(on ? Color.parseColor("#3B8DFD") : Color.parseColor("#F2F3F5"));
        box.setBackground(bg);
        ((TextView) box.getChildAt(0)).setTextColor(on ? Color.WHITE : Color.parseColor("#30343F"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            usedWidth = Math.max(usedWidth, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
