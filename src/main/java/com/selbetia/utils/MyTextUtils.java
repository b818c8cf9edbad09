package com.selbetia.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Text helpers shared by every screen: null-safe strings, masking, number and time formats.
 */
public class MyTextUtils {

    /**
     * Null, "" and "null" (as the server sends missing fields) count as empty.
     */
    public static boolean isEmpty(Object text) {
        if (text == null)
            return true;
        String s = text.toString();
        return s.trim().length() == 0 || "null".equals(s);
    }

    public static String getNotNullString(Object text) {
        return getNotNullString(text, "");
    }

    public static String getNotNullString(Object text, String def) {
        return isEmpty(text) ? def : text.toString();
    }

    /** The text cut to its first maxLength characters (a date out of a date-time), or def when empty. */
    public static String getNotNullString(Object text, String def, int maxLength) {
        String s = getNotNullString(text, def);
        return s.length() > maxLength ? s.substring(0, maxLength) : s;
    }

    public static List<String> arry2List(String[] arr) {
        return new ArrayList<>(Arrays.asList(arr));
    }

    /**
     * Parses date with format and returns the moment in seconds, 0 when it does not parse.
     */
    public static long date2TimeStamp(String date, String format) {
        try {
            return new SimpleDateFormat(format).parse(date).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Class names arrive as "3年级2班"-like text; an empty one shows as "".
     */
    public static String getClassName(String className) {
        return getNotNullString(className);
    }

    /**
     * Puts unit after the leading number when the name lacks it: ("3", "年级") gives "3年级".
     */
    public static String getClassName(String className, String unit) {
        String s = getNotNullString(className);
        if (s.length() == 0 || s.contains(unit))
            return s;
        return s + unit;
    }

    /**
     * Seconds left as "x天x时x分x秒".
     */
    public static String getDateStringAbouts(long second) {
        long day = second / 86400, hour = second % 86400 / 3600, min = second % 3600 / 60, sec = second % 60;
        return day + "天" + hour + "时" + min + "分" + sec + "秒";
    }

    public static String getDateStringMatch(long second) {
        return getDateStringAbouts(second);
    }

    /**
     * A rate as a percentage text: "0.85" or "85" gives "85%"; empty gives "0%".
     */
    public static String getLeaderNumber(Object rate) {
        String s = getNotNullString(rate, "0").replace("%", "");
        try {
            double d = Double.parseDouble(s);
            if (d <= 1 && s.contains("."))
                d = d * 100;
            return Math.round(d) + "%";
        } catch (Exception e) {
            return s + "%";
        }
    }

    public static String getMD5String(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(getNotNullString(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Digits grouped from the right: (",", 4, 12345678) gives "1234,5678".
     */
    public static String getNumberByInterval(String separator, int interval, Object number) {
        String s = getNotNullString(number, "0");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i > 0 && (s.length() - i) % interval == 0)
                sb.append(separator);
            sb.append(s.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 999 stays "999", 1500 gives "1.5k", 12000 gives "1.2w". Text that is not a number is kept.
     */
    public static String getNumberToEnglish(Object number) {
        String s = getNotNullString(number, "0");
        try {
            double d = Double.parseDouble(s);
            if (d >= 10000)
                return trimZero(String.format("%.1f", Math.floor(d / 1000) / 10)) + "w";
            if (d >= 1000)
                return trimZero(String.format("%.1f", Math.floor(d / 100) / 10)) + "k";
            return s;
        } catch (Exception e) {
            return s;
        }
    }

    private static String trimZero(String s) {
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    /**
     * ID number with the middle hidden: "120101199001011234" gives "1201**********1234".
     */
    public static String getPassWordAuthcode(String code) {
        return mask(getNotNullString(code), 4, 4);
    }

    /**
     * Phone with the middle hidden: "13812345678" gives "138****5678".
     */
    public static String getPassWordPhone(String phone) {
        return mask(getNotNullString(phone), 3, 4);
    }

    private static String mask(String s, int head, int tail) {
        if (s.length() <= head + tail)
            return s;
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - tail)).toString();
    }

    /**
     * Pace from seconds per kilometre: 330 gives 5'30".
     */
    public static String getSpet(Object secondPerKm) {
        long sec;
        try {
            sec = (long) Double.parseDouble(getNotNullString(secondPerKm, "0"));
        } catch (Exception e) {
            sec = 0;
        }
        return sec / 60 + "'" + String.format("%02d", sec % 60) + "\"";
    }

    /**
     * Pace like getSpet, with hours in front from one hour per kilometre: 3725 gives 1:02'05".
     */
    public static String getSpetHour(String unit, int secondPerKm) {
        String s = secondPerKm >= 3600 ? secondPerKm / 3600 + ":" + String.format("%02d", secondPerKm % 3600 / 60)
                : "" + secondPerKm / 60;
        return s + "'" + String.format("%02d", secondPerKm % 60) + "\"" + getNotNullString(unit);
    }

    public static int getTextWidth(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return (int) Math.max(rect.width(), paint.measureText(text));
    }

    /**
     * "yyyy-MM-dd" of a moment given in seconds or milliseconds.
     */
    public static String getTimeString(long time) {
        if (time < 100000000000L)
            time = time * 1000;
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Blocks typing spaces into the field.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return " ".equals(source.toString()) ? "" : null;
            }
        }});
    }

    /**
     * The numbers font of the sport screens; the default face when it cannot be had.
     */
    public static void setNormalTypeface(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
