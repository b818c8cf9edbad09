package com.prilatro.main.onlineActivitiePack;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.prilatro.TestApp;
import com.prilatro.myview.SelectPack.SelectTopView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of part P07's tests. */
public final class P07 {
    private P07() {
    }

    /** The texts of a list's rows, after laying the list out as a tall screen would. */
    public static List<String> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return TestApp.texts(rv);
    }

    /** Lets background threads, delayed posts and the app's requests run for about ms milliseconds. */
    public static void waitFor(long ms) {
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        TestApp.settle();
    }

    /** Picks the first option of each level of a filter bar (SelectTopView) whose options show in labels. */
    public static void pickFirst(SelectTopView top, RecyclerView labels, int levels) {
        top.getSelectTopAdapter().setNowSelectIndex(0);
        for (int i = 0; i < levels; i++) {
            waitFor(500);
            rows(labels);
            labels.getChildAt(0).performClick();
        }
        waitFor(500);
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
