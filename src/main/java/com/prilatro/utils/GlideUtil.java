package com.prilatro.utils;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.selbetia.utils.PicUtils;

import java.io.File;

/**
 * Glide request options, Glide's caches, and picture/file uploads to the file server.
 */
public class GlideUtil {

    /**
     * Options for a picture, or a video's frame at frameTime (microseconds).
     */
    public static RequestOptions getVideoImage() {
        return getVideoImage(0);
    }

    public static RequestOptions getVideoImage(long frameTime) {
        return new RequestOptions().frame(frameTime);
    }

    public static RequestOptions getVideoImage(long frameTime, int placeholder) {
        return getVideoImage(frameTime, placeholder, placeholder);
    }

    public static RequestOptions getVideoImage(long frameTime, int placeholder, int error) {
        return getVideoImage(frameTime).placeholder(placeholder).error(error);
    }

    public static RequestOptions getImageRequst(int placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    private static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
    }

    /**
     * Size in bytes of Glide's disk cache.
     */
    public static long getCacheSize(Context context) {
        return size(getCacheDir(context));
    }

    private static long size(File file) {
        if (file == null || !file.exists())
            return 0;
        if (file.isFile())
            return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += size(f);
            }
        }
        return size;
    }

    /**
     * Empties Glide's memory cache (on the main thread) and disk cache (on a worker thread).
     */
    public static void clearImageAllCache(final Context context) {
        try {
            Glide.get(context).clearMemory();
        } catch (Exception e) {
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    Glide.get(context).clearDiskCache();
                } catch (Exception e) {
                }
            }
        }.start();
    }

    /**
     * Uploads a file to the file server under title; the reply carries the stored file's id.
     */
    public static void putFileToNet(Context context, File file, String title, MyStringCallback callback) {
        OkGo.<String>post(API.apiSubmitPic + "?status=1&title=" + Uri.encode(title))
                .tag(context)
                .isMultipart(true)
                .params("file", file)
                .execute(callback);
    }

    public static void putLubanPicToNet(Context context, String path, String title, MyStringCallback callback) {
        putLubanPicToNet(context, new File(path), title, callback);
    }

    /**
     * Compresses a picture, then uploads it like putFileToNet.
     */
    public static void putLubanPicToNet(Context context, File file, String title, MyStringCallback callback) {
        File upload = file;
        try {
            upload = PicUtils.compressByQualityByThere(file, context);
        } catch (Exception e) {
        }
        putFileToNet(context, upload, title, callback);
    }
}
