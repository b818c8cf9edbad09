// Stand-in for the AMap 3D map SDK (its served map draws nothing on the JVM): the map's controls. The stand-in map
// shows no zoom buttons and takes no gestures, so the settings are taken and not used.
package com.amap.api.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
