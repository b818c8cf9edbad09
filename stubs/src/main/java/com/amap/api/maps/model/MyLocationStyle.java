// Stand-in for the AMap 3D map SDK (its served map draws nothing on the JVM): how the map shows the device's own
// place. The stand-in map has no location of its own, so the style is only kept.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int myLocationType;
    private long interval;
    private int radiusFillColor;
    private int strokeColor;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }
}
