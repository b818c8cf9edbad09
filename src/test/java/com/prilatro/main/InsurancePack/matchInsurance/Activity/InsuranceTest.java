/*
 * Exercises two ways into BuyMatchInsuranceActivity. In one it is started directly with teamflag
 * 0. In the other it is reached from SelectTeamInsurancePeopleActivity with teamflag 1, and that
 * screen's submit intent is used to start it. Setup wires the answers and logs a user in before
 * each test.
 */
package com.prilatro.main.InsurancePack.matchInsurance.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Match insurance, opened as the home menu item "购买保险" would open it (no entry reaches it in this
 * version): personal purchase, and team purchase through member selection.
 */
@RunWith(AppTestRunner.class)
public class InsuranceTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void personalPurchaseShowsPlansAndGoesToTheOrder() {
        // teamflag 0 is the personal path: the plan list is shown straight away, and submitting
        // goes on to the order screen.
        BuyMatchInsuranceActivity a = TestApp.start(BuyMatchInsuranceActivity.class, new Intent().putExtra("teamflag", 0));
        assertTrue(TestApp.texts(a.findViewById(R.id.insurance_rv)).contains("¥1.0/人"));
        TestApp.tap(a.findViewById(R.id.tvSubmit));
        assertEquals(ReportInsuranceOrderActivity.class.getName(), TestApp.next(a).getComponent().getClassName());
    }

    @Test
    public void teamPurchaseCarriesTheSelectedMembers() {
        SelectTeamInsurancePeopleActivity s = TestApp.start(SelectTeamInsurancePeopleActivity.class, new Intent().putExtra("teamflag", 1));
        assertTrue(TestApp.texts(s.findViewById(R.id.recycler)).contains("团队名称：测试团队"));
        TestApp.tap(s.findViewById(R.id.tvSublimt));
        Intent buy = TestApp.next(s);
        assertEquals(BuyMatchInsuranceActivity.class.getName(), buy.getComponent().getClassName());

        // The buy screen is started from the very intent the selection screen produced. So the
        // total in more_tv and the rows in people_rv reflect what that intent brought over.
        BuyMatchInsuranceActivity a = TestApp.start(BuyMatchInsuranceActivity.class, buy);
        assertEquals("共5000人", ((TextView) a.findViewById(R.id.more_tv)).getText().toString());
        RecyclerView people = a.findViewById(R.id.people_rv);
        assertTrue(TestApp.texts(people).contains("测试0"));
    }
}
