/*
 * Tests asking for a refund of paid order o2 and following it afterwards. The request screen shows
 * the order, sends the typed reason after the confirm dialog, and on success returns RESULT_OK and
 * closes; on a refusal it shows the server's message and stays open. The progress test edits the
 * canned detail into state 8 with a reason and an extra step in its status history, so the refund
 * screen has those to show.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Request a refund of a paid order, then follow it. */
@RunWith(AppTestRunner.class)
public class RefundTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void refundRequestIsSentAfterConfirm() {
        // as OrderMoreActivity's refund button opens it
        ReportRefundOrderActivity a = TestApp.start(ReportRefundOrderActivity.class,
                new Intent().putExtra("id", "o2").putExtra("orderclass", "2"));
        List<String> texts = TestApp.texts(a.getWindow().getDecorView());
        // The price text has a tab between the currency sign and the amount.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待使用", "羽毛球次卡", "¥\t60.00")));

        ((EditText) a.findViewById(R.id.why_refund_et)).setText("临时有事");
        TestApp.tap(a.findViewById(R.id.submit));
        TestApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Backend.Req r = Backend.last("appuserrefundcostNew.rest");
        assertEquals("o2", r.params.get("orderid"));
        assertEquals("临时有事", r.params.get("refundreason"));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refundProgressShowsStateAndReason() {
        // Three edits: state 6 becomes 8, a refundreason field follows refundflag, and a state-8
        // step with its own time is inserted before the state-6 step.
        TestApp.answer("getapporderinfobyid3.rest.json", TestApp.data("getapporderinfobyid3.rest.json")
                .replace("\"orderCurrentStatus\":\"6\"", "\"orderCurrentStatus\":\"8\"")
                .replace("\"refundflag\":1,", "\"refundflag\":1,\"refundreason\":\"临时有事\",")
                .replace("{\"status\":\"6\",", "{\"status\":\"8\",\"createtime\":\"2026-12-16 10:00:00\"},{\"status\":\"6\","));
        // as an order row in state 8 (refunding) opens it
        RefundOrderActivity a = TestApp.start(RefundOrderActivity.class,
                new Intent().putExtra("id", "o2").putExtra("contentid", "s1").putExtra("orderclass", "2"));
        List<String> texts = TestApp.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("退款中", "临时有事", "2026-12-16 10:00:00", "D0002")));
    }

    @Test
    public void refundRefusedShowsServerMessage() {
        // Code 501 makes the refund fail, and its msg is what the toast must show.
        TestApp.answer("appuserrefundcostNew.rest.json", "{\"code\":\"501\",\"msg\":\"已超过退款期限\"}");
        ReportRefundOrderActivity a = TestApp.start(ReportRefundOrderActivity.class,
                new Intent().putExtra("id", "o2").putExtra("orderclass", "2"));
        // No reason is typed here, yet the confirm dialog still appears and the request reaches
        // the server.
        TestApp.tap(a.findViewById(R.id.submit));
        TestApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("已超过退款期限", ShadowToast.getTextOfLatestToast());
        // A refusal leaves the screen open and sets no result.
        assertTrue(!a.isFinishing());
    }
}
