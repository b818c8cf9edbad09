package com.prilatro.main.home;

import android.view.View;

import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class StadiumsListTest {
    /** A sport chosen in the filter panel narrows the stadium list that submit asks for. */
    @Test
    public void filtersBySportChosenInPanel() {
        TestApp.routes();
        TestApp.answer("getappstadiumsportlist.rest.json",
                "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[{\"id\":\"11\",\"name\":\"羽毛球\"},{\"id\":\"12\",\"name\":\"篮球\"}]}");
        Stadiums a = TestApp.start(Stadiums.class);
        // sd_stadiums.xml holds the filter, its panel and submit as bare views of no size: clicked, not tapped
        TestApp.click(a.linFilter);
        TestApp.click((View) TestApp.find(a.recyclerView, "篮球").getParent());
        TestApp.click(a.tvSumit);
        assertEquals("12", Backend.last("appgetstadiumlist2_4_0.rest").params.get("sportclass"));
    }

    /** Pulling up asks for the next page and shows its stadiums under the first page's. */
    @Test
    public void loadMoreAddsNextPage() {
        TestApp.routes();
        Stadiums a = TestApp.start(Stadiums.class);
        TestApp.answer("appgetstadiumlist2_4_0.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[{\"id\":\"s3\",\"name\":\"南开网球馆\","
                + "\"address\":\"南开区卫津路3号\",\"distance\":\"8.1km\",\"score\":4.0,\"stadiumfacepath\":\"\",\"status\":\"1\"}]}");
        a.refreshLayout.autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("appgetstadiumlist2_4_0.rest").params.get("pageNumber"));
        assertEquals("滨海体育馆", TestApp.texts(TestApp.row(a.rv, 0)).get(0));
        assertEquals("南开网球馆", TestApp.texts(TestApp.row(a.rv, 2)).get(0));
    }
}
