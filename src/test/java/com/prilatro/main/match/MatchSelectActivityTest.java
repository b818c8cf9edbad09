/*
 * Starts the match home with routes installed but without signing in. It checks that a match row
 * and another section's entry both appear, and that tapping the match row fires an intent for the
 * detail with id m1.
 */
package com.prilatro.main.match;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The match home lists the server's sections, and a match row opens the match. */
@RunWith(AppTestRunner.class)
public class MatchSelectActivityTest {

    @Test
    public void showsSectionsAndOpensAMatch() {
        TestApp.routes();
        MatchSelectActivity a = TestApp.start(MatchSelectActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        List<String> texts = Shown.texts(rv);
        assertTrue(texts.contains("城区青少年跳绳比赛"));
        assertTrue(texts.contains("跳绳比赛圆满落幕"));
        TestApp.tap(Shown.row(rv, "城区青少年跳绳比赛"));
        Intent next = TestApp.next(a);
        assertEquals(MatchMoreActivity.class.getName(), next.getComponent().getClassName());
        // The row's match id travels as the string extra id, which the detail tests read back as
        // m1.
        assertEquals("m1", next.getStringExtra("id"));
    }
}
