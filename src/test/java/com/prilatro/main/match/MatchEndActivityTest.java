/*
 * A single test starts the results screen directly with a match id. It checks the request the
 * screen sends and the title, entrant count, winners and closing text it shows.
 */
package com.prilatro.main.match;

import android.content.Intent;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A match's final results, opened from the match detail with the match id. */
@RunWith(AppTestRunner.class)
public class MatchEndActivityTest {

    @Test
    public void showsResults() {
        // No navigation comes before this start, so the id extra is supplied by hand. The match id
        // m1 must reach the request as matchid.
        MatchEndActivity a = TestApp.start(MatchEndActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("id", "m1"));
        assertEquals("m1", Backend.last("getappmatchresultinfo.rest").params.get("matchid"));
        assertEquals("城区青少年跳绳比赛", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("120人", ((TextView) a.findViewById(R.id.match_people_number)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.message_bywiner)).getText().toString().contains("一等奖：李明"));
        assertTrue(Shown.texts(a.findViewById(R.id.all_message)).contains("比赛圆满结束，感谢各位选手参与"));
    }
}
