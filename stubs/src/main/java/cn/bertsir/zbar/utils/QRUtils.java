// Stand-in for the zbar scanner's decode helpers: both engines decode with the served zxing.
package cn.bertsir.zbar.utils;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

public class QRUtils {
    private static final QRUtils instance = new QRUtils();

    public static QRUtils getInstance() {
        return instance;
    }

    public String decodeQRcode(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return decodePixels(w, h, pixels);
    }

    public String decodeQRcodeByZxing(Bitmap bitmap) {
        return decodeQRcode(bitmap);
    }

    /** Decodes ARGB pixels; null when they hold no code. */
    public String decodePixels(int width, int height, int[] pixels) {
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    public void deleteTempFile(String path) {
        if (path != null)
            new File(path).delete();
    }
}
