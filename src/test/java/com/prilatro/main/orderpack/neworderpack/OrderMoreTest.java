package com.prilatro.main.orderpack.neworderpack;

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

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 3: an order's detail, and a member's voucher QR code. */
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
        assertNotNull(((BitmapDrawable) ((ImageView) c.findViewById(R.id.rcode_iv)).getDrawable()).getBitmap());
    }
}
