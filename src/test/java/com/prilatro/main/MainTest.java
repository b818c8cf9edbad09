/*
 * Covers Main from first launch on: the consent dialog and how it gates startup, the tab shell,
 * the update dialog and the advertisement popup after it, and the daily campus-mode prompt.
 * Dialogs are found through ShadowDialog, started screens are read from the intent queue, and
 * requests are checked with Backend.last. setUp empties Backend.last's record together with
 * BaseActivity.set, so nothing carries over between tests. The Hawk key isfirst decides whether
 * consent is asked, so tests that start past it put it to true first.
 */
package com.prilatro.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.home.H5;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.studentModePack.ControlStudentModeActivity;
import com.prilatro.utils.update.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First-run consent, the shell, update check, ad popup, unread badge. */
@RunWith(AppTestRunner.class)
public class MainTest {

    @Before
    public void setUp() {
        TestApp.routes();
        Backend.clear();
        // BaseActivity.set is static, so without this it would keep what earlier tests in the same
        // run put in it.
        BaseActivity.set.clear();
    }

    private static List<String> texts(Dialog d) {
        return TestApp.texts(d.getWindow().getDecorView());
    }

    @Test
    public void firstRunConsentStartsTheApp() {
        TestApp.answer("getAdvertisement.rest.json", TestApp.AD);
        Main main = TestApp.start(Main.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        TestApp.tap(consent.findViewById(R.id.yhxy));
        Intent h5 = TestApp.next(main);
        assertEquals(H5.class.getName(), h5.getComponent().getClassName());
        assertEquals("用户协议", h5.getStringExtra("title"));

        // Accepting without ticking isread must leave isfirst unset. Once stoptime is zeroed, the
        // same tap shows the toast asking to read the agreement first. Only with isread ticked
        // does it store isfirst as true and go on to the update and advertisement requests.
        TestApp.tap(consent.findViewById(R.id.success));
        assertNull(Hawk.get("isfirst", null));
        main.stoptime = 0;
        TestApp.tap(consent.findViewById(R.id.success));
        assertEquals("请先阅读用户协议", ShadowToast.getTextOfLatestToast());
        TestApp.tap(consent.findViewById(R.id.isread));
        TestApp.tap(consent.findViewById(R.id.success));
        // Consent also sends the update check with typecode "1" and an advertisement request with
        // "0". The answer to that request is stored, trimmed, under startAdvertisement.
        assertTrue(Hawk.get("isfirst", false));
        assertEquals("1", Backend.last("appupdate.rest").params.get("typecode"));
        assertEquals("0", Backend.last("getAdvertisement.rest").params.get("advertisement"));
        assertEquals(TestApp.AD, ((String) Hawk.get("startAdvertisement")).trim());
    }

    @Test
    public void consentCancelClosesTheApp() {
        Main main = TestApp.start(Main.class);
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertTrue(main.isFinishing());
    }

    @Test
    public void shellShowsFourTabsAndGatesTheMovementTab() {
        Hawk.put("isfirst", true);
        Main main = TestApp.start(Main.class);
        List<String> tabs = TestApp.texts(main.findViewById(R.id.tab));
        assertTrue(tabs.toString(), tabs.containsAll(java.util.Arrays.asList("首页", "发现", "运动", "我的")));
        main.onEventMainThread(new cn.jpush.im.android.api.event.MessageEvent());
        assertEquals(View.GONE, main.findViewById(R.id.notreadNumber).getVisibility());
        assertTrue(Backend.last("appInterface.rest") != null);

        // This test never logs in, so opening "运动" must bring up the re-login dialog.
        TestApp.tap(TestApp.find(main.findViewById(R.id.tab), "运动"));
        boolean relogin = false; // the run page's permission prompt may show over it
        for (Dialog d : ShadowDialog.getShownDialogs()) relogin |= d.isShowing() && texts(d).contains("你的登录状态已失效，请重新登录");
        assertTrue(relogin);

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一下退出app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateDialogThenAdvertisementPopup() throws InterruptedException {
        TestApp.answer("appupdate.rest.json", TestApp.NEWER_VERSION);
        TestApp.answer("getAdvertisement.rest.json", TestApp.AD);
        Hawk.put("isfirst", true);
        TestApp.login();
        Main main = TestApp.start(Main.class);
        Dialog update = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog) update = d;
        }
        assertTrue(texts(update).contains("发现新版本 1.1"));
        assertEquals("1", Backend.last("appupdate.rest").params.get("typecode"));

        // Accepting the update starts a VIEW intent for the apk and closes the dialog. Only then
        // is the popup advertisement requested, with "9".
        TestApp.tap(update.findViewById(R.id.update_submit_tv));
        Intent download = TestApp.next(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("app-release.apk", download.getDataString());
        assertTrue(!update.isShowing());
        assertEquals("9", Backend.last("getAdvertisement.rest").params.get("advertisement"));
        Dialog ad = ShadowDialog.getLatestDialog();
        Thread.sleep(60); // the download started just before: Main drops a start within 50 ms of the last
        assertTrue(ad.isShowing());
        TestApp.tap(ad.findViewById(R.id.tv_submit_avertisement));
        Intent target = TestApp.next(main);
        // Tapping the ad may start other screens first, so intents are skipped until the one for
        // MatchMoreActivity. That one must carry the ad's target id m1.
        while (!MatchMoreActivity.class.getName().equals(target.getComponent().getClassName()))
            target = TestApp.next(main);
        assertEquals("m1", target.getStringExtra("id"));
        assertEquals("ad1", Backend.last("addAdvertisementInfo.rest").params.get("bannerid"));
    }

    /** First start of a day: permissions asked, update, ad and the campus-mode prompt over them; turning it on restarts Main. */
    @Test
    public void firstStartOfTheDayOffersCampusMode() throws InterruptedException {
        TestApp.answer("appupdate.rest.json", TestApp.NEWER_VERSION);
        TestApp.answer("getAdvertisement.rest.json", TestApp.AD);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Hawk.put("isfirst", true);
        // cacheTime is moved 2 × 24 × 3600 × 1000 = 172,800,000 ms back, two days, so this start
        // counts as the first of the day. Afterwards cacheTime must be within a minute of now.
        Hawk.put("cacheTime", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        TestApp.login();
        Main main = TestApp.start(Main.class);
        assertTrue(System.currentTimeMillis() - (long) Hawk.get("cacheTime", 0L) < 60000);
        Dialog asked = null, update = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The permission dialog is picked out by its list_item view and must still be showing.
            if (d.findViewById(R.id.list_item) != null && d.isShowing()) asked = d;
            if (d instanceof UpdateDialog) update = d;
        }
        // Dismissing the update and then the advertisement leaves the campus-mode prompt as the
        // latest dialog. The start read next comes from these taps, not from the permission dialog
        // answered after it.
        TestApp.tap(update.findViewById(R.id.update_cancel_tv));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_advertisement));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_success));
        org.robolectric.shadows.ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        TestApp.tap(asked.findViewById(R.id.tvSubmit));
        assertTrue(!asked.isShowing());
        assertEquals(ControlStudentModeActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(5051, open.requestCode);
        Thread.sleep(60); // Main drops a start within 50 ms of the last; the user spends longer on the campus screen
        // Handing RESULT_OK back from the campus screen makes Main finish and start a new Main.
        // Other starts may come first, so the loop below skips ahead to it.
        shadowOf(main).receiveResult(open.intent, android.app.Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        Intent next = TestApp.next(main);
        while (!Main.class.getName().equals(next.getComponent().getClassName())) next = TestApp.next(main);
    }
}
