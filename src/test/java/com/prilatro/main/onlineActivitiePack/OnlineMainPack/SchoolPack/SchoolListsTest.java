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

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A class's member ranking in an online activity, page by page. */
@RunWith(AppTestRunner.class)
public class SchoolListsTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void loadingMoreMembersTellsTheListOfEveryNewRow() {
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
        assertEquals(Arrays.asList(2, 2), inserted);
        assertTrue(TestApp.texts(TestApp.row(members, 3)).containsAll(Arrays.asList("4", "李小红")));
    }
}
