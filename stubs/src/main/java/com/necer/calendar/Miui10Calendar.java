// Stand-in for ncalendar 5.x (com.necer), written from the app's calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for ncalendar Miui10Calendar: here a month calendar like MonthCalendar, without the
 * folding to a week.
 */
public class Miui10Calendar extends BaseCalendar {

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
