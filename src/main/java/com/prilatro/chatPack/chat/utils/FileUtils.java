package com.prilatro.chatPack.chat.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.selbetia.utils.PicUtils;

import java.io.File;

/**
 * The chat module's file helpers: the library's, plus writing a bitmap to a file.
 */
public class FileUtils extends com.selbetia.utils.FileUtils {

    /**
     * Writes the bitmap to a new JPEG in the cache folder.
     */
    public static File getBitmap2File(Context context, Bitmap bitmap) {
        return PicUtils.saveBitmap(bitmap, getFileName(), context);
    }
}
