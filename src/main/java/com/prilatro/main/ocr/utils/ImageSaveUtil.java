/*
 * Saves and loads face photos as files named by the caller inside the app's files folder.
 * loadCameraTempPath builds the one path that both saving and loading use.
 */
package com.prilatro.main.ocr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Face photos are kept as JPEG files under the app's files folder, by name.
 */
public class ImageSaveUtil {

    public static void saveCameraBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null)
            return;
        // Writes at quality 100. A null bitmap is skipped and any write error is only printed, so
        // callers get no sign of failure.
        try (FileOutputStream out = new FileOutputStream(loadCameraTempPath(context, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String loadCameraTempPath(Context context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }

    public static Bitmap loadCameraBitmap(Context context, String name) {
        return loadBitmapFromPath(context, loadCameraTempPath(context, name));
    }

    public static Bitmap loadBitmapFromPath(Context context, String path) {
        if (path == null || !new File(path).exists())
            return null;
        // Returns null for a null or missing path, and decodeFile also returns null for data it
        // cannot decode.
        return BitmapFactory.decodeFile(path);
    }
}
