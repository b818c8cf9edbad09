/*
 * Opens the share and contact-us screens from the My tab and follows their links: the WeChat
 * share, the phone dialog, the agreements and the version page. open() and follow() check each
 * started screen's class and start it with the intent that was sent.
 */
package com.prilatro.main.my;

import android.content.Intent;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.main.home.H5;
import com.prilatro.main.myPack.MyFragmentTest;
import com.prilatro.main.myPack.VersionMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Share the app, and contact us (version, agreements); both open without login. */
@RunWith(AppTestRunner.class)
public class ContactShareTest {
    /**
     * Set in setUp: the main screen with the My tab showing.
     */
    Main main;

    @Before
    public void setUp() {
        TestApp.routes();
        Hawk.put("isfirst", true);
        main = MyFragmentTest.tab();
    }

    /**
     * Drains any intents already started, so the check after the tap sees only the one this tap
     * starts.
     */
    private Intent open(int id, Class<?> cls) {
        while (TestApp.next(main) != null) ;
        TestApp.tap(MyFragmentTest.my(main).getView().findViewById(id));
        return TestApp.next(main, cls);
    }

    /**
     * Taps v on from, checks that the next started intent targets cls, and starts cls with it.
     */
    private static <T extends android.app.Activity> T follow(android.app.Activity from, View v, Class<T> cls) {
        TestApp.tap(v);
        Intent i = TestApp.next(from);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return TestApp.start(cls, i);
    }

    @Test
    public void shareAnswersNotAvailable() {
        ShareActivity s = TestApp.start(ShareActivity.class, open(R.id.rlShare, ShareActivity.class));
        TestApp.tap(s.findViewById(R.id.share_code));
        MyFragmentTest.tap(ShadowDialog.getLatestDialog(), "微信");
        // With no WeChat client present, the share is expected to end in a toast.
        assertTrue(ShadowToast.showedToast("未安装微信客户端"));
    }

    @Test
    public void contactVersionAndAgreements() throws InterruptedException {
        ContactUsActivity c = TestApp.start(ContactUsActivity.class, open(R.id.rlLXWM, ContactUsActivity.class));
        TestApp.tap(c.findViewById(R.id.tel_phone));
        MyFragmentTest.tap(ShadowDialog.getLatestDialog(), "13800000001");
        Intent dial = TestApp.next(c);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Choosing the number in the dialog starts a dial intent with a tel: URI, which leaves the
        // call to the user.
        assertEquals("tel:13800000001", dial.getDataString());
        Thread.sleep(60); // BaseActivity drops a start within 50 ms of the last one
        follow(c, c.findViewById(R.id.rlXieyi), UserSeeActivity.class);

        Thread.sleep(60);
        // With a newer version in the reply, the version page is expected to show the update icon.
        TestApp.answer("appupdate.rest.json", TestApp.NEWER_VERSION);
        VersionMessageActivity v = follow(c, c.findViewById(R.id.visible_btn), VersionMessageActivity.class);
        // The version check sends typecode 1.
        assertEquals("1", Backend.last("appupdate.rest").params.get("typecode"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.icon_update).getVisibility());
        Thread.sleep(60);
        TestApp.tap(v.findViewById(R.id.tv_agreement));
        Intent h5 = TestApp.next(v);
        assertEquals(H5.class.getName(), h5.getComponent().getClassName());
        // The agreement link opens the H5 screen with the user agreement as its title.
        assertEquals("用户协议", h5.getStringExtra("title"));
    }
}
