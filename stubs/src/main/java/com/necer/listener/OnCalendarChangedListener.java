// Stand-in for ncalendar 5.x (com.necer), written from the app's calls.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

/**
 * Stand-in for ncalendar OnCalendarChangedListener: told the shown year and month (1-12) and the
 * selected day (null when none) whenever the page or the selection changes.
 */
public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
