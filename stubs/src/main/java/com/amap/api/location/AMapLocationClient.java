// Stand-in for the AMap location SDK (its client cannot run under Robolectric). While started it hands the listener,
// on the main thread, the fixes that the setting stub.location names ("lat,lng;lat,lng;..." with optional third and
// fourth fields, the city and its district), one each interval and the last one again once the list is used up, or one fix when the options
// ask for a single one. Without the setting it answers as a device without location: error 12.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private int next;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            String setting = System.getProperty("stub.location");
            AMapLocation fix = new AMapLocation("gps");
            if (setting == null || setting.trim().isEmpty()) {
                fix.setErrorCode(12);
                fix.setErrorInfo("location not available");
            } else {
                String[] points = setting.split(";");
                String[] p = points[Math.min(next++, points.length - 1)].split(",");
                fix.setLatitude(Double.parseDouble(p[0].trim()));
                fix.setLongitude(Double.parseDouble(p[1].trim()));
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setLocationType(1);
                if (p.length > 2) fix.setCity(p[2].trim());
                if (p.length > 3) fix.setDistrict(p[3].trim());
            }
            if (option.isOnceLocation() || setting == null) started = false;
            else handler.postDelayed(this, option.getInterval());
            if (listener != null) listener.onLocationChanged(fix);
        }
    };
}
