// Stand-in for ncalendar 5.x (com.necer), written from the app's calls.
package com.necer.utils;

import android.content.Context;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ncalendar CalendarUtil: dp conversion and the public-holiday and make-up workday
 * lists ("yyyy-MM-dd"), which this stand-in does not carry, so both are empty.
 */
public class CalendarUtil {

    public static float dp2px(Context context, int dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    public static List<String> getHolidayList() {
        return new ArrayList<>();
    }

    public static List<String> getWorkdayList() {
        return new ArrayList<>();
    }
}
