/*
 * Follows a meetup from the user's own list into its detail screen and checks what the detail
 * shows and sends: sign-up, comments, the signed-up users, the countdown, and the comment sheet's
 * report and delete actions. openMeetup does the shared part. It wires the answers, logs in, opens
 * the list, taps the first meetup and starts AboutsShakyActivity from that tap's intent. It lets
 * the main looper run a second after each start so the answers are on screen. The detail is opened
 * with id m1, while the comment requests carry t1.
 */
package com.prilatro.main.aboutsports;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.home.Comment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class AboutsMyListActivityTest {
    AboutsShakyActivity openMeetup() {
        TestApp.routes();
        TestApp.login();
        AboutsMyListActivity mine = TestApp.start(AboutsMyListActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView rows = mine.findViewById(R.id.recycler);
        assertTrue(TestApp.texts(rows).contains("周六羽毛球约战"));
        TestApp.tap(rows.getChildAt(0));
        Intent open = TestApp.next(mine);
        assertEquals("m1", open.getStringExtra("id"));
        AboutsShakyActivity meetup = TestApp.start(AboutsShakyActivity.class, open);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return meetup;
    }

    @Test
    public void myMeetupShowsDetailCommentsAndTakesSignUpAndComment() {
        AboutsShakyActivity meetup = openMeetup();
        List<String> texts = TestApp.texts(meetup.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("城东体育馆") && texts.contains("25元/人") && texts.contains("几点集合？")
                && texts.contains("已报名用户\t3/8"));
        assertEquals("t1", Backend.last("getappteamsportcommentlist.rest").params.get("id"));

        // Sign-up needs isunderstan ticked first; signUpNeedsTheTermsAccepted checks the refusal
        // when it is not.
        TestApp.tap(meetup.findViewById(R.id.isunderstan));
        assertTrue(((CheckBox) meetup.findViewById(R.id.isunderstan)).isChecked());
        TestApp.tap(meetup.findViewById(R.id.goreport));
        assertEquals("m1", Backend.last("addappteamsportuserreport.rest").params.get("id"));

        TestApp.tap(meetup.findViewById(R.id.ivComment));
        Intent form = TestApp.next(meetup);
        assertEquals(Comment.class.getName(), form.getComponent().getClassName());
        // The comment form is started from the detail's intent and must post the typed text
        // together with the comment id t1.
        Comment comment = TestApp.start(Comment.class, form);
        ((android.widget.EditText) comment.findViewById(R.id.etComment)).setText("我带两支球拍");
        TestApp.tap(comment.findViewById(R.id.tvSubmit));
        Backend.Req sent = Backend.last("addappteamsportcommnet.rest");
        assertEquals("我带两支球拍", sent.params.get("content"));
        assertEquals("t1", sent.params.get("id"));
    }

    @Test
    public void signedUpUsersShowWithTheirNames() {
        AboutsShakyActivity meetup = openMeetup();
        TestApp.tap(meetup.findViewById(R.id.seeMoreUser));
        AboutsHaveUser users = TestApp.start(AboutsHaveUser.class, TestApp.next(meetup));
        assertEquals("m1", Backend.last("getappteamsportuserlist.rest").params.get("teamsportid"));
        for (String name : new String[]{"跑者小林", "篮球阿强"}) {
            TextView shown = TestApp.find(users.findViewById(R.id.recycler_view), name);
            // A name counts as shown only if it has been laid out with a width and its first line
            // is not cut short by ellipsis.
            assertTrue(name, shown != null && shown.getWidth() > 0 && shown.getLayout().getEllipsisCount(0) == 0);
        }
    }

    @Test
    public void signUpNeedsTheTermsAccepted() {
        AboutsShakyActivity meetup = openMeetup();
        // Clearing the recorded requests first means the null check below only sees what this tap
        // sent.
        Backend.clear();
        TestApp.tap(meetup.findViewById(R.id.goreport));
        assertEquals("请先同意", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("addappteamsportuserreport.rest"));
    }

    @Test
    public void signUpCountdownShowsTheTimeLeft() {
        AboutsShakyActivity meetup = openMeetup();
        TextView left = meetup.findViewById(R.id.havetime);
        // The countdown text is filled in after the screen opens, so the code waits for it before
        // checking that it is visible.
        TestApp.until(() -> left.getText().toString().startsWith("报名截止还有"));
        assertTrue(left.getText().toString(), left.isShown() && left.getText().toString().startsWith("报名截止还有"));
    }

    @Test
    public void aCommentCanBeReported() {
        AboutsShakyActivity meetup = openMeetup();
        RecyclerView comments = meetup.findViewById(R.id.message);
        // The comment row's app_bar_layout opens an action sheet. "举报" in that sheet opens a
        // report dialog, and its submit sends appuserreport.
        TestApp.tap(TestApp.row(comments, 0).findViewById(R.id.app_bar_layout));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        TestApp.tap(TestApp.find(sheet.getWindow().getDecorView(), "举报"));
        Dialog report = ShadowDialog.getLatestDialog();
        TestApp.tap(report.findViewById(R.id.tvSubmit));
        assertNotNull(Backend.last("appuserreport.rest"));
    }

    @Test
    public void ownCommentOffersDelete() {
        // The comment list answer is rewritten so comment tc1 carries uid u1001. With that uid,
        // the sheet for the comment must offer "删除".
        TestApp.answer("getappteamsportcommentlist.rest.json", TestApp.data("getappteamsportcommentlist.rest.json").replace("\"id\":\"tc1\"", "\"id\":\"tc1\",\"uid\":\"u1001\""));
        AboutsShakyActivity meetup = openMeetup();
        TestApp.tap(TestApp.row(meetup.findViewById(R.id.message), 0).findViewById(R.id.app_bar_layout));
        TextView delete = TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertNotNull(delete);
    }
}
