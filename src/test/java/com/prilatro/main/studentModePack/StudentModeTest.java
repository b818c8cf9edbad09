/*
 * Drives the campus-mode screens and checks both what they show and which requests the recording
 * Backend receives. Every test starts from a logged-in user with campus mode closed. The same
 * close runs again after each test, so a test that opens the mode cannot pass that state on to the
 * next one. Tests move between screens by taking the intent a screen last started and launching
 * its target by hand, so each handoff is checked along with the screen.
 */
package com.prilatro.main.studentModePack;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.WelcomeMotionActivity;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.LoginUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Turn campus mode on; leave it, or reset its password. */
@RunWith(AppTestRunner.class)
public class StudentModeTest {

    @Before
    public void setUp() {
        // Clears requests recorded by earlier tests, so the Backend.last checks below see only
        // this test's calls.
        Backend.clear();
        TestApp.login();
        LoginUtils.closeStudentMode();
    }

    @After
    public void tearDown() {
        LoginUtils.closeStudentMode();
    }

    /**
     * The header caption follows the mode's current state: it reads 校园模式未开启 when the mode is
     * closed and 校园模式已开启 after openStudentMode.
     */
    private static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void turnOnSetsAPassword() {
        ControlStudentModeActivity control = TestApp.start(ControlStudentModeActivity.class);
        assertEquals("校园模式未开启", title(control));
        // With the mode off, submit first asks for the user's campus identities. That request is
        // checked before the next intent is taken.
        TestApp.tap(control.findViewById(R.id.tvSubmit));
        assertTrue(Backend.last("getUserIdentityInfo.rest") != null);
        Intent set = TestApp.next(control);
        assertEquals(StudentModeSettingPasswordActivity.class.getName(), set.getComponent().getClassName());

        StudentModeSettingPasswordActivity first = TestApp.start(StudentModeSettingPasswordActivity.class, set);
        ((EditText) first.findViewById(R.id.mPswEditText)).setText("1234");
        Intent confirm = TestApp.next(first);
        assertEquals("1234", confirm.getStringExtra("pw"));

        StudentModePasswordConfirmationActivity second = TestApp.start(StudentModePasswordConfirmationActivity.class, confirm);
        ((EditText) second.findViewById(R.id.mPswEditText)).setText("4321");
        assertEquals("俩次密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) second.findViewById(R.id.mPswEditText)).setText("1234");
        // Lets the password request finish before its params, the mode flag and the stored user's
        // schoolpwd are read.
        TestApp.settle();
        Backend.Req r = Backend.last("setAppSchoolEnvPwd.rest");
        assertEquals("1234", r.params.get("schoolpwd"));
        assertEquals("13800000001", r.params.get("username"));
        assertTrue(LoginUtils.isStudentMode());
        assertEquals("1234", ((LoginPojo.ResBean) Hawk.get("usr")).getSchoolpwd());
        assertTrue(second.isFinishing());
    }

    @Test
    public void leaveWithThePassword() {
        LoginPojo.ResBean usr = Hawk.get("usr");
        usr.setSchoolpwd("1234");
        Hawk.put("usr", usr);
        // Gives the stored user the campus password 1234 and opens the mode directly, so the
        // control screen starts in its on state without going through setup.
        LoginUtils.openStudentMode();
        ControlStudentModeActivity control = TestApp.start(ControlStudentModeActivity.class);
        assertEquals("校园模式已开启", title(control));
        TestApp.tap(control.findViewById(R.id.tvSubmit));
        Intent login = TestApp.next(control);
        assertEquals(LoginStudentModeActivity.class.getName(), login.getComponent().getClassName());

        LoginStudentModeActivity a = TestApp.start(LoginStudentModeActivity.class, login);
        // The reset link starts the SMS reset screen, but the test stays on the login screen and
        // keeps typing there.
        TestApp.tap(a.findViewById(R.id.reset_password_btn));
        assertEquals(ResetStudentModePassWordActivity.class.getName(), TestApp.next(a).getComponent().getClassName());
        ((EditText) a.findViewById(R.id.mPswEditText)).setText("9999");
        assertEquals("密码错误，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginUtils.isStudentMode());
        ((EditText) a.findViewById(R.id.mPswEditText)).setText("1234");
        assertFalse(LoginUtils.isStudentMode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void resetThePasswordBySmsCode() {
        ResetStudentModePassWordActivity a = TestApp.start(ResetStudentModePassWordActivity.class);
        TestApp.tap(a.findViewById(R.id.tvYzm));
        assertEquals("5", Backend.last("appgetvalidatecode2.rest").params.get("typecode"));
        // An empty code is refused first. The code plus two different passwords then hit the
        // mismatch toast, so the code check runs before the password comparison.
        TestApp.tap(a.findViewById(R.id.tvSumit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etyz)).setText("1234");
        ((EditText) a.findViewById(R.id.etpw)).setText("5678");
        ((EditText) a.findViewById(R.id.etpw2)).setText("5679");
        TestApp.tap(a.findViewById(R.id.tvSumit));
        assertEquals("俩次输入密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etpw2)).setText("5678");
        TestApp.tap(a.findViewById(R.id.tvSumit));
        // A good submit sends the new password with the SMS code, toasts success and writes the
        // new password into the stored user.
        Backend.Req r = Backend.last("editAppSchoolEnvPwd.rest");
        assertEquals("5678", r.params.get("schoolpwd"));
        assertEquals("1234", r.params.get("code"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5678", ((LoginPojo.ResBean) Hawk.get("usr")).getSchoolpwd());
    }

    @Test
    public void turnOnNeedsACampusIdentity() throws Exception {
        // Writes an identity answer with every field 0. The backend.data property points at this
        // folder only around the tap, so the screen's start-up still reads the default data.
        File dir = new File("target/p01b-data");
        dir.mkdirs();
        Files.write(new File(dir, "getUserIdentityInfo.rest.json").toPath(),
                "{\"code\":\"200\",\"res\":{\"edudepart\":0,\"schoolleader\":0,\"studentidentity\":0,\"teacheridentity\":0}}".getBytes("UTF-8"));
        ControlStudentModeActivity control = TestApp.start(ControlStudentModeActivity.class);
        System.setProperty("backend.data", dir.getPath());
        try {
            TestApp.tap(control.findViewById(R.id.tvSubmit));
        } finally {
            // Cleared in finally, so a failing tap cannot leave later tests reading this folder.
            System.clearProperty("backend.data");
        }
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("只有在首页-校园管理中绑定了任意校园相关用户后才可开启校园模式", shadowOf(refusal).getMessage().toString());
        // Confirming the refusal opens WelcomeMotionActivity, and the mode stays off.
        TestApp.tap(refusal.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(WelcomeMotionActivity.class.getName(), TestApp.next(control).getComponent().getClassName());
        assertFalse(LoginUtils.isStudentMode());
    }
}
