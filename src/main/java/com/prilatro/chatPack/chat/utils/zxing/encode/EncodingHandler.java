/*
 * Turns text into a QR bitmap. zxing encodes it into a BitMatrix, each module becomes one black or
 * white ARGB pixel, and the pixel array is copied into a new bitmap.
 */
package com.prilatro.chatPack.chat.utils.zxing.encode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * QR code pictures.
 */
public class EncodingHandler {

    /**
     * A black-on-white QR code of content, size by size pixels.
     */
    public static Bitmap create2Code(String content, int size) throws WriterException, UnsupportedEncodingException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // A one-module quiet zone instead of the encoder's wider default, so the code fills more
        // of the picture.
        hints.put(EncodeHintType.MARGIN, 1);
        // The UTF-8 bytes are re-read as ISO-8859-1, giving one char per byte for the encoder.
        BitMatrix matrix = new MultiFormatWriter().encode(new String(content.getBytes("UTF-8"), "ISO-8859-1"), BarcodeFormat.QR_CODE, size, size, hints);
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index: with w=200, point x=3, y=2 lands at 403.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
