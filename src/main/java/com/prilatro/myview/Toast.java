/*
 * Creates platform toasts that all use one shared gravity once setRealGravity is called. Until
 * then the platform's default position is kept.
 */
package com.prilatro.myview;

import android.content.Context;

public class Toast extends android.widget.Toast {

    /**
     * -10 means no gravity has been set.
     */
    static int realGravity = -10;

    public Toast(Context context) {
        super(context);
    }

    public static android.widget.Toast makeText(Context context, CharSequence msg, int len) {
        android.widget.Toast toast = android.widget.Toast.makeText(context, msg, len);
        if (realGravity != -10) {
            // Zero offsets place the toast exactly at the gravity edge.
            toast.setGravity(realGravity, 0, 0);
        }
        return toast;
    }

    public static int getRealGravity() {
        return realGravity;
    }

    public static void setRealGravity(int realGravity) {
        Toast.realGravity = realGravity;
    }
}
