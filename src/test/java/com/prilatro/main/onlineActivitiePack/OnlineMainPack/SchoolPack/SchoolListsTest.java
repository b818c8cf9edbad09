/*
 * Checks two lists on load-more, the class member ranking and the school list. Each must request
 * page 2 and tell its RecyclerView of the appended rows as a single insert. The member ranking is
 * answered with a two-member class, so each of its pages holds two rows.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.SchoolPack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The school list of the online activities and a class's member ranking, page by page. */
@RunWith(AppTestRunner.class)
public class SchoolListsTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void loadingMoreMembersTellsTheListOfEveryNewRow() {
        // Two members a page, so page 2 lands at positions 2 and 3.
        TestApp.answer("getapponlinesportteaminfo.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":{\"name\":\"1班\","
                + "\"fatherteamname\":\"三年级\",\"orgid\":\"o1\",\"teammemberlist\":[{\"id\":\"mb1\",\"name\":\"张小明\",\"likecount\":\"30\"},"
                + "{\"id\":\"mb2\",\"name\":\"李小红\",\"likecount\":\"20\"}]}}");
        OnlineActiviteClassRankActivity c = TestApp.start(OnlineActiviteClassRankActivity.class,
                new Intent().putExtra("teamid", "t1").putExtra("gameid", "g1").putExtra("eventclassid", "ec1"));
        RecyclerView members = c.findViewById(R.id.rank_rv);
        List<Integer> inserted = TestApp.inserted(members);
        ((SmartRefreshLayout) c.findViewById(R.id.replace)).autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("getapponlinesportteaminfo.rest").params.get("pageNumber"));
        // [2, 2] is one insert of two rows at position 2, after the first page's two members.
        assertEquals(Arrays.asList(2, 2), inserted);
        // Row 3, the second member of page 2, shows rank 4, so ranks continue across pages instead
        // of restarting at 1.
        assertTrue(TestApp.texts(TestApp.row(members, 3)).containsAll(Arrays.asList("4", "李小红")));
    }

    @Test
    public void loadingMoreSchoolsTellsTheListOfEveryNewRow() {
        OnlineActiviteSelectSchoolActivity s = TestApp.start(OnlineActiviteSelectSchoolActivity.class);
        RecyclerView schools = s.findViewById(R.id.rv);
        List<Integer> inserted = TestApp.inserted(schools);
        final List<Integer> changed = new ArrayList<>();
        // A second observer records changed ranges as start then count, alongside the inserts that
        // TestApp.inserted records.
        schools.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changed.add(start);
                changed.add(count);
            }
        });
        ((SmartRefreshLayout) s.findViewById(R.id.replace)).autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("getapponlinesportorglist.rest").params.get("pageNumber"));
        assertEquals(Arrays.asList(2, 2), inserted);
        // only the row that was last before the page is told of as changed
        assertEquals(Arrays.asList(1, 1), changed);
        // Row 3 is the second school of page 2.
        assertTrue(TestApp.texts(TestApp.row(schools, 3)).contains("第二小学"));
    }
}
