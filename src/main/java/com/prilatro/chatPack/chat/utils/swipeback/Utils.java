package com.prilatro.chatPack.chat.utils.swipeback;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;

import com.prilatro.base.BaseActivity;
import com.prilatro.utils.LoginUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * App-wide switches and small screen helpers.
 */
public class Utils {
    /**
     * Debug logging and the push SDK's debug mode.
     */
    public static boolean isdebug = false;
    /**
     * Whether a banner tap opens the full-size preview.
     */
    public static boolean needBigBanner = true;
    /**
     * Connect timeout of uploads, in milliseconds.
     */
    public static long nettimeout = 30 * 1000;
    /**
     * Read and write timeout of video uploads, in milliseconds.
     */
    public static long upVideoWaitTime = 10 * 60 * 1000;

    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; other text throws.
     */
    public static Date String2Date(String time) {
        for (String format : DATE_FORMATS) {
            try {
                return new SimpleDateFormat(format).parse(time);
            } catch (Exception e) {
            }
        }
        throw new IllegalArgumentException("not a date: " + time);
    }

    /**
     * Sends the user to log in when no one is logged in.
     */
    public static boolean islogin(BaseActivity activity) {
        return LoginUtils.haveLogin(activity, true);
    }

    public static void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = RecyclerView.class.getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
        }
    }

    /**
     * color is a colour resource id or a colour value (0xffffffff).
     */
    public static void setWindowStatusBarColor(Activity activity, int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor((color >>> 24) == 0x7f ? activity.getResources().getColor(color) : color);
            }
        } catch (Exception e) {
        }
    }
}
