/*
 * Opens the education bureau's overview screen after login and checks that the stubbed replies
 * become the school count, area name, homework total, pass rate and two chart rows. A second test
 * serves no stub data and checks that the missing reply shows up as a toast.
 */
package com.prilatro.main.motionPack.GovernmentPack;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Campus;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** The education bureau's overview: school count, homework figures and per-grade charts. */
@RunWith(AppTestRunner.class)
public class BureauOverviewTest {
    /**
     * Reads a TextView's text by id; it throws if the id is not a TextView on this screen.
     */
    static String text(GovernmentMoreMessageActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void overview() {
        TestApp.login();
        GovernmentMoreMessageActivity a = TestApp.start(GovernmentMoreMessageActivity.class);
        assertEquals("管辖学校 8 所", text(a, R.id.teacher_num_tv));
        assertEquals("城东区", text(a, R.id.title_tv));
        assertEquals("120", text(a, R.id.homeWorkCountSum_tv));
        assertEquals("92%", text(a, R.id.passPercent_tv));
        // The chart list sits in the workNumberFragment field, so its view must already be created
        // when this line runs.
        assertEquals(2, ((RecyclerView) a.workNumberFragment.getView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void serverErrorShown() {
        TestApp.login();
        // Inside withoutData no stub reply is served, and the first request made, the bureau auth
        // check, fails with a message naming its path, which the screen shows as the latest toast.
        TestApp.withoutData(new Runnable() {
            public void run() {
                TestApp.start(GovernmentMoreMessageActivity.class);
            }
        });
        assertEquals("no data for validateAppBureauAuth.rest", Campus.toast());
    }
}
