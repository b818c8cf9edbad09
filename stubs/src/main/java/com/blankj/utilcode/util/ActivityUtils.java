// Stand-in for utilcode's ActivityUtils (the served utilcode is AndroidX-based): finishAllActivities finishes every
// activity the process's ActivityThread holds.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

public final class ActivityUtils {

    /**
     * Reads ActivityThread's hidden activity map; utilcode instead finishes the activities its
     * lifecycle callbacks tracked.
     */
    public static void finishAllActivities() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            for (Object record : new ArrayList<>(records.values())) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !activity.isFinishing()) activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
