// Stand-in for ncalendar 5.x (com.necer), written from the app's calls.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarItemClickLisener;
import com.necer.painter.CalendarPainter;
import com.necer.view.ICalendarView;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ncalendar BaseCalendar: one month page as a grid of weeks (Sunday first). Each day
 * cell is drawn by the CalendarPainter as today, a day of the month or a day of the month before
 * or after. toLastPager/toNextPager turn the month; a tap selects the day (a day of another month
 * turns to it) and is reported to the item click listener. Every turn or selection is reported to
 * the OnCalendarChangedListener, which also hears the first month once it is set.
 */
public class BaseCalendar extends View implements ICalendar, ICalendarView {

    private LocalDate pageMonth = new LocalDate().withDayOfMonth(1);
    private LocalDate selectedDate = new LocalDate();
    private SelectedModel selectedModel = SelectedModel.SINGLE_SELECTED;
    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnCalendarItemClickLisener onItemClickListener;
    private final List<LocalDate> dates = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(14));
        fillDates();
    }

    private float dp(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void fillDates() {
        dates.clear();
        LocalDate end = pageMonth.dayOfMonth().withMaximumValue();
        // getDayOfWeek is 1 (Monday) to 7 (Sunday), so % 7 counts the days back to Sunday.
        for (LocalDate day = pageMonth.minusDays(pageMonth.getDayOfWeek() % 7);
             !day.isAfter(end) || dates.size() % 7 != 0; day = day.plusDays(1)) {
            dates.add(day);
        }
        requestLayout();
        invalidate();
    }

    private boolean inPage(LocalDate day) {
        return day != null && day.getYear() == pageMonth.getYear() && day.getMonthOfYear() == pageMonth.getMonthOfYear();
    }

    private void turnTo(LocalDate month) {
        pageMonth = month.withDayOfMonth(1);
        if (selectedModel == SelectedModel.SINGLE_SELECTED) {
            selectedDate = inPage(new LocalDate()) ? new LocalDate() : pageMonth;
        }
        fillDates();
        notifyChanged();
    }

    private void notifyChanged() {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, pageMonth.getYear(), pageMonth.getMonthOfYear(),
                    inPage(selectedDate) ? selectedDate : null);
        }
    }

    private void onDayClick(LocalDate day) {
        if (!inPage(day)) {
            pageMonth = day.withDayOfMonth(1);
            fillDates();
        }
        selectedDate = day;
        invalidate();
        if (onItemClickListener != null) {
            onItemClickListener.clickItem(day);
        }
        notifyChanged();
    }

    @Override
    public void setSelectedMode(SelectedModel selectedModel) {
        this.selectedModel = selectedModel;
        if (selectedModel == SelectedModel.SINGLE_UNSELECTED) {
            selectedDate = null;
        }
        invalidate();
    }

    /**
     * Turning the month here only refills and redraws this one view; the real BaseCalendar is a
     * ViewPager whose months can also be swiped, which this stub does not do.
     */
    @Override
    public void toNextPager() {
        turnTo(pageMonth.plusMonths(1));
    }

    @Override
    public void toLastPager() {
        turnTo(pageMonth.minusMonths(1));
    }

    @Override
    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
        post(new Runnable() {
            @Override
            public void run() {
                notifyChanged();
            }
        });
    }

    @Override
    public void setOnItemClickLisener(OnCalendarItemClickLisener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    @Override
    public void notifyCalendar() {
        invalidate();
    }

    @Override
    public List<LocalDate> getCurrentDateList() {
        return dates;
    }

    @Override
    public List<LocalDate> getCurrentSelectDateList() {
        return inPage(selectedDate) ? Collections.singletonList(selectedDate) : new ArrayList<LocalDate>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (dates.size() / 7 * dp(48)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rows = dates.size() / 7;
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows;
        List<LocalDate> selected = getCurrentSelectDateList();
        LocalDate today = new LocalDate();
        if (calendarPainter != null) {
            // Both distance arguments are the full height because this stub never folds to a week;
            // in the real library they change as a folding calendar opens and closes.
            calendarPainter.onDrawCalendarBackground(this, canvas, new RectF(0, 0, getWidth(), getHeight()), pageMonth, getHeight(), getHeight());
        }
        for (int i = 0; i < dates.size(); i++) {
            LocalDate day = dates.get(i);
            RectF rectF = new RectF(i % 7 * cellWidth, i / 7 * cellHeight, (i % 7 + 1) * cellWidth, (i / 7 + 1) * cellHeight);
            // No day is ever drawn through onDrawDisableDate in this stub, since it has no date
            // range; the real calendar uses that call for days outside its set interval.
            if (calendarPainter == null) {
                textPaint.setColor(inPage(day) ? Color.BLACK : Color.LTGRAY);
                canvas.drawText(String.valueOf(day.getDayOfMonth()), rectF.centerX(), rectF.centerY() + textPaint.getTextSize() / 3, textPaint);
            } else if (!inPage(day)) {
                calendarPainter.onDrawLastOrNextMonth(canvas, rectF, day, selected);
            } else if (day.equals(today)) {
                calendarPainter.onDrawToday(canvas, rectF, day, selected);
            } else {
                calendarPainter.onDrawCurrentMonthOrWeek(canvas, rectF, day, selected);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = Math.min(6, Math.max(0, (int) (event.getX() * 7 / getWidth())));
            int row = (int) (event.getY() * (dates.size() / 7) / getHeight());
            int index = row * 7 + column;
            if (index >= 0 && index < dates.size()) {
                performClick();
                onDayClick(dates.get(index));
            }
        }
        return true;
    }
}
