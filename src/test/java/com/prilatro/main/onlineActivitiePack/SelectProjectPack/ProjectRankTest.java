/*
 * Opens each project screen from the activity home's ranking card: row 0 for all-people, 1 for
 * parent-child and 2 for personal. Each screen's ViewPager holds a ranking tab first and a videos
 * tab second. ranking starts a screen and returns the first tab's list, and videos finds the
 * second tab's list beside it. nextPage rewrites a stub answer so the next page brings new rows,
 * and loadMore pulls up a list and returns the insert notifications it received. The tests cover
 * paging, a failed load-more, opening a class ranking, and filters after the activity is
 * recreated.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.PeopleMorePack.OnlineActivitiePeopleMoreActivity;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.SchoolPack.OnlineActiviteClassRankActivity;
import com.prilatro.main.onlineActivitiePack.OnlineActivityScreens;
import com.prilatro.main.onlineActivitiePack.Pojo.SchoolClassPojo;
import com.prilatro.main.onlineActivitiePack.SelectProjectPack.AllPeoplePack.SelectAllPeopleProjectActivity;
import com.prilatro.main.onlineActivitiePack.SelectProjectPack.AllPeoplePack.SelectAllPeopleProjectAdapter;
import com.prilatro.main.onlineActivitiePack.SelectProjectPack.ParentingPack.SelectParentingProjectActivity;
import com.prilatro.main.onlineActivitiePack.SelectProjectPack.PersonalPack.SelectPersonalProjectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rankings of an online activity's all-people, parent-child and personal projects, and a class's ranking. */
@RunWith(AppTestRunner.class)
public class ProjectRankTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    /** Opens a project screen from its row of the activity home's rankings; returns its ranking list. */
    private RecyclerView ranking(Class<? extends Activity> cls, int row) {
        // Starts a fresh home on each call, so a test that calls ranking twice opens the home
        // twice.
        RecyclerView ranks = ((RecyclerView) OnlineActivityScreens.home().findViewById(R.id.video_rv)).getChildAt(0).findViewById(R.id.rank_rv);
        OnlineActivityScreens.rows(ranks);
        TestApp.tap(ranks.getChildAt(row));
        // The ranking card's context is the home activity, whose next intent must target cls.
        Intent open = TestApp.next((Activity) ranks.getContext());
        assertEquals(cls.getName(), open.getComponent().getClassName());
        Activity a = OnlineActivityScreens.start(cls, open);
        // Waits for both tabs' requests to be answered before the first tab's list is returned.
        OnlineActivityScreens.waitFor(300);
        return ((ViewPager) a.findViewById(R.id.vp)).getChildAt(0).findViewById(R.id.rv);
    }

    /** The list of a project screen's other tab (its videos), beside the given list. */
    private static RecyclerView videos(RecyclerView rv) {
        // Tab 1 of the same screen's ViewPager holds the videos; both tabs use the list id rv.
        return ((ViewPager) ((Activity) rv.getContext()).findViewById(R.id.vp)).getChildAt(1).findViewById(R.id.rv);
    }

    /** Has the backend answer a list path with its rows twice, a name in them changed: a next page of new rows. */
    private static void nextPage(String file, String name, String other) {
        String page = TestApp.data(file);
        // Takes the text between the first '[' and the last ']', so the file's row array must be
        // its first and outermost bracket.
        String rows = page.substring(page.indexOf("[") + 1, page.lastIndexOf("]"));
        // The name is replaced in both copies, so a page of two rows is answered as four rows that
        // all use other, e.g. two of 跳绳 become four of 跑步.
        TestApp.answer(file, page.replace(rows, (rows + "," + rows).replace(name, other)));
    }

    /** Pulls a tab's list up for its next page; gives what the list is told of as inserted. */
    private static List<Integer> loadMore(RecyclerView list) {
        // The recorder is attached before the pull, so only this page's inserts are captured; the
        // list's parent is cast to SmartRefreshLayout to trigger the load.
        List<Integer> added = TestApp.inserted(list);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        TestApp.settle();
        return added;
    }

    @Test
    public void allPeopleRanksClassesAndOpensAClass() {
        RecyclerView rv = ranking(SelectAllPeopleProjectActivity.class, 0);
        // Each tab asks for its own list with the row's eventclassid, ec1 here.
        assertEquals("ec1", Backend.last("getapponlinesportclasssortlist.rest").params.get("eventclassid"));
        assertTrue(OnlineActivityScreens.rows(rv).containsAll(Arrays.asList("三年级1班", "40")));
        RecyclerView videos = ((ViewPager) ((Activity) rv.getContext()).findViewById(R.id.vp)).getChildAt(1).findViewById(R.id.rv);
        assertEquals("ec1", Backend.last("getapponlinesportorgvideolist.rest").params.get("eventclassid"));
        assertTrue(OnlineActivityScreens.rows(videos).containsAll(Arrays.asList("跳绳", "9")));
        TestApp.tap(rv.getChildAt(0));
        Intent open = TestApp.next((Activity) rv.getContext());
        // The first class row opens that class's ranking with teamid t1.
        assertEquals("t1", open.getStringExtra("teamid"));

        OnlineActiviteClassRankActivity c = TestApp.start(OnlineActiviteClassRankActivity.class, open);
        assertEquals("t1", Backend.last("getapponlinesportteaminfo.rest").params.get("teamid"));
        List<String> texts = TestApp.texts(c.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("张小明"));
    }

    @Test
    public void allPeopleListsAreToldOfEveryAppendedRow() {
        RecyclerView rv = ranking(SelectAllPeopleProjectActivity.class, 0);
        // the ranking pages by refresh only; a page appended to it as its adapter offers
        List<Integer> ranked = TestApp.inserted(rv);
        ((SelectAllPeopleProjectAdapter) rv.getAdapter()).addDate(JSON.parseObject(
                TestApp.data("getapponlinesportclasssortlist.rest.json").replace("1班", "3班"), SchoolClassPojo.class).getRes());
        // The first page of two classes gets two more appended, one insert at position 2; the
        // replace renames 1班 to 3班 in them.
        assertEquals("[2, 2]", ranked.toString());
        assertTrue(TestApp.texts(TestApp.row(rv, 2)).contains("三年级3班"));

        RecyclerView videos = videos(rv);
        nextPage("getapponlinesportorgvideolist.rest.json", "跳绳", "跑步");
        // Page 1 has two videos and the doubled page 2 has four, so [2, 4] is one insert of four
        // rows at position 2.
        assertEquals("[2, 4]", loadMore(videos).toString());
        assertEquals("2", Backend.last("getapponlinesportorgvideolist.rest").params.get("pageNumber"));
        // Row 5 is the last of the four new rows.
        assertTrue(TestApp.texts(TestApp.row(videos, 5)).contains("跑步"));
    }

    @Test
    public void aClassLoadsMoreMembers() {
        RecyclerView rv = ranking(SelectAllPeopleProjectActivity.class, 0);
        TestApp.tap(rv.getChildAt(0));
        OnlineActiviteClassRankActivity c = TestApp.start(OnlineActiviteClassRankActivity.class, TestApp.next((Activity) rv.getContext()));
        SmartRefreshLayout more = c.findViewById(R.id.replace);
        // a failed load-more: the next one asks for the same page again
        TestApp.withoutData(() -> { more.autoLoadMore(); TestApp.settle(); });
        more.autoLoadMore();
        TestApp.settle();
        // The retry asks for page 2, the same page that failed; the list then holds 2 rows.
        assertEquals("2", Backend.last("getapponlinesportteaminfo.rest").params.get("pageNumber"));
        assertEquals(2, ((RecyclerView) c.findViewById(R.id.rank_rv)).getAdapter().getItemCount());
    }

    @Test
    public void filtersStillApplyAfterTheScreenTurns() {
        // Row 2 of the card opens the personal screen; its controller is built by hand so that it
        // can be recreated.
        RecyclerView ranks = ((RecyclerView) OnlineActivityScreens.home().findViewById(R.id.video_rv)).getChildAt(0).findViewById(R.id.rank_rv);
        OnlineActivityScreens.rows(ranks);
        TestApp.tap(ranks.getChildAt(2));
        Intent open = TestApp.next((Activity) ranks.getContext());
        open.setClass(RuntimeEnvironment.getApplication(), SelectPersonalProjectActivity.class);
        ActivityController<SelectPersonalProjectActivity> c = Robolectric.buildActivity(SelectPersonalProjectActivity.class, open).setup();
        TestApp.settle();
        c.recreate(); // the phone is turned
        TestApp.settle();
        // After recreate, the controller holds a new activity instance, so it is read only now.
        Activity a = c.get();
        TestApp.tap(a.findViewById(R.id.linFilter));
        // Counts the video requests before the filter's confirm, so exactly one more request shows
        // that the filter still reaches the list after recreation.
        long before = Backend.requests().stream().filter(r -> r.path.equals("getapponlinesportorgvideolist.rest")).count();
        TestApp.tap(a.findViewById(R.id.tvSumit));
        TestApp.settle();
        assertEquals(before + 1, Backend.requests().stream().filter(r -> r.path.equals("getapponlinesportorgvideolist.rest")).count());
    }

    @Test
    public void parentChildAndPersonalRankMembers() {
        RecyclerView rv = ranking(SelectParentingProjectActivity.class, 1);
        assertEquals("ec2", Backend.last("getapponlinesportusersortlist.rest").params.get("eventclassid"));
        assertTrue(OnlineActivityScreens.rows(rv).containsAll(Arrays.asList("张小明", "三年级1班", "30")));
        TestApp.tap(rv.getChildAt(0));
        Intent open = TestApp.next((Activity) rv.getContext());
        // A member row of the parent-child ranking opens that participant's page.
        assertEquals(OnlineActivitiePeopleMoreActivity.class.getName(), open.getComponent().getClassName());

        // ranking opens a fresh home, so the personal screen is reached the same way as the
        // parent-child one, from card row 2.
        rv = ranking(SelectPersonalProjectActivity.class, 2);
        assertEquals("ec3", Backend.last("getapponlinesportusersortlist.rest").params.get("eventclassid"));
        assertTrue(OnlineActivityScreens.rows(rv).contains("张小明"));
    }

    @Test
    public void parentChildLoadsMoreRankings() {
        RecyclerView rv = ranking(SelectParentingProjectActivity.class, 1);
        nextPage("getapponlinesportusersortlist.rest.json", "张小明", "王小刚");
        // The ranking's first page holds one member, so the doubled two rows of page 2 are one
        // insert at position 1.
        assertEquals("[1, 2]", loadMore(rv).toString());
        assertEquals("2", Backend.last("getapponlinesportusersortlist.rest").params.get("pageNumber"));
        // Row 2 is the last new member.
        assertTrue(TestApp.texts(TestApp.row(rv, 2)).contains("王小刚"));
    }

    @Test
    public void parentChildLoadsMoreVideos() {
        RecyclerView videos = videos(ranking(SelectParentingProjectActivity.class, 1));
        nextPage("getapponlinesportorgvideolist.rest.json", "跳绳", "跑步");
        // As with all-people videos: two rows on page 1, then four inserted at position 2.
        assertEquals("[2, 4]", loadMore(videos).toString());
        assertTrue(TestApp.texts(TestApp.row(videos, 5)).contains("跑步"));
    }

    @Test
    public void personalLoadsMoreRankingsAndVideos() {
        RecyclerView rv = ranking(SelectPersonalProjectActivity.class, 2);
        nextPage("getapponlinesportusersortlist.rest.json", "张小明", "王小刚");
        // Personal rankings page like the parent-child ones: one row, then two inserted at
        // position 1.
        assertEquals("[1, 2]", loadMore(rv).toString());
        assertTrue(TestApp.texts(TestApp.row(rv, 2)).contains("王小刚"));

        RecyclerView videos = videos(rv);
        nextPage("getapponlinesportorgvideolist.rest.json", "跳绳", "跑步");
        // The personal videos tab pages the same way as the other two screens' videos.
        assertEquals("[2, 4]", loadMore(videos).toString());
        assertTrue(TestApp.texts(TestApp.row(videos, 5)).contains("跑步"));
    }
}
