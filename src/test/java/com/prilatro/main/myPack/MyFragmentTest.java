/*
 * Tests the My tab of Main and provides helpers that other tests in this package reuse: tab starts
 * Main and switches to the My page, my finds that page's fragment, and tap presses a dialog entry
 * by its label. Setup sets the Hawk flag isfirst before each test. One test signs in and checks
 * the profile counts and the message button; the other stays signed out and checks that two rows
 * lead to the registration screen.
 */
package com.prilatro.main.myPack;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.main.home.Mynotice;
import com.prilatro.main.login.RegisterBySendEncodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The My tab, and my messages. */
@RunWith(AppTestRunner.class)
public class MyFragmentTest {
    @Before
    public void setUp() {
        TestApp.routes();
        Hawk.put("isfirst", true);
    }

    /**
     * Scans the fragment manager's current fragments and returns the first MyFragment, or null if
     * the page has not been created, in which case a caller's getView throws NullPointerException.
     */
    public static MyFragment my(Main main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) return (MyFragment) f;
        return null;
    }

    /** Taps the item with this text in a dialog (menus and prompts). */
    public static void tap(android.app.Dialog d, String text) {
        // Searches only the touchable views under the dialog's decor view and taps the first
        // TextView whose text equals the label exactly. A missing label fails the test with an
        // AssertionError naming it.
        for (View v : d.getWindow().getDecorView().getTouchables())
            if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
                TestApp.tap(v);
                return;
            }
        throw new AssertionError("no " + text);
    }

    public static Main tab() {
        Main main = TestApp.start(Main.class);
        TestApp.tap(TestApp.find(main.findViewById(R.id.tab), "我的"));
        // Page index 3 of the ViewPager is the My page; this assertion catches a tap on the 我的 tab
        // that did not switch pages.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        return main;
    }

    @Test
    public void overviewShowsProfileCountsAndOpensMessages() {
        TestApp.login();
        Main main = tab();
        View my = my(main).getView();
        List<String> texts = TestApp.texts(my);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("李明", "城东区", "2\n待使用", "3\n赛事", "1\n约运动")));
        assertEquals("13800000001", Backend.last("appgetuserinfo2.rest").params.get("username"));
        TestApp.tap(my.findViewById(R.id.btn_user_message));
        // Opening the tab can start other screens, so intents are skipped until the Mynotice one.
        // If none comes, next returns null and getComponent throws.
        Intent next = TestApp.next(main);
        while (!Mynotice.class.getName().equals(next.getComponent().getClassName())) next = TestApp.next(main);
    }

    @Test
    public void loggedOutTapsLeadToLogin() throws InterruptedException {
        Main main = tab();
        View my = my(main).getView();
        assertTrue(TestApp.texts(my).contains("登录/注册"));
        while (TestApp.next(main) != null) ;
        // The loop above drains intents started while the tab opened, so the next intent read here
        // comes from this tap.
        TestApp.tap(my.findViewById(R.id.rlWDQB));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("未登录!"));
        assertEquals(RegisterBySendEncodeActivity.class.getName(), TestApp.next(main).getComponent().getClassName());
        Thread.sleep(60); // BaseActivity drops a start within 50 ms of the last one
        TestApp.tap(my.findViewById(R.id.rlDWZQ));
        // This second row first shows a dialog; confirming it with 确认 leads to the same
        // registration screen as the first row.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "确认");
        assertEquals(RegisterBySendEncodeActivity.class.getName(), TestApp.next(main).getComponent().getClassName());
    }
}
