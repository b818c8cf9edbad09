/*
 * Detects the phone maker and opens system or app screens. isMaker backs every maker check by
 * matching substrings of the build's manufacturer and brand. The remaining helpers each build one
 * intent or query a system service. Most start activities with NEW_TASK so that a non-activity
 * context works. The activity-only helpers start from the given activity instead.
 */
package com.prilatro.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

/**
 * Phone-maker checks and jumps to system settings.
 */
public class OSUtils {

    private static boolean isMaker(String... names) {
        // Manufacturer and brand are joined and lower-cased before a substring match. A brand of
        // "HONOR" gives "honor", so isEmui returns true even when the manufacturer string differs.
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        for (String name : names) {
            if (maker.contains(name))
                return true;
        }
        return false;
    }

    public static boolean isEmui() {
        return isMaker("huawei", "honor");
    }

    public static boolean isMiui() {
        return isMaker("xiaomi", "redmi");
    }

    public static boolean isVivo() {
        return isMaker("vivo");
    }

    public static boolean isOppo() {
        return isMaker("oppo");
    }

    public static boolean isFlyme() {
        return isMaker("meizu");
    }

    /**
     * The UMENG_CHANNEL meta-data of the manifest, "official" without one.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An empty or absent UMENG_CHANNEL entry falls through to the default.
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null)
                return info.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
        }
        // A lookup that throws also ends up here, so the caller always gets a non-null channel.
        return "official";
    }

    /**
     * Opens the launch screen of another app (a phone maker's settings app).
     */
    public static void showActivity(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null)
            throw new IllegalStateException("no app " + packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showActivity(Context context, String packageName, String activityDir) {
        Intent intent = new Intent();
        // This targets an exact activity class. If that app or activity does not exist,
        // startActivity throws ActivityNotFoundException.
        intent.setComponent(new ComponentName(packageName, activityDir));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The system page of this app (permissions, battery).
     */
    public static void gotoAppDetailIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI picks this app's own details page rather than the general app list.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Opens this app's permission page; finish closes the calling screen.
     */
    public static void getWriteprivate(Activity activity, boolean finish) {
        gotoAppDetailIntent(activity);
        // The calling screen is finished after the settings page has been started, so the user
        // does not return to it.
        if (finish)
            activity.finish();
    }

    /**
     * The system settings.
     */
    public static void goIntentSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // This starts from the activity itself, so no NEW_TASK flag is added.
        activity.startActivity(intent);
    }

    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null process list counts as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the first process whose name equals the package name is checked; its importance
            // alone decides the result.
            if (info.processName.equals(context.getPackageName()))
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
        return false;
    }

    /**
     * Brings the app's task to the front, or starts the app when it has none.
     */
    public static void setTopApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // The loop returns on the first task, so at most one task is moved to the front.
            for (ActivityManager.AppTask task : am.getAppTasks()) {
                task.moveToFront();
                return;
            }
        }
        // This is reached only when the app has no task or the service is missing; the app is then
        // launched fresh through its launcher intent.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void killAppProcess(Context context) {
        // This ends the current process immediately, without finishing activities or services. The
        // context is not used.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
