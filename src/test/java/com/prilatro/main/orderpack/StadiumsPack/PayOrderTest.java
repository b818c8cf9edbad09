/*
 * Drives the pay screen for an unpaid order, started with the extras the order list passes,
 * through a WeChat and then an Alipay sign request. setUp waits for the countdown thread to fill
 * the remaining-time label, since the screen first asks the server for the order's timeout. Both
 * payments end on the failure toast and open nothing; a last test checks that the success page
 * leads to the order's detail.
 */
package com.prilatro.main.orderpack.StadiumsPack;

import android.content.Intent;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.orderpack.neworderpack.OrderMoreActivity;
import com.prilatro.main.orderpack.neworderpack.OrderPaySurcessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Pay an unpaid order from the pay screen; the pay stand-in answers unpaid. */
@RunWith(AppTestRunner.class)
public class PayOrderTest {
    StadiumsPayMentActivity a;

    @Before
    public void setUp() throws Exception {
        TestApp.routes();
        TestApp.login();
        // as OrderAdapter opens it for an unpaid order
        a = TestApp.start(StadiumsPayMentActivity.class, new Intent().putExtra("id", "o1").putExtra("orderclass", "2")
                .putExtra("createtime", "2026-12-16 09:00:00").putExtra("ordercode", "D0001").putExtra("cost", "30.00")
                .putExtra("title", "羽毛球次卡").putExtra("shopId", "s1").putExtra("orderCost", "30.00").putExtra("num", "1"));
        // Without this wait the time assertion would race the background countdown.
        TestApp.until(() -> ((TextView) a.findViewById(R.id.time_tv)).getText().length() > 0); // set by the countdown thread
    }

    @Test
    public void wechatThenAlipayAskTheServerToSignAndShowUnpaid() {
        // The timeout request carries the order's createtime extra unchanged.
        assertEquals("2026-12-16 09:00:00", Backend.last("getappordertimeout.rest").params.get("createtime"));
        assertEquals("30.00", ((TextView) a.findViewById(R.id.coast_tv)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.time_tv)).getText().toString().startsWith("剩余支付时间：1"));

        TestApp.tap(a.findViewById(R.id.tvSubmit));
        Backend.Req wx = Backend.last("getapppaysigncode.rest");
        assertEquals("1", wx.params.get("type"));
        // The fee is sent in hundredths: cost 30.00 times 100 gives 3000.
        assertEquals("3000", wx.params.get("total_fee"));
        assertEquals("o1", wx.params.get("orderid"));
        // The toast joins a failure prefix, the result code -1 and the payment's message.
        assertEquals("支付失败-1pay service not available", ShadowToast.getTextOfLatestToast());

        // Choosing Alipay switches the method, so the same submit button then signs with type 2.
        TestApp.tap(a.findViewById(R.id.ZfbPayBtn));
        TestApp.tap(a.findViewById(R.id.tvSubmit));
        Backend.Req ali = Backend.last("getapppaysigncode.rest");
        assertEquals("2", ali.params.get("type"));
        assertEquals("D0001", ali.params.get("out_trade_no"));
        assertEquals("支付失败-1pay service not available", ShadowToast.getTextOfLatestToast());
        // A failed payment must not open the success page or any other screen.
        assertNull(TestApp.next(a));
    }

    @Test
    public void wechatPayIsForTheOrderCode() {
        TestApp.tap(a.findViewById(R.id.tvSubmit));
        assertEquals("D0001", Backend.last("getapppaysigncode.rest").params.get("out_trade_no"));
    }

    @Test
    public void successPageLeadsToTheOrder() {
        // as a paid (or free) order opens it
        OrderPaySurcessActivity s = TestApp.start(OrderPaySurcessActivity.class, new Intent().putExtra("id", "o1")
                .putExtra("orderclass", "2").putExtra("titleName", "羽毛球次卡").putExtra("orderCost", "30.00"));
        // This is the label shown for orderclass 2.
        assertEquals("您已成功预订该场馆", ((TextView) s.findViewById(R.id.type_tv)).getText().toString());
        TestApp.tap(s.findViewById(R.id.seeMore));
        Intent more = TestApp.next(s);
        assertEquals(OrderMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("o1", more.getStringExtra("id"));
    }
}
