/*
 * Drives the broadcast-gymnastics screens under Robolectric and checks both what they show and the
 * requests they send. Most tests enter through openMain. It opens the activity list, taps the
 * first row and starts BroadcastMainActivity from the intent that tap produced. From there the
 * tests follow the vote, search and ranking buttons into further screens. Backend.last reads the
 * newest recorded request for an endpoint, so each check on it concerns the call made by the step
 * before. One test drives BroadcastMainVideoModel on its own, with no screen.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.lzy.okgo.model.Response;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.BroadcastGymnasticsPack.Model.BroadcastMainVideoModel;
import com.prilatro.main.MainViewPagerAdapter;
import com.prilatro.main.onlineActivitiePack.OnlineActivityScreens;
import com.prilatro.myview.MyStringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The online-activity list, broadcast-gymnastics entries with their votes, and school rankings. */
@RunWith(AppTestRunner.class)
public class BroadcastTest {
    @Before
    public void setUp() {
        // Runs before each test, so the screens meet the answers wired by routes and a logged-in
        // user from their first request.
        TestApp.routes();
        TestApp.login();
    }

    /** The list of the tab on show in a screen's view pager. */
    private static RecyclerView shownList(ViewPager vp) {
        // Only works where the pager's adapter is a MainViewPagerAdapter. The current item's
        // fragment must already have its view, which is why callers wait before calling this.
        Fragment f = ((MainViewPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return (RecyclerView) f.getView().findViewById(R.id.rv);
    }

    private BroadcastMainActivity openMain() {
        BoradcastListActivity list = TestApp.start(BoradcastListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertTrue(OnlineActivityScreens.rows(rv).containsAll(Arrays.asList("广播操比赛", "亲子跳绳")));
        // The first row must be the broadcast entry: its tap carries flag "0" and activityid "a1".
        // The match entry in the second row carries flag "1" instead.
        TestApp.tap(rv.getChildAt(0));
        Intent main = TestApp.next(list);
        assertEquals("0", main.getStringExtra("flag"));
        assertEquals("a1", main.getStringExtra("activityid"));
        return OnlineActivityScreens.start(BroadcastMainActivity.class, main);
    }

    @Test
    public void activityListOpensBroadcastEntriesAndAVoteCounts() {
        BroadcastMainActivity a = openMain();
        assertEquals("a1", Backend.last("getschooltype2.rest").params.get("activityid"));
        // The pager builds its pages only after the school types come back, so the shown list is
        // read after this wait.
        OnlineActivityScreens.waitFor(300);
        RecyclerView rv = shownList((ViewPager) a.findViewById(R.id.vp));
        assertEquals("小学组", Backend.last("getapponlineactivitylist.rest").params.get("schooltype"));
        assertTrue(OnlineActivityScreens.rows(rv).containsAll(Arrays.asList("实验小学", "5")));

        // Voting on the first row sends its school, sc1. After the success toast, the row's count
        // goes from 5 to 6 and the label turns to "已投票".
        TestApp.tap(rv.getChildAt(0).findViewById(R.id.scoreint_tv));
        Backend.Req vote = Backend.last("addapponlineactivityvote.rest");
        assertEquals("sc1", vote.params.get("schoolid"));
        assertEquals("投票成功", OnlineActivityScreens.toast());
        assertTrue(OnlineActivityScreens.rows(rv).containsAll(Arrays.asList("6", "已投票")));

        // Tapping the row itself, not its vote button, opens the entry's detail screen. Voting
        // there sends that entry's school, sc2.
        TestApp.tap(rv.getChildAt(1));
        BroadcastVideoMoreActivity v = TestApp.start(BroadcastVideoMoreActivity.class, TestApp.next(a));
        assertTrue(TestApp.texts(v.getWindow().getDecorView()).contains("第二小学的参赛作品"));
        TestApp.tap(v.findViewById(R.id.scoreint_tv));
        assertEquals("sc2", Backend.last("addapponlineactivityvote.rest").params.get("schoolid"));
    }

    @Test
    public void searchEntriesByName() {
        BroadcastMainActivity a = openMain();
        TestApp.tap(a.findViewById(R.id.search_bg));
        BroadcastSearchActivity s = TestApp.start(BroadcastSearchActivity.class, TestApp.next(a));
        TestApp.tap(s.findViewById(R.id.tvSearch));
        assertEquals("请输入搜索内容", OnlineActivityScreens.toast());
        ((android.widget.EditText) s.findViewById(R.id.etSearch)).setText("实验");
        TestApp.tap(s.findViewById(R.id.tvSearch));
        OnlineActivityScreens.waitFor(300);
        assertEquals("实验", Backend.last("getapponlineactivitybyschoolid.rest").params.get("name"));
        assertTrue(OnlineActivityScreens.rows((RecyclerView) s.findViewById(R.id.rv)).contains("实验小学"));
    }

    @Test
    public void aNextPageOfActivitiesReportsAllItsRows() {
        BoradcastListActivity list = TestApp.start(BoradcastListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // Lets the first page reach the list before recording starts, so what is recorded belongs
        // to the next page.
        OnlineActivityScreens.rows(rv);
        List<Integer> inserted = TestApp.inserted(rv);
        ((SmartRefreshLayout) list.findViewById(R.id.replace)).autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("getonlineactivitiesList.rest").params.get("pageNumber"));
        assertEquals(Arrays.asList(2, 2), inserted);
    }

    @Test
    public void aSearchAfterALaterPageAsksForTheFirstPage() {
        BroadcastMainVideoModel model = new BroadcastMainVideoModel("a1", "p1", "");
        MyStringCallback ignore = new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
            }
        };
        // addDate fetches a page for "小学组" first, so the search that follows comes after a page
        // has been loaded. It must still ask for pageNumber "1" rather than go on from that count.
        model.addDate("小学组", ignore);
        model.search("实验", ignore);
        TestApp.settle();
        assertEquals("1", Backend.last("getapponlineactivitybyschoolid.rest").params.get("pageNumber"));
    }

    @Test
    public void anActivityOfAMatchAsksTheServerWhereToGo() {
        BoradcastListActivity list = TestApp.start(BoradcastListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        OnlineActivityScreens.rows(rv);
        // The second row is an activity tied to match m9. The tap first asks getbennerversion
        // about that match, and the intent that follows carries flag "1" and activityid "a2".
        TestApp.tap(rv.getChildAt(1));
        assertEquals("m9", Backend.last("getbennerversion.rest").params.get("matchid"));
        Intent main = TestApp.next(list);
        assertEquals("1", main.getStringExtra("flag"));
        assertEquals("a2", main.getStringExtra("activityid"));
    }

    @Test
    public void schoolRankingsByTab() {
        BroadcastMainActivity a = openMain();
        TestApp.tap(a.findViewById(R.id.see_list_btn));
        BroadcastRankActivity r = TestApp.start(BroadcastRankActivity.class, TestApp.next(a));
        OnlineActivityScreens.waitFor(300);
        RecyclerView rv = shownList((ViewPager) r.findViewById(R.id.vp));
        assertTrue(OnlineActivityScreens.rows(rv).containsAll(Arrays.asList("实验小学", "120")));
    }
}
