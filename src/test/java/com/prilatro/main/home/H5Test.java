package com.prilatro.main.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.home.H5JSPack.QuestionnaireJS;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class H5Test {
    @Test
    public void showsArticle() {
        TestApp.routes();
        H5 a = TestApp.start(H5.class, new Intent().putExtra("type", 1).putExtra("url", "news/a1.html")
                .putExtra("title", "最新资讯").putExtra("moretitle", "全民健身日活动开幕").putExtra("inputJs", 1));
        assertEquals("news/a1.html", shadowOf(a.mWebView).getLastLoadedUrl());
        assertEquals("最新资讯", a.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, a.share.getVisibility());
        assertTrue(shadowOf(a.mWebView).getJavascriptInterface("btnClick") instanceof QuestionnaireJS);
        TestApp.tap(a.linBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void joinButtonOpensTheMatch() {
        TestApp.routes();
        H5 a = TestApp.start(H5.class, new Intent().putExtra("url", "match/m1.html").putExtra("buttonFlag", 1).putExtra("id", "m1"));
        TestApp.tap(a.findViewById(R.id.tv_type_f));
        Intent next = TestApp.next(a);
        assertEquals(MatchMoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("id"));
    }

    @Test
    public void bridgePassesTokenAndPageClosesIt() throws Exception {
        TestApp.routes();
        TestApp.login();
        H5 a = TestApp.start(H5.class, new Intent().putExtra("type", 2).putExtra("url", "act/rules.html").putExtra("inputJs", 2));
        assertTrue(shadowOf(a.mWebView).getLastEvaluatedJavascript().contains("t-0001"));
        Object bridge = shadowOf(a.mWebView).getJavascriptInterface("WVJBInterface");
        Method call = bridge.getClass().getDeclaredMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "clickBack", "{\"code\":\"1\"}", "cb1"); // what the page sends
        Ui.frame();
        assertTrue(a.isFinishing());
    }

    @Test
    public void bridgeNeedsLogin() {
        TestApp.routes();
        H5 a = TestApp.start(H5.class, new Intent().putExtra("url", "act/rules.html").putExtra("inputJs", 2));
        assertEquals("未登录!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void payLinkWithoutThePayAppSaysSoAndKeepsThePage() {
        TestApp.routes();
        H5 a = TestApp.start(H5.class, new Intent().putExtra("type", 1).putExtra("url", "news/a1.html"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app on this device takes weixin://
        assertTrue(shadowOf(a.mWebView).getWebViewClient().shouldOverrideUrlLoading(a.mWebView, "weixin://wap/pay?prepayid=wx1"));
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void pageAsksTheUserBeforeItGetsTheCamera() {
        TestApp.routes();
        H5 a = TestApp.start(H5.class, new Intent().putExtra("type", 1).putExtra("url", "news/a1.html"));
        boolean[] granted = {false};
        shadowOf(a.mWebView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://news.example/"); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { granted[0] = true; }
            public void deny() { }
        });
        Ui.frame();
        assertFalse(granted[0]);
        TestApp.tap(TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "允许"));
        assertTrue(granted[0]);
    }

    @Test
    public void pageShareOpensTheShareBoard() throws Exception {
        TestApp.routes();
        H5 a = TestApp.start(H5.class, new Intent().putExtra("type", 1).putExtra("url", "news/a1.html").putExtra("inputJs", 1));
        QuestionnaireJS js = (QuestionnaireJS) shadowOf(a.mWebView).getJavascriptInterface("btnClick");
        Thread bridge = new Thread(() -> js.postMessage("{\"title\":\"问卷\",\"content\":\"来填问卷\",\"img\":\"q/q1.html\"}"));
        bridge.start(); // the web view calls the bridge on a thread of its own
        bridge.join();
        Ui.frame();
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board != null && board.isShowing());
    }
}
