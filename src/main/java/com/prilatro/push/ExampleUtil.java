package com.prilatro.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds the signed-in user's phone number as the push alias, so the server can push to this
 * user, and drops it again at sign-out.
 */
public class ExampleUtil {
    private static int sequence = 1;

    public static void addAlise(Context context, String alias) {
        if (alias == null || alias.isEmpty())
            return;
        JPushInterface.setAlias(context, sequence++, alias);
    }

    public static void removeAllAlise(Context context) {
        JPushInterface.deleteAlias(context, sequence++);
    }
}
