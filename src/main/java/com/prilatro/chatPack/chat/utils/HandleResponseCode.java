package com.prilatro.chatPack.chat.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user about a failed IM call.
 */
public class HandleResponseCode {

    public static void onHandle(Context context, int status, boolean showToast) {
        if (showToast && status != 0)
            Toast.makeText(context, "操作失败(" + status + ")", Toast.LENGTH_SHORT).show();
    }
}
