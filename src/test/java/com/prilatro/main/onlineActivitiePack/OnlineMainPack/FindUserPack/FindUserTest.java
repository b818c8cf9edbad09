/*
 * Walks the participant search, which all three tests share through findAndOpen. The first home
 * row's find button opens the search screen. An empty search only toasts, while a typed name is
 * sent as the name parameter. Tapping the first result opens that participant's page with id mb1.
 * The tests then check that page's videos, play and like one, or check that a failed next page is
 * asked for again. Each test starts from routes and a login in setUp.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.FindUserPack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.PeopleMorePack.OnlineActivitiePeopleMoreActivity;
import com.prilatro.main.onlineActivitiePack.OnlineActivityScreens;
import com.prilatro.main.onlineActivitiePack.playListVideoPack.PlayListVideoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find a participant and see their videos; swipe through the videos and like one. */
@RunWith(AppTestRunner.class)
public class FindUserTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    /**
     * Asserts at every step of the search path, so a failure points at the step that broke;
     * returns the participant page started from the first result's intent.
     */
    private OnlineActivitiePeopleMoreActivity findAndOpen() {
        RecyclerView home = OnlineActivityScreens.home().findViewById(R.id.video_rv);
        TestApp.tap(home.getChildAt(0).findViewById(R.id.find_btn));
        // The home row's context is the hosting activity, so TestApp.next on it gives the intent
        // that the find button started.
        SelectProjectFindUserActivity f = TestApp.start(SelectProjectFindUserActivity.class, TestApp.next((android.app.Activity) home.getContext()));
        // The first tap comes while the search field is still empty and must only toast; the typed
        // search follows.
        TestApp.tap(f.findViewById(R.id.tvSearch));
        assertEquals("请输入要搜索的人名", OnlineActivityScreens.toast());
        ((EditText) f.findViewById(R.id.etSearch)).setText("张");
        TestApp.tap(f.findViewById(R.id.tvSearch));
        // Backend.last gives the latest recorded request for a path, so this checks that the typed
        // text reached the request as name.
        assertEquals("张", Backend.last("getapponlinememberinfo.rest").params.get("name"));
        RecyclerView rv = f.findViewById(R.id.rv);
        assertTrue(OnlineActivityScreens.rows(rv).containsAll(Arrays.asList("张小明", "三年级1班")));
        TestApp.tap(rv.getChildAt(0));
        // The first result's intent carries id mb1, the member id that the participant page later
        // sends as memberid.
        Intent more = TestApp.next(f);
        assertEquals("mb1", more.getStringExtra("id"));
        return TestApp.start(OnlineActivitiePeopleMoreActivity.class, more);
    }

    @Test
    public void findAParticipantAndSeeTheirVideos() {
        OnlineActivitiePeopleMoreActivity p = findAndOpen();
        assertEquals("mb1", Backend.last("getapponlinesportuservideolist.rest").params.get("memberid"));
        List<String> texts = TestApp.texts(p.getWindow().getDecorView());
        // texts.toString() as the message prints every text on the screen when an expected one is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("张小明", "三年级1班", "30")));
        assertTrue(OnlineActivityScreens.rows((RecyclerView) p.findViewById(R.id.video_rv)).contains("跳绳"));
    }

    @Test
    public void playTheVideosAndLikeOne() {
        OnlineActivitiePeopleMoreActivity p = findAndOpen();
        RecyclerView grid = p.findViewById(R.id.video_rv);
        OnlineActivityScreens.rows(grid);
        TestApp.tap(grid.getChildAt(0));
        Intent play = TestApp.next(p);
        // The player is started through OnlineActivityScreens.start, which holds the backend's
        // answers until the first frame has run.
        PlayListVideoActivity v = OnlineActivityScreens.start(PlayListVideoActivity.class, play);
        RecyclerView pages = v.findViewById(R.id.recycler);
        assertTrue(OnlineActivityScreens.rows(pages).contains("张小明"));
        // Liking the first page's video sends membereventid ov1, and the same rows are then
        // expected to show 13.
        TestApp.tap(pages.getChildAt(0).findViewById(R.id.zan_tv));
        assertEquals("ov1", Backend.last("addapponlinesportvideolike.rest").params.get("membereventid"));
        assertTrue(OnlineActivityScreens.rows(pages).contains("13"));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        OnlineActivitiePeopleMoreActivity p = findAndOpen();
        RecyclerView grid = p.findViewById(R.id.video_rv);
        OnlineActivityScreens.rows(grid);
        TestApp.tap(grid.getChildAt(0));
        Intent play = TestApp.next(p);
        // opened on its last video, the player asks for the next page at once; that request fails
        PlayListVideoActivity[] v = new PlayListVideoActivity[1];
        // withoutData wraps only the start, so the next-page request that the player makes at once
        // fails; the one-slot array lets the lambda hand the activity out.
        TestApp.withoutData(() -> v[0] = OnlineActivityScreens.start(PlayListVideoActivity.class, play));
        assertEquals("2", Backend.last("getapponlinesportuservideolist.rest").params.get("pageNumber"));
        TestApp.tap(v[0].findViewById(R.id.linBack));
        // The player's result code and intent, as the back button left them, are delivered to the
        // participant page before it loads more.
        shadowOf(p).receiveResult(play, shadowOf(v[0]).getResultCode(), shadowOf(v[0]).getResultIntent());
        ((SmartRefreshLayout) p.findViewById(R.id.replace)).autoLoadMore();
        TestApp.settle();
        // The later load-more again asks for page 2, not 3, so the failed page was not counted as
        // loaded.
        assertEquals("2", Backend.last("getapponlinesportuservideolist.rest").params.get("pageNumber"));
    }
}
