/*
 * One end-to-end walk through video voting for a major match. It goes from the match detail's vote
 * button to the video list, votes from a list row, opens the video's detail and votes again, then
 * opens the ranking screen. Each step starts the next screen from the intent the last one fired
 * and checks the parameters recorded by Backend. count tallies recorded requests by path so the
 * two vote calls can be told apart.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.majorMatchPack.Activity.MajorMatchMoreActivity;
import com.prilatro.main.majorMatchPack.Activity.MajorMatchMoreTest;
import com.prilatro.main.onlineActivitiePack.OnlineActivityScreens;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Vote on major-match videos and see the ranking. */
@RunWith(AppTestRunner.class)
public class MajorBroadcastMainTest {
    @Test
    public void voteOnAVideoThenSeeTheRanking() {
        TestApp.routes();
        TestApp.login();
        MajorMatchMoreActivity m = MajorMatchMoreTest.open();
        TestApp.tap(m.findViewById(R.id.btn_match_vote));
        // Clearing here drops the requests made while opening the detail, so the checks below see
        // only calls from the broadcast screens.
        Backend.clear();
        MajorBroadcastMainActivity a = TestApp.start(MajorBroadcastMainActivity.class, TestApp.next(m));
        OnlineActivityScreens.pickFirst(a.screen_btn_mode, a.sll_recycler, 3);
        assertEquals("g1,e1,s1", Backend.last("appGetMajorMatchVideoList.rest").params.get("classproject"));
        assertTrue(OnlineActivityScreens.rows(a.recycler).contains("城东跑团"));

        TestApp.tap(a.recycler.getChildAt(0).findViewById(R.id.scoreint_tv));
        assertEquals("v1", Backend.last("appAddMajorMatchVideoVote.rest").params.get("reportid"));
        assertEquals("投票成功", OnlineActivityScreens.toast());
        assertTrue(OnlineActivityScreens.rows(a.recycler).contains("8"));

        TestApp.tap(a.recycler.getChildAt(0));
        MajorBroadcastVideoMoreActivity v = TestApp.start(MajorBroadcastVideoMoreActivity.class, TestApp.next(a));
        assertEquals("v1", Backend.last("appGetMajorMatchVideoInfo.rest").params.get("reportid"));
        // TestApp.until polls until 王强 shows up in the window's text, so the assertions below only
        // run once that text is present.
        TestApp.until(() -> TestApp.texts(v.getWindow().getDecorView()).contains("王强")); // names joined on a thread
        assertTrue(TestApp.texts(v.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("城东跑团的参赛作品", "王强")));
        TestApp.tap(v.findViewById(R.id.scoreint_tv));
        // There are two vote requests in all, one from the list row and one from the detail
        // screen; last() alone could not tell them apart.
        assertEquals(2, count("appAddMajorMatchVideoVote.rest"));

        TestApp.tap(a.findViewById(R.id.see_list_btn));
        Intent rank = TestApp.next(a);
        MajorBroadcastRankActivity r = TestApp.start(MajorBroadcastRankActivity.class, rank);
        assertEquals("mm1", Backend.last("appGetMajorMatchVideoRankingList.rest").params.get("majormatchid"));
        assertTrue(OnlineActivityScreens.rows((RecyclerView) r.findViewById(R.id.rv)).containsAll(java.util.Arrays.asList("王强", "88")));
    }

    /**
     * Counts recorded requests whose path matches exactly, giving zero when none were made.
     */
    private static int count(String path) {
        int n = 0;
        for (Backend.Req q : Backend.requests()) if (q.path.equals(path)) n++;
        return n;
    }
}
