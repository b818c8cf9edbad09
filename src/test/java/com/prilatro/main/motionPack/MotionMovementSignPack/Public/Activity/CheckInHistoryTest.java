/*
 * A student's check-in history screen is opened from intent extras. It first loads the days that
 * have records, then loads the record of the day its stubbed reply leads to, with its comments. A
 * comment typed and sent is checked against the record id and the ctype extra. The second test
 * answers the record request with an error and checks that the server's message becomes a toast.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Public.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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

/** A student's check-in history: marked days, the last day's record and its comments, a new comment. */
@RunWith(AppTestRunner.class)
public class CheckInHistoryTest {
    @Test
    public void historyAndComment() {
        TestApp.login();
        MotionMovementSignhistoryMoreActivity a = TestApp.start(MotionMovementSignhistoryMoreActivity.class, new Intent()
                .putExtra("taskid", "p02").putExtra("studentid", "st01").putExtra("uid", "st01")
                .putExtra("ctype", "2").putExtra("sportClass", "2"));
        // The day list is asked for by task id, and the day sent in the record request comes from
        // that reply, not from the intent.
        assertEquals("p02", Backend.last("appGetStudentPunchCardHistoryDate.rest").params.get("taskid"));
        assertEquals("2026-12-15", Backend.last("appGetStudentPunchCardHistoryInfo.rest").params.get("times"));
        assertEquals("李小明", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.comment_rv);
        // The two comments of the stubbed record fill the list, and the second row holds the
        // expected comment text.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(TestApp.texts(TestApp.row(rv, 1)).contains("坚持得很好"));

        ((EditText) a.findViewById(R.id.input_et)).setText("加油");
        // Sending posts the comment against record h01 from the loaded record, with the ctype
        // extra passed through unchanged as 2.
        TestApp.tap(a.findViewById(R.id.send_btn));
        Backend.Req sent = Backend.last("addStudentPunchCardComment.rest");
        assertEquals("h01", sent.params.get("id"));
        assertEquals("加油", sent.params.get("content"));
        assertEquals("2", sent.params.get("ctype"));
        assertEquals("发送成功", Campus.toast());
    }

    @Test
    public void dayWithoutRecordShowsItsMessage() {
        TestApp.login();
        // The record request is answered with code 500 and a message, so the screen shows the
        // message as a toast; the day list still loads, and the same day is requested.
        TestApp.answer("appGetStudentPunchCardHistoryInfo.rest.json", "{\"code\":\"500\",\"msg\":\"记录不存在\"}");
        MotionMovementSignhistoryMoreActivity a = TestApp.start(MotionMovementSignhistoryMoreActivity.class, new Intent()
                .putExtra("taskid", "p02").putExtra("studentid", "st01").putExtra("uid", "st01")
                .putExtra("ctype", "2").putExtra("sportClass", "2"));
        assertEquals("2026-12-15", Backend.last("appGetStudentPunchCardHistoryInfo.rest").params.get("times"));
        assertEquals("记录不存在", Campus.toast());
        // Even after the error the comment list's adapter reports one item.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.comment_rv)).getAdapter().getItemCount());
    }
}
