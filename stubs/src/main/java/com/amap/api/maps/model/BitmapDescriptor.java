// Stand-in for the AMap 3D map SDK (its served map draws nothing on the JVM): a marker's image, a bitmap or a
// resource read when it is drawn.
package com.amap.api.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public Bitmap getBitmap(Resources resources) {
        if (bitmap == null && resId != 0) bitmap = BitmapFactory.decodeResource(resources, resId);
        return bitmap;
    }
}
