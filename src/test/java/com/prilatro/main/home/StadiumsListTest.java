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
}
