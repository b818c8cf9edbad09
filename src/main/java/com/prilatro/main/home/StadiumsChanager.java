/*
 * Callback fired after each label tap with the tapped position and the resulting id.
 */
package com.prilatro.main.home;

public interface StadiumsChanager {
    void onImageChanager(int pos,String id);
}
