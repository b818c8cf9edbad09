/*
 * Checks that the video player, opened by tapping a video on an activity home, asks for the next
 * page of videos when it reaches its last loaded video and appends the new rows after the existing
 * ones. The next-page request is answered with the canned page edited so its rows can be told
 * apart, and insertions are recorded before the scroll that triggers the load.
 */
package com.prilatro.main.onlineActivitiePack.playListVideoPack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.onlineActivitiePack.OnlineActivityScreens;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack.OnlineActivitieMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The full-screen video player, opened from an activity home's videos. */
@RunWith(AppTestRunner.class)
public class PlayListVideoTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void reachingTheLastVideoAppendsTheNextPage() {
        OnlineActivitieMainActivity home = OnlineActivityScreens.home();
        TestApp.tap(TestApp.row((RecyclerView) home.findViewById(R.id.video_rv), 1));
        Intent play = TestApp.next(home, PlayListVideoActivity.class);
        assertEquals(0, play.getIntExtra("index", -1));
        PlayListVideoActivity v = OnlineActivityScreens.start(PlayListVideoActivity.class, play);
        RecyclerView pages = v.findViewById(R.id.recycler);
        OnlineActivityScreens.rows(pages);
        // The next page reuses the canned list with one name swapped, so a row showing the new
        // name can only come from the second request.
        String page = TestApp.data("getapponlinesportorgvideolist.rest.json");
        TestApp.answer("getapponlinesportorgvideolist.rest.json", page.replace("张小明", "王小刚"));
        // Recording starts before the scroll so that the append it triggers is captured.
        List<Integer> added = TestApp.inserted(pages);
        pages.smoothScrollToPosition(1); // as the player moves on when a video ends
        OnlineActivityScreens.waitFor(1000);
        assertEquals("2", Backend.last("getapponlinesportorgvideolist.rest").params.get("pageNumber"));
        // The list is start position then count: two rows inserted from position 2, after the two
        // rows already loaded, so the new name must appear in row 2.
        assertEquals("[2, 2]", added.toString());
        assertTrue(TestApp.texts(TestApp.row(pages, 2)).contains("王小刚"));
    }
}
