/*
 * All four public methods route to one private show, so every kind of message looks the same: a
 * short toast whose null, empty or "null" text shows as blank.
 */
package com.selbetia.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for information, success and warnings.
 */
public class LightToasty {

    private static void show(Context context, String msg) {
        Toast.makeText(context, MyTextUtils.getNotNullString(msg), Toast.LENGTH_SHORT).show();
    }

    public static void normal(Context context, String msg) {
        show(context, msg);
    }

    public static void info(Context context, String msg) {
        show(context, msg);
    }

    public static void sucess(Context context, String msg) {
        show(context, msg);
    }

    public static void warning(Context context, String msg) {
        show(context, msg);
    }
}
