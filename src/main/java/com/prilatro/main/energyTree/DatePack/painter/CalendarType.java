/*
 * The two display states a calendar can take: month or week.
 */
package com.prilatro.main.energyTree.DatePack.painter;

import java.io.Serializable;

public enum CalendarType implements Serializable{
    //月状态
    MONTH,
    //周状态
    WEEK
}
