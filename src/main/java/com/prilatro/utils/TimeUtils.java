/*
 * Converts between epoch milliseconds, Date objects and formatted text, and formats durations and
 * weekday names, using SimpleDateFormat with the default locale and time zone. longToString and
 * stringToLong chain the smaller converters, so one pattern serves both formatting and parsing. It
 * also widens NumberPicker views and recolors their divider by reflection, and checks a video
 * file's size and its duration as read through MediaPlayer, returning a message for the first
 * check that fails.
 */
package com.prilatro.utils;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    public static String longToString(long currentTime, String formatType) throws ParseException {
        Date date = longToDate(currentTime, formatType); // long类型转成Date类型
        String strTime = dateToString(date, formatType); // date类型转成String
        return strTime;
    }


    // Date类型转换为字符串
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }


    // long类型转换为日期
    public static Date longToDate(long currentTime, String formatType) throws ParseException {
        // Formatting and then parsing with the same pattern truncates the time to what the pattern
        // shows. With "yyyy-MM-dd", a time of 15:30 comes back as 00:00 of that day in the default
        // time zone.
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        return date;
    }


    // string类型转换为date类型
    // strTime要转换的string类型的时间，formatType要转换的格式yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日 //yyyyMMddHHmmss
    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }


    /**
     * Counts whole days from time2 to time1, both in yyyy/MM/dd. If time1 is three days after
     * time2 the result is 3, and the reverse gives -3. A parse failure returns 0, the same as
     * equal dates.
     */
    public static long getQuot(String time1, String time2) {
        long quot = 0;
        SimpleDateFormat ft = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date date1 = ft.parse(time1);
            Date date2 = ft.parse(time2);
            quot = date1.getTime() - date2.getTime();
            // Integer division truncates toward zero, so any part of a day left over is dropped.
            quot = quot / 1000 / 60 / 60 / 24;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return quot;
    }


    // date类型转换为long类型
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    // String类型转换为long类型
    // strTime要转换的String类型的时间，formatType要转换的时间格式
    public static long stringToLong(String strTime, String formatType) throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    public static String getCurTime() {
        String time = new SimpleDateFormat("HH:mm").format(System.currentTimeMillis());

        return "今天 " + time;
    }

    public static String getCurrentDate() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

        // Uses the same yyyy年MM月dd日 pattern that isDateOutDate parses, so its output is accepted
        // there.
        return mSimpleDateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * 判断日期距今是否已超过7天,解析失败返回false
     */
    public static boolean isDateOutDate(String dateStr) {
        try {
            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            Date sDate = dateFormat.parse(dateStr);
            // The parsed date is local midnight, so the result is true once now is more than 7 ×
            // 86400000 ms past that midnight. A future date gives a negative difference, so the
            // result is false.
            long diff1 = (date.getTime() - sDate.getTime()); //时间差的毫秒数
            if (diff1 > 86400000 * 7) {
                return true;
            } else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 整数秒数转时间的方法
     * 1小时是3600秒，60秒是1分钟
     */
    public static String getTime(Integer time) {
        // Unboxing means a null argument throws. For example, 3725 gives "1小时2分5秒" and 125 gives
        // "2分5秒". Values are not zero-padded, and negative values take the first branch.
        if (time < 60) {
            return time + "秒";
        } else if (time >= 60 && time < 60 * 60) {
            return (time / 60) + "分" + time % 60 + "秒";
        } else {
            return (time / 3600) + "小时" + (time % 3600) / 60 + "分" + (time % 3600) % 60 + "秒";
        }
    }


    public static float second2Hour(int second) {
        // Divides to two decimals with half-up rounding: 5400 gives 1.5, and 100 (0.0277...) gives
        // 0.03.
        return BigDecimal.valueOf(second).divide(new BigDecimal("3600"), 2, BigDecimal.ROUND_HALF_UP).floatValue();
    }


    // 指定时间所在当天的零点
    private static Calendar zeroFromHour(long timestamp) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(completMilliseconds(timestamp));
        zeroFromHour(instance);
        return instance;
    }

    // 将时、分、秒、毫秒清零
    private static void zeroFromHour(Calendar instance) {
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
    }

    // 补全毫秒的位数，java处理毫秒位必须为13位。
    private static long completMilliseconds(long timestamp) {
        // Only the length of the text decides. A 10-character value is treated as seconds and
        // multiplied by 1000; every other length, such as 13-digit milliseconds, passes unchanged.
        // The minus sign counts, so a negative 9-digit value is multiplied too.
        if (Long.toString(timestamp).length() == 10) {
            return timestamp * 1000;
        }
        return timestamp;
    }

    /**
     * 获取时间戳所准对的日期是周几
     */
    public static String getWhatDay(long timestamp) {
        Calendar calendar = zeroFromHour(timestamp);

        String format = "";
        // Calendar numbers DAY_OF_WEEK from 1 for Sunday to 7 for Saturday, so each value matches
        // exactly one name. Clearing the time fields does not change the day.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            format = "星期六";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            format = "星期日";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            format = "星期一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            format = "星期二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            format = "星期三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            format = "星期四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            format = "星期五";
        }
        return format;
    }


    /**
     * 设置布局中各个NumberPicker的分割线颜色和宽度
     */
    public static void setDatePickerDividerColor(LinearLayout llt, int dividerColor, int chartWidth) {

        // The first child of llt must be a LinearLayout, or the cast throws. Only NumberPicker
        // views that are its direct children are updated.
        LinearLayout llFirst = (LinearLayout) llt.getChildAt(0);
        for (int i = 0; i < llFirst.getChildCount(); i++) {
            if (llFirst.getChildAt(i) instanceof NumberPicker) {
                setDatePickerDividerColor((NumberPicker) llFirst.getChildAt(i), dividerColor, chartWidth);
            }
        }

    }

    /**
     * 设置NumberPicker的分割线颜色和宽度
     */
    public static void setDatePickerDividerColor(NumberPicker picker, int dividerColor, int chartWidth) {

        ViewGroup.LayoutParams lp = picker.getLayoutParams();

        lp.width = chartWidth;

        picker.setLayoutParams(lp);

        Field pf;
        ColorDrawable colorDrawable = new ColorDrawable(dividerColor);
        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                // getDeclaredField searches only the runtime class itself. On a NumberPicker
                // subclass the field is therefore not found and a warning is logged instead.
                pf = picker.getClass().getDeclaredField("mSelectionDivider");
                pf.setAccessible(true);
                pf.set(picker, colorDrawable);
                picker.invalidate();
            } catch (NoSuchFieldException e) {
                Log.w("setNumberPickerTxtClr", e);
            } catch (IllegalAccessException e) {
                Log.w("setNumberPickerTxtClr", e);
            } catch (IllegalArgumentException e) {
                Log.w("setNumberPickerTxtClr", e);
            }

        }
    }

    public static String videoSurcess(String path, String currShowMax, String maxSize, long size, long duration) {
        File file = new File(path);
        return videoSurcess(file, currShowMax, maxSize, size, duration);
    }

    public static String videoSurcess(File file, String currShowMax, String maxSize, long size, long duration) {
        // Checks run in order and the first failure decides the message: missing file, more than
        // size bytes, empty file, then duration. maxSize and currShowMax are only inserted into
        // the text.
        if (file.exists()) {
            if (file.length() > size) {
                return "请确保上传的视频大小不超过" + maxSize + "，建议您重新上传！";
            } else if (file.length() < 1) {
                return "请确保上传的视频能正常播放，建议您重新上传！";
            } else {
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(file.getPath());
                    mediaPlayer.prepare();
                    // getDuration is in milliseconds and the division truncates, so the comparison
                    // uses whole seconds. 1999 ms becomes 1 and is rejected as too short; 2500 ms
                    // becomes 2 and is compared with duration.
                    int videoTime = mediaPlayer.getDuration() / 1000;
                    if (videoTime > duration) {
                        return "请确保上传的视频大小不超过" + maxSize + "，时长在" + currShowMax + "以内，建议您重新上传！";
                    } else if (videoTime <= 1) {
                        return "请确保上传的视频大小不超过" + maxSize + "，且时长大于1秒，建议您重新上传！";
                    }
                } catch (IOException e) {
                    return "视频读取失败，请检查视频";
                } finally {
                    // release runs on every path once the player exists, including the returns
                    // inside the try.
                    mediaPlayer.release();
                }
            }
        } else {
            return "视频缓存已不存在";
        }
        return "";
    }


}
