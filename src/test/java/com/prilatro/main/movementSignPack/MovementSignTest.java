/*
 * Covers the check-in activities reached from the Movement tab's third page: the list with paging,
 * the detail screen, sign-up into the report form, posting a check-in with a photo, the history
 * and the ranking with a result. Most tests start from detail(), which opens the detail screen for
 * activity s1 as a signed-in user. Some tests rewrite the saved appGetPunchCardInfo reply through
 * TestApp.answer before opening the screen, which switches the detail into other states through
 * timestatuscode. Each request is checked through the latest call that Backend recorded for its
 * endpoint.
 */
package com.prilatro.main.movementSignPack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.match.matchReportPack.MatchReportByAuthenticationActivity;
import com.prilatro.main.movementSignPack.View.Activity.MovementSignMoreActivity;
import com.prilatro.main.movementSignPack.View.Activity.MovementSignRankActivity;
import com.prilatro.main.movementSignPack.View.Activity.MovementSignReportMessageActivity;
import com.prilatro.main.movementSignPack.View.Activity.MovementSignResultsActivity;
import com.prilatro.main.movementSignPack.View.Activity.MovementSignhistoryActivity;
import com.prilatro.main.movementPack.MovementTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sports check-in activities, sign-up, a check-in, its history, rankings and a result. */
@RunWith(AppTestRunner.class)
public class MovementSignTest {
    /**
     * Reads the text of the TextView with this id in the activity; it fails with an exception if
     * the view is missing or of another type.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Routes and login must be set up before the start, because the screen loads activity s1 when
     * it opens.
     */
    private static MovementSignMoreActivity detail() {
        TestApp.routes();
        TestApp.login();
        return TestApp.start(MovementSignMoreActivity.class, new Intent().putExtra("id", "s1"));
    }

    @Test
    public void listOpensAnActivityWhoseSignUpGoesToTheForm() throws Exception {
        // rv is taken before the tab round trip, so the assertion below checks that the same list
        // still shows its rows afterwards.
        RecyclerView rv = MovementTabTest.page("运动打卡").findViewById(R.id.rv);
        // the user looks at the My tab first, which stores the user again, and comes back
        TestApp.tap(TestApp.find(MovementTabTest.main.findViewById(R.id.tab), "我的"));
        TestApp.tap(TestApp.find(MovementTabTest.main.findViewById(R.id.tab), "运动"));
        assertTrue(TestApp.texts(rv).toString(), TestApp.texts(rv).contains("每日3公里跑步打卡"));
        // a failed load-more: the next one asks for the same page again
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = MovementTabTest.page("运动打卡").findViewById(R.id.replace);
        // The first load-more runs without data and fails, so the next one must ask for page 2
        // again instead of moving on to 3.
        TestApp.withoutData(() -> { more.autoLoadMore(); TestApp.settle(); });
        more.autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("appGetPunchCardList.rest").params.get("pageNumber"));
        TestApp.tap(rv.getChildAt(0));
        // Tapping a row starts the detail screen with the row's id as the id extra.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("s1", open.getStringExtra("id"));

