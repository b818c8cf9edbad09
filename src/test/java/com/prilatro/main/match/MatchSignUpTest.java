/*
 * Tests an individual signing up from the match detail. choose() opens the detail and the sign-up
 * panel, selects project 0 and the given group, presses 报名 and returns the intent fired. That is
 * the authentication form when the detail's type is 1, or the regular form when a detail with type
 * 2 is answered first. The form leads through a confirmation to the payment screen, whose submit
 * sends addappmatchreportnew2 and opens the order payment. Other tests cover a server refusal,
 * form validation, the region sent for an offline match and the chosen best result.
 */
package com.prilatro.main.match;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.match.matchReportPack.MatchReportActivity;
import com.prilatro.main.match.matchReportPack.MatchReportByAuthenticationActivity;
import com.prilatro.main.match.matchReportPack.PayReportMoneyActivity;
import com.prilatro.main.orderpack.StadiumsPack.StadiumsPayMentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** An individual signs up for a match (detail → form → order), then is sent to pay. */
@RunWith(AppTestRunner.class)
public class MatchSignUpTest {

    /** On the match detail: open the sign-up panel, choose project 0 and group g, press 报名. */
    static Intent choose(int group) {
        MatchMoreActivity a = MatchMoreActivityTest.open();
        TestApp.tap(a.findViewById(R.id.tvSublimt));
        // Shown.label selects by index on each picker; group 0 gives the id g1 that the form
        // receives as selecttypeid.
        Shown.label(a.findViewById(R.id.select_project), 0);
        Shown.label(a.findViewById(R.id.type_project), group);
        TestApp.tap(a.findViewById(R.id.report_btn));
        return TestApp.next(a);
    }

