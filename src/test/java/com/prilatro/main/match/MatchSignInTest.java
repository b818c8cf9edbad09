/*
 * Tests check-in by QR code. scan() renders the given text into a QR image and points the system
 * property stub.qr.image at that file. It then signs in, opens Main's My tab and presses the sign
 * button, which must open QRActivity; setting up that activity with the property in place leads to
 * the screen that is returned. The two tests feed different code texts and check which check-in
 * endpoint is called and which screen follows. noImage clears the property after each test so a
 * later test never scans a leftover image.
 */
package com.prilatro.main.match;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.main.myPack.MyFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import cn.bertsir.zbar.QRActivity;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check in at a match by scanning its QR code from the My tab; the check-in list follows. */
@RunWith(AppTestRunner.class)
public class MatchSignInTest {

    @After
    public void noImage() {
        System.clearProperty("stub.qr.image");
    }

    /** Scans a QR code holding text from the My tab's scan button; gives the screen the scan opened. */
    static Intent scan(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // Each set module of the 200×200 matrix becomes a black pixel (0) and every other pixel
        // white (0xFFFFFF), giving a plain RGB image.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File f = File.createTempFile("scan", ".png");
        ImageIO.write(img, "png", f);
        System.setProperty("stub.qr.image", f.getPath());

        TestApp.routes();
        TestApp.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Hawk.put("isfirst", true);
        Main main = MyFragmentTest.tab();
        while (TestApp.next(main) != null) ;
        Thread.sleep(60); // BaseActivity drops a start within 50 ms of the last one
        TestApp.tap(MyFragmentTest.my(main).getView().findViewById(R.id.tvSign));
        Intent qr = TestApp.next(main);
        assertEquals(QRActivity.class.getName(), qr.getComponent().getClassName());
        // setup() runs the scanner through its lifecycle, and settle then lets the resulting work
        // finish before the next intent is taken from Main.
        Robolectric.buildActivity(QRActivity.class, qr).setup();
        TestApp.settle();
        return TestApp.next(main);
    }

    @Test
    public void checksInAndListsWhoCheckedIn() throws Exception {
        // Text xd-r1 leads to getappmatchsignin with reportid r1 and the sign-in screen. In the
        // other test, xdNewEvent-r9 leads to getappmatchsignin3 with r9 and the entry screen.
        Intent ok = scan("xd-r1");
        assertEquals("r1", Backend.last("getappmatchsignin.rest").params.get("reportid"));
        assertEquals(MatchSignInActivity.class.getName(), ok.getComponent().getClassName());
        MatchSignInActivity s = TestApp.start(MatchSignInActivity.class, ok);
        assertEquals("李明", ((TextView) s.findViewById(R.id.name)).getText().toString());

        TestApp.tap(s.findViewById(R.id.sign_list));
        MatchSignInListActivity l = TestApp.start(MatchSignInListActivity.class, TestApp.next(s));
        assertEquals("m1", Backend.last("getappmatchsigninuserlist.rest").params.get("matchid"));
        assertEquals("120", ((TextView) l.findViewById(R.id.report_num)).getText().toString());
        assertEquals("2", ((TextView) l.findViewById(R.id.sign_num)).getText().toString());
        List<String> rows = Shown.texts(l.findViewById(R.id.recycler));
        assertTrue(rows.toString(), rows.contains("王一"));
        // The stop time is polled until it is non-empty before the assertion reads it.
        TestApp.until(() -> ((TextView) l.findViewById(R.id.stop_time)).getText().length() > 0);
        assertTrue(((TextView) l.findViewById(R.id.stop_time)).getText().length() > 0);
    }

    @Test
    public void newEventCodeShowsTheEntry() throws Exception {
        Intent ok = scan("xdNewEvent-r9");
        assertEquals("r9", Backend.last("getappmatchsignin3.rest").params.get("reportid"));
        MatchReCodeSurcessActivity r = TestApp.start(MatchReCodeSurcessActivity.class, ok);
        assertEquals("飞绳队", ((TextView) r.findViewById(R.id.match_teamname_tv)).getText().toString());
        assertTrue(Shown.texts(r.findViewById(R.id.recycler)).contains("王一"));
    }
}
