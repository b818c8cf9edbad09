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

/** Job 3: settings: password, message and privacy switches, logout. */
@RunWith(AppTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    private static <T extends android.app.Activity> T open(android.app.Activity from, int id, Class<T> cls) {
        TestApp.click(from.findViewById(id));
        Intent i = TestApp.next(from);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return TestApp.start(cls, i);
    }

    @Test
    public void switchesSaveAndLogoutClearsSession() {
        MySettingActivity s = TestApp.start(MySettingActivity.class);
        assertEquals("13800000001", Backend.last("appgetuserinfo.rest").params.get("username"));

        SettingMessage m = open(s, R.id.rlxxtx, SettingMessage.class);
        TestApp.click(m.findViewById(R.id.switch_dz));
        Backend.Req r = Backend.last("appedituserrole.rest");
        assertEquals("0", r.params.get("userexcute"));
        assertEquals("r1", r.params.get("id"));
        m.onBackPressed();
        assertEquals("0", ((LoginPojo.ResBean) Hawk.get("usr")).getUserexcute());

        SettingConceal c = open(s, R.id.rlqxgl, SettingConceal.class);
        TestApp.click(c.findViewById(R.id.switch_autojl));
        assertEquals("1", Backend.last("appedituserrole.rest").params.get("healthydata"));

        TestApp.click(s.findViewById(R.id.tvSumit));
        TestApp.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Backend.last("applogout.rest") != null);
        assertEquals("", Hawk.get("token"));
        assertNull(Hawk.get("usr"));
        assertTrue(s.isFinishing());
    }

    @Test
    public void changePasswordChecksItsFields() {
        MySettingActivity s = TestApp.start(MySettingActivity.class);
        ModifyPwd p = open(s, R.id.rlxgmm, ModifyPwd.class);
        TestApp.click(p.findViewById(R.id.tvYzm));
        assertEquals("13800000001", Backend.last("appgetvalidatecode.rest").params.get("phone"));
        ((EditText) p.findViewById(R.id.etyz)).setText("1234");
        ((EditText) p.findViewById(R.id.etpw)).setText("abc12345");
        ((EditText) p.findViewById(R.id.etpw2)).setText("abc12346");
        TestApp.click(p.findViewById(R.id.tvSumit));
        assertEquals("两次输入密码不同", ShadowToast.getTextOfLatestToast());
        ((EditText) p.findViewById(R.id.etpw)).setText("123456");
        TestApp.click(p.findViewById(R.id.tvSumit));
        assertEquals("请输入6-12位数字和字母的组合", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("appeditpassword.rest"));

        ((EditText) p.findViewById(R.id.etpw)).setText("abc12346");
        TestApp.click(p.findViewById(R.id.tvSumit));
        Backend.Req r = Backend.last("appeditpassword.rest");
        assertEquals("1234", r.params.get("code"));
        assertEquals("20261216063000", r.params.get("createtime"));
        assertEquals(com.selbetia.utils.MyTextUtils.getMD5String("abc12346"), r.params.get("userpassword"));
        assertTrue(p.isFinishing());
    }

    @Test
    public void changePhoneChecksTheOldPhoneThenTheNew() {
        MySettingActivity s = TestApp.start(MySettingActivity.class);
        ModifyTel t = open(s, R.id.rlxgsjh, ModifyTel.class);
        TestApp.click(t.findViewById(R.id.tvSumit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        TestApp.click(t.findViewById(R.id.tvYzm));
        assertEquals("13800000001", Backend.last("appgetvalidatecode.rest").params.get("phone"));
        ((EditText) t.findViewById(R.id.etyz)).setText("1234");
        TestApp.click(t.findViewById(R.id.tvSumit));
        assertEquals("13800000001", Backend.last("appedituserphonestep1.rest").params.get("phone"));

        TestApp.click(t.findViewById(R.id.tvYzm));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) t.findViewById(R.id.etNewPhone)).setText("13900000002");
        TestApp.click(t.findViewById(R.id.tvYzm));
        assertEquals("13900000002", Backend.last("appgetvalidatecode.rest").params.get("phone"));
        ((EditText) t.findViewById(R.id.etyz)).setText("5678");
        TestApp.click(t.findViewById(R.id.tvSumit));
        Backend.Req r = Backend.last("appedituserphonestep2.rest");
        assertEquals("5678", r.params.get("code"));
        assertEquals("20261216063000", r.params.get("createtime"));
        assertEquals("13900000002", ((LoginPojo.ResBean) Hawk.get("usr")).getPhone());
        assertTrue(t.isFinishing());
    }
}
