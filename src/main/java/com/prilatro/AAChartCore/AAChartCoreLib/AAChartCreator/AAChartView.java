/*
 * Holds the options given to aa_drawChartWithChartOptions and draws them shifted left by scrollX,
 * which drags and the options' scroll position control. plotWidth() is the view width, or the
 * scrollable area's minWidth in dp if that is larger. It sets both each category's slot width and
 * how far the plot can scroll. onDraw finds the largest value over all series for one shared
 * scale, then draws the labels and then each series. Data values may be numbers or numeric
 * strings; anything else counts as 0.
 */
package com.prilatro.AAChartCore.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prilatro.AAChartCore.AAChartCoreLib.AAOptionsModel.AAOptions;

/**
 * Draws the options on a canvas: the category labels along the bottom, each series as a line
 * through its values (filled below for area charts, bars for "column"/"bar"), on one y scale from
 * 0 to the largest value. A plot wider than the view (scrollablePlotArea) scrolls sideways.
 */
public class AAChartView extends View {
    /**
     * Null until aa_drawChartWithChartOptions is called; onDraw draws nothing while it is null.
     */
    private AAOptions options;
    /**
     * Pixels the plot is shifted left, kept between 0 and plotWidth() minus the view width.
     */
    private float scrollX;
    private float lastX;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        this.options = options;
        scrollX = 0;
        if (options.scrollablePlotArea != null && options.scrollablePlotArea.scrollPositionX != null) {
            // scrollPositionX is a fraction of the extra width: minWidth 600 dp at density 2 is
            // 1200 px, and a 720 px view leaves 480 px, so 1 gives 480 (right end) and 0.5 gives
            // 240. Before layout getWidth() is 0, so onSizeChanged recomputes this.
            scrollX = options.scrollablePlotArea.scrollPositionX * Math.max(0, plotWidth() - getWidth());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (options != null && options.scrollablePlotArea != null && options.scrollablePlotArea.scrollPositionX != null) {
            scrollX = options.scrollablePlotArea.scrollPositionX * Math.max(0, plotWidth() - w);
        }
        // Clamps after a resize; when the plot is no wider than the view, the only allowed offset
        // is 0.
        scrollX = Math.max(0, Math.min(plotWidth() - w, scrollX));
    }

    private float plotWidth() {
        float min = options != null && options.scrollablePlotArea != null && options.scrollablePlotArea.minWidth != null
                ? options.scrollablePlotArea.minWidth * density : 0;
        // Never narrower than the view, so a minWidth below the view width has no effect.
        return Math.max(getWidth(), min);
    }

    private static float value(Object o) {
        if (o instanceof Number) return ((Number) o).floatValue();
        try {
            // Null and unparseable text read as 0, so bad data draws at the baseline instead of
            // throwing.
            return o == null ? 0 : Float.parseFloat(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int color(Object c, int fallback) {
        try {
            // A null colour becomes the text "null", which fails to parse and yields the fallback,
            // as do malformed strings.
            return Color.parseColor(String.valueOf(c));
        } catch (Exception e) {
            return fallback;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving the finger left increases scrollX; the clamp stops the drag at both ends.
            scrollX = Math.max(0, Math.min(plotWidth() - getWidth(), scrollX + lastX - event.getX()));
            lastX = event.getX();
            invalidate();
        }
        // Consuming every event keeps move events arriving after the down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (options == null || options.categories == null || options.categories.length == 0) return;
        int n = options.categories.length;
        float textH = textPaint.getTextSize();
        // Two text heights are kept below the plot for the category labels, one above it.
        float bottom = getHeight() - textH * 2, top = textH;
        // Each category gets an equal slot of the whole plot width, not only of the visible part.
        float step = plotWidth() / n;
        float max = 0;
        if (options.series != null) {
            for (AASeriesElement s : options.series) {
                if (s == null || s.data == null) continue;
                for (Object o : s.data) max = Math.max(max, value(o));
            }
        }
        // With no positive value the scale below would divide by zero; 1 keeps zero and negative
        // values at or under the baseline.
        if (max <= 0) max = 1;
        canvas.save();
        canvas.translate(-scrollX, 0);
        for (int j = 0; j < n; j++) {
            canvas.drawText(options.categories[j] == null ? "" : options.categories[j], step * (j + 0.5f), getHeight() - textH / 2, textPaint);
        }
        if (options.series != null) {
            boolean bars = "column".equals(options.chartType) || "bar".equals(options.chartType);
            for (int i = 0; i < options.series.length; i++) {
                AASeriesElement s = options.series[i];
                if (s == null || s.data == null) continue;
                // Colour order: the series' own color, else colorsTheme at the same index, else
                // blue.
                int c = color(s.color, options.colorsTheme != null && i < options.colorsTheme.length ? color(options.colorsTheme[i], Color.BLUE) : Color.BLUE);
                Path line = new Path();
                // Points stop at the shorter of categories and data.
                for (int j = 0; j < Math.min(n, s.data.length); j++) {
                    float x = step * (j + 0.5f);
                    // Example: bottom 400, top 30, value 50 and max 100 give y = 400 - 370 × 0.5 =
                    // 215; negative values fall below the baseline.
                    float y = bottom - (bottom - top) * value(s.data[j]) / max;
                    if (bars) {
                        // Bars share 60% of the slot, leaving 20% on each side: step 100 with two
                        // series gives w 30, so series 1 in slot 0 spans 50 to 80.
                        float w = step * 0.6f / options.series.length;
                        float left = step * j + step * 0.2f + w * i;
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(c);
                        canvas.drawRect(left, y, left + w, bottom, paint);
                    } else if (j == 0) {
                        line.moveTo(x, y);
                    } else {
                        line.lineTo(x, y);
                    }
                }
                if (bars) continue;
                if (options.chartType != null && options.chartType.startsWith("area")) {
                    Path area = new Path(line);
                    // Closes the area down to the baseline under the last and first points drawn.
                    area.lineTo(step * (Math.min(n, s.data.length) - 0.5f), bottom);
                    area.lineTo(step * 0.5f, bottom);
                    area.close();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color(s.color, c));
                    // setAlpha replaces the colour's own alpha with fillOpacity, 0.5 if unset; 0.3
                    // gives alpha 76.
                    paint.setAlpha((int) (255 * (s.fillOpacity == null ? 0.5f : s.fillOpacity)));
                    canvas.drawPath(area, paint);
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(c);
                // lineWidth is in dp, 2 if unset.
                paint.setStrokeWidth((s.lineWidth == null ? 2f : s.lineWidth) * density);
                canvas.drawPath(line, paint);
            }
        }
        canvas.restore();
    }
}
