/*
 * Covers the settings screen reached from the My tab: message and privacy switches, logout,
 * password change and phone change. The settings and open helpers navigate as a user would: they
 * tap a row, skip started intents until one names the wanted class, and then start it. Each test
 * checks the request Backend recorded and the session kept in Hawk under token and usr. The
 * password and phone tests also walk through the field checks, which toast and send nothing,
 * before the valid submission.
 */
package com.prilatro.main.myPack;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.my.ModifyPwd;
import com.prilatro.main.my.ModifyTel;
import com.prilatro.main.my.SettingConceal;
import com.prilatro.main.my.SettingMessage;
import com.prilatro.pojo.LoginPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings: password, message and privacy switches, logout. */
@RunWith(AppTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    /** Opens settings as a user does: the My tab, then its 设置 row. */
    static MySettingActivity settings() {
        // Package-private and static so that other tests here, such as CancellationTest, start
        // from the same screen; it also sets isfirst before opening the tab.
        Hawk.put("isfirst", true);
        com.prilatro.main.Main main = MyFragmentTest.tab();
        return open(main, MyFragmentTest.my(main).getView().findViewById(R.id.rlShezhi), MySettingActivity.class);
    }

    /**
     * Taps v, then reads intents started from the from activity until one names cls. If none does,
     * next returns null and the loop throws, failing the test. The matching intent is used to
     * start cls so the new screen receives its extras.
     */
    private static <T extends android.app.Activity> T open(android.app.Activity from, android.view.View v, Class<T> cls) {
        TestApp.tap(v);
        Intent i = TestApp.next(from);
        while (!cls.getName().equals(i.getComponent().getClassName())) i = TestApp.next(from);
        return TestApp.start(cls, i);
    }

    /**
     * Shorthand that looks up the row by id in the from activity before tapping it.
     */
    private static <T extends android.app.Activity> T open(android.app.Activity from, int id, Class<T> cls) {
        return open(from, from.findViewById(id), cls);
    }

    @Test
    public void switchesSaveAndLogoutClearsSession() {
        MySettingActivity s = settings();
        assertEquals("13800000001", Backend.last("appgetuserinfo.rest").params.get("username"));

        SettingMessage m = open(s, R.id.rlxxtx, SettingMessage.class);
        TestApp.tap(m.findViewById(R.id.switch_dz));
        // The message switch sends appedituserrole with userexcute 0 and the stored user's id r1.
        // After returning through linBack, the user stored in Hawk also holds userexcute 0.
        Backend.Req r = Backend.last("appedituserrole.rest");
        assertEquals("0", r.params.get("userexcute"));
        assertEquals("r1", r.params.get("id"));
        TestApp.tap(m.findViewById(R.id.linBack));
        assertEquals("0", ((LoginPojo.ResBean) Hawk.get("usr")).getUserexcute());

        SettingConceal c = open(s, R.id.rlqxgl, SettingConceal.class);
        TestApp.tap(c.findViewById(R.id.switch_autojl));
        // The privacy switch uses the same appedituserrole call, here carrying healthydata 1.
        assertEquals("1", Backend.last("appedituserrole.rest").params.get("healthydata"));

        TestApp.tap(s.findViewById(R.id.tvSumit));
        // Logout is confirmed with the AlertDialog's positive button. After that, applogout is
        // recorded, token is an empty string rather than absent, usr is gone and the screen
        // finishes.
        TestApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Backend.last("applogout.rest") != null);
        assertEquals("", Hawk.get("token"));
        assertNull(Hawk.get("usr"));
        assertTrue(s.isFinishing());
    }

    @Test
    public void messageSettingsCloseWhenNoUserIsStored() {
        MySettingActivity s = settings();
        // Removing usr after settings opened makes the message settings screen find no stored
        // user, so it finishes as soon as it starts.
        Hawk.delete("usr");
        SettingMessage m = open(s, R.id.rlxxtx, SettingMessage.class);
        assertTrue(m.isFinishing());
    }

    @Test
    public void changePasswordChecksItsFields() {
        MySettingActivity s = settings();
        ModifyPwd p = open(s, R.id.rlxgmm, ModifyPwd.class);
        TestApp.tap(p.findViewById(R.id.tvYzm));
        assertEquals("13800000001", Backend.last("appgetvalidatecode.rest").params.get("phone"));
        ((EditText) p.findViewById(R.id.etyz)).setText("1234");
        ((EditText) p.findViewById(R.id.etpw)).setText("abc12345");
        ((EditText) p.findViewById(R.id.etpw2)).setText("abc12346");
        // Both passwords have letters and digits but differ by one character, so the mismatch
        // toast is shown.
        TestApp.tap(p.findViewById(R.id.tvSumit));
        assertEquals("两次输入密码不同", ShadowToast.getTextOfLatestToast());
        ((EditText) p.findViewById(R.id.etpw)).setText("123456");
        // 123456 has six digits and no letter, so it breaks the letters-and-digits rule. That
        // toast wins even though the two fields still differ, which shows the format check runs
        // before the match check.
        TestApp.tap(p.findViewById(R.id.tvSumit));
        assertEquals("请输入6-12位数字和字母的组合", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("appeditpassword.rest"));

        ((EditText) p.findViewById(R.id.etpw)).setText("abc12346");
        TestApp.tap(p.findViewById(R.id.tvSumit));
        Backend.Req r = Backend.last("appeditpassword.rest");
        assertEquals("1234", r.params.get("code"));
        assertEquals("20261216063000", r.params.get("createtime"));
        // The password goes out as the MyTextUtils MD5 string rather than plain text, alongside
        // the code typed into etyz.
        assertEquals(com.selbetia.utils.MyTextUtils.getMD5String("abc12346"), r.params.get("userpassword"));
        assertTrue(p.isFinishing());
    }

    @Test
    public void changePhoneChecksTheOldPhoneThenTheNew() {
        MySettingActivity s = settings();
        ModifyTel t = open(s, R.id.rlxgsjh, ModifyTel.class);
        // Submitting before any code has been entered is refused with a toast.
        TestApp.tap(t.findViewById(R.id.tvSumit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        TestApp.tap(t.findViewById(R.id.tvYzm));
        assertEquals("13800000001", Backend.last("appgetvalidatecode.rest").params.get("phone"));
        ((EditText) t.findViewById(R.id.etyz)).setText("1234");
        // The first submit verifies the old phone and its code through step1. After that, the same
        // code button and submit serve the new phone.
        TestApp.tap(t.findViewById(R.id.tvSumit));
        assertEquals("13800000001", Backend.last("appedituserphonestep1.rest").params.get("phone"));

        TestApp.tap(t.findViewById(R.id.tvYzm));
        // With the new-phone field still empty, asking for a code is refused. Once a number is
        // filled in, the code request goes to that number rather than the stored one.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) t.findViewById(R.id.etNewPhone)).setText("13900000002");
        TestApp.tap(t.findViewById(R.id.tvYzm));
        assertEquals("13900000002", Backend.last("appgetvalidatecode.rest").params.get("phone"));
        ((EditText) t.findViewById(R.id.etyz)).setText("5678");
        TestApp.tap(t.findViewById(R.id.tvSumit));
        Backend.Req r = Backend.last("appedituserphonestep2.rest");
        assertEquals("5678", r.params.get("code"));
        assertEquals("20261216063000", r.params.get("createtime"));
        // After step2, the user stored in Hawk carries the new number and the screen finishes.
        assertEquals("13900000002", ((LoginPojo.ResBean) Hawk.get("usr")).getPhone());
        assertTrue(t.isFinishing());
    }
}
