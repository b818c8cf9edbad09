// Stand-in for youth banner 1.x (com.youth.banner), written from the app's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Stand-in for youth banner 1.x ImageLoaderInterface: makes the view of one banner page and shows
 * an image in it.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
