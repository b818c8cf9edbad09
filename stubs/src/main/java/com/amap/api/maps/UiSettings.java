// Stand-in for the AMap 3D map SDK (its served map draws nothing on the JVM): the map's controls. The stand-in map
// shows no zoom buttons and takes no gestures, so the settings are only kept.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean allGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
