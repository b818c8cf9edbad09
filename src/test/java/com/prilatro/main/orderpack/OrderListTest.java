/*
 * Exercises the all-orders screen opened on its second page, whose list requests tab 2 of the
 * order list. setUp starts the screen and keeps its fragment's recycler, so each test can tap a
 * row or a button inside it by child index. The tests cover each row action opening its screen,
 * paging, switching tabs by title, and cancel and delete confirmations reaching the server.
 */
package com.prilatro.main.orderpack;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.orderpack.StadiumsPack.StadiumsPayMentActivity;
import com.prilatro.main.orderpack.neworderpack.OrderMoreActivity;
import com.prilatro.main.orderpack.neworderpack.ReportRefundOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders by state, and the actions on a row. */
@RunWith(AppTestRunner.class)
public class OrderListTest {
    AllOrderActivity a;
    RecyclerView list;

    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
        // selectpage is a page index, 1 here, while the request made for that page carries tab 2,
        // as the first test checks.
        a = TestApp.start(AllOrderActivity.class, new Intent().putExtra("selectpage", 1));
        list = a.fragment2.recycler;
    }

    /**
     * Child indexes match adapter positions only while the list is unscrolled, which holds for
     * every test here.
     */
    private android.view.View row(int i, int id) {
        return list.getChildAt(i).findViewById(id);
    }

    @Test
    public void tabShowsOrdersWithTheirActions() {
        assertEquals("2", Backend.last("getappmyorderlist3.rest").params.get("tab"));
        List<String> texts = TestApp.texts(list);
        // Passing the texts as the message prints the whole list when the check fails.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("待付款", "去付款", "待使用", "退款", "交易完成", "评价", "少儿游泳班")));

        TestApp.tap(row(0, R.id.topay_tv));
        Intent pay = TestApp.next(a);
        assertEquals(StadiumsPayMentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o1", pay.getStringExtra("id"));

        TestApp.tap(row(1, R.id.seecode_tv));
        assertEquals(ReportRefundOrderActivity.class.getName(), TestApp.next(a).getComponent().getClassName());

        // Tapping the row itself, not one of its buttons, opens the order detail for that row's
        // id.
        TestApp.tap(list.getChildAt(2));
        Intent more = TestApp.next(a);
        assertEquals(OrderMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("o3", more.getStringExtra("id"));
    }

    @Test
    public void aNextPageOfOrdersReportsAllItsRows() {
        // Template for one order row; the two %s slots take the id and the card name, so the two
        // orders built from it differ only there.
        String order = "{\"id\":\"%s\",\"orderCurrentStatus\":\"7\",\"orderclass\":\"2\",\"cost\":\"20.00\",\"num\":\"1\","
                + "\"orderdetail\":{\"title\":\"城西网球场\",\"cardname\":\"%s\",\"singlecost\":20,\"num\":\"1\"}}";
        TestApp.answer("getappmyorderlist3.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":{\"jsonorderArray\":["
                + String.format(order, "o4", "网球单次") + "," + String.format(order, "o5", "网球次卡") + "]}}");
        List<Integer> inserted = TestApp.inserted(list);
        // Load-more is driven on the refresh layout directly instead of by scrolling; settle then
        // lets the request and the insertion finish.
        a.fragment2.replace.autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("getappmyorderlist3.rest").params.get("pageNumber"));
        // Start position 3, count 2: the first page had three rows, so the new orders land at
        // positions 3 and 4, which is why row 4 shows the second one's card name.
        assertEquals(java.util.Arrays.asList(3, 2), inserted);
        assertTrue(TestApp.texts(TestApp.row(list, 4)).contains("网球次卡"));
    }

    @Test
    public void eachStateHasItsTab() {
        // A second screen started without selectpage; tapping the review title moves its pager to
        // index 3.
        AllOrderActivity all = TestApp.start(AllOrderActivity.class);
        TestApp.tap(TestApp.find(all.vptitle, "评价"));
        assertEquals(3, all.vp.getCurrentItem());
    }

    @Test
    public void cancelAfterConfirmReachesServerAndReloads() {
        // Clearing recorded requests lets the final check prove that the list was requested again
        // after the cancel.
        Backend.clear();
        TestApp.tap(row(0, R.id.cancel_tv));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        TestApp.tap(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("o1", Backend.last("appuserrefusedorder_2.rest").params.get("orderid"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.last("getappmyorderlist3.rest") != null);
    }

    @Test
    public void deleteRefusedByServerShowsItsMessage() {
        // On row 2 the same button sends a delete, with the order id under key id rather than
        // orderid.
        TestApp.tap(row(2, R.id.cancel_tv));
        TestApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("o3", Backend.last("deleteappuserorderinfo_2.rest").params.get("id"));
        // The expected toast is the message from the delete response, so the screen shows the
        // server's text when it refuses.
        assertEquals("no data for deleteappuserorderinfo_2.rest", ShadowToast.getTextOfLatestToast());
    }
}
