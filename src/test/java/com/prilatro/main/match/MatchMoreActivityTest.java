package com.prilatro.main.match;

import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchSelectActivity;
import com.prilatro.main.myPack.MyFragmentTest;
import com.prilatro.myview.iosDialog.ProjectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A match's detail, opened from its card on the match home, which the home tab's 赛事活动 opens. */
@RunWith(AppTestRunner.class)
public class MatchMoreActivityTest {

    /** A signed-in session: Main with its My tab loaded (which stores the user again), then the home tab's 赛事活动. */
    static MatchMoreActivity open() {
        TestApp.routes();
        Hawk.put("isfirst", true);
        TestApp.login();
        Main main = MyFragmentTest.tab();
        TestApp.tap(TestApp.find(main.findViewById(R.id.tab), "首页"));
        TestApp.tap(TestApp.find(main.findViewById(R.id.recycler), "赛事活动"));
        MatchSelectActivity home = TestApp.start(MatchSelectActivity.class, TestApp.next(main));
        TestApp.tap(Shown.row(home.findViewById(R.id.rv), "城区青少年跳绳比赛"));
        MatchMoreActivity a = TestApp.start(MatchMoreActivity.class, TestApp.next(home));
        // the project pickers are filled on a thread of their own once their lists come in
        TestApp.until(() -> picks(a, "reportProjectDialog") && picks(a, "uploadReportProjectDialog"));
        return a;
    }

    private static boolean picks(MatchMoreActivity a, String dialog) throws Exception {
        Field f = MatchMoreActivity.class.getDeclaredField(dialog);
        f.setAccessible(true);
        return !((ProjectDialog) f.get(a)).getNames().isEmpty();
    }

    @Test
    public void showsTheMatch() {
        MatchMoreActivity a = open();
        assertEquals("m1", Backend.last("appgetmatchinfo5.rest").params.get("id"));
        assertNotNull(Backend.last("appgetMatchUserReportList.rest"));
        assertEquals("城区青少年跳绳比赛", ((TextView) a.findViewById(R.id.match_name_tv)).getText().toString());
        assertEquals("城东体育馆", ((TextView) a.findViewById(R.id.match_adddress_tv)).getText().toString());
        assertEquals("报名", ((TextView) a.findViewById(R.id.tvSublimt)).getText().toString());
        List<String> texts = TestApp.texts(a.getWindow().getDecorView());
        assertTrue(texts.contains("请携带身份证件"));
    }
}
