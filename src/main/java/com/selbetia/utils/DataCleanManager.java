/*
 * Measures and empties the app's cache folders on disk; every method is static and none keeps
 * state. getCacheSize walks a folder tree, adds a byte count from the caller and formats the total
 * in 1024 steps. Each clean method passes one folder to a recursive delete that empties it but
 * keeps the folder.
 */
package com.selbetia.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The app's caches: their size and their removal.
 */
public class DataCleanManager {

    /**
     * The app's external cache folder (the internal one when there is no external storage).
     */
    public static String getDiskFilePath(Context context) {
        // The external folder is asked for only when storage is mounted. getExternalCacheDir can
        // still return null, so both cases fall back to the internal cache.
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context.getExternalCacheDir() : null;
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /**
     * Size of file plus extra bytes (Glide's cache), as "12.5MB"-like text.
     */
    public static String getCacheSize(Context context, File file, long extra) {
        return formatSize(getFolderSize(file) + extra);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists())
            return 0;
        if (file.isFile())
            return file.length();
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null when the folder can't be read, and that folder then adds nothing.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.0");
        // For example, 1536 bytes is below 1024*1024, so it shows as 1536/1024 = 1.5KB.
        if (size < 1024)
            return size + "B";
        if (size < 1024 * 1024)
            return df.format(size / 1024.0) + "KB";
        if (size < 1024 * 1024 * 1024)
            return df.format(size / 1024.0 / 1024) + "MB";
        return df.format(size / 1024.0 / 1024 / 1024) + "GB";
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null)
            return;
        for (File f : files) {
            // The contents go first because File.delete only removes an empty folder.
            deleteContents(f);
            f.delete();
        }
    }
}
