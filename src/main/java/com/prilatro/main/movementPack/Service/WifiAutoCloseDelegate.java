package com.prilatro.main.movementPack.Service;

import android.content.Context;

/**
 * The app leaves WIFI alone while locating: isUseful answers false, so LocationService never calls
 * the other hooks.
 */
public class WifiAutoCloseDelegate implements IWifiAutoCloseDelegate {

    @Override
    public boolean isUseful(Context context) {
        return false;
    }

    @Override
    public void initOnServiceStarted(Context context) {
    }

    @Override
    public void onLocateSuccess(Context context, boolean isOnekeyLocate, boolean isFinishedOnce) {
    }

    @Override
    public void onLocateFail(Context context, int errorCode, boolean isOnkeyLocate, boolean isFirstLocate) {
    }
}
