// Stand-in for the AMap 3D map SDK (its served map draws nothing on the JVM): camera moves (zoom, centre, fit a box,
// scroll by pixels) on the Web Mercator plane that the stand-in map draws.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((map, w, h) -> map.zoom = zoom);
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate((map, w, h) -> {
            map.centreX = AMap.x(target);
            map.centreY = AMap.y(target);
        });
    }

    /** Centres the box and takes the largest zoom that shows it inside the view less the padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((map, w, h) -> {
            double left = AMap.x(bounds.southwest), right = AMap.x(bounds.northeast);
            double top = AMap.y(bounds.northeast), bottom = AMap.y(bounds.southwest);
            map.centreX = (left + right) / 2;
            map.centreY = (top + bottom) / 2;
            double room = Math.min((w > 2 * padding ? w - 2 * padding : w) / Math.max(right - left, 1e-12),
                    (h > 2 * padding ? h - 2 * padding : h) / Math.max(bottom - top, 1e-12));
            map.zoom = (float) Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, Math.log(room / map.tile()) / Math.log(2)));
        });
    }

    public static CameraUpdate scrollBy(final float x, final float y) {
        return new CameraUpdate((map, w, h) -> {
            map.centreX += x / map.scale();
            map.centreY += y / map.scale();
        });
    }
}
