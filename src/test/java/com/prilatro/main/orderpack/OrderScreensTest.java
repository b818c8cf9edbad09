/*
 * Checks that each remaining order screen of the My tab requests its own slice of orders and lists
 * the canned rows, and that the refund progress screen lists every message. The to-use and refund
 * screens share the order-list route, told apart by its tab parameter, while match orders use a
 * separate paged route.
 */
package com.prilatro.main.orderpack;

import android.app.Activity;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.VenuePack.RefundVenueLoadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The other entries of the My tab: orders to use, refunds, match orders. */
@RunWith(AppTestRunner.class)
public class OrderScreensTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    /**
     * Every screen tested here keeps its list under the same view id, so one helper reads them
     * all.
     */
    private static List<String> rows(Activity a) {
        return TestApp.texts(a.findViewById(R.id.recycler));
    }

    @Test
    public void eachScreenAsksForItsOrders() {
        Activity a = TestApp.start(NotUseOrderActivity.class);
        assertEquals("3", Backend.last("getappmyorderlist3.rest").params.get("tab"));
        assertTrue(rows(a).contains("少儿游泳班"));

        a = TestApp.start(RefundAllActivity.class);
        assertEquals("5", Backend.last("getappmyorderlist3.rest").params.get("tab"));
        assertTrue(rows(a).contains("少儿游泳班"));

        a = TestApp.start(MatchOrderActivity.class);
        // Match orders start from page 1 rather than being filtered by a tab.
        assertEquals("1", Backend.last("getapporderinfobyid4.rest").params.get("pageNumber"));
        assertTrue(rows(a).toString(), rows(a).containsAll(Arrays.asList("城市跳绳赛", "少年组", "2026-12-26 09:00", "待使用")));
    }

    @Test
    public void refundProgressShowsEachMessage() {
        Activity a = TestApp.start(RefundVenueLoadActivity.class);
        // Only membership is checked, so the order the messages appear in is not tested.
        assertTrue(rows(a).toString(), rows(a).containsAll(Arrays.asList("哈哈1", "哈哈4", "哈哈3", "哈哈2")));
    }
}
