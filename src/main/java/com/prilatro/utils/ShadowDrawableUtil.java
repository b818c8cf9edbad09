package com.prilatro.utils;

import android.graphics.Color;
import android.view.View;

import com.prilatro.myview.ShadowDrawable;

/**
 * ShadowDrawable with colours given as "#RRGGBB" text and no shadow offset.
 */
public class ShadowDrawableUtil {

    public static void setShadowDrawable(View view, String bgColor, int radius, String shadowColor, int shadowRadius) {
        ShadowDrawable.setShadowDrawable(view, Color.parseColor(bgColor), radius, Color.parseColor(shadowColor), shadowRadius, 0, 0);
    }
}
