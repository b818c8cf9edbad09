package com.prilatro.main.movementPack;

import android.support.v4.app.Fragment;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.main.movementPack.View.Activity.ReadyMovementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Movement tab as a signed-in user opens it from the app's tab bar. */
@RunWith(AppTestRunner.class)
public class MovementTabTest {
    public static Main main;

    /** Starts the app signed in and taps the Movement tab at once; its run page shows first. */
    static Fragment movementTab() {
        TestApp.routes();
        Hawk.put("isfirst", true);
        TestApp.login();
        main = TestApp.start(Main.class);
        Backend.clear();
        TestApp.tap(TestApp.find(main.findViewById(R.id.tab), "运动"));
        // the tab builds its pages 400 ms after it is made
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.settle();
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
    }

    /** The Movement tab's page with the given title, tapped in its tab strip (跑步健身, 今日步数, 运动打卡). */
    public static View page(String title) {
        Fragment tab = movementTab();
        String[] titles = {"跑步健身", "今日步数", "运动打卡"};
        int i = java.util.Arrays.asList(titles).indexOf(title);
        if (i > 0) {
            TestApp.tap(TestApp.find(tab.getView().findViewById(R.id.stl), title));
        }
        return tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i).getView();
    }

    @Test
    public void runTabsFirstShowLoadsTheBannerAndMatches() {
        View run = page("跑步健身");
        assertEquals("3", Backend.last("getbanner.rest").params.get("pageCount"));
        assertTrue(TestApp.texts(run.findViewById(R.id.recycler)).contains("城区青少年跳绳比赛"));
    }

    @Test
    public void startOpensTheRunCountdown() {
        Hawk.put("BackgroundAuthorit", true);
        View run = page("跑步健身");
        com.prilatro.pojo.LoginPojo.ResBean usr = Hawk.get("usr");
        TestApp.tap(run.findViewById(R.id.btn_open));
        assertTrue("no height and weight: asked for them", ShadowDialog.getLatestDialog().isShowing());
        TestApp.tap(TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        usr.setWeight("60kg");
        usr.setHeigh("170cm");
        Hawk.put("usr", usr);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the button takes taps again after 1 s
        TestApp.tap(run.findViewById(R.id.btn_open));
        assertEquals(ReadyMovementActivity.class.getName(), TestApp.next(main).getComponent().getClassName());
    }
}
