/*
 * Holds one tracked point: a latitude and longitude, a string form of them, an index into some
 * list and a time value. The constructors, build and the setters fill it, and toString prints
 * every field.
 */
package com.prilatro.main.movementPack.PojoPack;

public class LatlngBean {
    Long id;
    double latitude;
    double longitude;
    String latlngStr;
    int LatlngListIndex;
    long time;

    /**
     * Full constructor sets all six fields, including id, which callers may pass as null because
     * it is a boxed Long.
     */
    public LatlngBean(Long id, double latitude, double longitude, String latlngStr, int LatlngListIndex, long time) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.latlngStr = latlngStr;
        this.LatlngListIndex = LatlngListIndex;
        this.time = time;
    }
    public LatlngBean() {
    }

    /**
     * Refills every field except id on this same instance and returns it, so one bean can be
     * reused and calls chained; id keeps its earlier value, which is null for a bean made by the
     * no-arg constructor.
     */
    public LatlngBean build(double latitude, double longitude, String latlngStr, int LatlngListIndex, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.latlngStr = latlngStr;
        this.LatlngListIndex = LatlngListIndex;
        this.time = time;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLatlngStr() {
        return latlngStr;
    }

    public void setLatlngStr(String latlngStr) {
        this.latlngStr = latlngStr;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLatlngListIndex() {
        return LatlngListIndex;
    }

    public void setLatlngListIndex(int LatlngListIndex) {
        this.LatlngListIndex = LatlngListIndex;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    @Override
    public String toString() {
        return "LatlngBean{" +
                "id=" + id +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", latlngStr='" + latlngStr + '\'' +
                ", LatlngListIndex=" + LatlngListIndex +
                ", time=" + time +
                '}';
    }

}
