/*
 * Draws a radar chart from a list of RadarData. The grid is four concentric polygons plus one
 * spoke per item. The values are drawn on top as a filled polygon, and each title sits just past
 * the end of its spoke. polygon builds both the grid rings and the value shape from the same
 * angles, so the shape lines up with the spokes. Fewer than three items draw nothing.
 */
package com.prilatro.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Radar chart: one axis per item with its title, the values (0..100) joined as a filled shape. */
public class RadarView extends View {
    private List<RadarData> dataList = new ArrayList<>();
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.LTGRAY);
        areaPaint.setColor(Color.parseColor("#804188FB"));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<RadarData> dataList) {
        // A null list becomes an empty one, so onDraw never sees null; a given list is kept as is,
        // not copied.
        this.dataList = dataList == null ? new ArrayList<RadarData>() : dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = dataList.size();
        // With fewer than three axes there is no polygon, so the view stays blank.
        if (n < 3) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Leaves two text heights of margin for the titles: a 600x400 view with 36 px text gets r
        // = 200 - 72 = 128.
        float r = Math.min(cx, cy) - textPaint.getTextSize() * 2;
        double step = 2 * Math.PI / n;
        for (int ring = 1; ring <= 4; ring++) {
            // Rings at a quarter, half, three quarters and the full radius.
            canvas.drawPath(polygon(cx, cy, r * ring / 4, n, step, null), linePaint);
        }
        canvas.drawPath(polygon(cx, cy, r, n, step, dataList), areaPaint);
        for (int i = 0; i < n; i++) {
            // Angles start at the top (-π/2) and go clockwise on screen; with four items the axes
            // point up, right, down and left.
            double a = step * i - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(a)), y = cy + (float) (r * Math.sin(a));
            canvas.drawLine(cx, cy, x, y, linePaint);
            // The title sits one text height beyond the spoke tip; adding a third of the text size
            // lowers the baseline so the text is roughly centred on that point.
            canvas.drawText(dataList.get(i).getTitle(), cx + (float) ((r + textPaint.getTextSize()) * Math.cos(a)),
                    cy + (float) ((r + textPaint.getTextSize()) * Math.sin(a)) + textPaint.getTextSize() / 3, textPaint);
        }
    }

    private Path polygon(float cx, float cy, float r, int n, double step, List<RadarData> values) {
        Path p = new Path();
        for (int i = 0; i < n; i++) {
            double a = step * i - Math.PI / 2;
            // With null values this gives a regular grid ring. Otherwise each point's distance is
            // the value, clamped into 0..100, taken as a share of r: 50 puts the point halfway
            // out, and 120 puts it on the rim.
            float rr = values == null ? r : (float) (r * Math.min(100, Math.max(0, values.get(i).getPercentage())) / 100);
            float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
            if (i == 0) p.moveTo(x, y); else p.lineTo(x, y);
        }
        p.close();
        return p;
    }
}
