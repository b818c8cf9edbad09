/*
 * Exercises the stadium screens against the stub backend. It covers the stadium home with its
 * quick booking and list links, the region and type filters, and the search. It also covers the
 * stadium detail with its cards, reviews, share and navigation, and booking a card or a ground
 * time slot. Tests usually start the next screen from the intent the previous one recorded, then
 * check both the request parameters and the extras passed on. Several tests replace one stub
 * answer through TestApp.answer, often the stored data edited, to reach cases such as no sports,
 * no regions, no share link or a day without grounds.
 */
package com.prilatro.main.stadiumsPack;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.orderpack.StadiumsPack.ReportStadiumsOrderActivity;
import com.prilatro.main.orderpack.StadiumsPack.ReportStadiumsYardOrderActivity;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.AllSevaluateActivity;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsMoreActivity;
import com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack.StadiumsPackageYardActivity;
import com.prilatro.main.stadiumsPack.StadiumsSelectPack.StadiumsReserveListActivity;
import com.prilatro.main.stadiumsPack.StadiumsSelectPack.StadiumsReserveSearchListActivity;
import com.prilatro.main.stadiumsPack.StadiumsSelectPack.StadiumsReserveSortListActivity;
import com.prilatro.main.stadiumsPack.StadiumsSelectPack.StadiumsSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class StadiumsTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    /** The stadium home, the filtered list, the search and the quick booking list. */
    @Test
    public void browseAndFindStadium() {
        StadiumsSelectActivity home = TestApp.start(StadiumsSelectActivity.class);
        VenueScreens.idle();
        VenueScreens.shows(home, "滨海体育馆");
        // With no sport picked, quick booking passes class id 10 from the stub data; the sort list
        // started from that intent must send the same id.
        TestApp.tap(home.findViewById(R.id.quick_buy_btn));
        Intent quick = TestApp.next(home);
        assertEquals(StadiumsReserveSortListActivity.class.getName(), quick.getComponent().getClassName());
        assertEquals("10", quick.getStringExtra("classid"));
        // "查看全部" lies in item_main_title.xml (P0203's layout), still a bare View of no size: clicked, not tapped
        TestApp.tap(home.findViewById(R.id.seeAll_btn));
        assertEquals(StadiumsReserveListActivity.class.getName(), TestApp.next(home).getComponent().getClassName());

        StadiumsReserveSortListActivity fast = TestApp.start(StadiumsReserveSortListActivity.class, quick);
        VenueScreens.idle();
        // The fast list must forward the classid extra it was started with.
        assertEquals("10", Backend.last("appgetstadiumfastquery.rest").params.get("classid"));
        VenueScreens.shows(fast, "海河游泳馆");

        StadiumsReserveListActivity list = TestApp.start(StadiumsReserveListActivity.class);
        VenueScreens.idle();
        VenueScreens.shows(list, "海河游泳馆");
        TestApp.tap(list.findViewById(R.id.address_select_btn));
        // VenueScreens.click picks the region by its text inside the open address filter; that
        // region's id in the stub data, 2, is sent as regionid.
        VenueScreens.click(list.findViewById(R.id.address_sll), "和平区");
        VenueScreens.idle();
        assertEquals("2", Backend.last("appgetstadiumlist2_4_0.rest").params.get("regionid"));

        StadiumsReserveSearchListActivity search = TestApp.start(StadiumsReserveSearchListActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("海河");
        TestApp.tap(search.findViewById(R.id.tvSearch));
        VenueScreens.idle();
        assertEquals("海河", Backend.last("appgetstadiumlist2_4_0.rest").params.get("keyword"));
        VenueScreens.shows(search, "海河游泳馆");
    }

    @Test
    public void emptySearchIsRefused() {
        StadiumsReserveSearchListActivity search = TestApp.start(StadiumsReserveSearchListActivity.class);
        // Clears the recorded requests, so the null check below only sees what the empty search
        // tap caused.
        Backend.clear();
        TestApp.tap(search.findViewById(R.id.tvSearch));
        assertEquals("请输入要搜索的场馆", VenueScreens.toast());
        assertNull(Backend.last("appgetstadiumlist2_4_0.rest"));
    }

    /** A stadium home whose answer lists no sports still shows its stadiums, and the project picker opens without an error. */
    @Test
    public void stadiumHomeWithoutSports() {
        // Starts from the stored answer and removes only res.sportlist, so the rest of the home is
        // the same as in the other tests.
        JSONObject answer = JSON.parseObject(TestApp.data("getAppStadiumAndBanner.rest.json"));
        answer.getJSONObject("res").remove("sportlist");
        TestApp.answer("getAppStadiumAndBanner.rest.json", answer.toJSONString());
        StadiumsSelectActivity home = TestApp.start(StadiumsSelectActivity.class);
        VenueScreens.idle();
        VenueScreens.shows(home, "滨海体育馆");
        TestApp.tap(home.findViewById(R.id.project_tv));
        // The picker must open and no toast may appear, so a missing sport list has to be handled
        // as an empty one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(VenueScreens.toast());
    }

    /** The stadium home's project picker offers each sport's kinds from its answer, and quick booking takes the one picked. */
    @Test
    public void stadiumProjectPickerOffersAnsweredKinds() {
        StadiumsSelectActivity home = TestApp.start(StadiumsSelectActivity.class);
        VenueScreens.idle();
        TestApp.tap(home.findViewById(R.id.project_tv));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View kind = TestApp.find(dialog, "羽毛球");
        assertTrue(TestApp.texts(dialog).toString(), kind != null);
        while (!kind.hasOnClickListeners()) kind = (View) kind.getParent();
        // The kind's label need not be clickable itself, so the loop above climbs to the nearest
        // parent with a click listener.
        TestApp.tap(kind);
        TestApp.tap(dialog.findViewById(R.id.tvSubmit));
        TestApp.tap(home.findViewById(R.id.quick_buy_btn));
        // The picked kind's class id, 11 in the stub data, must reach the quick booking intent;
        // next is filtered to the sort list class.
        assertEquals("11", TestApp.next(home, StadiumsReserveSortListActivity.class).getStringExtra("classid"));
    }

    /** With no region list (an empty answer) a type still filters the list. */
    @Test
    public void typeFilterWorksWithoutRegionList() {
        // An empty body gives the region request no data; the type filter must still be built and
        // work.
        TestApp.answer("appgetregionlist.rest.json", "");
        StadiumsReserveListActivity list = TestApp.start(StadiumsReserveListActivity.class);
        VenueScreens.idle();
        TestApp.tap(list.findViewById(R.id.type_select_btn));
        VenueScreens.click(list.findViewById(R.id.type_sll), "水上");
        VenueScreens.idle();
        // The type option picked by its text sends its stub id, 20, as sportclass.
        assertEquals("20", Backend.last("appgetstadiumlist2_4_0.rest").params.get("sportclass"));
    }

    /** The detail with its cards, coaches and reviews, then all reviews. */
    @Test
    public void viewStadiumAndReviews() {
        StadiumsMoreActivity more = TestApp.start(StadiumsMoreActivity.class, new Intent().putExtra("id", "s1"));
        VenueScreens.idle();
        // shows takes several texts at once: the name, address, a card, a coach, the review count
        // and a reviewer.
        VenueScreens.shows(more, "滨海体育馆", "滨海新区中心路1号", "羽毛球次卡", "王教练", "2条评价", "张三");
        TestApp.tap(more.findViewById(R.id.seeAll));
        Intent all = TestApp.next(more);
        // The all-reviews intent must carry the same stadium id.
        assertEquals("s1", all.getStringExtra("id"));
        AllSevaluateActivity reviews = TestApp.start(AllSevaluateActivity.class, all);
        VenueScreens.idle();
        VenueScreens.shows(reviews, "李四");
    }

    @Test
    public void detailServerErrorIsShown() throws Exception {
        // withoutData runs the block while the detail endpoint has no answer, as the expected
        // toast naming that endpoint shows.
        TestApp.withoutData(new Runnable() {
            @Override
            public void run() {
                TestApp.start(StadiumsMoreActivity.class, new Intent().putExtra("id", "s1"));
                assertEquals("no data for appgetstadiuminfonew3.rest", VenueScreens.toast());
            }
        });
    }

    /** A venue whose image is empty still opens the share board. */
    @Test
    public void shareWithoutImageShowsBoard() {
        // Only the share link is filled in and the image stays empty, so the share board must open
        // with the link alone.
        TestApp.answer("appgetstadiuminfonew3.rest.json",
                TestApp.data("appgetstadiuminfonew3.rest.json").replace("\"linkurl\":\"\"", "\"linkurl\":\"https://share/s1\""));
        StadiumsMoreActivity more = TestApp.start(StadiumsMoreActivity.class, new Intent().putExtra("id", "s1"));
        VenueScreens.idle();
        TestApp.tap(more.findViewById(R.id.linFilter));
        // until keeps checking until a dialog exists, since the board may appear after the tap
        // returns.
        TestApp.until(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull("no share board", ShadowDialog.getLatestDialog());
        assertTrue(VenueScreens.dialogTexts().contains("微信"));
    }

    /** The detail's 导航: no map app gives a hint only; Baidu Map routes from where the user is. */
    @Test
    public void navigateToStadium() {
        StadiumsMoreActivity more = TestApp.start(StadiumsMoreActivity.class, new Intent().putExtra("id", "s1"));
        VenueScreens.idle();
        TestApp.tap(more.findViewById(R.id.loca_address_bottom_tv));
        // With no map app installed only the hint toast appears, and no empty menu of map choices
        // may be left showing.
        assertEquals("请安装百度地图或高德地图!", VenueScreens.toast());
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue("no empty menu", menu == null || !menu.isShowing());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        baidu.applicationInfo = new ApplicationInfo();
        baidu.applicationInfo.packageName = baidu.packageName;
        // Installing a package with that name into the shadow package manager makes the detail
        // offer its navigation entry in the menu.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        TestApp.tap(more.findViewById(R.id.loca_address_bottom_tv));
        VenueScreens.clickInDialog("使用百度地图导航");
        Uri route = TestApp.next(more).getData();
        // The destination holds the stadium's coordinates and address from the stub. The origin
        // must not contain the stadium's latitude, so the route starts from the user's own
        // position.
        assertEquals("latlng:39.01,117.71|name:滨海新区中心路1号", route.getQueryParameter("destination"));
        assertFalse(route.getQueryParameter("origin"), route.getQueryParameter("origin").contains("39.01"));
    }

    /** One stadium card goes to the order screen with its price and count. */
    @Test
    public void buyStadiumCard() {
        StadiumsMoreActivity more = TestApp.start(StadiumsMoreActivity.class, new Intent().putExtra("id", "s1"));
        VenueScreens.idle();
        TestApp.tap(more.findViewById(R.id.tvSublimt));
        // Submitting with no card added only gives the add-a-card-first hint.
        assertEquals("购买前要先添加次卡数量哦~", VenueScreens.toast());
        RecyclerView cards = more.findViewById(R.id.buyrv);
        // One tap on the first card's add button makes the count 1, passed as nowselect, and the
        // cost 25.0, one card's price in the stub data. Floats are compared with a small
        // tolerance.
        TestApp.tap(cards.getChildAt(0).findViewById(R.id.add_btn));
        TestApp.tap(more.findViewById(R.id.tvSublimt));
        Intent order = TestApp.next(more);
        assertEquals(ReportStadiumsOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("card1", order.getStringExtra("cardid"));
        assertEquals(1, order.getIntExtra("nowselect", 0));
        assertEquals(25.0f, order.getFloatExtra("cost", 0f), 0.001f);
        assertEquals("s1", order.getStringExtra("stadiumid"));
    }

    @Test
    public void buyingNeedsLogin() {
        // Removing the stored usr entry from Hawk undoes the login made in setUp, so the buy tap
        // must stop at the not-logged-in toast.
        Hawk.delete("usr");
        StadiumsMoreActivity more = TestApp.start(StadiumsMoreActivity.class, new Intent().putExtra("id", "s1"));
        VenueScreens.idle();
        RecyclerView cards = more.findViewById(R.id.buyrv);
        TestApp.tap(cards.getChildAt(0).findViewById(R.id.add_btn));
        TestApp.tap(more.findViewById(R.id.tvSublimt));
        assertEquals("未登录", VenueScreens.toast());
    }

    /** A day, a ground and a time cell make the yard order. */
    @Test
    public void bookStadiumSlot() {
        StadiumsMoreActivity more = TestApp.start(StadiumsMoreActivity.class, new Intent().putExtra("id", "s1"));
        VenueScreens.idle();
        // The day cell is found by its label text in the yard list; its class id, 11, goes on to
        // the yard screen.
        VenueScreens.click(more.findViewById(R.id.buy_yard_rv), "周三12-16");
        Intent open = TestApp.next(more);
        assertEquals("11", open.getStringExtra("classid"));

        StadiumsPackageYardActivity yard = TestApp.start(StadiumsPackageYardActivity.class, open);
        VenueScreens.idle();
        // The yard screen requests grounds for the date that belongs to the picked day cell.
        assertEquals("2026-12-16", Backend.last("appgetbookgroundinfo.rest").params.get("date"));
        VenueScreens.shows(yard, "1号场", "2号场", "已售", "09:00-10:00");
        TestApp.tap(yard.findViewById(R.id.tvSubmit));
        // Submitting before any time cell is picked must give the pick-a-time toast.
        assertEquals("请先选择预订时间后再提交订单！", VenueScreens.toast());

        // item_f holds one list per ground; its first child is the first ground's column of time
        // cells.
        RecyclerView ground1 = (RecyclerView) ((ViewGroup) yard.findViewById(R.id.item_f)).getChildAt(0);
        TestApp.tap(ground1.getChildAt(0).findViewById(R.id.iteam));
        // Picking one cell sets the shown total to that cell's price, 40.0. The order intent then
        // carries it as cost, together with the slot id, the ground id and the date.
        assertEquals("40.0", ((android.widget.TextView) yard.findViewById(R.id.coast_tv)).getText().toString());
        TestApp.tap(yard.findViewById(R.id.tvSubmit));
        Intent order = TestApp.next(yard);
        assertEquals(ReportStadiumsYardOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("t1", order.getStringExtra("carddaytimeid"));
        assertEquals("gd1", order.getStringExtra("groundid"));
        assertEquals("2026-12-16", order.getStringExtra("bookdate"));
        assertEquals(40.0f, order.getFloatExtra("cost", 0f), 0.001f);
    }

    /** A picked slot, then a day with no grounds: submitting asks for a time (it crashed). */
    @Test
    public void submitAfterDayWithoutGroundsAsksForTime() {
        StadiumsMoreActivity more = TestApp.start(StadiumsMoreActivity.class, new Intent().putExtra("id", "s1"));
        VenueScreens.idle();
        VenueScreens.click(more.findViewById(R.id.buy_yard_rv), "周三12-16");
        StadiumsPackageYardActivity yard = TestApp.start(StadiumsPackageYardActivity.class, TestApp.next(more));
        VenueScreens.idle();
        RecyclerView ground1 = (RecyclerView) ((ViewGroup) yard.findViewById(R.id.item_f)).getChildAt(0);
        TestApp.tap(ground1.getChildAt(0).findViewById(R.id.iteam));
        // The next day's answer has an empty result list, so after the switch no ground is shown
        // and the earlier pick must no longer count as a chosen time.
        TestApp.answer("appgetbookgroundinfo.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":{\"result\":[]}}");
        // The second child of date_select_f is the following day; the request below must ask for
        // the next date.
        TestApp.tap(((ViewGroup) yard.findViewById(R.id.date_select_f)).getChildAt(1));
        VenueScreens.idle();
        assertEquals("2026-12-17", Backend.last("appgetbookgroundinfo.rest").params.get("date"));
        TestApp.tap(yard.findViewById(R.id.tvSubmit));
        // Submitting must give the same ask-for-a-time toast as when nothing was picked.
        assertEquals("请先选择预订时间后再提交订单！", VenueScreens.toast());
    }
}
