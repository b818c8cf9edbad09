/*
 * Builds a new list and leaves the input untouched. Each output point is the plain average of the
 * input points in a window centred on it, and the window shrinks where it meets either end of the
 * list.
 */
package com.prilatro.utils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a run track: each point becomes the mean of its neighbours within intensity points.
 */
public class PathSmoothTool {
    private int intensity = 3;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public List<LatLng> pathOptimize(List<LatLng> points) {
        List<LatLng> result = new ArrayList<>();
        if (points == null)
            return result;
        // half is intensity / 2, rounded down: 3 gives 1, a window of 3 points. Any intensity
        // below 2 gives 0, which copies the points unchanged.
        int half = Math.max(0, intensity / 2);
        for (int i = 0; i < points.size(); i++) {
            int from = Math.max(0, i - half), to = Math.min(points.size() - 1, i + half);
            double lat = 0, lng = 0;
            for (int j = from; j <= to; j++) {
                lat += points.get(j).latitude;
                lng += points.get(j).longitude;
            }
            // n counts the points in the clamped window. For latitudes 0, 3, 6 with intensity 3,
            // the results are 1.5, 3 and 4.5.
            int n = to - from + 1;
            result.add(new LatLng(lat / n, lng / n));
        }
        return result;
    }
}
