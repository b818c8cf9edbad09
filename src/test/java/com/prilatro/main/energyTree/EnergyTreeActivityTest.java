package com.prilatro.main.energyTree;

import android.webkit.WebView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.pojo.LoginPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class EnergyTreeActivityTest {
    @Test
    public void treeShowsFriendRankingAndMyEnergyRecords() {
        TestApp.routes();
        TestApp.login();
        EnergyTreeActivity tree = TestApp.start(EnergyTreeActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf((WebView) tree.findViewById(R.id.web)).getLastLoadedUrl().endsWith("nengliangshu.html?uid=u1001"));
        List<String> texts = TestApp.texts(tree.findViewById(R.id.ll));
        assertTrue(texts.toString(), texts.contains("王芳") && texts.contains("560g"));

        TestApp.tap(tree.findViewById(R.id.power_list));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        texts = TestApp.texts(tree.findViewById(R.id.ll));
        assertTrue(texts.toString(), texts.contains("每日签到") && texts.contains("+10") && texts.contains("-50"));

        TestApp.tap(tree.findViewById(R.id.nlzh));
        assertEquals(PowerReplaceActivitiy.class.getName(), TestApp.next(tree).getComponent().getClassName());
        TestApp.tap(tree.findViewById(R.id.kqnl));
        assertEquals(EnergyTreeSignIn.class.getName(), TestApp.next(tree).getComponent().getClassName());
        TestApp.tap(tree.findViewById(R.id.nlgl));
        assertEquals("攻略", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void withoutRealNameTheGuideShowsAndClosingItLeaves() {
        TestApp.routes();
        TestApp.login();
        LoginPojo.ResBean usr = Hawk.get("usr");
        usr.setIsrealauth("0");
        Hawk.put("usr", usr);
        EnergyTreeActivity tree = TestApp.start(EnergyTreeActivity.class);
        assertTrue(tree.ad.isShowing());
        tree.ad.dismiss();
        TestApp.settle();
        assertTrue(tree.isFinishing());
    }
}
