// Stand-in for ncalendar 5.x (com.necer), written from the app's calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for ncalendar MonthCalendar: a month calendar (see BaseCalendar).
 */
public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
