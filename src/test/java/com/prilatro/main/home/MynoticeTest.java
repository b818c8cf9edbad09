/*
 * Opens the notice screen signed in, with stubbed routes, before each test. It reads the system
 * and like-and-reply lists, marks one notice read by tapping it and follows it to its match, and
 * marks all read with the button. The backend stub records each request, so the tests check the
 * parameters the screen sent.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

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
        // The whole row is compared as one list (time, kind, text, read state), so any change in
        // the row's order or text fails here.
        assertEquals("[2026-12-01 09:00, 赛事通知, 您报名的比赛即将开始, 未读]", TestApp.texts(TestApp.row(list, 0)).toString());
        TestApp.tap(TestApp.find(a.getWindow().getDecorView(), "点赞与回复"));
        assertTrue(TestApp.texts(TestApp.row(a.noticeFragment02.recyclerView, 0)).contains("赞了你的评论"));
        TestApp.tap(TestApp.find(a.getWindow().getDecorView(), "系统消息"));
        // The tab switch back to 系统消息 comes first, so that the tapped row belongs to the list
        // checked above.
        TestApp.tap(TestApp.row(list, 0));
        assertEquals("n1", Backend.last("appeditnotice.rest").params.get("id"));
        // The same row now reads 已读, so the screen relabels the row after the tap that sent
        // appeditnotice.rest.
        assertTrue(TestApp.texts(TestApp.row(list, 0)).contains("已读"));
        // The notice's target is the match screen, which gets the id m1 from the notice.
        Intent next = TestApp.next(a);
        assertEquals(MatchMoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("id"));
    }

    @Test
    public void readsAll() {
        TestApp.tap(a.allRead);
        assertNotNull(Backend.last("appnoticeuserclear.rest"));
        assertEquals("已全部标为已读", ShadowToast.getTextOfLatestToast());
    }
}
