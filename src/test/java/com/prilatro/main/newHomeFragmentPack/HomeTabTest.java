/*
 * Tests the home feed in Main's first tab: its rows, the module grid, the banners and
 * pull-to-refresh. home starts Main and runs the main looper in three 150 ms rounds so the delayed
 * list build and its layout finish. list, in, cell and banner then reach into the fragment's
 * RecyclerView by row index and view id. Every navigation goes through tap, which waits past
 * BaseActivity's start throttle, and opened, which reads the next started intent. Tests vary the
 * backend's replies through TestApp.answer, a backend.data directory or withoutData to cover
 * empty, refused and missing answers.
 */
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
import com.prilatro.main.home.ChooseLocation;
import com.prilatro.main.home.H5;
import com.prilatro.main.home.Mynotice;
import com.prilatro.main.majorMatchPack.Activity.MajorMatchListActivity;
import com.prilatro.main.majorMatchPack.Activity.MajorMatchMoreActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.newHomeFragmentPack.Fragment.NewHomeMainFragment;
import com.prilatro.main.home.Saishi;
import com.prilatro.main.home.School;
import com.prilatro.base.OnlyFragmentActivity;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BroadcastMainActivity;
import com.prilatro.main.ClubAndSocietyPack.activity.ClubAndSocietySelectActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchSelectActivity;
import com.prilatro.main.motionPack.WelcomeMotionActivity;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack.OnlineActivitieMainActivity;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.SchoolPack.OnlineActiviteSelectSchoolActivity;
import com.prilatro.main.repairPack.Activity.HomeRepairMessageActivity;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed in Main's first tab, the module grid, activity banners and cards. */
@RunWith(AppTestRunner.class)
public class HomeTabTest {
    /**
     * Each test sets main and list after home. opened reads intents from main, while cell and
     * banner read rows from list.
     */
    Main main;
    RecyclerView list;

    @Before
    public void setUp() {
        TestApp.routes();
        // Clearing recorded requests makes the later not-null checks prove that the home calls
        // came from this test's own startup.
        Backend.clear();
        Hawk.put("isfirst", true);
        // Both location permissions start granted; gridAsksForLocationAndSchoolsForLogin denies
        // fine location to take the prompting path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Starts Main and lets the home tab build its list (100 ms after its view) and lay out its rows. */
    static Main home() {
        Main main = TestApp.start(Main.class);
        // Three rounds of 150 ms idle the main looper for 450 ms in total, well past the 100 ms
        // build delay, with TestApp.settle after each round.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            TestApp.settle();
        }
        return main;
    }

    static RecyclerView list(Main main) {
        // Returns the recycler of the first NewHomeMainFragment found. It returns null when that
        // fragment is absent, and later row lookups then throw NullPointerException.
        for (Fragment x : main.getSupportFragmentManager().getFragments()) {
            if (x instanceof NewHomeMainFragment) return x.getView().findViewById(R.id.recycler);
        }
        return null;
    }

    /** The first view of the given id in row i of the home list. */
    static View in(RecyclerView list, int i, int id) {
        return TestApp.row(list, i).findViewById(id);
    }

