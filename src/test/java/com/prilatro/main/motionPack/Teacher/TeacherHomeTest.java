/*
 * Checks the teacher home screen built from the stub backend's answers: the greeting, class count,
 * rate, task list, and the screen each button starts. From there it follows the class list to one
 * class's QR code screen. A second test starts the home screen with no backend data and checks
 * that the new-homework button then refuses to start anything.
 */
package com.prilatro.main.motionPack.Teacher;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Campus;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Activity.TeacherMovementSignListActivity;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Activity.TeacherNewWorkBySignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The teacher home (its buttons open the homework and check-in screens), its class list and a class's QR code. */
@RunWith(AppTestRunner.class)
public class TeacherHomeTest {
    @Test
    public void homeClassesAndQrCode() {
        TestApp.login();
        TeacherMoreActivity a = TestApp.start(TeacherMoreActivity.class);
        assertEquals("您好！王芳老师", ((TextView) a.findViewById(R.id.hello_tv)).getText().toString());
        // The "2个" count and the "80.0%" figure come straight from the stub answers for teacher
        // "王芳".
        assertEquals("2个", ((TextView) a.findViewById(R.id.classnum_tv)).getText().toString());
        assertEquals("80.0%", ((TextView) a.findViewById(R.id.surcess_num_tv)).getText().toString());
        RecyclerView tasks = a.findViewById(R.id.recycler);
        assertTrue(TestApp.texts(TestApp.row(tasks, 0)).contains("跳绳一分钟"));
        // the homework and check-in buttons open their screens
        int[] buttons = {R.id.new_work_btn, R.id.score_work_btn, R.id.history_btn, R.id.seeAllScore_btn,
                R.id.new_sign_work_btn, R.id.score_sign_work_btn};
        Class<?>[] screens = {TeacherNewWorkActivity.class, TeacherHistoryActivity.class, TeacherHistoryActivity.class,
                TeacherHistoryActivity.class, TeacherNewWorkBySignActivity.class, TeacherMovementSignListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            TestApp.tap(a.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), TestApp.next(a).getComponent().getClassName());
        }

        TestApp.tap(a.findViewById(R.id.seeAllClass_Btn));
        // The class list is started from the intent the home screen just fired.
        TeacherClassListActivtiy list = TestApp.start(TeacherClassListActivtiy.class, TestApp.next(a));
        RecyclerView classes = list.findViewById(R.id.recycler);
        // The list has three classes, and row 1 is class "c02".
        assertEquals(3, classes.getAdapter().getItemCount());
        Campus.clickRow(classes, 1);
        Intent qr = TestApp.next(list);
        assertEquals("c02", qr.getStringExtra("id"));
        ClassQrCodeActivity code = TestApp.start(ClassQrCodeActivity.class, qr);
        assertEquals("三年级二班的班级二维码", ((TextView) code.findViewById(R.id.class_tv)).getText().toString());
        // A non-null drawable shows the QR image was produced for the class.
        assertNotNull(((ImageView) code.findViewById(R.id.iv)).getDrawable());
    }

    @Test
    public void serverErrorLeavesNoClasses() {
        TestApp.login();
        final TeacherMoreActivity[] a = new TeacherMoreActivity[1];
        // withoutData starts the screen while the backend has no answer. The resulting toast names
        // the auth endpoint that found no data.
        TestApp.withoutData(new Runnable() {
            public void run() {
                a[0] = TestApp.start(TeacherMoreActivity.class);
            }
        });
        assertEquals("no data for validateappteacherauth2.rest", Campus.toast());
        // With no classes loaded, the new-homework button shows a toast and starts no activity, so
        // next returns null.
        TestApp.tap(a[0].findViewById(R.id.new_work_btn));
        assertEquals("暂无班级，请刷新后再试", Campus.toast());
        assertNull(TestApp.next(a[0]));
    }
}
