package com.selbetia.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: save, scale, compress, Base64, view snapshots.
 */
public class PicUtils {

    /**
     * Saves the bitmap as name.jpg in the cache folder.
     */
    public static File saveBitmap(Bitmap bitmap, String name, Context context) {
        return saveBitmap(bitmap, name, context, false);
    }

    /**
     * toAlbum puts the picture in the saved-pictures folder, tells the gallery and says so.
     * When the picture cannot be written, the part written is removed and neither the gallery nor
     * the user is told; the returned file then does not exist.
     */
    public static File saveBitmap(Bitmap bitmap, String name, Context context, boolean toAlbum) {
        String folder = toAlbum ? FileUtils.getDownPicPath(context) : FileUtils.getCacheDirPath(context);
        File file = new File(folder, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out))
                throw new IOException("compress failed");
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return file;
        }
        if (toAlbum) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        }
        return file;
    }

    public static Bitmap imageScale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Lowers the JPEG quality until the picture is at most maxKb kilobytes.
     */
    public static Bitmap compressByQuality(Bitmap bitmap, int maxKb) {
        byte[] bytes = compress(bitmap, maxKb * 1024);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static byte[] compress(Bitmap bitmap, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * Writes a copy of the picture compressed to at most 150 KB (halving its size while the
     * quality alone is not enough) into the cache folder; returns the copy.
     */
    public static File compressByQualityByThere(File file, Context context) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null)
            return file;
        byte[] bytes = compress(bitmap, 150 * 1000);
        while (bytes.length > 150 * 1000 && bitmap.getWidth() > 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, Math.max(1, bitmap.getHeight() / 2), true);
            bytes = compress(bitmap, 150 * 1000);
        }
        File out = new File(FileUtils.getCacheDirPath(context), "compress_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(bytes);
        } catch (Exception e) {
            return file;
        }
        return out;
    }

    /**
     * Also takes a data URL ("data:image/png;base64,...").
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64.startsWith("data:") && base64.contains(","))
            base64 = base64.substring(base64.indexOf(',') + 1);
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The file's bytes as Base64 text, null when it cannot be read.
     */
    public static String imagePathToBase64(String path) {
        try {
            return Base64.encodeToString(java.nio.file.Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A snapshot of the view as laid out.
     */
    public static Bitmap view2Bitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
