/*
 * Drives each sign-in route against the backend stub, which answers with the token t-0001 that
 * lands in Hawk. System properties stand in for the carrier token and the QQ openid, and tearDown
 * clears them so tests don't leak into each other. The login page is reached through
 * LoginUtils.toLogin from a started Main, or by starting a login screen directly. The tests check
 * the order of refusals: the agreement first, then the phone, then the code or password.
 */
package com.prilatro.main.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.main.home.SaishiDetail;
import com.prilatro.utils.LoginUtils;
import com.selbetia.utils.MyTextUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** One-key, QQ with phone binding, SMS code, password, and password retrieval sign-in. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Each test starts with an empty request record, so Backend.last never sees an earlier
        // test's request.
        Backend.clear();
    }

    @After
    public void tearDown() {
        // Without these clears, a token or openid set by one test would change which login path a
        // later test takes.
        System.clearProperty("stub.jverify.token");
        System.clearProperty("stub.jshare.openid");
    }

    /** toLogin ignores a second call within 0.8 s; each test taps as a user would, later. */
    private static void toLogin(Main main) throws InterruptedException {
        // 900 ms is longer than the 0.8 s window, so a call made by a previous test or step never
        // swallows this one.
        Thread.sleep(900);
        // Uses the shared login callback; the page it shows is read as the latest dialog.
        LoginUtils.toLogin(main, LoginUtils.getPublicLoginCallBack(main, false));
        TestApp.settle();
    }

    private static Main main() {
        // isfirst is stored before Main starts, so every test that opens Main starts from the same
        // Hawk state.
        Hawk.put("isfirst", true);
        return TestApp.start(Main.class);
    }

    @Test
    public void oneKeyLoginPostsTheCarrierTokenAndSignsIn() throws Exception {
        TestApp.routes();
        System.setProperty("stub.jverify.token", "tok+1");
        Main main = main();
        toLogin(main);
        Dialog page = ShadowDialog.getLatestDialog();
        View root = page.getWindow().getDecorView();
        TestApp.tap(TestApp.find(root, "一键登录"));
        // Without the agreement ticked, one-key sends no request.
        assertNull("the privacy box first", Backend.last("appJGlogin.rest"));
        TestApp.tap(TestApp.find(root, "我已阅读并同意《用户协议》、《隐私条款》"));
        TestApp.tap(TestApp.find(root, "一键登录"));
        // The carrier token tok+1 reaches the request URL-encoded, so + becomes %2B.
        assertEquals("tok%2B1", Backend.last("appJGlogin.rest").params.get("loginToken"));
        assertEquals("t-0001", Hawk.get("token"));
        // A successful one-key login stores the token and closes the login dialog.
        assertFalse(page.isShowing());
    }

    @Test
    public void withoutTheCarrierServiceASignedOutTapOpensTheSmsPage() {
        TestApp.routes();
        // No carrier token property is set here, so a signed-out tap on 报名 goes to the SMS page
        // instead of one-key.
        SaishiDetail match = TestApp.start(SaishiDetail.class, new Intent().putExtra("id", "m1"));
        TestApp.tap(match.findViewById(R.id.tvSumit)); // 报名
        assertEquals(RegisterBySendEncodeActivity.class.getName(), TestApp.next(match).getComponent().getClassName());
        assertNull(Backend.last("appJGlogin.rest"));
    }

    @Test
    public void oneKeyPageAsksForTheAgreementFirst() {
        LoginByOnekeyActivity a = TestApp.start(LoginByOnekeyActivity.class);
        TestApp.tap(a.findViewById(R.id.tvSumit));
        // The agreement is checked before the carrier support, so only the second tap reaches the
        // unsupported toast.
        assertEquals("请先阅读用户协议与隐私条款", ShadowToast.getTextOfLatestToast());
        TestApp.tap(a.findViewById(R.id.need_under_mode));
        TestApp.tap(a.findViewById(R.id.tvSumit));
        assertEquals("当前环境下不支持一键登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqLoginOfANewAccountBindsAPhone() throws Exception {
        TestApp.routes();
        System.setProperty("stub.jverify.token", "tok");
        System.setProperty("stub.jshare.openid", "qq-open-1");
        Main main = main();
        toLogin(main);
        View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestApp.tap(TestApp.find(page, "我已阅读并同意《用户协议》、《隐私条款》"));
        TestApp.tap(page.findViewById(R.id.btn_login_qq));
        // The QQ openid from the stub is posted as qqnumber.
        assertEquals("qq-open-1", Backend.last("appQQlogin.rest").params.get("qqnumber"));
        // Other screens may start first, so intents are skipped until the binding page. If none
        // comes, next returns null and this throws.
        Intent bind = TestApp.next(main);
        while (!LoginByEnCodeActivity.class.getName().equals(bind.getComponent().getClassName()))
            bind = TestApp.next(main);
        assertEquals("qqnumber", bind.getStringExtra("key"));

        // With the token emptied, the t-0001 checked at the end can only have been written by the
        // binding request.
        Hawk.put("token", "");
        LoginByEnCodeActivity a = TestApp.start(LoginByEnCodeActivity.class, bind);
        ((EditText) a.findViewById(R.id.phone_et)).setText("13800000001");
        TestApp.tap(a.findViewById(R.id.getencode_btn));
        // The binding page asks for its code with typecode "2".
        assertEquals("2", Backend.last("appgetvalidatecode2.rest").params.get("typecode"));
        ((EditText) a.findViewById(R.id.encode_et)).setText("1234");
        TestApp.tap(a.findViewById(R.id.tv_Submit));
        Backend.Req r = Backend.last("appupdateuserinfo.rest");
        assertEquals("qq-open-1", r.params.get("qqnumber"));
        assertEquals("1234", r.params.get("code"));
        assertEquals("t-0001", Hawk.get("token"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneBindingNeedsPhoneAndCode() {
        LoginByEnCodeActivity a = TestApp.start(LoginByEnCodeActivity.class,
                new Intent().putExtra("key", "wxnumber").putExtra("openid", "wx-1"));
        // Checks run in order: empty phone, then a seven-digit phone rejected as malformed, then a
        // missing code.
        TestApp.tap(a.findViewById(R.id.tv_Submit));
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.phone_et)).setText("1380000");
        TestApp.tap(a.findViewById(R.id.tv_Submit));
        assertEquals("请检查输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.phone_et)).setText("13800000001");
        TestApp.tap(a.findViewById(R.id.tv_Submit));
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeLogin() {
        TestApp.routes();
        RegisterBySendEncodeActivity send = TestApp.start(RegisterBySendEncodeActivity.class);
        // The agreement box is ticked first, since the send page refuses without it.
        TestApp.tap(send.findViewById(R.id.need_under_check));
        ((EditText) send.findViewById(R.id.phone_et)).setText("13800000001");
        TestApp.tap(send.findViewById(R.id.tv_sumit));
        Intent next = TestApp.next(send);
        assertEquals(RegisterByConfirmEncodeActivity.class.getName(), next.getComponent().getClassName());

        RegisterByConfirmEncodeActivity confirm = TestApp.start(RegisterByConfirmEncodeActivity.class, next);
        // The confirm page requests the code for the passed phone as soon as it opens.
        assertEquals("13800000001", Backend.last("appgetvalidatecode2.rest").params.get("phone"));
        assertEquals("验证码已发送至13800000001", ((TextView) confirm.findViewById(R.id.sendphone_tv)).getText().toString());
        ((EditText) confirm.findViewById(R.id.encode_et)).setText("123456");
        // Typing six digits logs in without a tap; settle lets that request and its answer run.
        TestApp.settle();
        assertEquals("123456", Backend.last("appcodelogin.rest").params.get("code"));
        assertEquals("t-0001", Hawk.get("token"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void smsPageRefusesWithoutAgreementOrPhone() {
        RegisterBySendEncodeActivity send = TestApp.start(RegisterBySendEncodeActivity.class);
        TestApp.tap(send.findViewById(R.id.tv_sumit));
        assertEquals("请先阅读用户协议与隐私条款", ShadowToast.getTextOfLatestToast());
        // rlagree ticks the agreement, which moves the refusal on to the phone checks.
        TestApp.tap(send.findViewById(R.id.rlagree));
        TestApp.tap(send.findViewById(R.id.tv_sumit));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.phone_et)).setText("123");
        TestApp.tap(send.findViewById(R.id.tv_sumit));
        assertEquals("请检查输入手机号", ShadowToast.getTextOfLatestToast());
        // After all three refusals no screen has been started.
        assertNull(TestApp.next(send));
        TestApp.tap(send.findViewById(R.id.tv_loginbyencode));
        // tv_loginbyencode opens the password login page.
        assertEquals(LoginByPassWrodActivity.class.getName(), TestApp.next(send).getComponent().getClassName());
    }

    @Test
    public void passwordLogin() {
        LoginByPassWrodActivity a = TestApp.start(LoginByPassWrodActivity.class);
        ((EditText) a.findViewById(R.id.phone_et)).setText("13800000001");
        ((EditText) a.findViewById(R.id.password_et)).setText("abc123");
        TestApp.tap(a.findViewById(R.id.tv_Submit));
        // With phone and password filled in but the agreement unticked, the request is refused by
        // a toast.
        assertEquals("请先阅读用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        TestApp.tap(a.findViewById(R.id.reset_password_btn));
        // The reset link works without the agreement and opens the password retrieval page.
        assertEquals(RetrievePassWordActivity.class.getName(), TestApp.next(a).getComponent().getClassName());
        TestApp.tap(a.findViewById(R.id.ll_check_btn));
        TestApp.tap(a.findViewById(R.id.tv_Submit));
        Backend.Req r = Backend.last("applogin.rest");
        assertEquals("13800000001", r.params.get("username"));
        // The password is sent as its MD5 string, not as typed.
        assertEquals(MyTextUtils.getMD5String("abc123"), r.params.get("userpassword"));
        assertEquals("t-0001", Hawk.get("token"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void retrievePassword() {
        RetrievePassWordActivity a = TestApp.start(RetrievePassWordActivity.class);
        ((EditText) a.findViewById(R.id.phone_et)).setText("13800000001");
        TestApp.tap(a.findViewById(R.id.getencode_btn));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.encode_et)).setText("1234");
        ((EditText) a.findViewById(R.id.password_et)).setText("abc");
        TestApp.tap(a.findViewById(R.id.tvSumit));
        // abc is too short for the 6–12 letter-and-digit rule, so no request is sent.
        assertEquals("请输入6-12位数字和字母的组合", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("appeditpassword.rest"));
        ((EditText) a.findViewById(R.id.password_et)).setText("abc123");
        TestApp.tap(a.findViewById(R.id.tvSumit));
        Backend.Req r = Backend.last("appeditpassword.rest");
        assertEquals("1234", r.params.get("code"));
        // The new password is hashed like the login password, and the sign-in that follows stores
        // the token and closes the page.
        assertEquals(MyTextUtils.getMD5String("abc123"), r.params.get("userpassword"));
        assertEquals("t-0001", Hawk.get("token"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void serverRefusalIsShown() {
        LoginByPassWrodActivity a = TestApp.start(LoginByPassWrodActivity.class);
        ((EditText) a.findViewById(R.id.phone_et)).setText("13800000001");
        ((EditText) a.findViewById(R.id.password_et)).setText("abc123");
        TestApp.tap(a.findViewById(R.id.ll_check_btn));
        // withoutData makes the stub answer with no data, and its message reaches a toast. The
        // page stays open.
        TestApp.withoutData(() -> TestApp.tap(a.findViewById(R.id.tv_Submit)));
        assertEquals("no data for applogin.rest", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
