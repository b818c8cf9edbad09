/*
 * Drives the teacher's homework page for one work, which is passed in as JSON. The first test
 * checks several things in order: the records request for the work's only class, the unscored and
 * scored tab counts, a batch grade sent for the one unscored record, and that picking a class in
 * the picker asks for that class's records again. The second test checks that the batch button
 * stays hidden on the scored tab, even after the records reload. Both tests log in first and start
 * the activity with the same WORK extra.
 */
package com.prilatro.main.motionPack.Teacher;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Campus;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The teacher sees a class's unscored and scored submissions, scores them in a batch and switches class. */
@RunWith(AppTestRunner.class)
public class TeacherScoreTest {
    /**
     * Given as the jsonstr extra; its id w01, teacher id t01 and single class c01 are the values
     * the requests below must carry.
     */
    static final String WORK = "{\"id\":\"w01\",\"workname\":\"跳绳一分钟\",\"workcontent\":\"连续跳绳一分钟\",\"teacherid\":\"t01\","
            + "\"reportstatuscode\":1,\"classList\":[{\"id\":\"c01\",\"classname\":\"三年级一班\"}]}";

    @Test
    public void reviewAndBatchScore() {
        TestApp.login();
        TeacherWorkListActivity a = TestApp.start(TeacherWorkListActivity.class, new Intent().putExtra("jsonstr", WORK));
        Backend.Req asked = Backend.last("getappclassworkrecordlistbyid.rest");
        assertEquals("w01", asked.params.get("id"));
        assertEquals("c01", asked.params.get("classid"));
        // The records split one unscored and one scored submission, and each tab title shows its
        // count in brackets.
        assertEquals("未评分（1）", ((TextView) a.findViewById(R.id.incomplete_title)).getText().toString());
        assertEquals("已评分（1）", ((TextView) a.findViewById(R.id.complete_title)).getText().toString());
        assertEquals("/3", ((TextView) a.findViewById(R.id.complete_num_tv)).getText().toString());
        RecyclerView unscored = a.notSeeWorkFragment.getView().findViewById(R.id.recycler);
        assertTrue(TestApp.texts(TestApp.row(unscored, 0)).contains("李小明"));

        TestApp.tap(a.findViewById(R.id.allScore_btn));
        Campus.clickInDialog(R.id.select_Score_A_btn);
        Campus.clickInDialog(R.id.tvSubmit);
        // Grade A goes out as score 3 for the one unscored record, rec01, together with the work's
        // teacher id.
        Backend.Req sent = Backend.last("addapphomeworkscore.rest");
        assertEquals("rec01", sent.params.get("id"));
        assertEquals("3", sent.params.get("score"));
        assertEquals("t01", sent.params.get("teacherid"));
        assertEquals("批量评分成功", Campus.toast());

        // switch class in the picker: the class's records are asked for again
        TestApp.tap(a.findViewById(R.id.select_class));
        // Cleared after opening the picker and before the row tap, so the request checked next can
        // only come from choosing the class.
        Backend.clear();
        Campus.clickRow(a.itemnlist, 0);
        assertEquals("c01", Backend.last("getappclassworkrecordlistbyid.rest").params.get("classid"));
    }

    @Test
    public void batchScoreStaysOffTheScoredTab() {
        TestApp.login();
        TeacherWorkListActivity a = TestApp.start(TeacherWorkListActivity.class, new Intent().putExtra("jsonstr", WORK));
        TestApp.tap(a.findViewById(R.id.complete_title));
        // With the scored tab selected the batch button is gone; the picker steps below check that
        // reloading the records does not bring it back.
        assertEquals(View.GONE, a.findViewById(R.id.allScore_btn).getVisibility());
        // the class's records come again while the scored tab is shown
        TestApp.tap(a.findViewById(R.id.select_class));
        Campus.clickRow(a.itemnlist, 0);
        assertEquals(View.GONE, a.findViewById(R.id.allScore_btn).getVisibility());
    }
}
