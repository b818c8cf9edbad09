// Stand-in for the AMap location SDK (its client cannot run under Robolectric): the fix listener.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
