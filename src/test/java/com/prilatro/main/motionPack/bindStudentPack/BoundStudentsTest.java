/*
 * Covers the two screens that list a parent's bound students. The home test checks the student
 * request, then the name, school and new-homework line. It also checks that picking a student from
 * the switcher asks for that student's page, and that the homework and check-in buttons start
 * their screens with the student id and the class id. The unbind test removes the one listed
 * relation after a confirm, then expects the list to be fetched again from its first page.
 */
package com.prilatro.main.motionPack.bindStudentPack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Campus;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Activity.StudentMovementSignListActivity;
import com.prilatro.main.motionPack.Student.StudentClassMainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;

/** A parent switches and picks a bound student (homework or check-in) and unbinds one. */
@RunWith(AppTestRunner.class)
public class BoundStudentsTest {
    @Test
    public void studentHomeOpensHomeworkAndCheckIn() {
        TestApp.login();
        SelectBindStudentActivity a = TestApp.start(SelectBindStudentActivity.class);
        // The first load asks by class c01, while the switch below asks by student st01.
        assertEquals("c01", Backend.last("getappuserstudent_v_1_9_5.rest").params.get("classid"));
        assertEquals("李小明", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("城东小学", ((TextView) a.findViewById(R.id.school_name_tv)).getText().toString());
        assertEquals("老师布置了 1 份新的作业", ((TextView) a.findViewById(R.id.tv_motion_work)).getText().toString());
        // switch to a student in the picker: the student's page is asked for again
        TestApp.tap(a.findViewById(R.id.switch_student));
        // Cleared after opening the picker, so the request checked next can only come from
        // choosing the student.
        Backend.clear();
        Campus.clickRow(a.itemnlist, 0);
        assertEquals("st01", Backend.last("getappuserstudent_v_1_9_5.rest").params.get("studentid"));

        // Homework opens with the student id, while check-in opens with the class id.
        TestApp.tap(a.findViewById(R.id.motion_work_btn));
        Intent work = TestApp.next(a);
        assertEquals(StudentClassMainActivity2.class.getName(), work.getComponent().getClassName());
        assertEquals("st01", work.getStringExtra("studentid"));
        TestApp.tap(a.findViewById(R.id.motion_sign_btn));
        Intent sign = TestApp.next(a);
        assertEquals(StudentMovementSignListActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("c01", sign.getStringExtra("classid"));
    }

    @Test
    public void unbindStudent() {
        TestApp.login();
        BindStudentListActivity a = TestApp.start(BindStudentListActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        TestApp.tap(TestApp.row(list, 0).findViewById(R.id.cancel_bind));
        // Cleared after the cancel tap and before the confirm, so both the delete and the reload
        // checked below follow from the confirm alone.
        Backend.clear();
        Campus.confirm();
        assertEquals("r01", Backend.last("deleteappuserstudentrelation.rest").params.get("id"));
        assertEquals("解绑成功", Campus.toast());
        // the list is asked for again
        assertEquals("1", Backend.last("getappuserstudentlist_v_1_9_5.rest").params.get("pageNumber"));
    }
}
