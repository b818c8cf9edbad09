/*
 * Opens the match list, checks the first-page request and one row, and follows the row, search and
 * type-filter taps. Rows differ in where they lead: row 1 opens the match detail through the
 * application, and row 0 opens the more screen from the activity. The filter test checks the type
 * code sent after choosing 线上赛.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.match.FindMatchActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class SaishiTest {
    @Test
    public void browsesMatchesAndOpensThem() {
        TestApp.routes();
        Saishi a = TestApp.start(Saishi.class);
        // The first page asks for 20 matches.
        assertEquals("20", Backend.last("appgetmatchListnew2.rest").params.get("pageCount"));
        RecyclerView list = a.findViewById(R.id.recycler);
        assertTrue(TestApp.texts(TestApp.row(list, 1)).containsAll(java.util.Arrays.asList("春季跳绳公开赛", "报名结束", "已报名：30人")));
        TestApp.tap(TestApp.row(list, 1));
        // Ui.nextApp polls the application for the started screen. Rows 0 and the search button
        // are checked with TestApp.next(a) instead, because those starts show up on the activity.
        Intent next = Ui.nextApp();
        assertEquals(SaishiDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("m2", next.getStringExtra("id"));
        TestApp.tap(TestApp.row(list, 0));
        assertEquals(MatchMoreActivity.class.getName(), TestApp.next(a).getComponent().getClassName());
        TestApp.tap(a.findViewById(R.id.search_btn2));
        assertEquals(FindMatchActivity.class.getName(), TestApp.next(a).getComponent().getClassName());
    }

    @Test
    public void filtersByType() {
        Saishi a = TestApp.start(Saishi.class);
        TestApp.tap(TestApp.find(a.getWindow().getDecorView(), "所有类型"));
        TestApp.tap(TestApp.find(a.getWindow().getDecorView(), "线上赛"));
        // Choosing 线上赛 in the type menu sends type "1".
        assertEquals("1", Backend.last("appgetmatchListnew2.rest").params.get("type"));
    }
}