    /** A finger's tap, a little after the last start (BaseActivity drops a start within 50 ms of the previous one). */
    static void tap(View v) {
        try {
            // Sleeping 60 ms clears the 50 ms throttle with 10 ms to spare. An interrupt is
            // rethrown unchecked so that callers need no throws clause.
            Thread.sleep(60);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        TestApp.tap(v);
    }

    private Intent opened() {
        // Falls back to the application's recorded starts when main recorded none, so screens
        // started outside main are still seen. null means nothing opened.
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
        // With a full home answer the list has eight rows, against six in
        // emptyHomeAnswerKeepsTheList. The rows used here are 0 banner, 1 module grid, 2
        // major-match header, 3 and 4 match lists, 6 a news item and 7 a dated news entry.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("赛事活动", "校园专区", "场馆培训", "学校场地", "运动打卡", "协会俱乐部", "运动保障", "体质监测"),
                TestApp.texts(TestApp.row(list, 1)));
        assertEquals("专业赛事", TestApp.texts(TestApp.row(list, 2)).get(0));
        assertTrue(TestApp.texts(TestApp.row(list, 3)).contains("全市中学生篮球联赛"));
        assertTrue(TestApp.texts(TestApp.row(list, 4)).contains("城区青少年跳绳比赛"));
        assertEquals(Arrays.asList("冬季长跑开赛", "2026-12-01"), TestApp.texts(TestApp.row(list, 7)));
        // The badge on the message button shows the count from appGetApplyNumber as text.
        assertEquals("3", ((android.widget.TextView) main.findViewById(R.id.message_num_tv)).getText().toString());
        // The home answer is also saved through the DAO session, as exactly one HomePojo row.
        assertEquals(1, BaseApplication.getmDaoSession().getHomePojoDao().loadAll().size());

        tap(in(list, 2, R.id.seeAll_btn));
        Intent next = opened();
        assertEquals(MajorMatchListActivity.class.getName(), next.getComponent().getClassName());
        // The see-all in row 2 opens the major-match list with type 1. The first card in rows 3
        // and 4 opens its detail screen with that card's id.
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
        tap(TestApp.row(list, 6));
        next = opened();
        assertEquals(H5.class.getName(), next.getComponent().getClassName());
        // The news row passes its relative url on to H5 unchanged.
        assertEquals("news/n1.html", next.getStringExtra("url"));
        tap(main.findViewById(R.id.address_tv));
        assertEquals(ChooseLocation.class.getName(), opened().getComponent().getClassName());
        tap(main.findViewById(R.id.message_btn));
        assertEquals(Mynotice.class.getName(), opened().getComponent().getClassName());
    }

    /** Cell i of the module grid in the home list's second row. */
    private View cell(int i) {
        ViewPager vp = (ViewPager) in(list, 1, R.id.vp);
        // The grid is a ViewPager whose first page holds a RecyclerView, so only cells laid out on
        // that first page can be reached; others come back null.
        return ((RecyclerView) vp.getChildAt(0).findViewById(R.id.rv)).getChildAt(i);
    }

