/*
 * Covers the order detail screen, the voucher QR code screen it opens, and the unpaid-order
 * countdown. The detail loads order o2 by id and lists its state, voucher holders and refund
 * action; a holder's code button opens the code screen with that holder's QR value. The unpaid
 * helper rewrites the canned detail into an order awaiting payment with a short timeout, so one
 * test watches it expire into a deletable order and another swaps the answer mid-countdown so a
 * refresh shows it paid and the countdown thread ends.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An order's detail, and a member's voucher QR code. */
@RunWith(AppTestRunner.class)
public class OrderMoreTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void detailThenVoucherCode() {
        // as an order row opens it
        OrderMoreActivity a = TestApp.start(OrderMoreActivity.class,
                new Intent().putExtra("id", "o2").putExtra("contentid", "s1").putExtra("orderclass", "2"));
        assertEquals("o2", Backend.last("getapporderinfobyid3.rest").params.get("id"));
        List<String> texts = TestApp.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待使用", "订单编号：D0002", "付款时间：2026-12-15 09:05:00",
                "共2张", "李明", "剩余3次", "退款")));

        RecyclerView people = a.findViewById(R.id.people_recycler);
        TestApp.tap(people.getChildAt(0).findViewById(R.id.seek_code));
        Intent code = TestApp.next(a);
        assertEquals(OrderCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("Q1001", code.getStringExtra("qrcode"));

        OrderCodeActivity c = TestApp.start(OrderCodeActivity.class, code);
        assertEquals("羽毛球次卡", ((TextView) c.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("剩余3次", ((TextView) c.findViewById(R.id.workcount_tv)).getText().toString());
        // The code screen must draw a bitmap from the QR value, not leave the image empty.
        assertNotNull(((BitmapDrawable) ((ImageView) c.findViewById(R.id.rcode_iv)).getDrawable()).getBitmap());
    }

    /** An unpaid order whose payment time runs out on this screen, with timeout seconds to pay. */
    private OrderMoreActivity unpaid(int timeout) {
        // Status 6 becomes 5 and timeout 0 becomes the given seconds times 1000, so unpaid(1)
        // gives a 1000 ms window.
        TestApp.answer("getapporderinfobyid3.rest.json", TestApp.data("getapporderinfobyid3.rest.json")
                .replace("\"orderCurrentStatus\":\"6\"", "\"orderCurrentStatus\":\"5\"")
                .replace("\"timeout\":0", "\"timeout\":" + timeout * 1000));
        return TestApp.start(OrderMoreActivity.class,
                new Intent().putExtra("id", "o2").putExtra("contentid", "s1").putExtra("orderclass", "2"));
    }

    @Test
    public void timedOutOrderIsDeletedNotCancelled() {
        OrderMoreActivity a = unpaid(1);
        TextView state = a.findViewById(R.id.type_tv);
        // Waits for the countdown to run out and relabel the order as cancelled.
        TestApp.until(() -> "已取消".equals(state.getText().toString()));
        assertEquals("删除订单", ((TextView) a.findViewById(R.id.select_order)).getText().toString());
        Backend.clear();
        // After expiry the action button deletes: the delete route gets id o2 and the cancel route
        // is never called, which the clear above makes checkable.
        TestApp.tap(a.findViewById(R.id.select_order));
        TestApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("o2", Backend.last("deleteappuserorderinfo_2.rest").params.get("id"));
        assertNull(Backend.last("appuserrefusedorder_2.rest"));
    }

    @Test
    public void orderPaidDuringCountdownStaysPaid() {
        // The untouched canned detail, in status 6, is kept to serve later as the paid answer.
        String paid = TestApp.data("getapporderinfobyid3.rest.json");
        OrderMoreActivity a = unpaid(5);
        TextView state = a.findViewById(R.id.type_tv);
        assertEquals("待付款", state.getText().toString());
        // Kept so the test can wait for this very thread to end after the refresh.
        Thread countdown = a.timethread;
        // paid meanwhile, then pulled to refresh
        TestApp.answer("getapporderinfobyid3.rest.json", paid);
        a.replace.autoRefresh();
        TestApp.settle();
        // The thread ending shows the refresh to a paid state stopped the countdown.
        TestApp.until(() -> !countdown.isAlive());
        assertEquals("待使用", state.getText().toString());
        // The refund button is shown once the order is in the paid state.
        assertTrue(a.findViewById(R.id.report_order).isShown());
    }
}
