/*
 * Contract for a calendar view that reports its pivot, displayed and first pager dates, vertical
 * offsets of dates, the visible and selected date lists, and whether it shows a month or a week.
 */
package com.prilatro.main.energyTree.DatePack.painter;

import java.util.List;

import org.joda.time.LocalDate;

public interface ICalendarView {

    void updateSlideDistance(int distanceY);

    void notifyCalendarView();

    //真实的年月
    LocalDate getPivotDate();

    //显示的年月
    LocalDate getMiddleLocalDate();

    //pager第一个 年月
    LocalDate getFirstDate();

    LocalDate getPagerInitialDate();

    int getPivotDistanceFromTop();

    int getDistanceFromTop(LocalDate localDate);

    List<LocalDate> getCurrentDateList();

    List<LocalDate> getCurrentSelectDateList();

    CalendarType getCalendarType();


}
