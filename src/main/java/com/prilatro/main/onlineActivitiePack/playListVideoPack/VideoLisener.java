/*
 * Single no-argument hook; implementations here replay or advance playback.
 */
package com.prilatro.main.onlineActivitiePack.playListVideoPack;

public interface VideoLisener {
     void videoend();
}
