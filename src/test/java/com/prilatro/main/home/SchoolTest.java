package com.prilatro.main.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class SchoolTest {
    @Before
    public void signIn() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void findsSchoolAndSearches() {
        School a = TestApp.start(School.class);
        assertEquals("1", Backend.last("getappschoollist2.rest").params.get("pageNumber"));
        assertTrue(TestApp.texts(TestApp.row(a.rv, 0)).containsAll(java.util.Arrays.asList("第一中学", "滨海新区学府路1号", "4.5分", "1.2km")));
        assertTrue(TestApp.texts(TestApp.row(a.rv, 1)).contains("暂不开放"));
        TestApp.tap(TestApp.row(a.rv, 0));
        Intent next = TestApp.next(a);
        assertEquals(SchoolDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("id"));
        TestApp.tap(a.linFilter);
        assertEquals(SchoolSearch.class.getName(), Ui.nextApp().getComponent().getClassName());

        SchoolSearch s = TestApp.start(SchoolSearch.class);
        s.etSearch.setText("第一");
        TestApp.tap(s.tvSearch);
        assertEquals("第一", Backend.last("getappschoollist.rest").params.get("keyword"));
        assertTrue(TestApp.texts(TestApp.row(s.rv, 0)).contains("第一中学"));
    }

    @Test
    public void showsDetailTabs() {
        SchoolDetail a = TestApp.start(SchoolDetail.class, new Intent().putExtra("id", "s1"));
        assertEquals("第一中学", a.tvBarTitle.getText().toString());
        assertTrue(TestApp.texts(a.slidingTabLayout).containsAll(java.util.Arrays.asList("场地介绍", "场地公告", "场地评价")));
        assertEquals("标准田径场和篮球场", a.schoolDetailFragment01.tvDesc.getText().toString());
        assertTrue(TestApp.texts(TestApp.row(SchoolDetailFragment03.newInstance().recyclerView, 0)).contains("本周六场地维护，暂停开放"));
    }

    @Test
    public void signsPromiseAndApplies() {
        SchoolDetail a = TestApp.start(SchoolDetail.class, new Intent().putExtra("id", "s1"));
        Dialog promise = ShadowDialog.getLatestDialog();
        assertTrue(promise.isShowing());
        a.schoolDetailFragment01.time = 0; // the 30 s countdown has run out
        TestApp.tap(promise.findViewById(R.id.success));
        assertEquals("s1", Backend.last("appedituserschoolpromise.rest").params.get("stadiumid"));
        assertEquals("申请入场", a.schoolDetailFragment01.tvSumit.getText().toString());
        TestApp.tap(a.schoolDetailFragment01.ivPhone);
        assertEquals(Intent.ACTION_DIAL, TestApp.next(a).getAction());
        TestApp.tap(a.schoolDetailFragment01.tvSumit);
        assertEquals("s1", Backend.last("addappschoolapply.rest").params.get("schoolid"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Signs the promise of a started school screen and opens its comments tab. */
    private static SchoolDetailFragment04 comments(SchoolDetail a) {
        a.schoolDetailFragment01.time = 0; // the promise's 30 s countdown has run out
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.success));
        TestApp.tap(TestApp.find(a.getWindow().getDecorView(), "场地评价"));
        Ui.frame();
        SchoolDetailFragment04 f = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof SchoolDetailFragment04) f = (SchoolDetailFragment04) x;
        return f;
    }

    @Test
    public void ratesAndComments() {
        SchoolDetailFragment04 f = comments(TestApp.start(SchoolDetail.class, new Intent().putExtra("id", "s1")));
        assertEquals("4.5分", f.tvzfbjx.getText().toString());
        assertEquals("用户评价（1)", f.tvyhpj.getText().toString());
        View row = TestApp.row(f.recyclerView, 0);
        assertTrue(TestApp.texts(row).containsAll(java.util.Arrays.asList("赵强", "场地干净", "管理规范")));
        TestApp.tap(f.ivComment);
        RecyclerView words = f.dialog.findViewById(R.id.recycler);
        TestApp.tap(f.dialog.findViewById(R.id.tvSubmit));
        assertEquals("请至少选择一个", ShadowToast.getTextOfLatestToast());
        TestApp.tap(TestApp.row(words, 1).findViewById(R.id.message_btn));
        TestApp.tap(f.dialog.findViewById(R.id.tvSubmit));
        Backend.Req r = Backend.last("addappschoolcommnet2.rest");
        assertEquals("管理规范", r.params.get("content"));
        assertEquals("5.0", r.params.get("score"));
        assertEquals("0", r.params.get("anonymous"));
    }

    @Test
    public void loadsMoreComments() {
        SchoolDetailFragment04 f = comments(TestApp.start(SchoolDetail.class, new Intent().putExtra("id", "s1")));
        String page = TestApp.data("getappschoolcommentlist2.rest.json");
        String one = page.substring(page.indexOf("[") + 1, page.lastIndexOf("]"));
        TestApp.answer("getappschoolcommentlist2.rest.json", page.replace(one, one.replace("sc1", "sc2") + "," + one.replace("sc1", "sc3").replace("赵强", "钱丽")));
        List<Integer> added = TestApp.inserted(f.recyclerView);
        f.refreshLayout.autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("getappschoolcommentlist2.rest").params.get("pageNumber"));
        assertEquals(java.util.Arrays.asList(1, 2), added);
        assertTrue(TestApp.texts(TestApp.row(f.recyclerView, 2)).contains("钱丽"));
    }

    @Test
    public void leavesBeforeTheCommentIsAnswered() throws Exception {
        TestApp.answer("addappschoolcommnet2.rest.json", "{\"code\":\"200\",\"msg\":\"评价成功{n}\"}");
        ActivityController<SchoolDetail> c = Robolectric.buildActivity(SchoolDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), SchoolDetail.class).putExtra("id", "s1")).setup();
        TestApp.settle();
        SchoolDetailFragment04 f = comments(c.get());
        TestApp.tap(f.ivComment);
        TestApp.tap(TestApp.row((RecyclerView) f.dialog.findViewById(R.id.recycler), 1).findViewById(R.id.message_btn));
        synchronized (TestApp.answersLock()) {
            f.dialog.findViewById(R.id.tvSubmit).performClick();
            while (Backend.last("addappschoolcommnet2.rest") == null) Thread.sleep(10);
            c.pause().stop().destroy();
        }
        TestApp.settle();
        assertEquals("管理规范", Backend.last("addappschoolcommnet2.rest").params.get("content"));
    }

    @Test
    public void showsApplyStatusOncePromised() {
        TestApp.answer("getappschoolinfo.rest.json",
                TestApp.data("getappschoolinfo.rest.json").replace("\"userpromise\":0", "\"userpromise\":1"));
        SchoolDetail a = TestApp.start(SchoolDetail.class, new Intent().putExtra("id", "s1"));
        assertEquals("s1", Backend.last("getappuserapplystatus.rest").params.get("schoolid"));
        assertTrue(a.schoolDetailFragment01.ad.isShowing());
    }
}
