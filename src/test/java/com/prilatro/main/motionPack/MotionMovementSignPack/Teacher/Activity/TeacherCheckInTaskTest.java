/*
 * Drives the teacher's check-in task screens under Robolectric against the stub backend. One test
 * fills in the create form, checking each validation toast in turn, and then reads the parameters
 * posted to addPunchTask.rest. The other test goes from the task list to a task's detail page,
 * then into its edit screen, and finally deletes the task from the detail page. Both tests log in
 * and put teacher id "t01" into Hawk before starting an activity. Both also pass the same
 * two-class JSON as the "classJson" extra.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Campus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher creates a check-in task, lists tasks by state, edits and deletes one. */
@RunWith(AppTestRunner.class)
public class TeacherCheckInTaskTest {
    /**
     * Holds two classes, so picker row 0 means id "c01" and row 1 means "c02".
     */
    static final String CLASSES = "[{\"id\":\"c01\",\"classname\":\"三年级一班\"},{\"id\":\"c02\",\"classname\":\"三年级二班\"}]";

    /**
     * Opens the class picker dialog, taps one row and submits it. The chosen row's class id is
     * what later appears in the posted "classlist".
     */
    static void pickClass(Activity a, int row) {
        TestApp.tap(a.findViewById(R.id.addclass_btn));
        Campus.clickRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.classselect), row);
        Campus.clickInDialog(R.id.tvSubmit);
    }

    @Test
    public void createTask() {
        TestApp.login();
        Hawk.put("teacherid", "t01");
        TeacherNewWorkBySignActivity a = TestApp.start(TeacherNewWorkBySignActivity.class, new Intent().putExtra("classJson", CLASSES));
        // Runs main-looper work posted up to 400 ms after start, so the screen has finished its
        // setup before the first tap.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Submitting the empty form stops at the first missing field, which is the title, and
        // shows its toast.
        TestApp.tap(a.findViewById(R.id.tvsubmit));
        assertEquals("请输入标题", Campus.toast());
        ((EditText) a.findViewById(R.id.inputtitle_ed)).setText("每日跑步");
        ((EditText) a.findViewById(R.id.inputmessage_ed)).setText("每天跑两公里半");
        // Accepting the start-time dialog without changing it keeps the date it opened with.
        TestApp.tap(a.findViewById(R.id.opentime_btn));
        Campus.clickInDialog(R.id.tvSubmit);
        TestApp.tap(a.findViewById(R.id.endtime_btn));
        // Months count from zero in this call, so (2030, 0, 20) comes back as "2030-01-20" in the
        // posted endtime.
        Campus.pickDate(2030, 0, 20);
        Campus.clickInDialog(R.id.tvSubmit);
        pickClass(a, 0);
        TestApp.tap(a.findViewById(R.id.type_btn));
        // Accepting the type dialog's preset choice gives the distance target: it shows "距离" as
        // the target title and is posted as type "1".
        Campus.clickInDialog(R.id.tvSubmit);
        assertEquals("距离", ((TextView) a.findViewById(R.id.target_title)).getText().toString());
        ((EditText) a.findViewById(R.id.target_et)).setText("0");
        TestApp.tap(a.findViewById(R.id.tvsubmit));
        assertEquals("目标值必须大于0", Campus.toast());
        ((EditText) a.findViewById(R.id.target_et)).setText("2.5");
        TestApp.tap(a.findViewById(R.id.tvsubmit));
        // The task is posted only after the confirmation dialog is answered.
        Campus.confirm();
        // Backend.last returns the most recent request to the named endpoint, so these checks read
        // the create request itself.
        Backend.Req sent = Backend.last("addPunchTask.rest");
        assertEquals("1", sent.params.get("type"));
        assertEquals("2.5", sent.params.get("distance"));
        assertEquals("c01", sent.params.get("classlist"));
        assertEquals("1", sent.params.get("frequency"));
        assertEquals("2030-01-20", sent.params.get("endtime"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void listEditAndDelete() {
        TestApp.login();
        Hawk.put("teacherid", "t01");
        TeacherMovementSignListActivity l = TestApp.start(TeacherMovementSignListActivity.class, new Intent().putExtra("classJson", CLASSES));
        // The list screen shows its tasks in fragments, and the first fragment holds the row
        // checked here.
        Fragment first = l.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = first.getView().findViewById(R.id.rv);
        assertTrue(TestApp.texts(TestApp.row(rows, 0)).contains("每日跑步"));
        Campus.clickRow(rows, 0);
        // The row tap starts the detail screen for a result and passes the task id "p01".
        Intent more = shadowOf(l).getNextStartedActivityForResult().intent;
        assertEquals("p01", more.getStringExtra("id"));

        TeacherMovementSignWorkMoreActivity m = TestApp.start(TeacherMovementSignWorkMoreActivity.class, more);
        // The detail screen asks for the class list of the task's class "c01".
        assertEquals("c01", Backend.last("getClassList.rest").params.get("classid"));
        RecyclerView detail = m.findViewById(R.id.message_rv);
        // The detail list has six rows: the task description is in row 2 and a student name is in
        // row 5.
        assertEquals(6, detail.getAdapter().getItemCount());
        assertTrue(TestApp.texts(TestApp.row(detail, 2)).contains("每天跑两公里半"));
        assertTrue(TestApp.texts(TestApp.row(detail, 5)).contains("张小红"));

        TestApp.tap(m.findViewById(R.id.build_btn));
        TeacherBuildWorkBySignActivity e = TestApp.start(TeacherBuildWorkBySignActivity.class, shadowOf(m).getNextStartedActivityForResult().intent);
        // Lets the edit screen's delayed setup run, so the saved start date is already filled in.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals("2026-12-21", ((TextView) e.findViewById(R.id.opentime_tv)).getText().toString());
        ((EditText) e.findViewById(R.id.inputtitle_ed)).setText("每日跑步三公里");
        ((EditText) e.findViewById(R.id.target_et)).setText("3");
        // Picking row 1 replaces the task's class, so "c02" is posted instead of "c01".
        pickClass(e, 1);
        TestApp.tap(e.findViewById(R.id.right_text));
        Campus.confirm();
        Backend.Req edit = Backend.last("editPunchTaskInfo.rest");
        assertEquals("p01", edit.params.get("id"));
        assertEquals("每日跑步三公里", edit.params.get("title"));
        assertEquals("3.0", edit.params.get("distance"));
        assertEquals("c02", edit.params.get("classlist"));

        // Delete is tapped on the detail screen from earlier, which is still open after the edit.
        TestApp.tap(m.findViewById(R.id.delete_btn));
        Campus.clickInDialog("确认");
        assertEquals("p01", Backend.last("delPunchTask.rest").params.get("id"));
        assertEquals("操作成功", Campus.toast());
    }
}
