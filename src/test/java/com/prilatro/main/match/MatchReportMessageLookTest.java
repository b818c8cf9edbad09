/*
 * Opens the match detail through MatchMoreActivityTest.open, presses the see-message button and
 * picks a project. It then checks the intent that was fired and the registration screen it starts.
 */
package com.prilatro.main.match;

import android.content.Intent;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.match.matchReportPack.MatchReportMessageLookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "My sign-up" on the match detail: pick the project, see the registration with its team. */
@RunWith(AppTestRunner.class)
public class MatchReportMessageLookTest {

    @Test
    public void showsMyTeamRegistration() {
        MatchMoreActivity a = MatchMoreActivityTest.open();
        TestApp.tap(a.findViewById(R.id.see_message_btn));
        // pickProject answers the project picker the button brings up; the next intent is read
        // only after that choice is made.
        Shown.pickProject();
        Intent look = TestApp.next(a);
        assertEquals(MatchReportMessageLookActivity.class.getName(), look.getComponent().getClassName());
        // With teamflag 1, the started screen is expected to show a team name, a 队长 leader title
        // and the member rows.
        assertEquals(1, look.getIntExtra("teamflag", 0));

        MatchReportMessageLookActivity m = TestApp.start(MatchReportMessageLookActivity.class, look);
        assertEquals("g2", Backend.last("appgetMatchReportUserInfo.rest").params.get("matchgroupid"));
        assertEquals("飞绳队", ((TextView) m.findViewById(R.id.match_teamname_tv)).getText().toString());
        assertEquals("队长", ((TextView) m.findViewById(R.id.leader_title)).getText().toString());
        List<String> rows = Shown.texts(m.findViewById(R.id.recycler));
        assertTrue(rows.toString(), rows.contains("王一") && rows.contains("王二"));
    }
}
