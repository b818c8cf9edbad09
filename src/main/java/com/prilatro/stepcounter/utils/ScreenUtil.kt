/*
 * Returns the display's width in pixels, read from the context's resource display metrics.
 */
package com.prilatro.stepcounter.utils

import android.content.Context

//首先是获取屏幕宽度类，下面通过资源获取
class ScreenUtil {
    companion object {
        fun getScreenWidth(mContext: Context): Int {
            val w = mContext.resources.displayMetrics.widthPixels
            val h = mContext.resources.displayMetrics.heightPixels
            val density = mContext.resources.displayMetrics.density
            // Only the width is returned; height and density go unused.
            return w

        }
    }

}
