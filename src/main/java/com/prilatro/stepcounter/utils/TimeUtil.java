package com.prilatro.stepcounter.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates of the step counter, written as yyyy年MM月dd日. */
public class TimeUtil {
    private static final String PATTERN = "yyyy年MM月dd日";
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getCurrentDate() {
        return format(new Date());
    }

    public static String format(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    private static Date parse(String date) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date);
    }

    /** The weekday of that date, e.g. "星期一"; "" for a date that does not parse. */
    public static String getWeekStr(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(parse(date));
            return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    /** Whether that date lies more than 7 days back (a date that does not parse counts as out of date). */
    public static boolean isDateOutDate(String date) {
        try {
            Calendar limit = Calendar.getInstance();
            limit.add(Calendar.DAY_OF_MONTH, -7);
            return parse(date).before(parse(format(limit.getTime())));
        } catch (ParseException e) {
            return true;
        }
    }

    /** The date `daysBack` days before today. */
    public static String getBeforeDate(int daysBack) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        return format(c.getTime());
    }
}
