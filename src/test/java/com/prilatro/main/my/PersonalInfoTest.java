package com.prilatro.main.my;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.lsp.RulerView;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.myPack.MyFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;

/** The older personal-info screen, opened from the older settings screen's 个人资料 row. */
@RunWith(AppTestRunner.class)
public class PersonalInfoTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void submitKeepsTheBirthdayTheServerAnswered() {
        TestApp.answer("appgetuserinfo.rest.json", TestApp.data("appgetuserinfo.rest.json")
                .replace("\"gender\"", "\"birthday\":\"1990-03-07\",\"gender\""));
        PersonalInfo p = open();
        TestApp.until(() -> p.list3 != null);
        DatePicker picker = p.customView3.findViewById(R.id.date_pick);
        assertEquals("1990 2 7", picker.getYear() + " " + picker.getMonth() + " " + picker.getDayOfMonth());

        TestApp.click(p.findViewById(R.id.tvSubmit));
        assertEquals("1990-03-07", Backend.last("appedituserbascinfo.rest").params.get("birthday"));
    }

    @Test
    public void rulersLeftWithoutConfirmKeepTheHeightAndWeightShown() {
        TestApp.answer("appgetuserinfo.rest.json", TestApp.data("appgetuserinfo.rest.json")
                .replace("\"gender\"", "\"heigh\":\"170cm\",\"weight\":\"60kg\",\"gender\""));
        PersonalInfo p = open();
        TextView tvsg = p.findViewById(R.id.tvsg);
        TestApp.until(() -> "170cm".equals(tvsg.getText().toString()));

        TestApp.click(p.findViewById(R.id.rlsg));
        Dialog menu = ShadowDialog.getLatestDialog();
        drag(menu.findViewById(R.id.ruler_sg), 5);
        MyFragmentTest.tap(menu, "取消");
        TestApp.click(p.findViewById(R.id.rltz));
        menu = ShadowDialog.getLatestDialog();
        drag(menu.findViewById(R.id.ruler_tz), 5);
        MyFragmentTest.tap(menu, "取消");
        assertEquals("170cm", tvsg.getText().toString());

        TestApp.click(p.findViewById(R.id.tvSubmit));
        assertEquals("170cm", Backend.last("appedituserbascinfo.rest").params.get("heigh"));
        assertEquals("60kg", Backend.last("appedituserbascinfo.rest").params.get("weight"));
    }

    /** Opens personal info from the settings screen's profile row. */
    private static PersonalInfo open() {
        Setting s = TestApp.start(Setting.class);
        // sd_setting.xml and sd_setting_person.xml hold their rows and submit as bare views of no size: clicked, not tapped
        TestApp.click(s.findViewById(R.id.rlgrzl));
        return TestApp.start(PersonalInfo.class, TestApp.next(s, PersonalInfo.class));
    }

    /** Drags a ruler to the left by the given number of its marks (10 dp apart), as a finger does, and lets go. */
    public static void drag(RulerView ruler, int marks) {
        int from = ruler.currentScale;
        float step = 10 * ruler.getResources().getDisplayMetrics().density;
        float x = 300, y = 10;
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        ruler.dispatchTouchEvent(e);
        e.recycle();
        for (int i = 1; i <= marks; i++) {
            e = MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x - i * step - 1, y, 0);
            ruler.dispatchTouchEvent(e);
            e.recycle();
        }
        e = MotionEvent.obtain(t, t + 20 * marks + 20, MotionEvent.ACTION_UP, x - marks * step - 1, y, 0);
        ruler.dispatchTouchEvent(e);
        e.recycle();
        TestApp.settle();
        assertEquals(from + marks, ruler.currentScale);
    }
}
