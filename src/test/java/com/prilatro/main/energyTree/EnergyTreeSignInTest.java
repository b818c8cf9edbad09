/*
 * Tests the monthly sign-in screen: the month record request, the counts and totals shown, the
 * days marked as signed in the calendar, and signing in with a reward dialog. The second test
 * writes its own month answer to a temporary directory and points the backend.data property at it.
 * That answer makes today a signed day with a gift. The finally block clears the property so later
 * tests read the usual data.
 */
package com.prilatro.main.energyTree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.necer.calendar.Miui10Calendar;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class EnergyTreeSignInTest {
    @Test
    public void monthShowsSignedDaysAndSigningInShowsTheReward() {
        TestApp.routes();
        TestApp.login();
        EnergyTreeSignIn sign = TestApp.start(EnergyTreeSignIn.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.settle();
        // querymonth must be the current month as yyyy-MM, computed from LocalDate at run time, so
        // the test does not depend on the day it runs.
        assertEquals(new LocalDate().toString("yyyy-MM"), Backend.last("appgetmonthsignrecordlist.rest").params.get("querymonth"));
        List<String> texts = TestApp.texts(sign.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("本月签到2天") && texts.contains("320g") && texts.contains("连续签到7天送优惠卡"));
        // isselect is keyed by LocalDate; 2026-12-02 is one of the signed days in the usual month
        // data.
        assertTrue(sign.isselect.containsKey(new LocalDate("2026-12-02")));

        TextView button = sign.findViewById(R.id.energy_sign);
        // The unsigned label ends with a space, and the comparison is exact.
        assertEquals("签到 ", button.getText().toString());
        TestApp.tap(button);
        assertNotNull(Backend.last("appusersign.rest"));
        // Signing in sends the sign request and then shows a dialog whose text includes the 10g
        // reward.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("10g"));
    }

    @Test
    public void aDaySignedTodayShowsItsGiftAndNoSignButton() throws Exception {
        TestApp.routes();
        TestApp.login();
        File data = Files.createTempDirectory("signed").toFile();
        // The answer marks today's date with giftFlag "1" and a count of "1", so the button must
        // read as signed and refuse clicks.
        Files.write(new File(data, "appgetmonthsignrecordlist.rest.json").toPath(), ("{\"code\":\"200\",\"res\":{\"sginCount\":\"1\","
                + "\"signRecordListJosn\":[{\"dayOfMonth\":\"" + new LocalDate() + "\",\"giftFlag\":\"1\"}],\"userPowerTreeInfo\":{\"powerscore\":\"330\"}}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", data.getPath());
        try {
            EnergyTreeSignIn sign = TestApp.start(EnergyTreeSignIn.class);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            TestApp.settle();
            TextView button = sign.findViewById(R.id.energy_sign);
            assertEquals("本月签到1天", ((TextView) sign.findViewById(R.id.noreport)).getText().toString());
            assertEquals("已签到", button.getText().toString());
            assertFalse(button.isClickable());
            Miui10Calendar calendar = sign.findViewById(R.id.miui10Calendar);
            final List<Bitmap> gifts = new ArrayList<>();
            // The calendar is drawn into a Canvas subclass that only records the bitmaps passed to
            // drawBitmap, so exactly one bitmap means one icon is drawn for the single gifted day.
            calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                    gifts.add(bitmap);
                }
            });
            assertEquals(1, gifts.size());
        } finally {
            // Clearing the property here keeps the temporary answer from leaking into other tests
            // even when an assertion fails.
            System.clearProperty("backend.data");
        }
    }
}
