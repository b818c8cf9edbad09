/*
 * Implements the calendar library's painter callbacks: for today and for days of the shown month
 * or week it first paints the green selection shape, then the day number on top. The two paints
 * are built once in the constructor and shared by every draw call, and the text colour is set
 * again on each call before drawing. Disabled dates, the calendar background and days of the last
 * or next month draw nothing.
 */
package com.prilatro.main.energyTree.DatePack.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.painter.CalendarPainter;
import com.necer.utils.CalendarUtil;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Draws the day numbers and joins selected days that follow each other with a green band.
 */
public class LigaturePainter implements CalendarPainter {

    private Context mContext;

    private Paint mTextPaint;

    private Paint mBgPaint;

    private int mCircleRadius;

    public LigaturePainter(Context context) {
        mContext = context;
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(CalendarUtil.dp2px(mContext, 18));
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(Color.parseColor("#3DCD69"));
        // The 20dp radius is also the half-height of the joining bands, so circle and band meet
        // flush.
        mCircleRadius = (int) CalendarUtil.dp2px(mContext, 20);
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
        drawLigature(canvas, rectF, localDate, list);
        // Selected days get white text to show on the green; an unselected today is drawn green,
        // which sets it apart from other days.
        mTextPaint.setColor(list.contains(localDate) ? Color.WHITE : Color.parseColor("#3DCD69"));
        drawSolar(canvas, rectF, localDate);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
        drawLigature(canvas, rectF, localDate, list);
        mTextPaint.setColor(list.contains(localDate) ? Color.WHITE : Color.parseColor("#30343F"));
        drawSolar(canvas, rectF, localDate);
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

    // A selected day gets a circle; a selected neighbour on the left or right is joined by a band.
    private void drawLigature(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
        if (!list.contains(localDate)) {
            return;
        }
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), mCircleRadius, mBgPaint);
        float top = rectF.centerY() - mCircleRadius;
        float bottom = rectF.centerY() + mCircleRadius;
        // Neighbours are tested by date, not by cell, so at the start of a row the band still runs
        // to the cell's left edge when the previous date is selected.
        if (list.contains(localDate.minusDays(1))) {
            canvas.drawRect(rectF.left, top, rectF.centerX(), bottom, mBgPaint);
        }
        if (list.contains(localDate.plusDays(1))) {
            canvas.drawRect(rectF.centerX(), top, rectF.right, bottom, mBgPaint);
        }
    }

    private void drawSolar(Canvas canvas, RectF rectF, LocalDate localDate) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Subtracting half of top and half of bottom from the centre centres the digits
        // vertically; top is negative and bottom positive, so e.g. top -20 and bottom 5 put the
        // baseline 7.5 px below the centre.
        canvas.drawText(localDate.getDayOfMonth() + "", rectF.centerX(), rectF.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2, mTextPaint);
    }
}
