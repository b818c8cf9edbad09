// Stand-in for the AMap 3D map SDK (its served map draws nothing on the JVM): one move of the map's camera, made on
// the map once its view has a size.
package com.amap.api.maps;

public final class CameraUpdate {
    interface Move {
        void apply(AMap map, int width, int height);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
