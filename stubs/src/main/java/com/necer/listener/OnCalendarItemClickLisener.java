// Stand-in for ncalendar 5.x (com.necer), written from the app's calls.
package com.necer.listener;

import org.joda.time.LocalDate;

/**
 * Stand-in for ncalendar OnCalendarItemClickLisener: told which day of the shown month was tapped.
 */
public interface OnCalendarItemClickLisener {
    void clickItem(LocalDate localDate);
}
