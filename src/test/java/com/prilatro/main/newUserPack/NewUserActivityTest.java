/*
 * Drives the onboarding screen from a stored versionCode of 0. The test accepts its consent
 * dialog, moves to the last of its five pages and taps the one visible enter button. It then
 * checks that this starts Main, stores versionCode 1 and finishes the screen.
 */
package com.prilatro.main.newUserPack;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Five onboarding pages, the last one enters Main and records the version. */
@RunWith(AppTestRunner.class)
public class NewUserActivityTest {

    @Test
    public void lastPageEntersMain() {
        // A versionCode of 0 before start is the baseline; the last asserts expect it to become 1
        // once Main is entered.
        Hawk.put("versionCode", 0);
        NewUserActivity a = TestApp.start(NewUserActivity.class);
        a.stoptime = 0;
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The isread box is tapped before success; only after both taps does the test expect the
        // isfirst flag in Hawk to be true.
        TestApp.tap(consent.findViewById(R.id.isread));
        TestApp.tap(consent.findViewById(R.id.success));
        assertTrue(Hawk.get("isfirst", false));

        ViewPager vp = a.findViewById(R.id.vp);
        assertEquals(5, vp.getAdapter().getCount());
        vp.setCurrentItem(4, false); // a swipe to the last page
        TestApp.settle();
        assertEquals(View.GONE, a.findViewById(R.id.tvSublimt).getVisibility());
        View enter = null;
        // The ViewPager keeps its pages as children, so the loop checks each page and keeps the
        // last nowGo button that is visible; if none is visible, enter stays null.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View v = vp.getChildAt(i).findViewById(R.id.nowGo);
            if (v.getVisibility() == View.VISIBLE) enter = v;
        }
        TestApp.tap(enter);
        assertEquals(Main.class.getName(), TestApp.next(a).getComponent().getClassName());
        assertEquals(1, (int) Hawk.get("versionCode", 0));
        assertTrue(a.isFinishing());
    }
}