    private void opens(View v, Class<?> screen) {
        tap(v);
        assertEquals(screen.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void homeGridOpensEachModule() {
        TestApp.login();
        main = home();
        list = list(main);
        // The first seven grid cells map in order onto these screens. Cell 3 also passes type 1,
        // and cell 4 passes fragmenttype 6.
        Class<?>[] screens = {MatchSelectActivity.class, WelcomeMotionActivity.class, SportsFitnessMainActivity.class,
                School.class, OnlyFragmentActivity.class, ClubAndSocietySelectActivity.class, HomeRepairMessageActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tap(cell(i));
            Intent next = opened();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i == 3) assertEquals(1, next.getIntExtra("type", 0));
            if (i == 4) assertEquals(6, next.getIntExtra("fragmenttype", 0));
        }
        tap(cell(7)); // 体质监测
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        // Cell 7 only toasts its lack of permission and starts nothing.
        assertNull(opened());
    }

    @Test
    public void gridAsksForLocationAndSchoolsForLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = home();
        list = list(main);
        tap(cell(0));
        // With fine location denied, the first cell asks for authorisation by toast and starts
        // nothing. The permission dialog it leaves open is dismissed through its cancel view
        // before the permission is granted again.
        assertEquals("请先授权", ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.next(main));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancel)); // the permission prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tap(cell(3)); // 学校场地, not signed in
        assertEquals(main.getString(R.string.nologin), ShadowToast.getTextOfLatestToast());
        // Drains every intent started so far and checks that none of them is School, because other
        // screens may still open for a signed-out user.
        for (Intent i = opened(); i != null; i = opened()) assertTrue(!School.class.getName().equals(i.getComponent().getClassName()));
    }

    /** Banner page i of the home list, swiped to as a user would. */
    private View banner(int i) {
        // The banner's first child is its ViewPager. A jump without smooth scroll plus 50 ms of
        // looper time makes page i current, and child i of the pager is taken as that page.
        ViewGroup banner = (ViewGroup) in(list, 0, R.id.banner);
        ((ViewPager) banner.getChildAt(0)).setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((ViewGroup) banner.getChildAt(0)).getChildAt(i);
    }

    @Test
    public void activityBannersOpenByReportState() {
        TestApp.login();
        main = home();
        list = list(main);
        tap(banner(0)); // module 8: the user's online-activity report
        Intent next = opened();
        assertEquals(OnlineActivitieMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("gameid"));
        assertEquals("o1", next.getStringExtra("orgid"));
        // Tapping a banner also records a click for its id, here b1.
        assertEquals("b1", Backend.last("appClickCountinfo.rest").params.get("bannerid"));
        tap(banner(1)); // type 3: an online activity, routed by the server
        // For a type-3 banner, the match id is first sent to getbennerversion, and the answer
        // decides the screen: here BroadcastMainActivity with activityid a2 and flag 1.
        assertEquals("g9", Backend.last("getbennerversion.rest").params.get("matchid"));
        next = opened();
        assertEquals(BroadcastMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a2", next.getStringExtra("activityid"));
        assertEquals("1", next.getStringExtra("flag"));
    }

    @Test
    public void activityReportWaitsAndShowsErrors() throws Exception {
        TestApp.login();
        main = home();
        list = list(main);
        File dir = new File("target/p02-data");
        dir.mkdirs();
        // A report answer with an empty gameid is written into target/p02-data, and backend.data
        // points Backend at that directory. The finally block clears the property so that other
        // tests read their usual data.
        Files.write(new File(dir, "getapponlinesportuserreportinfo.rest.json").toPath(), "{\"code\":\"200\",\"res\":{\"gameid\":\"\"}}".getBytes("UTF-8"));
        System.setProperty("backend.data", dir.getPath());
        try {
            View first = banner(0);
            first.performClick(); // a quick second tap lands while the first one's request is out
            TestApp.click(first);
            // The second tap gets only the wait toast. The first tap's answer, carrying an empty
            // gameid, then opens school selection rather than the activity screen.
            assertEquals("请稍等", ShadowToast.getTextOfLatestToast());
            assertEquals(OnlineActiviteSelectSchoolActivity.class.getName(), opened().getComponent().getClassName());
            tap(banner(1));
            // That directory holds no getbennerversion answer, so the type-3 banner's lookup fails
            // and Backend's message is toasted.
            assertEquals("no data for getbennerversion.rest", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("backend.data");
        }
    }

    /** A type-3 banner whose server answer opens a page and names no button opens that page. */
    @Test
    public void activityBannerWithoutButtonOpensItsPage() {
        TestApp.login();
        // This answer sets jump 0 and names no button. The page url goes to H5 with buttonFlag 0,
        // and the default of -1 in the assertion tells a missing extra apart from 0.
        TestApp.answer("getbennerversion.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":{\"introduceurl\":\"act/a2.html\",\"jump\":\"0\"}}");
        main = home();
        list = list(main);
        tap(banner(1));
        Intent next = opened();
        assertEquals(H5.class.getName(), next.getComponent().getClassName());
        assertEquals("act/a2.html", next.getStringExtra("url"));
        assertEquals(0, next.getIntExtra("buttonFlag", -1));
    }

    /** An empty home answer leaves the home list as it was. */
    @Test
    public void emptyHomeAnswerKeepsTheList() {
        // With an empty body the home call is still made, as the next assertion shows, but the
        // list stays at six rows instead of eight.
        TestApp.answer("appgetmainschool_new_2_4_0.rest.json", "");
        main = home();
        list = list(main);
        assertTrue(Backend.last("appgetmainschool_new_2_4_0.rest") != null);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    /** Pull to refresh asks again; a server answer other than 200 shows its message and keeps the list. */
    @Test
    public void refreshShowsServerMessage() throws Exception {
        main = home();
        list = list(main);
        Backend.clear();
        // withoutData runs the refresh with no answers available, so the repeated home call fails
        // and its no-data message is toasted.
        TestApp.withoutData(() -> {
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.replace)).autoRefresh();
            TestApp.settle();
        });
        assertTrue(Backend.last("appgetmainschool_new_2_4_0.rest") != null);
        assertTrue(ShadowToast.showedToast("no data for appgetmainschool_new_2_4_0.rest"));
        // The eight rows from the first load survive, so a failed refresh leaves the list
        // unchanged.
        assertEquals(8, list.getAdapter().getItemCount());
    }
}
