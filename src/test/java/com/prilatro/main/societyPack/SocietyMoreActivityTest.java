/*
 * Covers the society detail screen in two cases. With stub data it shows the society's place, join
 * button and rules, and the join button opens the application form. The filled form (name, phone,
 * sex and birth date picked from dialogs) is posted with the society id, sets RESULT_OK and toasts
 * success. With the backend.data property pointed at an empty folder, the load fails, the error
 * text is toasted and the join button stays unclickable.
 */
package com.prilatro.main.societyPack;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SocietyMoreActivityTest {
    @Test
    public void societyPageShowsItsInfoAndTheApplicationIsSent() {
        TestApp.routes();
        TestApp.login();
        SocietyMoreActivity society = TestApp.start(SocietyMoreActivity.class, new Intent().putExtra("id", "s1").putExtra("title", "城东羽毛球协会"));
        // Advances the main looper by one second, so work the screen posted with a delay has run
        // before the texts are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> texts = TestApp.texts(society.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("城东体育馆") && texts.contains("申请加入") && texts.contains("协会章程"));

        TestApp.tap(society.findViewById(R.id.tvSubmit));
        // TestApp.next hands back the recorded intent instead of launching it, so the form is
        // started by hand with that same intent; it carries the society id on to the request.
        Intent form = TestApp.next(society);
        assertEquals(SocietyReportActivity.class.getName(), form.getComponent().getClassName());
        SocietyReportActivity report = TestApp.start(SocietyReportActivity.class, form);
        ((EditText) report.findViewById(R.id.input_name_et)).setText("李明");
        ((EditText) report.findViewById(R.id.input_phone_et)).setText("13800000001");
        TestApp.tap(report.findViewById(R.id.sex_tv));
        TestApp.tap(TestApp.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女"));
        TestApp.tap(report.findViewById(R.id.age_tv));
        // The birth date is confirmed without changing the picker, so the expected value below is
        // the picker's preset, not a chosen date.
        TestApp.tap(TestApp.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("2000-06-15", ((TextView) report.findViewById(R.id.age_tv)).getText().toString());
        TestApp.tap(report.findViewById(R.id.tvSublimt));
        Backend.Req sent = Backend.last("getappsocietyapply.rest");
        assertEquals("s1", sent.params.get("id"));
        assertEquals("李明", sent.params.get("name"));
        // The form must both set RESULT_OK and toast the success text.
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorIsShownAndJoiningStaysOff() throws Exception {
        TestApp.routes();
        TestApp.login();
        // An empty temp folder leaves the info endpoint without an answer file, and the expected
        // toast names that endpoint.
        File empty = Files.createTempDirectory("nodata").toFile();
        System.setProperty("backend.data", empty.getPath());
        try {
            SocietyMoreActivity society = TestApp.start(SocietyMoreActivity.class, new Intent().putExtra("id", "s1"));
            assertTrue(ShadowToast.showedToast("no data for getappsocietymaininfo.rest"));
            assertFalse(society.findViewById(R.id.tvSubmit).isClickable());
        } finally {
            // Cleared in finally, so later tests read the normal data folder even when an
            // assertion above fails.
            System.clearProperty("backend.data");
        }
    }
}
