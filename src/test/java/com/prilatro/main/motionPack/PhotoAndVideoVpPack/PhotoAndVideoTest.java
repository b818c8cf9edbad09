/*
 * Opens the full-screen media views the same way the app reaches them, then starts each target
 * activity from the captured intent. Tapping a thumbnail in a check-in record starts the photo
 * pager with the tapped position. Tapping a homework video starts the player with that video's
 * path.
 */
package com.prilatro.main.motionPack.PhotoAndVideoVpPack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Campus;
import com.prilatro.main.motionPack.MotionMovementSignPack.Public.Activity.MotionMovementSignhistoryMoreActivity;
import com.prilatro.main.motionPack.Teacher.TeacherWorkMoreActivity;
import com.prilatro.main.motionPack.WorkVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Photos and videos full screen: the pager with its "n/total" title, and the video player. */
@RunWith(AppTestRunner.class)
public class PhotoAndVideoTest {
    @Test
    public void pagerFromCheckInRecord() {
        TestApp.login();
        // The record screen is opened for task "p02" and student "st01", and its first comment row
        // carries the media being tested.
        MotionMovementSignhistoryMoreActivity h = TestApp.start(MotionMovementSignhistoryMoreActivity.class, new Intent()
                .putExtra("taskid", "p02").putExtra("studentid", "st01").putExtra("uid", "st01").putExtra("ctype", "2"));
        View record = TestApp.row((RecyclerView) h.findViewById(R.id.comment_rv), 0);
        RecyclerView media = record.findViewById(R.id.photo_view);
        // The first record holds three media items, so the tapped row 2 is the last one.
        assertEquals(3, media.getAdapter().getItemCount());
        TestApp.tap(TestApp.row(media, 2).findViewById(R.id.iv));
        Intent open = TestApp.next(h);
        // The pager receives the zero-based position of the tapped item.
        assertEquals(2, open.getIntExtra("index", 0));

        PhotoAndVideoVpActivity a = TestApp.start(PhotoAndVideoVpActivity.class, open);
        // The title is the index plus one over the item count, so index 2 of 3 shows "3/3".
        assertEquals("3/3", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        // The same "3/3" text is also found by searching the whole window, not only the title
        // view.
        assertTrue(TestApp.texts(a.getWindow().getDecorView()).contains("3/3"));
    }

    @Test
    public void playerFromHomework() {
        TestApp.login();
        String work = "{\"id\":\"w03\",\"workname\":\"立定跳远\",\"reportstatuscode\":1,\"videopath\":\"files/demo.mp4\","
                + "\"videoimgpath\":\"files/demo.png\",\"classList\":[{\"id\":\"c01\",\"classname\":\"三年级一班\"}]}";
        TeacherWorkMoreActivity m = TestApp.start(TeacherWorkMoreActivity.class, new Intent().putExtra("jsonstr", work));
        // The first row of the work page's media list holds the work's video thumbnail.
        TestApp.tap(TestApp.row((RecyclerView) m.findViewById(R.id.recycler), 0).findViewById(R.id.iv));
        Intent play = TestApp.next(m);
        assertEquals(WorkVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the work's "videopath" value unchanged as its "url" extra.
        assertEquals("files/demo.mp4", play.getStringExtra("url"));
        WorkVideoActivity v = TestApp.start(WorkVideoActivity.class, play);
        // The player keeps running after start instead of closing itself.
        assertTrue(!v.isFinishing());
    }
}
