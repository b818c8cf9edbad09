/*
 * Drives the goods-comment thread screen under Robolectric. ShopReportCommentActivity is started
 * with a comment id and a content id after routes and a logged-in user are set up. The tests then
 * check the screen's text and the parameters of the requests recorded by Backend. Both tests share
 * the activity built in setUp, so each one starts from a freshly loaded thread with two replies.
 */
package com.prilatro.main.commentPack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.stadiumsPack.VenueScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ShopReportCommentTest {
    /**
     * The activity under test, started anew before each test so likes, reports and deletes from
     * one test never reach the other.
     */
    private ShopReportCommentActivity thread;

    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
        // opened as ReplaceArticleMoreAdapter opens it from a goods comment
        thread = TestApp.start(ShopReportCommentActivity.class, new Intent().putExtra("id", "c1").putExtra("contentid", "x1"));
        // Lets the thread's loading finish before any assertion reads the screen or the recorded
        // requests.
        VenueScreens.idle();
    }

    /** The thread and its replies, a like, and a reply to another user's reply. */
    @Test
    public void readLikeAndReply() {
        // The "contentid" extra is sent as the "countid" parameter of the comment info request, so
        // "x1" ties that request back to the intent.
        assertEquals("x1", Backend.last("getappgoodscommentinfo.rest").params.get("countid"));
        VenueScreens.shows(thread, "质量很好", "2026-12-01 10:00", "3", "李明回复 :谢谢分享", "王五回复 李明:同感");
        // Tapping the like area sends islike "1", and the shown like count must rise from 3 to 4
        // after the tap.
        TestApp.tap(thread.findViewById(R.id.lintop));
        assertEquals("1", Backend.last("addappgoodscommentlike.rest").params.get("islike"));
        VenueScreens.shows(thread, "4");

        RecyclerView replies = thread.findViewById(R.id.recycler);
        assertEquals(2, replies.getAdapter().getItemCount());
        // The second row is the other user's reply, so its dialog offers reply, and the reply
        // request carries that reply's author u2002 as replayuid and its id r2 as replayid.
        TestApp.tap(replies.getChildAt(1));
        VenueScreens.clickInDialog("回复");
        ((EditText) ShadowDialog.getLatestDialog().getWindow().getDecorView().findFocus()).setText("我也是");
        VenueScreens.clickInDialog("发送");
        Backend.Req sent = Backend.last("addappgoodscommentreplay.rest");
        assertEquals("我也是", sent.params.get("content"));
        assertEquals("u2002", sent.params.get("replayuid"));
        assertEquals("r2", sent.params.get("replayid"));
        assertEquals("发布成功", VenueScreens.toast());
    }

    /** One's own reply is deleted; another user's reply is reported with a reason. */
    @Test
    public void deleteOwnAndReportOther() {
        RecyclerView replies = thread.findViewById(R.id.recycler);
        TestApp.tap(replies.getChildAt(1));
        // Reporting the other user's reply with the default reason sends ctype "1" and ends in a
        // success toast.
        VenueScreens.clickInDialog("举报");
        VenueScreens.clickInDialog("提交");
        assertEquals("1", Backend.last("appuserreport.rest").params.get("ctype"));
        assertEquals("举报成功", VenueScreens.toast());

        // The first row is the user's own reply r1; deleting it sends its id and leaves the
        // adapter with one item.
        TestApp.tap(replies.getChildAt(0));
        VenueScreens.clickInDialog("删除");
        assertEquals("r1", Backend.last("deleteappgoodsreplay.rest").params.get("id"));
        assertEquals(1, replies.getAdapter().getItemCount());
    }
}
