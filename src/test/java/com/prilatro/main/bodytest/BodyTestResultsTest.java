package com.prilatro.main.bodytest;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Campus;
import com.prilatro.main.onlineActivitiePack.OnlineActivityScreens;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Body-test results: the overall score, one row per test item, and the test records. */
@RunWith(AppTestRunner.class)
public class BodyTestResultsTest {
    @Test
    public void scoresAndRecords() {
        TestApp.login();
        // Answers are held back as a real network would: the screen looks its pages up when they come, and the
        // pager makes its pages at its first layout, which a local answer can beat.
        BodyTestActivity a = OnlineActivityScreens.start(BodyTestActivity.class, new Intent());
        assertEquals("85", ((TextView) a.findViewById(R.id.score_tv)).getText().toString());
        assertEquals("良好", ((TextView) a.findViewById(R.id.score_rank_tv)).getText().toString());
        RecyclerView scores = a.scoreFragment.getView().findViewById(R.id.rv);
        assertEquals(2, scores.getAdapter().getItemCount());
        assertTrue(TestApp.texts(TestApp.row(scores, 1)).contains("9.8秒"));
        TestApp.tap(TestApp.find(a.findViewById(R.id.stl), "体测记录"));
        assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        RecyclerView notes = a.notesFragment.getView().findViewById(R.id.rv);
        assertTrue(TestApp.texts(TestApp.row(notes, 1)).contains("120个"));
    }
}
