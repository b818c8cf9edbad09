/*
 * Turns NumberPicker into a wheel of strings, each shown with an optional label. setDataList()
 * copies the data, builds the displayed rows and resets the range to match them. A change in the
 * picker's value is reported to the listener as the data item at that index and the index itself,
 * for any index that has a data item.
 */
package com.prilatro.myview.listpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts, each optionally followed by a label (the label list runs parallel to the
 * data). Reports the selected item and its position.
 */
public class WheelPicker extends NumberPicker {
    private List<String> dataList = new ArrayList<>();
    private OnWheelChangeListener onWheelChangeListener;

    public interface OnWheelChangeListener {
        void onWheelSelected(Object item, int position);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // raising the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // With an empty list the wheel shows one blank row at index 0; this bound keeps
                // that row from being reported.
                if (onWheelChangeListener != null && newVal < dataList.size()) {
                    onWheelChangeListener.onWheelSelected(dataList.get(newVal), newVal);
                }
            }
        });
    }

    public void setDataList(List<String> dataList) {
        setDataList(dataList, null);
    }

    public void setDataList(List<String> dataList, List<String> labels) {
        // The list is copied, so later changes to the caller's list do not reach the wheel.
        this.dataList = dataList == null ? new ArrayList<String>() : new ArrayList<>(dataList);
        // At least one row is kept, because a NumberPicker range cannot be empty; an empty list
        // gives a single blank row.
        String[] shown = new String[Math.max(1, this.dataList.size())];
        shown[0] = "";
        for (int i = 0; i < this.dataList.size(); i++) {
            // A missing label, or a labels list shorter than the data, leaves that row without a
            // suffix; a label is joined to its item with two spaces.
            String label = labels != null && i < labels.size() ? labels.get(i) : null;
            shown[i] = this.dataList.get(i) + (label == null ? "" : "  " + label);
        }
        // The old display array is cleared before the range changes, so an array sized for the
        // previous range is never paired with the new one.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        // Each new list starts on its first row.
        setValue(0);
    }

    public List<String> getDataList() {
        return dataList;
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public void setCurrentPosition(int position) {
        setValue(position);
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.onWheelChangeListener = listener;
    }
}
