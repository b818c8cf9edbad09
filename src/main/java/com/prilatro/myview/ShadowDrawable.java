/*
 * Draws a rounded rectangle in a background colour over a blurred shadow made with
 * Paint.setShadowLayer. The static setShadowDrawable methods build one and install it as a view's
 * background, switching the view to a software layer so the shadow layer gets drawn.
 */
package com.prilatro.myview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/** A rounded background with a soft shadow around it, set on a view as its background. */
public class ShadowDrawable extends Drawable {
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius, shadowRadius, offsetX, offsetY;
    private RectF rect = new RectF();

    private ShadowDrawable(int bgColor, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The shadow paint's own fill is transparent, so only its shadow shows; the background
        // paint then fills the same shape on top.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint.setColor(bgColor);
    }

    /** White background of this corner radius with a light grey shadow. */
    public static void setShadowDrawable(View view, int radius) {
        // The shadow blur is a quarter of the corner radius, for example 5 for radius 20, with no
        // offset.
        setShadowDrawable(view, Color.WHITE, radius, Color.parseColor("#33000000"), radius / 4, 0, 0);
    }

    public static void setShadowDrawable(View view, int bgColor, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, radius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    public void draw(Canvas canvas) {
        // Insets the shape by the blur radius so the shadow fits inside the bounds. It also shifts
        // the shape against the offset so the offset shadow stays inside too: with blur 5 and
        // offsetY 3, the top inset is 2 and the bottom inset is 8.
        rect.set(getBounds().left + shadowRadius - offsetX, getBounds().top + shadowRadius - offsetY,
                getBounds().right - shadowRadius - offsetX, getBounds().bottom - shadowRadius - offsetY);
        // Shadow first, then the background over it, so only the blurred edge around the shape
        // stays visible.
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
