package com.prilatro.main.home;

import android.content.Intent;
import android.os.Looper;

import com.prilatro.TestApp;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of this package's tests: let a frame pass, the screen the app started last. */
final class Ui {
    private Ui() {
    }

    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestApp.settle();
    }

    /** The screen the app context started last (ARouter starts screens from the application). */
    static Intent nextApp() {
        Intent next = null;
        for (int i = 0; next == null && i < 100; i++) { // ARouter may hand over on its own thread
            TestApp.settle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        return next;
    }
}
