/*
 * Paints day cells for the calendar library's painter hooks, covering only today and days of the
 * current month or week; the other hooks draw nothing. Each painted cell gets an optional per-date
 * bitmap centered in it, then the day number on top. Today has white text and a green circle when
 * it has no bitmap. Other days are dark if they fall after the current date and grey otherwise.
 * setPriceMap supplies the bitmaps and per-date text colors that override these defaults, and asks
 * the calendar to redraw.
 */
package com.prilatro.main.energyTree.DatePack.painter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.ICalendar;
import com.necer.painter.CalendarPainter;
import com.necer.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class TicketPainter implements CalendarPainter {

    private ICalendar mICalendar;

    protected Paint mTextPaint;

    protected Paint mBgPaint;

    private Context mContext;

    private int mCircleRadius;

    /**
     * Per-date bitmaps drawn centered in the cell; a date with a bitmap never gets today's green
     * circle.
     */
    private Map<LocalDate, Bitmap> mPriceMap;

    /**
     * Per-date text colors as color strings; the value "-1" hides the day number for that date.
     */
    private Map<LocalDate, String> mTextColors;

    protected List<LocalDate> mHolidayList;

    protected List<LocalDate> mWorkdayList;

    int year;

    int tomonth;

    int today;

    public TicketPainter(Context context, ICalendar iCalendar,String month) {
        mContext = context;
        this.mICalendar = iCalendar;
        mTextPaint = getPaint();
        mBgPaint = getPaint();
        mBgPaint.setColor(Color.parseColor("#3DCD69"));
        // Circle radius held in pixels, converted once from 20dp.
        mCircleRadius = (int) CalendarUtil.dp2px(mContext, 20);
        mPriceMap = new HashMap<>();
        mTextColors = new HashMap<>();
        mHolidayList = new ArrayList<>();
        mWorkdayList = new ArrayList<>();
        // Holiday and workday strings are parsed into LocalDate so that list lookups compare them
        // by date value.
        List<String> holidayList = CalendarUtil.getHolidayList();
        for (int i = 0; i < holidayList.size(); i++) {
            mHolidayList.add(new LocalDate(holidayList.get(i)));
        }
        List<String> workdayList = CalendarUtil.getWorkdayList();
        for (int i = 0; i < workdayList.size(); i++) {
            mWorkdayList.add(new LocalDate(workdayList.get(i)));
        }
        // Defaults of 1 are kept for any part that fails to parse. A string with only two
        // dash-separated parts sets year and tomonth, and the missing third index throws, leaving
        // today at 1.
        year = 1;
        tomonth = 1;
        today = 1;
        try {
            String[] ss = month.split("-");
            year = Integer.valueOf(ss[0]);
            tomonth = Integer.valueOf(ss[1]);
            today = Integer.valueOf(ss[2]);
        } catch (Exception e) {

        }

    }

    /**
     * Centered alignment makes the x passed to drawText the middle of the text, so the cell's
     * centerX centers the number.
     */
    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
        //今天
        String textColor = mTextColors.get(localDate);
        // Drawing order matters: bitmap first, then the circle only when there is no bitmap, then
        // the number on top.
        drawPrice(canvas, rectF, localDate, true, textColor != null);
        drawSelectBg(canvas, rectF, mPriceMap.get(localDate) == null, textColor != null);
        if (textColor != null) {
            if (!"-1".equals(textColor)) {
                mTextPaint.setColor(Color.parseColor(textColor));
                drawSolar(canvas, rectF, localDate, true, true);
            }
        } else {
            mTextPaint.setColor(Color.WHITE);
            drawSolar(canvas, rectF, localDate, true, true);
        }
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
        //当月或当周
        String textColor = mTextColors.get(localDate);
        drawPrice(canvas, rectF, localDate, false, textColor != null);
        if (textColor != null) {
            if (!"-1".equals(textColor)) {
                mTextPaint.setColor(Color.parseColor(textColor));
                drawSolar(canvas, rectF, localDate, false, textColor != null);
            }
        } else {
            // new LocalDate() is the current date in the default zone. Days strictly after it are
            // dark; the current day and earlier days are grey.
            if(new LocalDate().isBefore(localDate)){
                mTextPaint.setColor(Color.parseColor("#30343F"));
            }else {
                mTextPaint.setColor(Color.parseColor("#BFC0C4"));
            }
            drawSolar(canvas, rectF, localDate, false, textColor != null);
        }
    }

    @Override
    public void onDrawCalendarBackground(com.necer.view.ICalendarView iCalendarView, Canvas canvas, RectF rectF, LocalDate localDate, int i, int i1) {

    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {

    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {

    }

    private void drawSelectBg(Canvas canvas, RectF rectF, boolean noPrice, boolean hasTextColor) {
        if (noPrice) {
            // Alpha is reset because mBgPaint is also used to draw the bitmaps.
            mBgPaint.setAlpha(255);
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), mCircleRadius, mBgPaint);
        }

    }

    private void drawSolar(Canvas canvas, RectF rectF, LocalDate localDate, boolean today, boolean hasTextColor) {
        // Text size is set on every call because mTextPaint is shared and its size may have been
        // changed elsewhere.
        mTextPaint.setTextSize(CalendarUtil.dp2px(mContext, 18));
        canvas.drawText(localDate.getDayOfMonth() + "", rectF.centerX(), getBaseLineY(rectF), mTextPaint);
    }


    private void drawPrice(Canvas canvas, RectF rectF, LocalDate localDate, boolean today, boolean hasTextColor) {
        Bitmap bitmap = mPriceMap.get(localDate);
        if (bitmap != null) {
            if (hasTextColor) {
                mBgPaint.setAlpha(255);
            } else {
                mBgPaint.setAlpha(255);
            }
            // Top-left is found by subtracting half the bitmap size, using integer division. A
            // 40px-wide bitmap in a cell centered at x=100 is drawn from x=80.
            canvas.drawBitmap(bitmap, rectF.centerX() - bitmap.getWidth() / 2, rectF.centerY() - bitmap.getHeight() / 2, mBgPaint);
        }
    }

    private void drawHolidays(Canvas canvas, RectF rectF, LocalDate localDate, boolean isPivotDate, boolean isCurrentMonth) {
        mTextPaint.setTextSize(CalendarUtil.dp2px(mContext, 10));
        if (mHolidayList.contains(localDate)) {
            mTextPaint.setColor(isPivotDate ? Color.WHITE : Color.GREEN);
            mTextPaint.setAlpha(isCurrentMonth ? 255 : 100);
            canvas.drawText("休", rectF.centerX() + CalendarUtil.dp2px(mContext, 10), rectF.centerY() - CalendarUtil.dp2px(mContext, 5), mTextPaint);
        }
        if (mWorkdayList.contains(localDate)) {
            mTextPaint.setColor(isPivotDate ? Color.WHITE : Color.RED);
            mTextPaint.setAlpha(isCurrentMonth ? 255 : 100);
            canvas.drawText("班", rectF.centerX() + CalendarUtil.dp2px(mContext, 10), rectF.centerY() - CalendarUtil.dp2px(mContext, 5), mTextPaint);
        }
    }

    /**
     * The text is centered vertically by shifting the cell center by half of (top + bottom). With
     * top -20, bottom 5 and centerY 50, this gives 50 + 10 - 2.5 = 57.5, truncated to 57.
     */
    private int getBaseLineY(RectF rectF) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float ascent = fontMetrics.top;
        float descent = fontMetrics.bottom;
        return (int) (rectF.centerY() - ascent / 2 - descent / 2);
    }


    /**
     * A null argument leaves that map unchanged. A non-null one replaces the entries through clear
     * and putAll, so an empty map removes all entries. A redraw is requested only when at least
     * one map was replaced.
     */
    public void setPriceMap(Map<LocalDate, Bitmap> priceMap, Map<LocalDate, String> textColor) {
        boolean flag = false;
        if (priceMap != null) {
            mPriceMap.clear();
            mPriceMap.putAll(priceMap);
            flag = true;
        }
        if (textColor != null) {
            mTextColors.clear();
            mTextColors.putAll(textColor);
            flag = true;
        }
        if (flag) {
            mICalendar.notifyCalendar();
        }
    }
}
