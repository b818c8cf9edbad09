// Stand-in for ncalendar 5.x (com.necer), written from the app's calls.
package com.necer.view;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Stand-in for ncalendar ICalendarView: the month page a painter draws on.
 */
public interface ICalendarView {

    /** Days of the page, from the first cell to the last. */
    List<LocalDate> getCurrentDateList();

    List<LocalDate> getCurrentSelectDateList();
}
