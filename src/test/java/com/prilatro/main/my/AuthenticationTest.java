/*
 * Runs the real-name update from the My tab: the menu shows the remaining edit count, then
 * Authentication2 takes both ID card shots, a face capture, a name and an ID number, and on submit
 * sends the identity check, the face verify call, the photo upload, the profile edit and a fresh
 * login. System properties set in setUp supply the camera image, the face image and the OCR fields
 * for those steps, and tearDown clears them. answer plays each screen that Authentication2 starts
 * and hands its result back.
 */
package com.prilatro.main.my;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.main.myPack.MyFragmentTest;
import com.prilatro.main.ocr.FaceDetectExpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name authentication: ID card OCR, face liveness, then the profile and a fresh login. */
@RunWith(AppTestRunner.class)
public class AuthenticationTest {
    /**
     * Runs before each test: it signs in and grants the storage, camera and audio permissions the
     * capture screens ask for.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.routes();
        TestApp.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        File image = File.createTempFile("face", ".jpg");
        // A 64×64 JPEG serves as both the camera shot and the face image.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", image);
        System.setProperty("stub.camera.image", image.getPath());
        System.setProperty("stub.face.image", image.getPath());
        // signDate is left empty in the OCR fields.
        System.setProperty("stub.ocr.fields", "name=李明;idNumber=110101199003071233;signDate=");
    }

    @After
    public void tearDown() {
        // Cleared after each test so the values cannot reach the next test in the same JVM.
        for (String k : new String[]{"stub.camera.image", "stub.face.image", "stub.ocr.fields"})
            System.clearProperty(k);
    }

    /** Runs the screen a request opened and hands its result back, as the system would. */
    static <T extends Activity> void answer(Activity caller, Class<T> cls) {
        Intent req = TestApp.next(caller);
        assertEquals(cls.getName(), req.getComponent().getClassName());
        // The requested screen is built with the caller's own intent and run through setup, so it
        // can finish with a result before that result is read.
        T done = Robolectric.buildActivity(cls, req).setup().get();
        // The result code and data go back to the caller through receiveResult, as they would
        // after the screen closed.
        shadowOf(caller).receiveResult(req, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        TestApp.settle();
    }

    @Test
    public void updateRealNameWithOcrAndFace() {
        Hawk.put("isfirst", true);
        Main main = MyFragmentTest.tab();
        TestApp.tap(MyFragmentTest.my(main).getView().findViewById(R.id.rlSMRZ));
        // Tapping real-name authentication first asks the server how many edits remain, then shows
        // a menu with that count.
        assertTrue(Backend.last("getuserpassrealruth.rest") != null);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.texts(menu.getWindow().getDecorView()).contains("剩余可修改实名认证次数:2次"));
        MyFragmentTest.tap(menu, "更新实名认证");
        Intent open = TestApp.next(main, Authentication2.class);
        // The update entry opens Authentication2 with edit set to 1.
        assertEquals("1", open.getStringExtra("edit"));
        Authentication2 a = TestApp.start(Authentication2.class, open);

        TestApp.tap(a.findViewById(R.id.ivzm));
        answer(a, com.baidu.ocr.ui.camera.CameraActivity.class);
        TestApp.tap(a.findViewById(R.id.ivfm));
        answer(a, com.baidu.ocr.ui.camera.CameraActivity.class);
        // After both ID card shots, with the empty signDate, the screen asks for a correct
        // document.
        assertEquals("请按要求拍摄或上传正确的证件", ShadowToast.getTextOfLatestToast());

        TestApp.tap(a.findViewById(R.id.ivtx));
        // mustUnder in the dialog leads on to the face capture screen.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mustUnder));
        answer(a, FaceDetectExpActivity.class);

        ((EditText) a.findViewById(R.id.input_name)).setText("李明");
        ((EditText) a.findViewById(R.id.input_id)).setText("11010119900307123X");
        TestApp.tap(a.findViewById(R.id.tv_sumit));
        // An ID number that differs only in its last character is refused with a toast, and
        // nothing is sent.
        assertEquals("请检查身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.input_id)).setText("110101199003071233");
        TestApp.tap(a.findViewById(R.id.tv_sumit));
        // The accepted number goes to the identity check as authcode and, with the name, to the
        // face verify call.
        assertEquals("110101199003071233", Backend.last("useridentity.rest").params.get("authcode"));
        Backend.Req face = Backend.last("rest/2.0/face/v3/person/verify");
        assertEquals("24.face-token-1", face.params.get("access_token"));
        assertEquals("110101199003071233", face.params.get("id_card_number"));
        assertEquals("李明", face.params.get("name"));
        assertTrue(Backend.last("uploadfiless.rest") != null);
        Backend.Req r = Backend.last("appedituserbascinfo.rest");
        assertEquals("1", r.params.get("isrealauth"));
        assertEquals("李明", r.params.get("authrealname"));
        // The profile edit marks the user as authenticated and carries p1, the id of the uploaded
        // face image.
        assertEquals("p1", r.params.get("faceimgid"));
        assertTrue(Backend.last("applogin.rest") != null);
        // A fresh login follows, and the screen closes.
        assertTrue(a.isFinishing());
    }
}
