/*
 * Checks the energy tree screen, whose web view loads a page for the logged-in user. A single
 * container, ll, holds the friend ranking first and the user's energy records after power_list is
 * tapped. The tests also check the colours behind gain and loss amounts and where each action
 * button leads. The second test clears real-name status in the stored user before starting, so a
 * guide dialog shows and closing it finishes the activity.
 */
package com.prilatro.main.energyTree;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.TextView;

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
        // Runs the main looper for a second so delayed loads of the page and lists finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The page URL must end with the logged-in user's uid, u1001, passed as a query parameter.
        assertTrue(shadowOf((WebView) tree.findViewById(R.id.web)).getLastLoadedUrl().endsWith("nengliangshu.html?uid=u1001"));
        List<String> texts = TestApp.texts(tree.findViewById(R.id.ll));
        assertTrue(texts.toString(), texts.contains("王芳") && texts.contains("560g"));

        // Tapping power_list replaces the ranking in ll with the records, so the texts are read
        // again from the same container.
        TestApp.tap(tree.findViewById(R.id.power_list));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        texts = TestApp.texts(tree.findViewById(R.id.ll));
        assertTrue(texts.toString(), texts.contains("每日签到") && texts.contains("+10") && texts.contains("-50"));
        TextView gain = TestApp.find(tree.findViewById(R.id.ll), "+10"), loss = TestApp.find(tree.findViewById(R.id.ll), "-50");
        // Each amount's background is read as a BitmapDrawable at its top-left pixel; any other
        // drawable type makes the cast fail.
        int gainBg = ((BitmapDrawable) gain.getBackground()).getBitmap().getPixel(0, 0);
        int lossBg = ((BitmapDrawable) loss.getBackground()).getBitmap().getPixel(0, 0);
        assertTrue("the amounts' backgrounds differ", gainBg != lossBg);
        // Both backgrounds are measured against the gain's text colour and must give a ratio above
        // 2.5; on white, luminance 1, that means 1.05 / (L + 0.05) > 2.5, so the text luminance
        // must stay below 0.37.
        for (int bg : new int[]{gainBg, lossBg}) {
            // Contrast of the green amount on its background, 3.2 at most (on white).
            assertTrue(Integer.toHexString(bg), (Color.luminance(bg) + 0.05f) / (Color.luminance(gain.getCurrentTextColor()) + 0.05f) > 2.5f);
        }

        TestApp.tap(tree.findViewById(R.id.nlzh));
        // nlzh leads to PowerReplaceActivitiy and kqnl to EnergyTreeSignIn, each read from the
        // intent the activity fires.
        assertEquals(PowerReplaceActivitiy.class.getName(), TestApp.next(tree).getComponent().getClassName());
        TestApp.tap(tree.findViewById(R.id.kqnl));
        assertEquals(EnergyTreeSignIn.class.getName(), TestApp.next(tree).getComponent().getClassName());
        TestApp.tap(tree.findViewById(R.id.nlgl));
        // nlgl starts a page titled "攻略"; its intent is read from the application shadow rather
        // than from the tree activity.
        assertEquals("攻略", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void withoutRealNameTheGuideShowsAndClosingItLeaves() {
        TestApp.routes();
        TestApp.login();
        // The stored user under "usr" is changed and written back before the start, so the
        // activity sees isrealauth "0" when it opens.
        LoginPojo.ResBean usr = Hawk.get("usr");
        usr.setIsrealauth("0");
        Hawk.put("usr", usr);
        EnergyTreeActivity tree = TestApp.start(EnergyTreeActivity.class);
        // ad is the guide dialog the activity shows when real-name status is missing.
        assertTrue(tree.ad.isShowing());
        tree.ad.dismiss();
        // Settling lets the dismiss callback run before the test checks that the activity is
        // finishing.
        TestApp.settle();
        assertTrue(tree.isFinishing());
    }
}
