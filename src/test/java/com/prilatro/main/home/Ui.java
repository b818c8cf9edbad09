package com.prilatro.main.home;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilatro.TestApp;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of this part's tests: let a frame pass so lists lay out their rows. */
final class Ui {
    private Ui() {
    }

    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestApp.settle();
    }

    /** Row i of a list, after a frame. */
    static View row(RecyclerView list, int i) {
        frame();
        return list.getLayoutManager().findViewByPosition(i);
    }
}
