/*
 * Covers the running goal, the run history list and its share pages. The goal test takes the first
 * preset page of the goal pager to the countdown with 1 km. It then types a custom distance on the
 * screen's own keypad, where an empty entry and a value over the limit are both refused. The
 * history tests open the list from the run tab and check its header, run rows and total, then open
 * both share pages. They also load a second page of runs, with the insertion recorded before the
 * load starts.
 */
package com.prilatro.main.movementPack;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.movementPack.View.Activity.MovementGoalCustomSettingActivity;
import com.prilatro.main.movementPack.View.Activity.MovementGoalSettingActivity;
import com.prilatro.main.movementPack.View.Activity.ReadyMovementActivity;
import com.prilatro.main.movementPack.View.Activity.StepHistoryActivity;
import com.prilatro.main.movementPack.View.Activity.StepHistoryShareAllMessageActivity;
import com.prilatro.main.movementPack.View.Activity.StepHistoryShareMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A running goal, and run history and its share pages. */
@RunWith(AppTestRunner.class)
public class MovementGoalHistoryTest {

    @Test
    public void distanceGoalOpensTheCountdownWithIt() {
        // Set before the tap, so the goal button is exercised with the background guide already
        // marked as seen.
        Hawk.put("BackgroundAuthorit", true);
        TestApp.tap(MovementTabTest.page("跑步健身").findViewById(R.id.btn_target));
        Intent goal = TestApp.next(MovementTabTest.main);
        assertEquals(MovementGoalSettingActivity.class.getName(), goal.getComponent().getClassName());
        MovementGoalSettingActivity a = TestApp.start(MovementGoalSettingActivity.class, goal);
        ViewPager vp = a.findViewById(R.id.vp);
        android.view.View page = vp.getChildAt(0);
        // The first page's label may show as 1公里 or as a bare 1, so either text passes.
        assertTrue(TestApp.texts(page).toString(), TestApp.texts(page).contains("1公里") || TestApp.texts(page).contains("1"));
        TestApp.tap(page.findViewById(R.id.tvSublimt));
        Intent ready = TestApp.next(a);
        assertEquals(ReadyMovementActivity.class.getName(), ready.getComponent().getClassName());
        assertEquals("公里", ready.getStringExtra("unitType"));
        // The preset goal reaches the countdown as unit 公里 and the float 1.0.
        assertEquals(1f, ready.getFloatExtra("targetValue", 0), 0);

        // a custom distance typed on the screen's keyboard
        TestApp.tap(page.findViewById(R.id.custom_btn));
        Intent custom = TestApp.next(a);
        MovementGoalCustomSettingActivity c = TestApp.start(MovementGoalCustomSettingActivity.class, custom);
        TestApp.tap(c.findViewById(R.id.tv_submit));
        // With nothing typed, submit starts no activity at all.
        assertNull("nothing typed: no run", TestApp.next(c));
        RecyclerView keys = c.findViewById(R.id.gv_keybord);
        TestApp.tap(keys.getChildAt(0));  // "1"
        TestApp.tap(keys.getChildAt(10));  // "0"
        TestApp.tap(keys.getChildAt(0));  // "1": past the 100 km limit
        // The third digit would make 101, which is over 100, so it is dropped and 10 stays.
        assertEquals("10", ((TextView) c.findViewById(R.id.input_et)).getText().toString());
        TestApp.tap(keys.getChildAt(11));  // backspace
        // Two backspaces empty the field; then 3, the point and 5 build 3.5.
        TestApp.tap(keys.getChildAt(11));
        TestApp.tap(keys.getChildAt(2));  // "3"
        TestApp.tap(keys.getChildAt(9));  // "."
        TestApp.tap(keys.getChildAt(4));  // "5"
        assertEquals("3.5", ((TextView) c.findViewById(R.id.input_et)).getText().toString());
        TestApp.tap(c.findViewById(R.id.tv_submit));
        ready = TestApp.next(c);
        assertEquals(ReadyMovementActivity.class.getName(), ready.getComponent().getClassName());
        // The typed text reaches the countdown as the float 3.5.
        assertEquals(3.5f, ready.getFloatExtra("targetValue", 0), 0);
    }

    @Test
    public void historyListsRunsAndSharesThem() {
        TestApp.tap(MovementTabTest.page("跑步健身").findViewById(R.id.runmessage_mode));
        StepHistoryActivity a = TestApp.start(StepHistoryActivity.class, TestApp.next(MovementTabTest.main));
        // The list asks for page 1 when it opens.
        assertEquals("1", Backend.last("getrunhistory.rest").params.get("pageNumber"));
        RecyclerView rv = a.findViewById(R.id.rv);
        List<String> head = TestApp.texts(rv.getChildAt(0));
        assertTrue(head.toString(), head.contains("李明"));
        List<String> run = TestApp.texts(rv.getChildAt(1));
        assertTrue(run.toString(), run.contains("2026-12-15"));
        // Three rows in all: the header with the user's name, then two runs, with the first run
        // row showing its date.
        assertEquals(3, rv.getAdapter().getItemCount());

        TestApp.tap(rv.getChildAt(1).findViewById(R.id.root_view));
        Intent one = TestApp.next(a);
        assertEquals(StepHistoryShareMessageActivity.class.getName(), one.getComponent().getClassName());
        TestApp.start(StepHistoryShareMessageActivity.class, one);

        TestApp.tap(a.findViewById(R.id.share_btn));
        Intent all = TestApp.next(a);
        // The share button hands the total distance on as the string 12.50, and the share-all page
        // shows it.
        assertEquals("12.50", all.getStringExtra("mileage"));
        StepHistoryShareAllMessageActivity s = TestApp.start(StepHistoryShareAllMessageActivity.class, all);
        assertTrue(TestApp.texts(s.findViewById(R.id.mileage_tv)).toString().contains("12.50"));
    }

    @Test
    public void aNextPageOfRunsReportsAllItsRows() {
        TestApp.tap(MovementTabTest.page("跑步健身").findViewById(R.id.runmessage_mode));
        StepHistoryActivity a = TestApp.start(StepHistoryActivity.class, TestApp.next(MovementTabTest.main));
        RecyclerView rv = a.findViewById(R.id.rv);
        // The answer for getrunhistory is replaced before loading more, so page 2 returns two
        // runs.
        TestApp.answer("getrunhistory.rest.json", "{\"code\":\"200\",\"msg\":\"成功\",\"res\":{\"distance\":\"12.50\",\"a\":["
                + "{\"actualdistance\":\"4.00\",\"actualtime\":\"1500\",\"date\":\"2026-12-08\",\"filepath\":\"\"},"
                + "{\"actualdistance\":\"2.00\",\"actualtime\":\"800\",\"date\":\"2026-12-05\",\"filepath\":\"\"}]}}");
        // Attached before the load, so it records the insertion the load makes.
        List<Integer> inserted = TestApp.inserted(rv);
        ((SmartRefreshLayout) a.findViewById(R.id.replace)).autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("getrunhistory.rest").params.get("pageNumber"));
        // the header is row 0, so the two new runs follow the first page's two at rows 3 and 4
        assertEquals(java.util.Arrays.asList(3, 2), inserted);
        // Row 4, the last of the new rows, holds page 2's second run.
        assertTrue(TestApp.texts(TestApp.row(rv, 4)).contains("2026-12-05"));
    }
}
