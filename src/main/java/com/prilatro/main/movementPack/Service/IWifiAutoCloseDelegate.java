package com.prilatro.main.movementPack.Service;

import android.content.Context;

/**
 * Hooks for turning WIFI off during locating. LocationService calls isUseful first and only calls
 * initOnServiceStarted when it returns true.
 */
public interface IWifiAutoCloseDelegate {

    /**
     * 判断当前设备是否需要自动关闭WIFI
     */
    boolean isUseful(Context context);

    /**
     * 初始化自动关闭WIFI信息，该方法将在 onStartCommand 回调中被调用
     */
    void initOnServiceStarted(Context context);

    /**
     * 定位完成时的回调，如果是首次定位且是实时定位，则 isOnekeyLocate 为 false，单次定位为 true
     */
    void onLocateSuccess(Context context, boolean isOnekeyLocate, boolean isFinishedOnce);

    /**
     * 定位失败时的回调，如果是首次定位且是实时定位，则 isOnkeyLocate 为 false，单次定位为 true
     */
    void onLocateFail(Context context, int errorCode, boolean isOnkeyLocate, boolean isFirstLocate);

}
