/*
 * Opens match m1 signed in, checks the details loaded from appgetmatchinfo5.rest, and follows the
 * sign-up and team buttons. Each button starts another screen, and the test reads that screen's
 * intent extras. The last test swaps the stub's answer and opens a new screen to show a paid match
 * with no manager.
 */
package com.prilatro.main.home;

import android.content.Intent;

import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.match.matchReportPack.OldMatchReportActivity;
import com.prilatro.main.matchteam.OldCreateTeamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class SaishiDetailTest {
    SaishiDetail a;

    @Before
    public void open() {
        TestApp.routes();
        TestApp.login();
        // Each test starts from this screen for match m1. The requests and intents checked below
        // all carry that id.
        a = TestApp.start(SaishiDetail.class, new Intent().putExtra("id", "m1"));
    }

    @Test
    public void showsMatchAndSignsUp() {
        assertEquals("m1", Backend.last("appgetmatchinfo5.rest").params.get("id"));
        assertEquals("城区青少年跳绳比赛", a.tvTitle.getText().toString());
        assertEquals("报名状态：报名中", a.tvbmzt.getText().toString());
        assertEquals("报名", a.tvSumit.getText().toString());
        TestApp.tap(a.tvSumit);
        Intent next = TestApp.next(a);
        assertEquals(OldMatchReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("id"));
        // The sign-up screen gets both the id and the match title, which it reads from the
        // ssmc_str extra.
        assertEquals("城区青少年跳绳比赛", next.getStringExtra("ssmc_str"));
    }

    @Test
    public void opensTeamCreation() {
        TestApp.tap(a.createteam_btn);
        Intent next = TestApp.next(a);
        assertEquals(OldCreateTeamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("id"));
    }

    @Test
    public void showsFeeOfMatchWithoutManager() {
        // replace edits only an exact substring of the fixture. If the fixture text differs,
        // nothing changes and the fee check below fails.
        TestApp.answer("appgetmatchinfo5.rest.json", TestApp.data("appgetmatchinfo5.rest.json")
                .replace("\"cost\":\"0\",\"managername\":\"区体育局\"", "\"cost\":\"20\",\"managername\":\"\""));
        // A second screen is started because the one from open() loaded the first answer before
        // the swap.
        SaishiDetail d = TestApp.start(SaishiDetail.class, new Intent().putExtra("id", "m1"));
        assertEquals("报名费用：20", d.tvbmfy.getText().toString());
    }
}
