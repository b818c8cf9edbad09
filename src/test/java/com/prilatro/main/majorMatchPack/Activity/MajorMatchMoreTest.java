/*
 * Tests the detail screen of a major match and its score screen. Both are reached through the real
 * list by tapping its first row. setUp installs the routes and signs in before each test. open()
 * and scores() chain list → detail → scores by starting each screen from the intent the one before
 * it fired, so every assertion sees the parameters the screens actually sent.
 */
package com.prilatro.main.majorMatchPack.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.majorMatchPack.Boradcast.Activity.MajorBroadcastMainActivity;
import com.prilatro.main.onlineActivitiePack.OnlineActivityScreens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A major match's detail, and its scores. */
@RunWith(AppTestRunner.class)
public class MajorMatchMoreTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    /** Opens the first match of the major-match list by its row. */
    public static MajorMatchMoreActivity open() {
        MajorMatchListActivity list = TestApp.start(MajorMatchListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // The returned rows are not used here; the call is made before the first child of the list
        // is tapped.
        OnlineActivityScreens.rows(rows);
        TestApp.tap(rows.getChildAt(0));
        return TestApp.start(MajorMatchMoreActivity.class, TestApp.next(list));
    }

    @Test
    public void detailShowsTheMatchAndOpensVoting() {
        MajorMatchMoreActivity a = open();
        assertEquals("mm1", Backend.last("getMajorMatchInfo.rest").params.get("id"));
        List<String> texts = TestApp.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("城市马拉松") && texts.contains("市体育中心") && texts.contains("请携带身份证"));
        assertTrue(OnlineActivityScreens.rows((RecyclerView) a.findViewById(R.id.message_rv)).contains("比赛规程：全程42公里"));

        TestApp.tap(a.findViewById(R.id.btn_match_vote));
        Intent vote = TestApp.next(a);
        assertEquals(MajorBroadcastMainActivity.class.getName(), vote.getComponent().getClassName());
        assertEquals("mm1", vote.getStringExtra("majormatchid"));
    }

    @Test
    public void refusedDetailLeavesTheButtonsAskingForARefresh() {
        // The answer must be set before open(), because the detail request is made as the detail
        // screen starts. With code 500 the detail never loads, so the vote button only asks for a
        // refresh.
        TestApp.answer("getMajorMatchInfo.rest.json", "{\"code\":\"500\",\"msg\":\"赛事已下架\"}");
        MajorMatchMoreActivity a = open();
        TestApp.tap(a.findViewById(R.id.btn_match_vote));
        assertEquals("请刷新后再试", ShadowToast.getTextOfLatestToast());
    }

    MajorMatchScoreActivity scores() {
        MajorMatchMoreActivity a = open();
        TestApp.tap(a.findViewById(R.id.btn_match_score));
        MajorMatchScoreActivity s = TestApp.start(MajorMatchScoreActivity.class, TestApp.next(a));
        // The 300 ms wait gives the score screen time to settle after it starts, before tests
        // touch its filter widgets.
        OnlineActivityScreens.waitFor(300);
        return s;
    }

    @Test
    public void scoresOfAGroupAndSearchByName() {
        MajorMatchScoreActivity s = scores();
        assertEquals("选择分组后才可以查询成绩", ((android.widget.TextView) s.findViewById(R.id.message_tv)).getText().toString());

        // pickFirst takes the first option at each of three levels. The chosen ids g1, e1 and s1
        // are then sent joined by commas as classproject.
        OnlineActivityScreens.pickFirst(s.screen_btn_mode, s.sll_recycler, 3);
        Backend.Req r = Backend.last("appGetMajorMatchScoreList.rest");
        assertEquals("g1,e1,s1", r.params.get("classproject"));
        assertTrue(OnlineActivityScreens.rows(s.recycler).containsAll(java.util.Arrays.asList("城东跑团", "02:10:33")));

        s.et_search.setText("赵敏");
        TestApp.tap(s.findViewById(R.id.tvSearch));
        assertEquals("赵敏", Backend.last("appGetMajorMatchScoreList.rest").params.get("name"));
    }

    @Test
    public void aNextPageOfScoresReportsAllItsRows() {
        MajorMatchScoreActivity s = scores();
        OnlineActivityScreens.pickFirst(s.screen_btn_mode, s.sll_recycler, 3);
        // inserted collects what the adapter reports as inserted from this point on. Loading page
        // two (pageNumber 2) must leave exactly [2, 2] there, so any change to how appended rows
        // are notified shows up in this assertion.
        List<Integer> inserted = TestApp.inserted(s.recycler);
        ((SmartRefreshLayout) s.findViewById(R.id.replace)).autoLoadMore();
        // settle lets the asynchronous load finish before the request and the notifications are
        // checked.
        TestApp.settle();
        assertEquals("2", Backend.last("appGetMajorMatchScoreList.rest").params.get("pageNumber"));
        assertEquals(java.util.Arrays.asList(2, 2), inserted);
    }
}
