package com.prilatro.main.energyTree;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.buyCardPack.energyTreePack.ReplaceCardSurccessActivity;
import com.prilatro.main.stadiumsPack.VenueScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PowerReplaceArticleTest {
    @Test
    public void goodsAreExchangedToTheDefaultAddress() {
        TestApp.routes();
        TestApp.login();
        PowerReplaceActivitiy shop = TestApp.start(PowerReplaceActivitiy.class);
        TestApp.tap(shop.findViewById(R.id.article_tv));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView goods = shop.replaceArticleFragment.getView().findViewById(R.id.recycler);
        assertTrue(TestApp.texts(goods).contains("运动水杯"));
        TestApp.tap(goods.getChildAt(0));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("g1", open.getStringExtra("id"));

        ReplaceArticleMoreActivity detail = TestApp.start(ReplaceArticleMoreActivity.class, open);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> texts = TestApp.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("运动水杯") && texts.contains("50g") && texts.contains("杯子很轻，好用"));
        TestApp.tap(detail.findViewById(R.id.nowreplace));
        TestApp.tap(detail.dialog.findViewById(R.id.goreplace));
        Intent confirm = TestApp.next(detail);
        assertEquals(50, confirm.getIntExtra("needpower", 0));

        ConfirmReplaceArticleActivity order = TestApp.start(ConfirmReplaceArticleActivity.class, confirm);
        assertTrue(TestApp.texts(order.getWindow().getDecorView()).contains("城东区 体育路1号"));
        TestApp.tap(order.findViewById(R.id.tvSublimt));
        Backend.Req sent = Backend.last("addappgoodsorderinfo.rest");
        assertEquals("g1", sent.params.get("goodsid"));
        assertEquals("50", sent.params.get("cost"));
        assertEquals("体育路1号", sent.params.get("address"));
        Intent done = TestApp.next(order);
        assertEquals(ReplaceCardSurccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("o9001", done.getStringExtra("id"));
    }

    @Test
    public void withoutADefaultAddressNothingIsOrdered() throws Exception {
        TestApp.routes();
        TestApp.login();
        Backend.clear();
        TestApp.withoutData(() -> {
            ConfirmReplaceArticleActivity order = TestApp.start(ConfirmReplaceArticleActivity.class,
                    new Intent().putExtra("id", "g1").putExtra("needpower", 50).putExtra("name", "运动水杯"));
            TestApp.tap(order.findViewById(R.id.tvSublimt));
        });
        assertEquals("请先设置您的收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("addappgoodsorderinfo.rest"));
    }

    @Test
    public void theCountRisesToTheStockLeft() {
        TestApp.routes();
        TestApp.login();
        ConfirmReplaceArticleActivity order = TestApp.start(ConfirmReplaceArticleActivity.class,
                new Intent().putExtra("id", "g1").putExtra("needpower", 50).putExtra("name", "运动水杯"));
        TestApp.tap(order.findViewById(R.id.add_num));
        TestApp.tap(order.findViewById(R.id.tvSublimt));
        Backend.Req sent = Backend.last("addappgoodsorderinfo.rest");
        assertEquals("2", sent.params.get("num"));
        assertEquals("100", sent.params.get("cost"));
    }

    private static ReplaceArticleMoreActivity goods() {
        ReplaceArticleMoreActivity detail = TestApp.start(ReplaceArticleMoreActivity.class, new Intent().putExtra("id", "g1"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.settle();
        return detail;
    }

    @Test
    public void aConfirmedExchangeRefreshesTheStock() {
        TestApp.routes();
        TestApp.login();
        ReplaceArticleMoreActivity detail = goods();
        TestApp.tap(detail.findViewById(R.id.nowreplace));
        TestApp.tap(detail.dialog.findViewById(R.id.goreplace));
        Intent confirm = TestApp.next(detail);
        TestApp.answer("getgoodsinfo.rest.json", TestApp.data("getgoodsinfo.rest.json").replace("\"hasnum\":5", "\"hasnum\":4"));
        ConfirmReplaceArticleActivity order = TestApp.start(ConfirmReplaceArticleActivity.class, confirm);
        TestApp.tap(order.findViewById(R.id.tvSublimt));
        shadowOf(detail).receiveResult(confirm, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        TestApp.until(() -> VenueScreens.texts(detail).contains("库存：4件"));
        VenueScreens.shows(detail, "库存：4件");
    }

    @Test
    public void goodsWithoutPicturesCanStillBeExchanged() {
        TestApp.routes();
        TestApp.login();
        TestApp.answer("getgoodsinfo.rest.json", TestApp.data("getgoodsinfo.rest.json").replace("\"imgpath\":\"g1.png\"", "\"imgpath\":\"\""));
        ReplaceArticleMoreActivity detail = goods();
        TestApp.tap(detail.findViewById(R.id.nowreplace));
        TestApp.tap(detail.dialog.findViewById(R.id.num_add));
        List<String> sheet = TestApp.texts(detail.dialog.getWindow().getDecorView());
        assertTrue(sheet.toString(), sheet.contains("100g") && sheet.contains("库存：5件"));
        TestApp.tap(detail.dialog.findViewById(R.id.goreplace));
        Intent confirm = TestApp.next(detail);
        assertEquals(ConfirmReplaceArticleActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(2, confirm.getIntExtra("nowselect", 0));
        assertEquals(50, confirm.getIntExtra("needpower", 0));
    }

    @Test
    public void anAnimatedDetailPictureIsShown() {
        TestApp.routes();
        TestApp.login();
        TestApp.answer("getgoodsinfo.rest.json", TestApp.data("getgoodsinfo.rest.json").replace("\"imgdetailpath\":\"\"", "\"imgdetailpath\":\"" + Backend.baseUrl() + "g1.gif\""));
        ReplaceArticleMoreActivity detail = goods();
        TestApp.until(() -> detail.longImage.hasImage());
        assertTrue(detail.longImage.hasImage());
    }

    @Test
    public void aFailedCommentAnswerLeavesTheListEmpty() {
        TestApp.routes();
        TestApp.login();
        TestApp.answer("getappgoodscommentlist.rest.json", "{\"code\":\"500\",\"msg\":\"暂无数据\"}");
        ReplaceArticleAllConnectActivity all = TestApp.start(ReplaceArticleAllConnectActivity.class, new Intent().putExtra("id", "g1"));
        assertEquals(0, all.recyclerView.getAdapter().getItemCount());
        assertFalse(all.isFinishing());
    }

    @Test
    public void ownCommentOffersDelete() {
        TestApp.routes();
        TestApp.login();
        TestApp.answer("getappgoodscommentlist.rest.json", TestApp.data("getappgoodscommentlist.rest.json").replace("\"id\":\"gc1\"", "\"id\":\"gc1\",\"uid\":\"u1001\""));
        ReplaceArticleMoreActivity detail = goods();
        TestApp.tap(TestApp.row(detail.recycler, 0).findViewById(R.id.app_bar_layout));
        assertTrue(VenueScreens.dialogTexts().toString(), VenueScreens.dialogTexts().contains("删除"));
    }
}
