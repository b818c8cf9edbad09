/*
 * Receives the header tab choice, 1 or 2, from WelcomeMotionAdapter.
 */
package com.prilatro.main.motionPack;

public interface WelcomeMotionVideoLisener {
    void OnSelectChanger(int type);
}
