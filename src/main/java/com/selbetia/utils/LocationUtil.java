/*
 * Runs one-shot position fixes through a single static AMapLocationClient, caches the last good
 * fix, and offers helpers for a location service: a notification for the foreground, a broadcast
 * filter and receiver that stop the service, and a way to make an implicit service intent
 * explicit. init must run before getCurrentLocation, which otherwise returns without ever calling
 * back. getLocation answers from the cached sLocation when one exists. Each fix request replaces
 * the client's listener, stops the client on the first non-null result, and caches only error-free
 * results.
 */
package com.selbetia.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selbetia.R;

import java.util.List;

public class LocationUtil {

    /**
     * Shared by every call and null until init runs, so requesting a fix before then does nothing.
     */
    private static AMapLocationClient mlocationClient;

    /**
     * Holds the last fix whose error code was 0; failed fixes never overwrite it, so once set it
     * only changes when a later fix succeeds.
     */
    public static AMapLocation sLocation;

    public static AMapLocationClientOption mLocationOption;

    /**
     * Must run before any fix request. Because getCurrentLocation stops the client at its first
     * non-null callback, the interval only paces attempts until that callback arrives.
     */
    public static void init(Context context){
        //初始化定位
        mlocationClient = new AMapLocationClient(context);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        mLocationOption.setInterval(1000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * 获取位置（已有缓存位置时直接返回）
     */
    public static void getLocation(MyLocationListener listener){
        // A cached fix answers at once, on the caller's thread; otherwise the listener is called
        // later from the client callback.
        if (sLocation == null){
            getCurrentLocation(listener);
        }else {
            listener.result(sLocation);
        }

    }

    /**
     * 获取位置
     */
    public static void getCurrentLocation(MyLocationListener listener){
        // Without init there is no client, so the listener is never invoked and the caller gets no
        // result at all.
        if (mlocationClient == null){
            return;
        }
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Stopping on the first non-null callback makes each request one-shot. Failed
                // results are still passed on, so listeners must check getErrorCode themselves.
                if (aMapLocation != null) {
                    mlocationClient.stopLocation();

                    if (aMapLocation.getErrorCode() == 0) {
                        sLocation = aMapLocation;
                    }

                    listener.result(aMapLocation);
                }
            }
        });
        //启动定位
        mlocationClient.startLocation();
    }

    //获取手机的厂商
    public static String getManufacture(Context context) {
        return Build.MANUFACTURER;
    }

    /**
     * Releases the client that init created.
     */
    public static void destroy(){
        mlocationClient.onDestroy();
    }

    //通知栏管理类
    private static NotificationManager mNotificationManager;

    //关闭服务广播的Action
    private static String CLOSE_BRODECAST_INTENT_ACTION_NAME = "com.bhxdty.prilatro.locationservice.CloseService";


    /**
     * Receivers registered with this filter, such as CloseServiceReceiver, only react to
     * broadcasts whose action equals the close-service constant.
     */
    public static IntentFilter getCloseServiceFilter() {
        return new IntentFilter(CLOSE_BRODECAST_INTENT_ACTION_NAME);
    }

    /**
     * targetSdkVersion 21及以上时，若恰好只有一个服务匹配该隐式Intent，则返回指向该服务的显式Intent，否则原样返回
     */
    public static Intent getExplicitIntent(Context context, Intent implicitIntent) {
        if (context.getApplicationInfo().targetSdkVersion < 21) {
            return implicitIntent;
        }
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        // Zero matches or several matches leave the intent implicit. For example, two services
        // answering the same action would be ambiguous, so no component is chosen.
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return implicitIntent;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        // Copies the original, so the caller's intent stays without a component.
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * word is the PendingIntent request code. The content intent opens the app's launch activity,
     * and FLAG_UPDATE_CURRENT refreshes an existing pending intent that has the same code.
     */
    public static Notification buildNotification(Context context, int word) {
        Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Notification notify = null;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, word, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, so repeated calls re-register the same channel
            // instead of adding new ones.
            String CHANNEL_ID = context.getPackageName();
            String CHANNEL_NAME = "\u8f68\u8ff9\u8bb0\u5f55";

            // 创建渠道对象
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager(context).createNotificationChannel(mChannel);

            // 创建通知对象
            notify = new Notification.Builder(context,CHANNEL_ID)
                    .setContentText("\u8fd0\u52a8\u8f68\u8ff9\u8bb0\u5f55\u4e2d...")
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.sd_logo)
                    .setAutoCancel(true)
                    .build();
        } else {
            // Before API 26 the builder takes no channel and sets the timestamp explicitly;
            // auto-cancel is set only on the newer path.
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.mipmap.sd_logo);
            builder.setContentText("\u8fd0\u52a8\u5730\u8f68\u8ff9\u8bb0\u5f55\u4e2d...").setContentIntent(pendingIntent).setWhen(System.currentTimeMillis());
            notify = builder.build();
        }
        return notify;
    }

    public static NotificationManager getNotificationManager(Context context) {
        // Caches the manager from the first context passed; contexts passed later are ignored.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }

    /**
     * 用来接收关闭服务广播的类
     */
    public static class CloseServiceReceiver extends BroadcastReceiver {

        /**
         * The service to stop; if it is null, onReceive does nothing.
         */
        Service mService;

        public CloseServiceReceiver(Service service) {
            mService = service;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mService == null) {
                return;
            }
            mService.stopSelf();
        }
    }


    /**
     * Callback for getLocation and getCurrentLocation. It receives a non-null location, either
     * cached or fresh from the client, and a fresh one may carry a nonzero error code.
     */
    public interface MyLocationListener{
        void result(AMapLocation location);
    }

}
