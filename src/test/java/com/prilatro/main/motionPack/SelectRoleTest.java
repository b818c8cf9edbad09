/*
 * Walks every row of the campus role picker and checks which screen each one starts. The teacher
 * row also saves the teacher id returned by the server into Hawk. Each target is read from the
 * intent the picker starts, and the screens themselves are not started.
 */
package com.prilatro.main.motionPack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Teacher.TeacherMoreActivity;
import com.prilatro.main.motionPack.bindStudentPack.SelectBindStudentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The campus zone's role picker checks the role with the server and opens that role's screen. */
@RunWith(AppTestRunner.class)
public class SelectRoleTest {
    @Test
    public void rolesOpenTheirScreens() {
        TestApp.routes();
        TestApp.login();
        WelcomeMotionActivity a = TestApp.start(WelcomeMotionActivity.class);
        RecyclerView rv = a.findViewById(R.id.select_rv);
        // The picker lists four roles, and row 1 is the PE teacher.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(TestApp.texts(TestApp.row(rv, 1)).contains("体育教师"));

        Campus.clickRow(rv, 0);
        assertEquals(SelectBindStudentActivity.class.getName(), TestApp.next(a).getComponent().getClassName());
        Campus.clickRow(rv, 1);
        Intent teacher = TestApp.next(a);
        assertEquals(TeacherMoreActivity.class.getName(), teacher.getComponent().getClassName());
        // Choosing the teacher role stores teacher id "t01" in Hawk, which the teacher screens
        // read later.
        assertEquals("t01", Hawk.get("teacherid"));
        Campus.clickRow(rv, 2);
        // The regex removes everything up to the last dot, so a short class name such as
        // ".x.TeacherMessageStatisticsActivity" is compared as "TeacherMessageStatisticsActivity".
        assertEquals("TeacherMessageStatisticsActivity", TestApp.next(a).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Campus.clickRow(rv, 3);
        assertEquals("GovernmentMoreMessageActivity", TestApp.next(a).getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
}
