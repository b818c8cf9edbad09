/*
 * Opens Main, switches to the "发现" tab and checks that the discover page shows news categories and
 * articles from the wired answers. It then checks that tapping an article's content starts a page
 * with that article's url and its category as title.
 */
package com.prilatro.main.FindPack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FinderFragmentTest {
    @Test
    public void discoverTabShowsNewsCategoriesAndOpensAnArticle() {
        TestApp.routes();
        // With isfirst set, Main starts without the first-run consent dialog, so the tabs can be
        // tapped at once.
        Hawk.put("isfirst", true);
        Main main = TestApp.start(Main.class);
        TestApp.tap(TestApp.find(main.findViewById(R.id.tab), "发现"));
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // position 1 picks the discover page.
        View finder = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView();
        List<String> texts = TestApp.texts(finder);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("赛事新闻", "健身知识", "全民健身日活动开幕", "2026-12-01")));

        RecyclerView list = finder.findViewById(R.id.recyclerView);
        TestApp.tap(list.getChildAt(0).findViewById(R.id.content));
        Intent h5 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("news/n1.html", h5.getStringExtra("url"));
        assertEquals("赛事新闻", h5.getStringExtra("title"));
    }
}
