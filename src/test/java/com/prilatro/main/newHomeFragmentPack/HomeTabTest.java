package com.prilatro.main.newHomeFragmentPack;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.base.BaseApplication;
import com.prilatro.main.Main;
import com.prilatro.main.home.H5;
import com.prilatro.main.majorMatchPack.Activity.MajorMatchListActivity;
import com.prilatro.main.majorMatchPack.Activity.MajorMatchMoreActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.newHomeFragmentPack.Fragment.NewHomeMainFragment;
import com.prilatro.main.home.Saishi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job P02-1: the home feed in Main's first tab. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeTabTest {
    Main main;
    RecyclerView list;

    @Before
    public void setUp() {
        TestApp.routes();
        Backend.clear();
        Hawk.put("isfirst", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Starts Main and lets the home tab build its list (100 ms after its view) and lay out its rows. */
    static Main home() {
        Main main = TestApp.start(Main.class);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            TestApp.settle();
        }
        return main;
    }

    static RecyclerView list(Main main) {
        for (Fragment x : main.getSupportFragmentManager().getFragments()) {
            if (x instanceof NewHomeMainFragment) return x.getView().findViewById(R.id.recycler);
        }
        return null;
    }

    /** The first view of the given id in row i of the home list. */
    static View in(RecyclerView list, int i, int id) {
        return list.getLayoutManager().findViewByPosition(i).findViewById(id);
    }

    /** A tap, a little after the last start (BaseActivity drops a start within 50 ms of the previous one). */
    static void tap(View v) {
        try {
            Thread.sleep(60);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        TestApp.click(v);
    }

    private Intent opened() {
        Intent next = TestApp.next(main);
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void browsesTheHomeFeed() {
        TestApp.login();
        main = home();
        list = list(main);
        assertTrue(Backend.last("appgetmainschool_new_2_4_0.rest") != null);
        assertTrue(Backend.last("appGetApplyNumber.rest") != null);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("赛事活动", "校园专区", "场馆培训", "学校场地", "运动打卡", "协会俱乐部", "运动保障", "体质监测"),
                TestApp.texts(list.getChildAt(1)));
        assertEquals("专业赛事", TestApp.texts(list.getChildAt(2)).get(0));
        assertTrue(TestApp.texts(list.getChildAt(3)).contains("全市中学生篮球联赛"));
        assertTrue(TestApp.texts(list.getChildAt(4)).contains("城区青少年跳绳比赛"));
        assertEquals(Arrays.asList("2026-12-01", "冬季长跑开赛"), TestApp.texts(list.getChildAt(7)));
        assertEquals("3", ((android.widget.TextView) main.findViewById(R.id.message_num_tv)).getText().toString());
        assertEquals(1, BaseApplication.getmDaoSession().getHomePojoDao().loadAll().size());

        tap(in(list, 2, R.id.seeAll_btn));
        Intent next = opened();
        assertEquals(MajorMatchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        tap(((RecyclerView) in(list, 3, R.id.recycler)).getChildAt(0));
        next = opened();
        assertEquals(MajorMatchMoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mm1", next.getStringExtra("id"));
        tap(((RecyclerView) in(list, 4, R.id.rv)).getChildAt(0));
        next = opened();
        assertEquals(MatchMoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("id"));
        tap(in(list, 4, R.id.seeAll));
        assertEquals(Saishi.class.getName(), opened().getComponent().getClassName());
        tap(list.getChildAt(6));
        next = opened();
        assertEquals(H5.class.getName(), next.getComponent().getClassName());
        assertEquals("news/n1.html", next.getStringExtra("url"));
    }
}
