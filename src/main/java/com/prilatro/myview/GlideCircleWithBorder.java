/*
 * Crops the centre square of the source, paints it as a filled circle through a BitmapShader onto
 * a pooled bitmap of that size, and then strokes a ring on top. The result is always a square as
 * wide as the source's shorter side. Because the cache key includes both the border width and the
 * colour, images with different borders are cached separately.
 */
package com.prilatro.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/** Glide transformation: the image cut to a circle with a ring of the given width and colour. */
public class GlideCircleWithBorder extends BitmapTransformation {
    private final int borderWidth;
    private final int borderColor;

    /**
     * context is not stored; only the width and colour are kept.
     */
    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 400x300 source gives size 300, x 50 and y 0, which is the middle 300x300
        // square.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP is enough because the circle lies inside the shader's square, so no tiling ever
        // shows.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(borderColor);
        border.setStrokeWidth(borderWidth);
        // Drawing at radius r minus half the stroke puts the ring's outer edge on the bitmap edge;
        // with size 300 and width 6 the radius is 147 and the ring covers 144 to 150.
        canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text changes with both the width and the colour, so each border setting gets its
        // own disk cache entry.
        messageDigest.update(("GlideCircleWithBorder" + borderWidth + borderColor).getBytes());
    }
}
