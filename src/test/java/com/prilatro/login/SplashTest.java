/*
 * Tests the launch screen, the start-up advertisement screen and the shared ad dispatch. Where
 * each screen went is read from the intents it started, and what it reported is read from the
 * backend's request log. Hawk values set in a test (startAdvertisement, versionCode and the
 * signed-in user) decide which screen Splash picks.
 */
package com.prilatro.login;

import android.content.Intent;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.Main;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;
import com.prilatro.main.newUserPack.NewUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and route, the start-up advertisement, and the dispatch of an ad tap. */
@RunWith(AppTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        // Routes are registered so the screens the tests expect can be resolved, and the log is
        // emptied so that Backend.last sees only this test's requests.
        TestApp.routes();
        Backend.clear();
    }

    private static String launch() {
        Splash s = Robolectric.buildActivity(Splash.class).setup().get();
        // One second of looper time runs Splash's delayed start. Splash must then be finishing,
        // and the intent it started names the next screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(s.isFinishing());
        return TestApp.next(s).getComponent().getClassName();
    }

    @Test
    public void launchRoutes() {
        // The order matters because Hawk state builds up across steps. With no ad stored, launch
        // goes to Main. With an ad stored but no one signed in, it still goes to Main. After login
        // it goes to the ad screen. With a stored versionCode of 0, it goes to the new-user
        // screen.
        assertEquals(Main.class.getName(), launch());
        Hawk.put("startAdvertisement", TestApp.AD);
        assertEquals(Main.class.getName(), launch());
        TestApp.login();
        assertEquals(SplashAdvertisement.class.getName(), launch());
        Hawk.put("versionCode", 0);
        assertEquals(NewUserActivity.class.getName(), launch());
    }

    @Test
    public void startAdvertisementTapOpensItsTarget() {
        TestApp.login();
        Hawk.put("startAdvertisement", TestApp.AD);
        SplashAdvertisement a = TestApp.start(SplashAdvertisement.class);
        // TestApp.tap requires the image to be shown, sized and on top, not only clickable.
        TestApp.tap(a.findViewById(R.id.iv));
        // The ad's target is started first and then Main, and next returns them in that order.
        Intent target = TestApp.next(a);
        assertEquals(MatchMoreActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("m1", target.getStringExtra("id"));
        assertEquals(Main.class.getName(), TestApp.next(a).getComponent().getClassName());
        // The tap is reported with the ad's id as bannerid.
        assertEquals("ad1", Backend.last("addAdvertisementInfo.rest").params.get("bannerid"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void startAdvertisementSkipOrTimeoutOpensMain() {
        Hawk.put("startAdvertisement", TestApp.AD);
        SplashAdvertisement a = TestApp.start(SplashAdvertisement.class);
        // No one is signed in here, yet the ad screen still shows. The AD answer's playtime is 3,
        // and three seconds of looper time are enough for the screen to move on to Main by itself.
        assertFalse(a.isFinishing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Main.class.getName(), TestApp.next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        // On a fresh ad screen, the skip control leads to Main without waiting.
        a = TestApp.start(SplashAdvertisement.class);
        TestApp.tap(a.findViewById(R.id.tvSublimt));
        assertEquals(Main.class.getName(), TestApp.next(a).getComponent().getClassName());
    }

    /** The ad and banner dispatch: module types open their screens, an outside link opens /home/h5, a banner counts as such. */
    @Test
    public void advertisementDispatch() {
        // Each case is {type, moduletype, expected activity}. Type 1 with modules 1 to 5 opens
        // that module's list screen, and type 2 opens the H5 page for the link.
        String[][] cases = {{"1", "1", "com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity"},
                {"1", "2", "com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsMoreActivity"},
                {"1", "3", "com.prilatro.main.trainPack.trainMorePack.TrainMoreActivity"},
                {"1", "4", "com.prilatro.main.societyPack.SocietyMoreActivity"},
                {"1", "5", "com.prilatro.main.clubPack.ClubMoreActivity"},
                {"2", "", "com.prilatro.main.home.H5"}};
        for (String[] c : cases) {
            HomeMainBannerPojo ad = new HomeMainBannerPojo();
            ad.setId("b" + c[1]);
            ad.setType(c[0]);
            ad.setModuletype(c[1]);
            ad.setContentid("7");
            ad.setLinkurl("page.html");
            // The application is passed as the context, so the started activity is read from the
            // application's shadow.
            assertTrue(BaseActivity.getAdvertisementIntent(RuntimeEnvironment.getApplication(), ad, true, true));
            TestApp.settle();
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(c[2], i.getComponent().getClassName());
            // Backend.last gives the latest click-count request, so a bannerid of b3 in the third
            // case shows that this case was counted.
            assertEquals("b" + c[1], Backend.last("appClickCountinfo.rest").params.get("bannerid"));
        }
    }
}
