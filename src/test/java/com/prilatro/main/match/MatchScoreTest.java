package com.prilatro.main.match;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.main.match.matchHomePack.Activity.MatchCertificatePack.MatchCertificateActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchScoreActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchScoreMoreActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scores of a project, a score's detail, and its certificate. */
@RunWith(AppTestRunner.class)
public class MatchScoreTest {

    @Test
    public void scoresDetailAndCertificate() throws Exception {
        MatchMoreActivity a = MatchMoreActivityTest.open();
        TestApp.tap(a.findViewById(R.id.btn_match_score));
        Shown.pickProject();
        Intent scores = TestApp.next(a);
        assertEquals(MatchScoreActivity.class.getName(), scores.getComponent().getClassName());

        MatchScoreActivity s = TestApp.start(MatchScoreActivity.class, scores);
        Backend.Req req = Backend.last("appgetmatchachievement.rest");
        assertEquals("g1", req.params.get("projectid"));
        assertEquals("m1", req.params.get("matchid"));
        RecyclerView list = s.findViewById(R.id.recycler);
        assertTrue(Shown.texts(list).contains("王一"));
        ((EditText) s.findViewById(R.id.et_search)).setText("李明");
        TestApp.tap(s.findViewById(R.id.tvSearch));
        assertEquals("李明", Backend.last("appgetmatchachievement.rest").params.get("text"));

        TestApp.tap(Shown.row(list, "李明"));
        Intent more = TestApp.next(s);
        assertEquals(MatchScoreMoreActivity.class.getName(), more.getComponent().getClassName());
        MatchScoreMoreActivity m = TestApp.start(MatchScoreMoreActivity.class, more);
        assertEquals("182", ((TextView) m.findViewById(R.id.score_tv)).getText().toString());
        TestApp.tap(m.findViewById(R.id.see_score_btn));
        Intent cert = TestApp.next(m);
        assertEquals(MatchCertificateActivity.class.getName(), cert.getComponent().getClassName());

        MatchCertificateActivity c = TestApp.start(MatchCertificateActivity.class, cert);
        assertEquals("s1", Backend.last("appgetmatchachievementpicture.rest").params.get("id"));
        TestApp.until(() -> Shown.texts(c.findViewById(R.id.recycler)).contains("第一名"));
        assertTrue(Shown.texts(c.findViewById(R.id.recycler)).contains("第一名"));
    }

    @Test
    public void teamScoreTabShowsTheTeamScores() {
        TestApp.routes();
        TestApp.login();
        MatchScoreActivity s = TestApp.start(MatchScoreActivity.class,
                new Intent().putExtra("matchid", "m1").putExtra("projectid", "g1").putExtra("type", 1));
        TestApp.tap(s.findViewById(R.id.tv_team_score));
        TestApp.settle();
        ViewPager vp = s.findViewById(R.id.vp);
        assertEquals(1, vp.getCurrentItem());
        assertEquals("2", Backend.last("appgetmatchachievement.rest").params.get("type"));
        RecyclerView team = ((ViewPagerAdapter) vp.getAdapter()).getItem(1).getView().findViewById(R.id.recycler);
        assertTrue(Shown.texts(team).contains("王一"));
    }

    @Test
    public void loadingMoreScoresTellsTheListOfEveryNewRow() {
        TestApp.routes();
        TestApp.login();
        MatchScoreActivity s = TestApp.start(MatchScoreActivity.class,
                new Intent().putExtra("matchid", "m1").putExtra("projectid", "g1").putExtra("type", 1));
        TestApp.settle();
        RecyclerView list = s.findViewById(R.id.recycler);
        List<Integer> inserted = TestApp.inserted(list);
        ((SmartRefreshLayout) s.findViewById(R.id.replace)).autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("appgetmatchachievement.rest").params.get("pageNumber"));
        assertEquals(Arrays.asList(2, 2), inserted);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
