package com.prilatro.main.onlineActivitiePack;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.prilatro.TestApp;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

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

    /** The text of the latest toast, or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
