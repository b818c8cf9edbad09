/*
 * Wraps one shared AMap location client held in static fields, and answers location requests
 * through callbacks. init builds the client with high-accuracy, GPS-first, address-returning
 * options and a listener that stores each result, stops the client and hands the result to the
 * pending callback. getCurrentLocation answers at once from a fresh cached fix or a placeholder,
 * or else queues the callback and starts a single-shot request. Before init runs, callers get the
 * last stored result or a placeholder. The class also has a spherical distance helper and a check
 * for enabled location providers.
 */
package com.prilatro.common;

import android.app.Notification;
import android.content.Context;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.prilatro.base.BaseApplication;
import com.prilatro.baseclass.L;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;

public class BDLocationUtil {

/**
 * Stays null until init runs; getCurrentLocation takes null to mean that no real lookup is
 * possible.
 */
public static   AMapLocationClient mLocationClient;
    /**
     * Holds the last result delivered by the client, failed ones included, and doubles as the
     * cache.
     */
    public static  AMapLocation AMapLocation;
    private  Notification notification;
    /**
     * Milliseconds of the last successful fix; it starts at 0, so the first freshness check fails.
     */
    static long locationTime;
    public static AMapLocationClientOption option;

    public static void init(Context context) {
        mLocationClient = new AMapLocationClient(context);
        option=new  AMapLocationClientOption() ;
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setWifiScan(true);
        option.setGpsFirst(true);  //优先使用GPS定位结果
        option.setNeedAddress(true);   //返回地址信息
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only a good fix is reused for a minute; after a failed one the next request asks again.
                if (aMapLocation.getErrorCode() == 0) {
                    locationTime = System.currentTimeMillis();
                }
                AMapLocation = aMapLocation;
                // The client is stopped after every result, so each startLocation call yields one
                // answer.
                mLocationClient.stopLocation();
                if (Utils.isdebug) {
                    L.e("aMapLocation lng:" + aMapLocation.getLongitude() + "lat" + aMapLocation.getLatitude() + "//" + aMapLocation.getErrorCode() + "//" + aMapLocation.getErrorInfo());
                }
                // The listener is cleared after one result. Requests made before the fix arrives
                // are chained, so every waiting caller is called.
                if (listener != null) {
                    listener.result(aMapLocation);
                    listener = null;
                }
            }
        });
    }
public interface MyLocationListener {
  void result(AMapLocation location);
}
    /**
     * Set only while a callback is waiting for the client's answer, and cleared once it has been
     * called.
     */
    public static MyLocationListener listener;

    public static void getLocation(MyLocationListener listener) {
        getCurrentLocation(listener);
    }

    public  static void getCurrentLocation(MyLocationListener locationListener) {
        // If A is waiting and B arrives, listener becomes a wrapper calling A then B; a third
        // request C wraps that wrapper, so callers run in request order.
        final MyLocationListener pending = listener;
        final MyLocationListener current = locationListener;
        listener = pending == null ? current : new MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                pending.result(location);
                current.result(location);
            }
        };
        // When BaseApplication.isFirst is false no lookup happens, and callers get a placeholder
        // built from "0".
        if (BaseApplication.isFirst) {
            if (mLocationClient == null) {
                // Without a client, every waiting caller gets the last stored result, or the
                // placeholder if there is none.
                listener.result(AMapLocation == null ? new AMapLocation("0") : AMapLocation);
                listener = null;
                return;
            }
            // 一分钟内的定位结果直接复用
            if (Math.abs(System.currentTimeMillis() - locationTime) < 60000
                    && AMapLocation != null) {
                listener.result(AMapLocation);
                listener = null;
                return;
            }
            // The merged callback stays in listener until the client's listener calls it and
            // clears it.
            mLocationClient.startLocation();
        } else {
            listener.result( new AMapLocation("0"));
            listener = null;
        }

    }

    /**
     * 转换高德地图两个经纬度坐标为距离 米
     *
     * @param p1 第一个经纬度坐标
     * @param p2 第二个经纬度坐标
     * @return 两个坐标点之间的距离，单位为米
     */
    public static double calculateLineDistance(LatLng p1, LatLng p2) {
        if (null == p1 || null == p2) {
            throw new IllegalArgumentException("\u975e\u6cd5\u5750\u6807\u503c\uff0c\u4e0d\u80fd\u4e3anull");
        }
        double radiansPerDegree = 0.01745329251994329;
        double longitude1 = p1.longitude;
        double latitude1 = p1.latitude;
        double longitude2 = p2.longitude;
        double latitude2 = p2.latitude;
        // Degrees become radians before the trigonometry.
        longitude1 *= radiansPerDegree;
        latitude1 *= radiansPerDegree;
        longitude2 *= radiansPerDegree;
        latitude2 *= radiansPerDegree;
        double[] vector1 = new double[3];
        double[] vector2 = new double[3];
        // Each point becomes a unit vector on the sphere.
        vector1[0] = Math.cos(longitude1) * Math.cos(latitude1);
        vector1[1] = Math.sin(longitude1) * Math.cos(latitude1);
        vector1[2] = Math.sin(latitude1);
        vector2[0] = Math.cos(longitude2) * Math.cos(latitude2);
        vector2[1] = Math.sin(longitude2) * Math.cos(latitude2);
        vector2[2] = Math.sin(latitude2);
        // The asin of half the chord between the two vectors is half the central angle. Example:
        // (0,0) and latitude 90 give chord √2 and asin(0.707) = π/4, which times the constant
        // gives about 1.0e7 metres.
        return Math.asin(Math.sqrt((vector1[0] - vector2[0]) * (vector1[0] - vector2[0])
                + (vector1[1] - vector2[1]) * (vector1[1] - vector2[1])
                + (vector1[2] - vector2[2]) * (vector1[2] - vector2[2])) / 2.0) * 1.27420015798544E07;
    }
    
    // 判断是否打开定位
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) (context
                .getSystemService(Context.LOCATION_SERVICE));
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Returns true if either the GPS or the network provider is enabled; no other providers
        // are checked.
        if (gps || network) {
            return true;
        }
        return false;
    }
    
}
