package com.prilatro.push.uitool;

/**
 * Called with the picked entry and its platform name.
 */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, String platform);
}
