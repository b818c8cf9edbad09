/*
 * Builds seven equal-width day labels when the view is constructed; the dates are fixed at that
 * moment and are never rebuilt. Each label's click handler captures its own position and date. It
 * recolours the row through select, then passes both values to the listener if one is set.
 */
package com.prilatro.stepcounter.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilatro.stepcounter.utils.TimeUtil;

/** The last 7 days in a row, today last; a tap on a day selects it and reports it. */
public class BeforeOrAfterCalendarView extends LinearLayout {
    private BoaCalenderClickListener listener;

    public interface BoaCalenderClickListener {
        void onClickToRefresh(int position, String curDate);
    }

    public BeforeOrAfterCalendarView(Context context) {
        this(context, null);
    }

    public BeforeOrAfterCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 7; i++) {
            final int position = i;
            // At i = 0 the date is 6 days back, and at i = 6 it is today, so positions run from
            // oldest to newest.
            final String date = TimeUtil.getBeforeDate(6 - i);
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            // The first line is the weekday with its prefix removed. The second line is the two
            // characters before the final one, which is the day of the month in the yyyy年MM月dd日
            // form.
            tv.setText(TimeUtil.getWeekStr(date).replace("星期", "") + "\n" + date.substring(date.length() - 3, date.length() - 1));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (listener != null) {
                        listener.onClickToRefresh(position, date);
                    }
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Today starts highlighted, but the listener is not called for this initial selection.
        select(6);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.parseColor("#4188FB") : Color.GRAY);
        }
    }

    public void setOnBoaCalenderClickListener(BoaCalenderClickListener listener) {
        this.listener = listener;
    }
}
