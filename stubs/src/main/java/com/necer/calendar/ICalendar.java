// Stand-in for ncalendar 5.x (com.necer), written from the app's calls.
package com.necer.calendar;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarItemClickLisener;
import com.necer.painter.CalendarPainter;

/**
 * Stand-in for ncalendar ICalendar: what a calendar view offers its users and painters.
 */
public interface ICalendar {

    void setSelectedMode(SelectedModel selectedModel);

    void toNextPager();

    void toLastPager();

    void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener);

    void setOnItemClickLisener(OnCalendarItemClickLisener onItemClickListener);

    void setCalendarPainter(CalendarPainter calendarPainter);

    /** Redraws the page, e.g. after the painter's data changed. */
    void notifyCalendar();
}
