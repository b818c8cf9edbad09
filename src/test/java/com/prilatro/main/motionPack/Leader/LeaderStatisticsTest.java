package com.prilatro.main.motionPack.Leader;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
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

/** A school leader sees (and switches) a grade's homework figures, the teachers, a teacher's homework and its rates. */
@RunWith(AppTestRunner.class)
public class LeaderStatisticsTest {
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gradeTeachersAndHomework() {
        TestApp.login();
        TeacherMessageStatisticsActivity a = TestApp.start(TeacherMessageStatisticsActivity.class);
        Backend.Req grade = Backend.last("findGradeClassData.rest");
        assertEquals("s01", grade.params.get("schoolid"));
        assertEquals("三", grade.params.get("grade"));
        assertEquals("城东小学", text(a, R.id.school_name_tv));
        assertEquals("12", text(a, R.id.homeWorkCountSum_tv));
        assertEquals("80%", text(a, R.id.completePercent_tv));
        assertEquals(2, ((RecyclerView) a.completionRateFragment.getView().findViewById(R.id.rv)).getAdapter().getItemCount());
        // switch grade: the picker's confirm asks for the grade's data again
        TestApp.tap(a.findViewById(R.id.switch_class_btn));
        Backend.clear();
        Campus.clickInDialog(R.id.tvSubmit);
        assertEquals("三", Backend.last("findGradeClassData.rest").params.get("grade"));

        TestApp.tap(a.findViewById(R.id.select_teacher));
        TeacherListActivity l = TestApp.start(TeacherListActivity.class, TestApp.next(a));
        RecyclerView teachers = l.findViewById(R.id.recycler);
        assertEquals(2, teachers.getAdapter().getItemCount());
        TestApp.tap(TestApp.row(teachers, 0).findViewById(R.id.item_btn));
        Intent open = TestApp.next(l);
        assertEquals("t01", open.getStringExtra("teacherid"));

        TeacherHistoryListActivity h = TestApp.start(TeacherHistoryListActivity.class, open);
        assertEquals("c01", Backend.last("getappteacherinfobyclassid2leader.rest").params.get("classid"));
        RecyclerView works = h.findViewById(R.id.recycler);
        assertTrue(TestApp.texts(TestApp.row(works, 0)).contains("跳绳一分钟"));
        TestApp.tap(TestApp.row(works, 0).findViewById(R.id.item_btn));

        SeeTeacherHistoryMoreActivity m = TestApp.start(SeeTeacherHistoryMoreActivity.class, TestApp.next(h));
        assertEquals("w01", Backend.last("getappclassworkbyworkid2leader.rest").params.get("id"));
        assertEquals("80%", text(m, R.id.surcess_tv));
        assertEquals("连续跳绳一分钟", text(m, R.id.content_tv));
    }

    @Test
    public void workNumberBarsAboveHundred() {
        TestApp.login();
        TestApp.answer("findGradeClassData.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":{\"homeWorkCountSum\":\"190\","
                + "\"checkPercent\":\"75%\",\"completePercent\":\"80%\",\"passPercent\":\"90%\",\"classHomeWorkComplete\":[],"
                + "\"classHomeWorkCount\":[{\"name\":\"一班\",\"value\":150},{\"name\":\"二班\",\"value\":40}],\"classHomeWorkScore\":[]}}");
        TeacherMessageStatisticsActivity a = TestApp.start(TeacherMessageStatisticsActivity.class);
        TestApp.tap(TestApp.find(a.slidingTabLayout, "作业次数"));
        final RecyclerView bars = a.workNumberFragment.getView().findViewById(R.id.rv);
        TestApp.until(() -> bars.getAdapter().getItemCount() == 2);
        // the largest count fills its bar; the other fills its share of it
        ProgressBar top = TestApp.row(bars, 0).findViewById(R.id.pb);
        assertEquals(150, top.getMax());
        assertEquals(150, top.getProgress());
        assertEquals(40, ((ProgressBar) TestApp.row(bars, 1).findViewById(R.id.pb)).getProgress());
    }
}
