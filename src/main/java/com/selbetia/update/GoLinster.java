package com.selbetia.update;

/**
 * Runs when the update check is over (no update, or the user declined it).
 */
public interface GoLinster {
    void go();
}
