/*
 * Checks that loading a participant's second page of videos requests page 2. The list must be told
 * of the new rows as one insert. The participant's video path is answered with the org video
 * list's data, so each page holds two videos.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.PeopleMorePack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A participant's page of an online activity: their videos, page by page. */
@RunWith(AppTestRunner.class)
public class OnlineActivitiePeopleMoreTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void loadingMoreVideosTellsTheListOfEveryNewRow() {
        // the participant has two videos a page
        TestApp.answer("getapponlinesportuservideolist.rest.json", TestApp.data("getapponlinesportorgvideolist.rest.json"));
        OnlineActivitiePeopleMoreActivity p = TestApp.start(OnlineActivitiePeopleMoreActivity.class,
                new Intent().putExtra("id", "mb1").putExtra("orgid", "o1").putExtra("gameid", "g1"));
        RecyclerView videos = p.findViewById(R.id.video_rv);
        List<Integer> inserted = TestApp.inserted(videos);
        ((SmartRefreshLayout) p.findViewById(R.id.replace)).autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("getapponlinesportuservideolist.rest").params.get("pageNumber"));
        // [2, 2] is one insert of two rows at position 2, right after the first page's two videos,
        // since this list has no header row.
        assertEquals(Arrays.asList(2, 2), inserted);
        // Row 3 is the second video of the new page.
        assertTrue(TestApp.texts(TestApp.row(videos, 3)).contains("李小红"));
    }
}
