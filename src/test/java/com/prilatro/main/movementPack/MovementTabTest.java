package com.prilatro.main.movementPack;

import android.support.v4.app.Fragment;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** P09: the Movement tab as a signed-in user opens it from the app's tab bar. */
@RunWith(AppTestRunner.class)
public class MovementTabTest {

    /** Starts the app signed in and taps the Movement tab at once; its run page shows first. */
    static View movementTab() {
        TestApp.routes();
        Hawk.put("isfirst", true);
        TestApp.login();
        Main main = TestApp.start(Main.class);
        Backend.clear();
        TestApp.tap(TestApp.find(main.findViewById(R.id.tab), "运动"));
        // the tab builds its pages 400 ms after it is made
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TestApp.settle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
        return tab.getView();
    }

    @Test
    public void runTabsFirstShowLoadsTheBannerAndMatches() {
        View tab = movementTab();
        assertEquals("3", Backend.last("getbanner.rest").params.get("pageCount"));
        assertTrue(TestApp.texts(tab.findViewById(R.id.recycler)).contains("城区青少年跳绳比赛"));
    }
}