        // timestatuscode 2 in place of 4 turns the bottom button into sign-up, and the name field
        // is taken out of the reply.
        TestApp.answer("appGetPunchCardInfo.rest.json", TestApp.data("appGetPunchCardInfo.rest.json")
                .replace("\"timestatuscode\":4", "\"timestatuscode\":2").replace("\"name\":\"李明\",", ""));
        MovementSignMoreActivity a = TestApp.start(MovementSignMoreActivity.class, open);
        assertEquals("s1", Backend.last("appGetPunchCardInfo.rest").params.get("id"));
        assertEquals("冬季跳绳21天打卡", text(a, R.id.match_name_tv));
        assertEquals("报名", text(a, R.id.tvSublimt));
        TestApp.tap(a.findViewById(R.id.tvSublimt));
        Intent form = TestApp.next(a);
        assertEquals(MatchReportByAuthenticationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("冬季跳绳21天打卡", form.getStringExtra("matchname"));
        assertEquals("s1", form.getStringExtra("matchid"));
        // The form receives the activity's name, its id as matchid and c1 as classid.
        assertEquals("c1", form.getStringExtra("classid"));
        MatchReportByAuthenticationActivity r = TestApp.start(MatchReportByAuthenticationActivity.class, form);
        // The form's name field is still filled in, although the detail reply no longer carries a
        // name.
        assertEquals("李明", ((EditText) r.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void checkInIsPostedWithItsPhoto() throws Exception {
        Hawk.put("BackgroundAuthorit", true);
        MovementSignMoreActivity a = detail();
        // With the default reply the detail screen offers a check-in.
        assertEquals("去打卡", text(a, R.id.tv_sign_in));
        TestApp.tap(a.findViewById(R.id.tv_sign_in));
        Intent open = TestApp.next(a);
        assertEquals(MovementSignReportMessageActivity.class.getName(), open.getComponent().getClassName());

        MovementSignReportMessageActivity r = TestApp.start(MovementSignReportMessageActivity.class, new Intent(open));
        TestApp.tap(r.findViewById(R.id.tvSublimt));
        // Submitting without any picture is refused with a toast, and the screen stays open.
        assertEquals("请选择至少一张图片", ShadowToast.getTextOfLatestToast());

        // a photo handed over as the run summary hands over its route picture
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sign.png");
        // A 20×20 PNG written to the cache folder gives the report screen a real file to upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The photo arrives through the same two extras the run summary uses: a picture id and a
        // file path.
        r = TestApp.start(MovementSignReportMessageActivity.class, new Intent(open)
                .putExtra("shareMovementBitmapId", "p0").putExtra("shareMovementBitmapPath", photo.getPath()));
        TestApp.tap(r.findViewById(R.id.tvSublimt));
        Backend.Req post = Backend.last("appPunchCard.rest");
        assertEquals("s1", post.params.get("matchid"));
        // images carries p1, the id of the uploaded file, not the p0 handed in.
        assertEquals("p1", post.params.get("images"));
        assertEquals("李明", post.params.get("names"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyShowsTheLastCheckIn() {
        MovementSignMoreActivity a = detail();
        TestApp.tap(a.findViewById(R.id.btn_history_list));
        Intent open = TestApp.next(a);
        MovementSignhistoryActivity h = TestApp.start(MovementSignhistoryActivity.class, open);
        assertEquals("s1", Backend.last("appGetPunchCardHistoryDate.rest").params.get("matchid"));
        // The history screen asks for the dates of s1 first, then for the details of one date.
        assertEquals("2026-12-15", Backend.last("appGetPunchCardHistoryInfo.rest").params.get("times"));
        assertEquals("第5次", text(h, R.id.tv_movement_sign_number));
        assertEquals("07:00——07:30", text(h, R.id.tv_movement_sign_time));
    }

    @Test
    public void rankingListsPeopleAndOpensMyResult() throws Exception {
        MovementSignMoreActivity a = detail();
        TestApp.tap(a.findViewById(R.id.btn_name_list));
        // At timestatuscode 4 the ranking is refused with a toast, because the activity has not
        // ended.
        assertEquals("打卡活动尚未结束", ShadowToast.getTextOfLatestToast());
        // timestatuscode 5 lets the ranking open; the activity's kind text changes from rope
        // skipping to running.
        TestApp.answer("appGetPunchCardInfo.rest.json", TestApp.data("appGetPunchCardInfo.rest.json")
                .replace("\"timestatuscode\":4", "\"timestatuscode\":5").replace("跳绳打卡", "跑步打卡"));
        a = detail();
        TestApp.tap(a.findViewById(R.id.btn_name_list));
        Intent open = TestApp.next(a);
        assertEquals(MovementSignRankActivity.class.getName(), open.getComponent().getClassName());
        MovementSignRankActivity r = TestApp.start(MovementSignRankActivity.class, open);
        assertEquals("s1", Backend.last("appGetPunchCardResult.rest").params.get("matchid"));
        RecyclerView rv = r.findViewById(R.id.recycler);
        assertTrue(TestApp.texts(rv).toString(), TestApp.texts(rv).contains("王芳"));
        // The submit button in the first ranked row opens the result screen with the same data the
        // row holds.
        TestApp.tap(rv.getChildAt(0).findViewById(R.id.tvSubmit));
        Intent result = TestApp.next(r);
        MovementSignResultsActivity s = TestApp.start(MovementSignResultsActivity.class, result);
        assertEquals("李明", text(s, R.id.name_tv));
        assertEquals("累计5天", text(s, R.id.tv_cumulative));
    }
}
