// Stand-in for the app's own addition to OkGo: DeviceIDUtil.getVersioninfo gives the installed version code.
package com.lzy.okgo.utils;

import android.content.Context;

public class DeviceIDUtil {

    public static long getVersioninfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