    @Test
    public void signsUpAndGoesToPay() {
        Intent form = choose(0);
        assertEquals(MatchReportByAuthenticationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("g1", form.getStringExtra("selecttypeid"));

        MatchReportByAuthenticationActivity r = TestApp.start(MatchReportByAuthenticationActivity.class, form);
        assertEquals("李明", ((EditText) r.findViewById(R.id.et_name)).getText().toString());
        TestApp.tap(r.findViewById(R.id.tvSublimt));
        Shown.confirm();
        Intent pay = TestApp.next(r);
        assertEquals(PayReportMoneyActivity.class.getName(), pay.getComponent().getClassName());

        PayReportMoneyActivity p = TestApp.start(PayReportMoneyActivity.class, pay);
        // Payment shows the cost as ¥ and a one-decimal amount, and the same 20.0 goes to the
        // server as cost.
        assertEquals("¥20.0", ((TextView) p.findViewById(R.id.coast_tv)).getText().toString());
        TestApp.tap(p.findViewById(R.id.tvSubmit));
        // Submitting before the agreement box is ticked is refused with this toast, so the box is
        // ticked before the real submit.
        assertEquals("请先阅读选手免责条款", ShadowToast.getTextOfLatestToast());
        TestApp.tap(p.findViewById(R.id.check_agree));
        TestApp.tap(p.findViewById(R.id.tvSubmit));
        Backend.Req req = Backend.last("addappmatchreportnew2.rest");
        assertEquals("g1", req.params.get("projectid"));
        assertEquals("110101199003071233", req.params.get("connectuserauthcode"));
        assertEquals("20.0", req.params.get("cost"));
        Intent next = TestApp.next(p);
        assertEquals(StadiumsPayMentActivity.class.getName(), next.getComponent().getClassName());
        // The order id o1001 from the sign-up answer is what the payment screen receives as id.
        assertEquals("o1001", next.getStringExtra("id"));
    }

    @Test
    public void serverRefusalIsShown() {
        MatchReportByAuthenticationActivity r = TestApp.start(MatchReportByAuthenticationActivity.class, choose(0));
        TestApp.tap(r.findViewById(R.id.tvSublimt));
        Shown.confirm();
        PayReportMoneyActivity p = TestApp.start(PayReportMoneyActivity.class, TestApp.next(r));
        TestApp.tap(p.findViewById(R.id.check_agree));
        // The refusal is answered only just before submit, so the earlier steps still get normal
        // data. Code 300 makes the screen toast the server's message and start nothing.
        TestApp.answer("addappmatchreportnew2.rest.json", "{\"code\":\"300\",\"msg\":\"该分组名额已满\"}");
        TestApp.tap(p.findViewById(R.id.tvSubmit));
        assertEquals("该分组名额已满", ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.next(p));
    }

    @Test
    public void formRulesRefuse() {
        MatchReportByAuthenticationActivity r = TestApp.start(MatchReportByAuthenticationActivity.class, choose(0));
        ((EditText) r.findViewById(R.id.et_phone)).setText("1380000");
        Backend.clear();
        TestApp.tap(r.findViewById(R.id.tvSublimt));
        assertEquals("请检查手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) r.findViewById(R.id.et_rcode)).setText("110101199003071234");
        TestApp.tap(r.findViewById(R.id.tvSublimt));
        assertEquals("请检查输入的身份证号码", ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.next(r));
    }

    @Test
    public void offlineMatchFormSendsRegion() {
        // Switching the detail's type from 1 to 2 sends choose() to the regular form. With classid
        // 57, that form is expected to request cities and send a region.
        TestApp.answer("appgetmatchinfo5.rest.json", TestApp.data("appgetmatchinfo5.rest.json")
                .replace("\"type\":\"1\"", "\"type\":\"2\"").replace("\"classid\":\"c1\"", "\"classid\":\"57\""));
        Intent form = choose(0);
        assertEquals(MatchReportActivity.class.getName(), form.getComponent().getClassName());
        MatchReportActivity r = TestApp.start(MatchReportActivity.class, form);
        assertNotNull(Backend.last("getappmatchcity.rest"));
        // The regular form needs an emergency contact name and phone, and here a best time too,
        // before it submits.
        TestApp.tap(r.findViewById(R.id.tvSublimt));
        assertEquals("请输入紧急联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.et_contacts_name)).setText("李华");
        ((EditText) r.findViewById(R.id.et_contacts_phone)).setText("13700000003");
        ((EditText) r.findViewById(R.id.et_bestdate)).setText("180");
        TestApp.tap(r.findViewById(R.id.tvSublimt));
        Shown.confirm();
        PayReportMoneyActivity p = TestApp.start(PayReportMoneyActivity.class, TestApp.next(r));
        TestApp.tap(p.findViewById(R.id.check_agree));
        TestApp.tap(p.findViewById(R.id.tvSubmit));
        Backend.Req req = Backend.last("addappmatchreportnew2.rest");
        assertEquals("city1", req.params.get("region"));
        assertEquals("13700000003", req.params.get("contactphone"));
    }

    @Test
    public void chosenBestResultIsSent() {
        // Only the type changes here. The best result is chosen with the picker behind
        // tv_bestdate, where pickProject takes the choice.
        TestApp.answer("appgetmatchinfo5.rest.json", TestApp.data("appgetmatchinfo5.rest.json")
                .replace("\"type\":\"1\"", "\"type\":\"2\""));
        MatchReportActivity r = TestApp.start(MatchReportActivity.class, choose(0));
        ((EditText) r.findViewById(R.id.et_contacts_name)).setText("李华");
        ((EditText) r.findViewById(R.id.et_contacts_phone)).setText("13700000003");
        TestApp.tap(r.findViewById(R.id.tv_bestdate));
        Shown.pickProject();
        TestApp.tap(r.findViewById(R.id.tvSublimt));
        Shown.confirm();
        Intent pay = TestApp.next(r);
        // The chosen best result reaches the payment screen as the bestresults extra, text and
        // all.
        assertEquals("1小时15分以内", pay.getStringExtra("bestresults"));
    }
}
