/*
 * Covers the exchanged-goods order list reached from the wallet, and an order's detail screen. The
 * default list data gives a first order with a confirm-receipt action and a second with review and
 * delete actions. Confirm and cancel both go through an alert dialog whose positive button sends
 * the status change. The check then reads the order id the Backend recorded.
 */
package com.prilatro.main.walletPack;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.home.Comment;
import com.prilatro.main.energyTree.MyReplaceShopActivity;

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

/** Exchanged goods from the wallet: the list, confirming receipt, review, and an order's detail. */
@RunWith(AppTestRunner.class)
public class ExchangedGoodsTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void listConfirmReceiptAndReview() {
        MyWalletActivity w = TestApp.start(MyWalletActivity.class);
        TestApp.tap(w.findViewById(R.id.mycard_repshop_click));
        MyReplaceShopActivity a = TestApp.start(MyReplaceShopActivity.class, TestApp.next(w));
        RecyclerView list = a.findViewById(R.id.recycler);
        List<String> texts = TestApp.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("运动水杯", "300g", "已发货", "确认收货", "跳绳", "已收货", "删除订单")));

        // Cleared before confirming, so the list request found afterwards proves the list reloads
        // after the status change rather than counting the load at start.
        Backend.clear();
        TestApp.tap(list.getChildAt(0).findViewById(R.id.select_order));
        TestApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("g1", Backend.last("editappordertoreceivedstatus.rest").params.get("id"));
        assertTrue(Backend.last("getapporderlist.rest") != null);

        // The second row's report_order opens Comment, passing that order's id as orderid.
        TestApp.tap(list.getChildAt(1).findViewById(R.id.report_order));
        Intent review = TestApp.next(a);
        assertEquals(Comment.class.getName(), review.getComponent().getClassName());
        assertEquals("g2", review.getStringExtra("orderid"));

        // Tapping the first row itself opens that order's detail, passing its id.
        TestApp.tap(list.getChildAt(0));
        assertEquals("g1", TestApp.next(a).getStringExtra("id"));
    }

    @Test
    public void detailShowsShippingAndConfirmsReceipt() {
        MyCommodityMoreActivity m = TestApp.start(MyCommodityMoreActivity.class, new Intent().putExtra("id", "g1"));
        List<String> texts = TestApp.texts(m.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("李明", "城东区体育路1号", "运单号：SF1234567", "订单编号：E0001", "已发货")));
        TestApp.tap(m.findViewById(R.id.select_order));
        TestApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("g1", Backend.last("editappordertoreceivedstatus.rest").params.get("id"));
    }

    @Test
    public void cancelRefusedShowsServerMessage() {
        // Rewrites status objects with value 1 to 0, which turns select_order into the cancel
        // action. The cancel request then has no data, so its failure text appears as a toast.
        TestApp.answer("getapporderlist.rest.json",
                TestApp.data("getapporderlist.rest.json").replace("{\"status\":\"1\"}", "{\"status\":\"0\"}"));
        MyReplaceShopActivity a = TestApp.start(MyReplaceShopActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        assertEquals("取消订单", ((TextView) list.getChildAt(0).findViewById(R.id.select_order)).getText().toString());
        TestApp.tap(list.getChildAt(0).findViewById(R.id.select_order));
        TestApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("no data for editappordertocancelstatus.rest", ShadowToast.getTextOfLatestToast());
    }
}
