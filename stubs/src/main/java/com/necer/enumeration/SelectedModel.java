// Stand-in for ncalendar 5.x (com.necer), written from the app's calls.
package com.necer.enumeration;

/**
 * Stand-in for ncalendar SelectedModel: whether turning a page selects a day (SINGLE_SELECTED) or
 * only a tap does (SINGLE_UNSELECTED).
 */
public enum SelectedModel {
    SINGLE_SELECTED,
    SINGLE_UNSELECTED
}
