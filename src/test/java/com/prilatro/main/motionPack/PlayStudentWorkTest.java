/*
 * Follows a single homework record from both directions it can be opened. In the teacher flow, a
 * row tap in the work list opens the record, and the test then checks the comment list, a refused
 * empty comment, a posted comment and a grade. In the notification flow, only a comment id is
 * given, so the screen must find the record before it can load that record's comments. Every check
 * reads the stub backend's last request to an endpoint or the views filled from its answers.
 */
package com.prilatro.main.motionPack;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Teacher.TeacherWorkListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One homework record: its video, comments, a new comment and the teacher's grade. */
@RunWith(AppTestRunner.class)
public class PlayStudentWorkTest {
    @Test
    public void teacherCommentsAndGrades() {
        TestApp.login();
        Hawk.put("teacherid", "t01");
        // The work JSON names teacher "t01" and one class, and that class's name appears on the
        // record screen.
        String work = "{\"id\":\"w01\",\"teacherid\":\"t01\",\"reportstatuscode\":1,\"classList\":[{\"id\":\"c01\",\"classname\":\"三年级一班\"}]}";
        TeacherWorkListActivity list = TestApp.start(TeacherWorkListActivity.class, new Intent().putExtra("jsonstr", work));
        // The list's first fragment holds the unscored records, and tapping a row's bottom area
        // opens that record.
        RecyclerView unscored = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
        TestApp.tap(TestApp.row(unscored, 0).findViewById(R.id.bottombg));
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;

        PlayStudentWorkActivity a = TestApp.start(PlayStudentWorkActivity.class, open);
        // Comments are loaded for the record id carried by the row's intent.
        assertEquals("rec01", Backend.last("getapphomeworkcommentlist.rest").params.get("id"));
        assertEquals("李小明", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("三年级一班", ((TextView) a.findViewById(R.id.class_tv)).getText().toString());
        RecyclerView comments = a.findViewById(R.id.recycler);
        assertTrue(TestApp.texts(TestApp.row(comments, 0)).contains("动作很标准"));

        // Sending with an empty input is refused with a toast.
        TestApp.tap(a.findViewById(R.id.send_btn));
        assertEquals("请输入想发送的内容", Campus.toast());
        ((EditText) a.findViewById(R.id.input_et)).setText("继续加油");
        TestApp.tap(a.findViewById(R.id.send_btn));
        Backend.Req comment = Backend.last("addapphomeworkcomment.rest");
        assertEquals("继续加油", comment.params.get("content"));
        // A comment sent from this teacher-side screen is posted with ctype "1".
        assertEquals("1", comment.params.get("ctype"));

        assertEquals(View.VISIBLE, a.findViewById(R.id.toscore_btn).getVisibility());
        TestApp.tap(a.findViewById(R.id.toscore_btn));
        // Submitting the grade dialog before picking a grade is refused with a toast.
        Campus.clickInDialog(R.id.tvSubmit);
        assertEquals("请选择评分", Campus.toast());
        // Grade B is posted as score "2" for the same record "rec01".
        Campus.clickInDialog(R.id.select_Score_B_btn);
        Campus.clickInDialog(R.id.tvSubmit);
        Backend.Req score = Backend.last("addapphomeworkscore.rest");
        assertEquals("rec01", score.params.get("id"));
        assertEquals("2", score.params.get("score"));
        // A successful grade sets RESULT_OK, so the list that opened the screen can tell something
        // changed.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void openedFromNotification() {
        TestApp.login();
        // With a notification the intent has only comment id "cm09", so the screen first asks for
        // the record behind that comment.
        PlayStudentWorkActivity a = TestApp.start(PlayStudentWorkActivity.class,
                new Intent().putExtra("isNotifComming", true).putExtra("contentid", "cm09"));
        assertEquals("cm09", Backend.last("getapphomeworkrecordbycommentid.rest").params.get("commentid"));
        // Comments are then loaded for the record "rec02" returned by that lookup, which shows the
        // two calls happen in order.
        assertEquals("rec02", Backend.last("getapphomeworkcommentlist.rest").params.get("id"));
        // The title and grade come from the looked-up record, not from any intent extra.
        assertEquals("仰卧起坐", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("A", ((TextView) a.findViewById(R.id.score_tv)).getText().toString());
        // the teacher's remark leads the comments
        assertTrue(TestApp.texts(TestApp.row((RecyclerView) a.findViewById(R.id.recycler), 0)).contains("老师-王芳"));
    }
}
