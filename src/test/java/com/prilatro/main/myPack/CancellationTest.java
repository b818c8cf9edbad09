/*
 * Drives account cancellation end to end: sign in, open settings through the My tab, tap the
 * cancellation row and start the screen from the intent it fired. The submit button is tapped once
 * during the countdown, then polled until its label changes, tapped again and confirmed in the
 * dialog. The test then checks the recorded request, the toast, the Hawk session entries and the
 * finished activity's result.
 */
package com.prilatro.main.myPack;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cancel my account, after the ten-second reading countdown. */
@RunWith(AppTestRunner.class)
public class CancellationTest {
    @Test
    public void countdownThenCancellationLogsOut() throws InterruptedException {
        TestApp.routes();
        TestApp.login();
        MySettingActivity s = SettingsTest.settings();
        TestApp.tap(s.findViewById(R.id.rlzhzx));
        Intent i = TestApp.next(s);
        assertEquals(CancellationActivity.class.getName(), i.getComponent().getClassName());
        CancellationActivity c = TestApp.start(CancellationActivity.class, i);
        TextView submit = c.findViewById(R.id.tvsubmit);
        // Counting dialogs before the early tap lets the next assertion prove that tapping during
        // the countdown opened none, whatever dialogs were already showing.
        int shown = ShadowDialog.getShownDialogs().size();
        TestApp.tap(submit);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // Polls at most 150 times at 100 ms each, about 15 seconds, which leaves room for a
        // ten-second countdown. If the label never changes, the loop ends and the following tap
        // and dialog lookup fail rather than hang.
        for (int n = 0; n < 150 && !"我已阅读以上风险，继续注销".equals(submit.getText().toString()); n++) {
            Thread.sleep(100);
            TestApp.settle();
        }
        TestApp.tap(submit);
        MyFragmentTest.tap(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(Backend.last("editUserIsdeleteInfo.rest") != null);
        assertEquals("账户注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", Hawk.get("token"));
        assertNull(Hawk.get("usr"));
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertTrue(c.isFinishing());
    }
}
