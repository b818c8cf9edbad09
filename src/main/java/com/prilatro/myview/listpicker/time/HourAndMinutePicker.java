/*
 * Extends TimePicker to show a 24-hour clock and report each hour and minute change through a
 * simpler listener. Passing null removes the reporting.
 */
package com.prilatro.myview.listpicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/** A 24-hour time picker (spinner mode in its layout) that reports the hour and minute chosen. */
public class HourAndMinutePicker extends TimePicker {

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hourOfDay, int minute);
    }

    public HourAndMinutePicker(Context context) {
        this(context, null);
    }

    public HourAndMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIs24HourView(true);
    }

    public void setOnTimeSelectedListener(final OnTimeSelectedListener listener) {
        setOnTimeChangedListener(listener == null ? null : new OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // The hour is in the range 0 to 23, and the listener is called on each change, not
                // only when a choice is confirmed.
                listener.onTimeSelected(hourOfDay, minute);
            }
        });
    }
}
