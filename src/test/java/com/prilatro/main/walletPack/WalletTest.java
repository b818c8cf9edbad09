/*
 * Covers the wallet opened from the My tab: the coupon and goods counts, the coupon lists with
 * their unused and used tabs, and a coupon's detail with its code image. Two more tests check
 * answers without data. Screens are reached through the intents the previous screen started. The
 * coupon lists are read through the activity's notuserFragment and userFragment fields.
 */
package com.prilatro.main.walletPack;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.main.myPack.MyFragmentTest;
import com.scwang.smartrefresh.header.MaterialHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Wallet overview from the My tab, coupon lists and a coupon's detail. */
@RunWith(AppTestRunner.class)
public class WalletTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewCountsThenCouponsThenDetail() {
        Hawk.put("isfirst", true);
        Main main = MyFragmentTest.tab();
        TestApp.tap(MyFragmentTest.my(main).getView().findViewById(R.id.rlWDQB));
        Intent open = TestApp.next(main, MyWalletActivity.class);
        MyWalletActivity w = TestApp.start(MyWalletActivity.class, open);
        assertEquals("优惠券 (共2张)", text(w, R.id.yhjshop_tv));
        assertEquals("兑换商品 (共1件)", text(w, R.id.repshop_tv));
        TestApp.tap(w.findViewById(R.id.mycard_yhj_click));
        Intent yhj = TestApp.next(w);

        MyWallectYHJActivity c = TestApp.start(MyWallectYHJActivity.class, yhj);
        // Both tabs request the coupon list with a type. Sorting the recorded type params and
        // taking the first checks that one request used type 1, whichever tab loaded first.
        assertEquals("1", Backend.requests().stream().filter(r -> r.path.equals("getappusercouponlist.rest"))
                .map(r -> r.params.get("type")).sorted().findFirst().get());
        assertEquals("未使用(2)", text(c, R.id.notuserselect));
        assertEquals("已使用/已过期(2)", text(c, R.id.userselect));
        // The unused tab's rows are read through its fragment's recycler. The first row opens
        // coupon c1 with type 1.
        RecyclerView list = c.notuserFragment.recycler;
        List<String> rows = TestApp.texts(list);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("城东体育馆10元代金券", "2026-12-31", "去使用")));
        TestApp.tap(list.getChildAt(0));
        Intent more = TestApp.next(c);
        assertEquals("c1", more.getStringExtra("id"));
        assertEquals(1, more.getIntExtra("type", 0));

        MyWallectYHJUserMoreActivity m = TestApp.start(MyWallectYHJUserMoreActivity.class, more);
        assertEquals("c1", Backend.last("getappuserconpondetailinfo.rest").params.get("id"));
        assertEquals("优惠码：YH10001", text(m, R.id.moneycode));
        assertEquals("有效时间:2026-12-01至2026-12-31", text(m, R.id.canuserTime));
        // The cast requires the code image to be a BitmapDrawable, and its bitmap must exist.
        assertNotNull(((BitmapDrawable) ((ImageView) m.findViewById(R.id.rcode)).getDrawable()).getBitmap());

        // Switching to the used tab shows the same coupon name, this time from that tab's own
        // list.
        TestApp.tap(c.findViewById(R.id.userselect));
        rows = TestApp.texts(c.userFragment.recycler);
        assertTrue(rows.toString(), rows.contains("城东体育馆10元代金券"));
    }

    /** No unused coupons: the first page answers code 200 without a list, and the unused tab shows no rows. */
    @Test
    public void noCouponsAnswerWithoutListShowsNoRows() {
        // The answer keeps code 200 but has no list field. The first page is requested, and the
        // adapter must hold zero items.
        TestApp.answer("getappusercouponlist.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"size\":0}");
        MyWallectYHJActivity c = TestApp.start(MyWallectYHJActivity.class);
        assertEquals("1", Backend.last("getappusercouponlist.rest").params.get("pageNumber"));
        assertEquals(0, c.notuserFragment.recycler.getAdapter().getItemCount());
    }

    /** The wallet opened while the backend answers its counts with an empty body: the refresh spinner ends. */
    @Test
    public void emptyCountsAnswerEndsTheRefresh() {
        // An empty body for the counts request. The refresh header must still end up GONE, which
        // shows the refresh finished despite the empty answer.
        TestApp.answer("getappusercouponinfo.rest.json", "");
        Hawk.put("isfirst", true);
        Main main = MyFragmentTest.tab();
        TestApp.tap(MyFragmentTest.my(main).getView().findViewById(R.id.rlWDQB));
        MyWalletActivity w = TestApp.start(MyWalletActivity.class, TestApp.next(main, MyWalletActivity.class));
        ViewGroup replace = w.findViewById(R.id.replace);
        View header = null;
        // Finds the header by type among replace's direct children. If none is there, header stays
        // null and the next assertion fails.
        for (int i = 0; i < replace.getChildCount(); i++) {
            if (replace.getChildAt(i) instanceof MaterialHeader) header = replace.getChildAt(i);
        }
        assertNotNull(header);
        assertEquals(View.GONE, header.getVisibility());
    }
}
