/*
 * Opens the page of club c1 and follows its apply button into ClubReportActivity. It fills the
 * form through the text fields and picker dialogs, then checks the request sent and that the form
 * closes with RESULT_OK. A second test starts the form alone and checks that incomplete input only
 * shows a toast and sends nothing.
 */
package com.prilatro.main.clubPack;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ClubMoreActivityTest {
    @Test
    public void clubPageShowsItsInfoAndTheApplicationIsSent() {
        TestApp.routes();
        TestApp.login();
        ClubMoreActivity club = TestApp.start(ClubMoreActivity.class, new Intent().putExtra("id", "c1").putExtra("title", "飞羽俱乐部"));
        // Lets the queued answers run so the page texts are there to read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> texts = TestApp.texts(club.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("城东体育馆二楼") && texts.contains("申请加入") && texts.contains("俱乐部简介"));
        assertEquals("c1", Backend.last("getappclubtabmain.rest").params.get("id"));

        TestApp.tap(club.findViewById(R.id.tvSubmit));
        Intent form = TestApp.next(club);
        assertEquals("c1", form.getStringExtra("id"));
        ClubReportActivity report = TestApp.start(ClubReportActivity.class, form);
        ((EditText) report.findViewById(R.id.input_name_et)).setText("李明");
        ((EditText) report.findViewById(R.id.input_phone_et)).setText("13800000001");
        TestApp.tap(report.findViewById(R.id.sex_tv));
        TestApp.tap(TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男"));
        // The date picker is confirmed untouched, after which the field reads 2000-06-15.
        TestApp.tap(report.findViewById(R.id.age_tv));
        TestApp.tap(TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("2000-06-15", ((TextView) report.findViewById(R.id.age_tv)).getText().toString());
        // The request must carry the club id, the phone as typed and the gender picked. The form
        // then sets RESULT_OK and finishes.
        TestApp.tap(report.findViewById(R.id.tvSublimt));
        Backend.Req sent = Backend.last("getappclubapply.rest");
        assertEquals("c1", sent.params.get("id"));
        assertEquals("13800000001", sent.params.get("phone"));
        assertEquals("男", sent.params.get("gender"));
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        assertTrue(report.isFinishing());
    }

    @Test
    public void applicationFormRefusesMissingOrShortFields() {
        TestApp.routes();
        TestApp.login();
        // Recorded requests are cleared, so the null check at the end only sees what these taps
        // sent.
        Backend.clear();
        ClubReportActivity report = TestApp.start(ClubReportActivity.class, new Intent().putExtra("id", "c1"));
        TestApp.tap(report.findViewById(R.id.tvSublimt));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.input_name_et)).setText("李明");
        ((EditText) report.findViewById(R.id.input_phone_et)).setText("1380000");
        TestApp.tap(report.findViewById(R.id.tvSublimt));
        assertEquals("请检查输入的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("getappclubapply.rest"));
    }
}
