package com.selbetia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's folders (each path ends with a separator) and file helpers.
 */
public class FileUtils {

    private static String dir(String path) {
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        return path;
    }

    private static String getRootPath() {
        return Environment.getExternalStorageDirectory() + File.separator + "prilatro" + File.separator;
    }

    /**
     * Saved pictures, under external storage (the gallery sees them).
     */
    public static String getDownPicPath(Context context) {
        return dir(getRootPath() + "pic" + File.separator);
    }

    public static String getDownVideoPath(Context context) {
        return dir(getRootPath() + "video" + File.separator);
    }

    /**
     * Other downloads and the step log.
     */
    public static String getDownFilePath(Context context) {
        return dir(getRootPath() + "file" + File.separator);
    }

    public static String getCacheDirPath(Context context) {
        return dir(context.getCacheDir().getAbsolutePath() + File.separator);
    }

    /**
     * A new picture name from the current time.
     */
    public static String getFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
            return ((BitmapDrawable) drawable).getBitmap();
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The whole text of a file, "" when it cannot be read.
     */
    public static String readToText(String path) {
        try {
            return new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Replaces the step log (log.txt in the file folder) with txt.
     */
    public static void writeTxtToFile(Context context, String txt) {
        try (FileWriter writer = new FileWriter(getDownFilePath(context) + "log.txt")) {
            writer.write(txt);
        } catch (Exception e) {
        }
    }

    /**
     * Saves the bitmap as a JPEG in the picture folder; returns its path, or "" on failure.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        File file = new File(getDownPicPath(context), getFileName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
