package com.prilatro.baseclass;

import android.util.Log;

import com.prilatro.chatPack.chat.utils.swipeback.Utils;

/**
 * Debug log, written only while Utils.isdebug is set.
 */
public class L {
    private static final String TAG = "prilatro";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (Utils.isdebug)
            Log.e(tag, "" + msg);
    }
}
