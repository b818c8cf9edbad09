package com.prilatro.main.ocr;

import android.content.Context;

import java.io.File;

/**
 * Where the ID-card camera saves its pictures: the front side and the back side.
 */
public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static File getSaveFile2(Context context) {
        return new File(context.getFilesDir(), "pic2.jpg");
    }
}
