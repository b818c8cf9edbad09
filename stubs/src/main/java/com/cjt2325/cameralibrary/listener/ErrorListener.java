// Stand-in for cjt2325 camera library (com.cjt2325.cameralibrary), written from the app's calls.
package com.cjt2325.cameralibrary.listener;

/**
 * Stand-in for cjt2325 camera library ErrorListener: told that the camera or audio could not be
 * used.
 */
public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
