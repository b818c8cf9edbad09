package com.prilatro.main.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class MynoticeTest {
    Mynotice a;

    @Before
    public void open() {
        TestApp.routes();
        TestApp.login();
        a = TestApp.start(Mynotice.class);
    }

    @Test
    public void readsNoticeAndOpensItsTarget() {
        RecyclerView list = a.noticeFragment01.recyclerView;
        assertEquals("[2026-12-01 09:00, 赛事通知, 您报名的比赛即将开始, 未读]", TestApp.texts(TestApp.row(list, 0)).toString());
        TestApp.tap(TestApp.find(a.getWindow().getDecorView(), "点赞与回复"));
        assertTrue(TestApp.texts(TestApp.row(a.noticeFragment02.recyclerView, 0)).contains("赞了你的评论"));
        TestApp.tap(TestApp.find(a.getWindow().getDecorView(), "系统消息"));
        TestApp.tap(TestApp.row(list, 0));
        assertEquals("n1", Backend.last("appeditnotice.rest").params.get("id"));
        assertTrue(TestApp.texts(TestApp.row(list, 0)).contains("已读"));
        Intent next = TestApp.next(a);
        assertEquals(MatchMoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("id"));
    }

    @Test
    public void markReadRefusedAfterLeavingIsToldWithoutACrash() throws Exception {
        TestApp.answer("appeditnotice.rest.json", "{\"code\":\"500\",\"msg\":\"操作失败{n}\"}");
        ActivityController<Mynotice> c = Robolectric.buildActivity(Mynotice.class).setup();
        TestApp.settle();
        View row = TestApp.row(c.get().noticeFragment01.recyclerView, 0);
        synchronized (TestApp.answersLock()) {
            row.findViewById(R.id.linMain).performClick();
            while (Backend.last("appeditnotice.rest") == null) Thread.sleep(10);
            c.pause().stop().destroy();
        }
        TestApp.settle();
        assertEquals("操作失败1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAnsweredAfterLeavingDoesNotCrash() throws Exception {
        TestApp.answer("appeditnotice.rest.json", "{\"code\":\"200\",\"msg\":\"删除成功{n}\"}");
        ActivityController<Mynotice> c = Robolectric.buildActivity(Mynotice.class).setup();
        TestApp.settle();
        RecyclerView list = c.get().noticeFragment01.recyclerView;
        swipe(list, TestApp.row(list, 0));
        View ok = TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        synchronized (TestApp.answersLock()) {
            ok.performClick();
            while (Backend.last("appeditnotice.rest") == null) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            c.pause().stop().destroy();
        }
        TestApp.settle();
        assertEquals("n1", Backend.last("appeditnotice.rest").params.get("id"));
    }

    @Test
    public void readsAll() {
        TestApp.tap(a.allRead);
        assertNotNull(Backend.last("appnoticeuserclear.rest"));
        assertEquals("已全部标为已读", ShadowToast.getTextOfLatestToast());
    }

    /** Drags a row of a list to the left across its width, as a finger swipes it away, and lets it settle. */
    private static void swipe(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f, x = row.getWidth() * 0.9f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * row.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x - row.getWidth() * 0.8f, y, 0));
        for (int i = 0; i < 60; i++) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        TestApp.settle();
    }
}
