/*
 * Checks the news screen through the TestApp helpers and the backend stub. One test reads the four
 * tab titles, taps the first article in a FinderSubFrgment03 list and expects an H5 screen for it.
 * The other opens one tab with no tab strip and checks its title and ctype.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.FindPack.FinderSubFrgment03;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class LocalNewsTest {
    @Test
    public void readsNewsAndOpensArticle() {
        TestApp.routes();
        LocalNewsActivity a = TestApp.start(LocalNewsActivity.class);
        assertTrue(TestApp.texts(a.slidingTabLayout).containsAll(java.util.Arrays.asList("最新资讯", "官方新闻", "赛事速递", "每日推荐")));
        Fragment f = null;
        // Keeps the first FinderSubFrgment03 found, because the f == null check stops later ones
        // replacing it; if none is attached, f stays null and the next line throws.
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof FinderSubFrgment03 && f == null) f = x;
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        assertTrue(TestApp.texts(TestApp.row(list, 0)).contains("全民健身日活动开幕"));
        TestApp.tap(TestApp.row(list, 0));
        Intent next = Ui.nextApp();
        assertEquals(H5.class.getName(), next.getComponent().getClassName());
        assertEquals("news/a1.html", next.getStringExtra("url"));
    }

    @Test
    public void opensOneTabWithoutTabs() {
        LocalNewsActivity a = TestApp.start(LocalNewsActivity.class, new Intent().putExtra("select", 2).putExtra("havetitle", false));
        assertEquals("赛事速递", a.title.getText().toString());
        // select 2 picks the third title, 赛事速递, and the same index reaches the news request as
        // ctype "2".
        assertEquals("2", Backend.last("getappnewslist.rest").params.get("ctype"));
    }
}
