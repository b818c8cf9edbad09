/*
 * Tests video classes and coach lists. Health shows sport tabs, and the visible page lists videos
 * whose rows open VideoDetail. WelcomeMotionActivity reaches the same tabs through its video-class
 * entry. A coach list hosted by OnlyFragmentActivity shows sports on a reused row and appends a
 * second page.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.base.OnlyFragmentActivity;
import com.prilatro.main.motionPack.WelcomeMotionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class HealthTest {
    @Test
    public void browsesVideoClassesAndOpensVideo() {
        TestApp.routes();
        Health a = TestApp.start(Health.class);
        assertTrue(TestApp.texts(a.slidingTabLayout).containsAll(java.util.Arrays.asList("足球", "篮球")));
        HealthFragment01 f = null;
        // Keeps the last HealthFragment01 that is user-visible, the current tab; if none matches,
        // f stays null and the next line throws.
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof HealthFragment01 && x.getUserVisibleHint()) f = (HealthFragment01) x;
        assertEquals("1", f.type);
        assertEquals("脚内侧传球", TestApp.texts(TestApp.row(f.recyclerView, 0)).get(0));
        // Tapping the second row opens VideoDetail with video id v2.
        TestApp.tap(TestApp.row(f.recyclerView, 1));
        Intent next = Ui.nextApp();
        assertEquals(VideoDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("v2", next.getStringExtra("id"));
    }

    @Test
    public void campusZoneShowsVideoClasses() {
        TestApp.routes();
        TestApp.login();
        WelcomeMotionActivity a = TestApp.start(WelcomeMotionActivity.class);
        TestApp.tap(TestApp.find(a.getWindow().getDecorView(), "视频课堂"));
        HealthFragment f = null;
        // Keeps the last HealthFragment found; the tabs are read from it after the video-class
        // entry is tapped.
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof HealthFragment) f = (HealthFragment) x;
        assertTrue(TestApp.texts(f.slidingTabLayout).containsAll(java.util.Arrays.asList("足球", "篮球")));
    }

    @Test
    public void coachListShowsSportsOnReusedRowAndAppendsPages() {
        // The first coach has no sportname; the second has two sports joined by a comma.
        String none = "{\"id\":\"k1\",\"name\":\"李教练\"}", swim = "{\"id\":\"k2\",\"name\":\"王教练\",\"sportname\":\"游泳,羽毛球\"}";
        TestApp.answer("appgetteacherlist.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[" + none + "]}");
        // fragmenttype 1 with type stadiums and id st1 hosts HealthFragment02 as the only
        // fragment, read at index 0.
        OnlyFragmentActivity a = TestApp.start(OnlyFragmentActivity.class, new Intent().putExtra("fragmenttype", 1)
                .putExtra("type", "stadiums").putExtra("id", "st1"));
        HealthFragment02 f = (HealthFragment02) a.getSupportFragmentManager().getFragments().get(0);
        assertEquals("李教练", TestApp.texts(TestApp.row(f.recyclerView, 0)).get(0));
        // The same row, reused for a coach with sports after a refresh, shows them.
        TestApp.answer("appgetteacherlist.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[" + swim + "]}");
        f.refreshLayout.autoRefresh();
        TestApp.settle();
        assertTrue(TestApp.row(f.recyclerView, 0).findViewById(com.bhxdty.prilatro.R.id.flag_sl).isShown());
        // A second page of two coaches tells the list of both new rows.
        TestApp.answer("appgetteacherlist.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[" + none + "," + swim + "]}");
        // Insert positions are recorded from before loading more; one row plus a page of two gives
        // rows 0 to 2, so the new rows are 1 and 2 and row 2 is 王教练.
        List<Integer> added = TestApp.inserted(f.recyclerView);
        f.refreshLayout.autoLoadMore();
        TestApp.settle();
        // Loading more asks for pageNumber 2 after the first page.
        assertEquals("2", Backend.last("appgetteacherlist.rest").params.get("pageNumber"));
        assertEquals(java.util.Arrays.asList(1, 2), added);
        assertEquals("王教练", TestApp.texts(TestApp.row(f.recyclerView, 2)).get(0));
    }
}
