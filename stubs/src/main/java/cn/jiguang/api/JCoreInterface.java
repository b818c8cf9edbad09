// Stand-in for the JCore (JiGuang core) SDK: no wake-ups of other apps happen here.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void setWakeEnable(Context context, boolean enable) {
    }
}
