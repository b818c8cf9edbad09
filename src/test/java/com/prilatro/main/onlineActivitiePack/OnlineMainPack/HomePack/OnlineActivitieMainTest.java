/*
 * Covers the activity home and the screens around it. A school is picked from the school list, and
 * the home opens with that school's game id. The sign-up form checks its fields in a fixed order
 * before sending anything. The home's video list and ranking card are checked after a next page
 * loads and after the rankings change. Each test sets routes and logs in first, and the stub
 * backend records every request for the asserts.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.SchoolPack.OnlineActiviteSelectSchoolActivity;
import com.prilatro.main.onlineActivitiePack.OnlineActivityScreens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Choose a school and open its online activity; sign up for it. */
@RunWith(AppTestRunner.class)
public class OnlineActivitieMainTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void chooseASchoolAndSeeItsActivity() {
        OnlineActiviteSelectSchoolActivity s = TestApp.start(OnlineActiviteSelectSchoolActivity.class);
        RecyclerView rv = s.findViewById(R.id.rv);
        assertTrue(OnlineActivityScreens.rows(rv).contains("实验小学"));
        // The second row's button must only toast, with no intent checked, before the first row's
        // button opens the home with orgid o1.
        TestApp.tap(rv.getChildAt(1).findViewById(R.id.input_school_btn));
        assertEquals("暂无运动会信息", OnlineActivityScreens.toast());
        TestApp.tap(rv.getChildAt(0).findViewById(R.id.input_school_btn));
        Intent open = TestApp.next(s);
        assertEquals("o1", open.getStringExtra("orgid"));

        OnlineActivitieMainActivity a = TestApp.start(OnlineActivitieMainActivity.class, open);
        // The opened home asks for the school's rankings with gameid g1, the game carried by the
        // school list's intent.
        assertEquals("g1", Backend.last("getapponlinesportorgsortlist.rest").params.get("gameid"));
        List<String> texts = TestApp.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("张小明", "三年级1班")));
        // rows lets a few frames lay video_rv out before its texts are read; the decor-view texts
        // above need no wait.
        List<String> grid = OnlineActivityScreens.rows(a.video_rv);
        assertTrue(grid.toString(), grid.containsAll(Arrays.asList("全员项目", "李小红")));
    }

    @Test
    public void signUpAfterTheFormIsComplete() {
        OnlineActiviteReportActivity r = TestApp.start(OnlineActiviteReportActivity.class,
                new Intent().putExtra("id", "o1").putExtra("gameid", "g1"));
        // Submit checks in order: the disclaimer box, then the name, then the class; each tap
        // shows only the toast of the first check that fails.
        TestApp.tap(r.findViewById(R.id.tvSubmit));
        assertEquals("请先同意免责声明", OnlineActivityScreens.toast());
        TestApp.tap(r.findViewById(R.id.need_under_check));
        TestApp.tap(r.findViewById(R.id.tvSubmit));
        assertEquals("请输入姓名", OnlineActivityScreens.toast());
        ((EditText) r.findViewById(R.id.name_et)).setText("张小明");
        ((EditText) r.findViewById(R.id.rcode_et)).setText("110101201501010011");
        ((EditText) r.findViewById(R.id.reportcode_et)).setText("ABCD");
        TestApp.tap(r.findViewById(R.id.tvSubmit));
        assertEquals("请选择班级", OnlineActivityScreens.toast());
        // None of the refused submits sent the sign-up request.
        assertNull(Backend.last("addappuserapplyonlinesportinfo.rest"));

        TestApp.tap(r.findViewById(R.id.class_tv));
        OnlineActivityScreens.waitFor(100);
        // Picks the dialog's second entry; the class text is then expected to be the second class,
        // and the request later sends teamid t2.
        TestApp.tap(ShadowAlertDialog.getLatestAlertDialog().getListView().getChildAt(1));
        OnlineActivityScreens.waitFor(200); // a list takes a tap once its pressed state has shown
        assertEquals("三年级2班", ((android.widget.TextView) r.findViewById(R.id.class_tv)).getText().toString());
        // With no data from the backend, submit shows the backend's error text as a toast and the
        // form stays open.
        TestApp.withoutData(() -> TestApp.tap(r.findViewById(R.id.tvSubmit)));
        assertEquals("no data for addappuserapplyonlinesportinfo.rest", OnlineActivityScreens.toast());
        assertFalse(r.isFinishing());
        TestApp.tap(r.findViewById(R.id.tvSubmit));
        Backend.Req req = Backend.last("addappuserapplyonlinesportinfo.rest");
        assertEquals("t2", req.params.get("teamid"));
        assertEquals("张小明", req.params.get("name"));
        assertEquals("报名成功", OnlineActivityScreens.toast());
        // Only the successful sign-up finishes the form.
        assertTrue(r.isFinishing());
    }

    @Test
    public void loadingMoreVideosTellsTheListOfEveryNewRow() {
        OnlineActivitieMainActivity a = OnlineActivityScreens.home();
        // inserted records each insert notification as start then count, so [3, 2] is one insert
        // of two rows at position 3.
        List<Integer> inserted = TestApp.inserted(a.video_rv);
        ((SmartRefreshLayout) a.findViewById(R.id.replace)).autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("getapponlinesportorgvideolist.rest").params.get("pageNumber"));
        // the header row comes first, so the page's two videos are rows 3 and 4
        assertEquals(Arrays.asList(3, 2), inserted);
        // Row 4 is the second of the new page's two videos.
        assertTrue(TestApp.texts(TestApp.row(a.video_rv, 4)).contains("李小红"));
    }

    @Test
    public void aRankCardReusedForAShorterRankingShowsNoOldNames() {
        // v formats one ranking entry; top3 holds three entries and top1 one, so the same card is
        // rebound with fewer names.
        String v = "{\"membername\":\"%s\",\"likecount\":%d}";
        String top3 = "{\"id\":\"ec3\",\"name\":\"个人项目\",\"content\":3,\"sortlist\":[" + String.format(v, "张小明", 30)
                + "," + String.format(v, "李小红", 20) + "," + String.format(v, "王小刚", 10) + "]}";
        String top1 = "{\"id\":\"ec2\",\"name\":\"亲子项目\",\"content\":2,\"sortlist\":[" + String.format(v, "赵小丽", 5) + "]}";
        // The rankings answer is replaced before the home starts, so the card first shows the
        // three-entry project.
        TestApp.answer("getapponlinesportorgsortlist.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[" + top3 + "]}");
        OnlineActivitieMainActivity a = OnlineActivityScreens.home();
        RecyclerView ranks = TestApp.row(a.video_rv, 0).findViewById(R.id.rank_rv);
        // After the project name, the texts alternate a name and its vote count, in list order.
        assertEquals(Arrays.asList("个人项目", "张小明", "30 票", "李小红", "20 票", "王小刚", "10 票"), TestApp.texts(TestApp.row(ranks, 0)));
        // the rankings change to a class with one entry: the same card shows it, and no names of the last class
        TestApp.answer("getapponlinesportorgsortlist.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[" + top1 + "]}");
        ((SmartRefreshLayout) a.findViewById(R.id.replace)).autoRefresh();
        // The card is looked up again after the refresh, since row 0 may be rebound; it must show
        // only the one new entry.
        TestApp.settle();
        ranks = TestApp.row(a.video_rv, 0).findViewById(R.id.rank_rv);
        assertEquals(Arrays.asList("亲子项目", "赵小丽", "5 票"), TestApp.texts(TestApp.row(ranks, 0)));
    }
}
