package com.selbetia.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: scales the activity's density so that the screen is 360 dp wide on every
 * phone; the font scale the user chose is kept.
 */
public class MyDisplayMetrics {

    public static void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        float fontRatio = appMetrics.scaledDensity / appMetrics.density;
        float density = appMetrics.widthPixels / 360f;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = density;
        metrics.scaledDensity = density * fontRatio;
        metrics.densityDpi = (int) (160 * density);
    }
}
