/*
 * Drives a team sign-up from start to end in Robolectric. MatchSignUpTest.choose(1) opens the team
 * screen. Each member is added on a form started for a result, and that result is handed back to
 * the team screen by hand. Submitting the team first sends a team-name check, then opens the pay
 * screen, whose order request is checked field by field through the requests Backend records.
 * Other tests cover the offline member form, which appears once the stubbed match info is changed,
 * renumbering after a delete, and the old team form keeping typed text.
 */
package com.prilatro.main.match;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.match.matchReportPack.PayReportMoneyActivity;
import com.prilatro.main.matchteam.CreateTeamActivity;
import com.prilatro.main.matchteam.CreateTeamPeopleActivity;
import com.prilatro.main.matchteam.CreateTeamPeopleByAuthenticationActivity;
import com.prilatro.main.matchteam.OldCreateTeamActivity;
import com.prilatro.main.orderpack.StadiumsPack.StadiumsPayMentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A team signs up: members are added, the team name is checked, the order is placed. */
@RunWith(AppTestRunner.class)
public class MatchTeamSignUpTest {

    /** Adds one member through the member screen the team screen opens, and hands its result back. */
    static void addMember(CreateTeamActivity t, String name, String id) {
        // Tapping add starts the member form for a result, and TestApp.next picks up that started
        // intent so it can be both opened and answered.
        TestApp.tap(t.findViewById(R.id.btn_addpeople));
        Intent add = TestApp.next(t);
        // With the default match info the real-name form opens; offlineTeamMemberForm shows the
        // other form once the match type changes.
        assertEquals(CreateTeamPeopleByAuthenticationActivity.class.getName(), add.getComponent().getClassName());
        CreateTeamPeopleByAuthenticationActivity m = TestApp.start(CreateTeamPeopleByAuthenticationActivity.class, add);
        ((EditText) m.findViewById(R.id.et_name)).setText(name);
        ((EditText) m.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) m.findViewById(R.id.et_rcode)).setText(id);
        // Submitting opens a confirmation dialog, and the form sets its result only after that
        // dialog's positive button is pressed.
        TestApp.tap(m.findViewById(R.id.tvSublimt));
        Shown.confirm();
        // Robolectric does not carry a result from one activity to another, so the same intent is
        // passed back with the form's result data to let the team screen add the row.
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        shadowOf(t).receiveResult(add, Activity.RESULT_OK, shadowOf(m).getResultIntent());
    }

    @Test
    public void teamSignsUp() {
        // The intent from choose(1) must lead to the team screen, so it is checked before the
        // screen is started with it.
        Intent team = MatchSignUpTest.choose(1);
        assertEquals(CreateTeamActivity.class.getName(), team.getComponent().getClassName());
        CreateTeamActivity t = TestApp.start(CreateTeamActivity.class, team);
        addMember(t, "王一", "110101199505050029");
        addMember(t, "王二", "110101199606060031");
        ((EditText) t.findViewById(R.id.et_teamname)).setText("飞绳队");
        // With only two members the submit is refused and a toast asks for at least three members,
        // so no name check goes out yet.
        TestApp.tap(t.findViewById(R.id.tvSublimt));
        assertEquals("最少添加3名成员", ShadowToast.getTextOfLatestToast());
        addMember(t, "王三", "110101199707070044");
        // Shown.texts idles the main looper for 100 ms first, so the new list row is laid out
        // before its text is read.
        assertTrue(Shown.texts(t).contains("王三"));
        // The third member clears the minimum, and the confirm dialog must be accepted before the
        // name check request is sent.
        TestApp.tap(t.findViewById(R.id.tvSublimt));
        Shown.confirm();
        assertEquals("飞绳队", Backend.last("checkAppTeamNameService.rest").params.get("name"));
        // The group id g2 is never typed here; it comes along with the project that choose(1)
        // picked.
        assertEquals("g2", Backend.last("checkAppTeamNameService.rest").params.get("matchgroupid"));
        Intent pay = TestApp.next(t);
        assertEquals(PayReportMoneyActivity.class.getName(), pay.getComponent().getClassName());

        PayReportMoneyActivity p = TestApp.start(PayReportMoneyActivity.class, pay);
        // The agreement box is ticked before submitting; the order request is checked right after
        // the submit tap.
        TestApp.tap(p.findViewById(R.id.check_agree));
        TestApp.tap(p.findViewById(R.id.tvSubmit));
        Backend.Req req = Backend.last("addappmatchreportnew2.rest");
        assertEquals("1", req.params.get("teamflag"));
        assertEquals("飞绳队", req.params.get("teamname"));
        // No captain name is entered in this test, so this value comes from the stubbed data and
        // not from any field filled here.
        assertEquals("李明", req.params.get("captainname"));
        // num is the three members added, and cost is checked as the decimal string 300.0.
        assertEquals("3", req.params.get("num"));
        assertEquals("300.0", req.params.get("cost"));
        // data carries the member list, so a name added earlier must appear inside it.
        assertTrue(req.params.get("data").contains("王二"));
        // After the order is placed, the pay screen opens the payment screen.
        assertEquals(StadiumsPayMentActivity.class.getName(), TestApp.next(p).getComponent().getClassName());
    }

    @Test
    public void offlineTeamMemberForm() {
        // The stubbed match info is replaced before the screen starts, so the team screen reads
        // type 2 and its add button opens the longer form with height and emergency contact
        // fields.
        TestApp.answer("appgetmatchinfo5.rest.json", TestApp.data("appgetmatchinfo5.rest.json").replace("\"type\":\"1\"", "\"type\":\"2\""));
        CreateTeamActivity t = TestApp.start(CreateTeamActivity.class, MatchSignUpTest.choose(1));
        TestApp.tap(t.findViewById(R.id.btn_addpeople));
        Intent add = TestApp.next(t);
        assertEquals(CreateTeamPeopleActivity.class.getName(), add.getComponent().getClassName());
        CreateTeamPeopleActivity m = TestApp.start(CreateTeamPeopleActivity.class, add);
        ((EditText) m.findViewById(R.id.et_name)).setText("王一");
        ((EditText) m.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) m.findViewById(R.id.et_rcode)).setText("110101199505050029");
        ((EditText) m.findViewById(R.id.et_bestdate)).setText("170");
        ((EditText) m.findViewById(R.id.et_contacts_name)).setText("李华");
        // Every other field is filled but the emergency contact phone is left empty, so the submit
        // stops with a toast asking for it.
        TestApp.tap(m.findViewById(R.id.tvSublimt));
        assertEquals("请输入紧急联系人手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) m.findViewById(R.id.et_contacts_phone)).setText("13700000003");
        // Once the phone is filled the submit goes through its confirm dialog, and the result is
        // fed back the same way as in addMember.
        TestApp.tap(m.findViewById(R.id.tvSublimt));
        Shown.confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        shadowOf(t).receiveResult(add, Activity.RESULT_OK, shadowOf(m).getResultIntent());
        assertTrue(Shown.texts(t).contains("王一"));
    }

    @Test
    public void deletingAMemberRenumbersTheRowsAfterIt() {
        // Both members are added with the real-name form, then row 0 is deleted.
        CreateTeamActivity t = TestApp.start(CreateTeamActivity.class, MatchSignUpTest.choose(1));
        addMember(t, "王一", "110101199505050029");
        addMember(t, "王二", "110101199606060031");
        RecyclerView rows = t.findViewById(R.id.rv_people);
        TestApp.tap(TestApp.row(rows, 0).findViewById(R.id.delete_btn));
        // After the delete the remaining row is labelled member 1 again and shows the second name,
        // so the labels are worked out from position and not kept from when each row was added.
        assertEquals("成员1", ((TextView) TestApp.row(rows, 0).findViewById(R.id.type_tv)).getText().toString());
        assertEquals("王二", ((TextView) TestApp.row(rows, 0).findViewById(R.id.nick_name_tv)).getText().toString());
    }

    @Test
    public void oldTeamFormKeepsATypedMemberWhenAnotherIsAdded() {
        // The old form is started directly with a team size of 3 in the intent and no match
        // chosen.
        TestApp.login();
        OldCreateTeamActivity o = TestApp.start(OldCreateTeamActivity.class, new Intent().putExtra("teampeoplenum", 3));
        RecyclerView rows = o.findViewById(R.id.recycler);
        // Each tap on add_user appends a row. The name typed into row 0 between the two taps must
        // still be there after the list is refreshed for the second row.
        TestApp.tap(o.findViewById(R.id.add_user));
        ((EditText) TestApp.row(rows, 0).findViewById(R.id.nick_name_et)).setText("王一");
        TestApp.tap(o.findViewById(R.id.add_user));
        assertEquals("王一", ((EditText) TestApp.row(rows, 0).findViewById(R.id.nick_name_et)).getText().toString());
    }
}
