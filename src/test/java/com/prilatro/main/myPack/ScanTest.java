/*
 * Exercises the scan entry on the My tab. Each test encodes a text into a real QR image, publishes
 * its path in the stub.qr.image system property and follows the screen the app opens after
 * QRActivity runs. The text's prefix picks the route: stadium, training and coupon codes each send
 * their remainder to a backend call and open a result screen. A resident code passes its remainder
 * to the ID screen as an extra, while unknown text or a failed server answer opens nothing. Setup
 * grants storage and camera permissions and opens the My tab once per test, and tearDown clears
 * the image property.
 */
package com.prilatro.main.myPack;

import android.Manifest;
import android.content.Intent;

import com.bhxdty.prilatro.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.AccessControlPack.IDInformationActivity;
import com.prilatro.main.Main;
import com.prilatro.main.buyCardPack.energyTreePack.CardUsedSurccessActivity;
import com.prilatro.main.orderpack.TrainPack.TrainReCodeSurcessActivity;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsVerificationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import cn.bertsir.zbar.QRActivity;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan to verify a stadium booking, a training voucher or a coupon, and a resident's ID by QR. */
@RunWith(AppTestRunner.class)
public class ScanTest {
    /**
     * Set in setUp to the Main activity showing the My tab; scan taps its sign button and reads
     * intents started from it.
     */
    Main main;

    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
        Hawk.put("isfirst", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main = MyFragmentTest.tab();
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.qr.image");
    }

    /** Scans a QR code holding text from the My tab; returns the screen the app opened then (null if none). */
    private Intent scan(String text) throws Exception {
        // ZXing encodes the text into a 200 by 200 matrix. Each true module becomes a black pixel
        // (0) and each false one white (0xFFFFFF) in an RGB image of the same size, so one matrix
        // cell maps to exactly one pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 200; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        // The PNG goes to a fresh temporary file, and its path is published through stub.qr.image,
        // which tearDown clears after each test.
        File f = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", f);
        System.setProperty("stub.qr.image", f.getPath());
        while (TestApp.next(main) != null) ;
        Thread.sleep(60); // BaseActivity drops a start within 50 ms of the last one
        // Pending intents were drained above, so the first intent read after this tap must be the
        // QRActivity one, as asserted.
        TestApp.tap(MyFragmentTest.my(main).getView().findViewById(R.id.tvSign));
        Intent qr = TestApp.next(main);
        assertEquals(QRActivity.class.getName(), qr.getComponent().getClassName());
        TestApp.start(QRActivity.class, qr);
        // Returns whatever QRActivity started for the decoded text; null means the scan opened no
        // screen, which unknownCodeAndServerRefusalOpenNothing relies on.
        return TestApp.next(main);
    }

    private static List<String> texts(android.app.Activity a) {
        return TestApp.texts(a.getWindow().getDecorView());
    }

    @Test
    public void stadiumTrainingAndCouponVouchers() throws Exception {
        // The part before the hyphen selects the flow and the rest reaches the server. For
        // example, xdStadium-S100 sends signInfo S100, xdTrain-T200 sends qrcode T200 and
        // xdCoupons-C300 sends conpondetailid C300.
        Intent i = scan("xdStadium-S100");
        assertEquals("S100", Backend.last("getappstadiumordersignin133.rest").params.get("signInfo"));
        List<String> t = texts(TestApp.start(StadiumsVerificationActivity.class, i));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("城东体育馆", "羽毛球场", "2026-12-16", "¥30")));

        i = scan("xdTrain-T200");
        assertEquals("T200", Backend.last("findVerification.rest").params.get("qrcode"));
        t = texts(TestApp.start(TrainReCodeSurcessActivity.class, i));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("青少年游泳培训", "自由泳初级", "¥200")));

        i = scan("xdCoupons-C300");
        assertEquals("C300", Backend.last("getappconponexchange.rest").params.get("conpondetailid"));
        t = texts(TestApp.start(CardUsedSurccessActivity.class, i));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("核销成功", "电子券已核销")));
    }

    @Test
    public void unknownCodeAndServerRefusalOpenNothing() throws Exception {
        // Text with no known prefix toasts 暂不识别此二维码 and starts nothing, so scan returns null.
        assertNull(scan("hello"));
        assertTrue(ShadowToast.showedToast("暂不识别此二维码"));
        // The xdTimeStadium prefix uses a different sign-in call. With no answer for that call,
        // Backend's no-data message is toasted and no screen opens.
        assertNull(scan("xdTimeStadium-S9"));
        assertTrue(ShadowToast.showedToast("no data for getappstadiumordersignin1new.rest"));
    }

    @Test
    public void residentIdIsChecked() throws Exception {
        Intent i = scan("xdYqfk-R42");
        assertEquals(IDInformationActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("R42", i.getStringExtra("qecodeInfo"));
        // Clearing before the ID screen starts shows that the validation request comes from that
        // screen itself, with the code it received as qecodeInfo, not from the scan.
        Backend.clear();
        TestApp.start(IDInformationActivity.class, i);
        assertEquals("R42", Backend.last("validateappresidentqrcode.rest").params.get("qecodeInfo"));
    }
}
