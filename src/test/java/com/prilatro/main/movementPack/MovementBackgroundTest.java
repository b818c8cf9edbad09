/*
 * Checks the run settings page and the guides that help a user let the app run in the background.
 * The settings test first saves the auto-stop switch both to the backend and to Hawk. It then
 * shows that the background row marks the guide as seen in Hawk and opens
 * MovementAutoStartSettingActivity, and opens the MIUI guide instead once the build's manufacturer
 * reads Xiaomi. The location hint opens a question page whose button returns to settings with
 * needBack set. The two maker guides are started directly and checked for their step rows, their
 * pictures, and a button that opens the app's system details settings.
 */
package com.prilatro.main.movementPack;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack.BackgroundAuthoritByMeiZu;
import com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack.BackgroundAuthoritByMiui;
import com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack.BackgroundAuthorityQAActivity;
import com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack.MovementAutoStartSettingActivity;
import com.prilatro.main.movementPack.View.Activity.MovementSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The run settings and the guides to allow background running. */
@RunWith(AppTestRunner.class)
public class MovementBackgroundTest {

    @Test
    public void settingsOpenTheGuideOfTheMakerAndSaveSwitches() {
        // The run tab page comes from MovementTabTest; its settings button yields the intent that
        // starts the settings screen here.
        TestApp.tap(MovementTabTest.page("跑步健身").findViewById(R.id.btn_setting));
        MovementSettingActivity a = TestApp.start(MovementSettingActivity.class, TestApp.next(MovementTabTest.main));
        TestApp.tap(a.findViewById(R.id.switch_auto_stop));
        // Switching auto-stop on sends autostop 1 and stores true under the activity's autoStop
        // key.
        assertEquals("1", Backend.last("setbackground.rest").params.get("autostop"));
        assertTrue(Hawk.get(MovementSettingActivity.autoStop, false));

        TestApp.tap(a.findViewById(R.id.rlyxsz));
        // The background row stores BackgroundAuthorit true before opening the auto-start screen.
        assertTrue(Hawk.get("BackgroundAuthorit", false));
        assertEquals(MovementAutoStartSettingActivity.class.getName(), TestApp.next(a).getComponent().getClassName());

        // Changing the manufacturer between two taps shows that the row picks its target from the
        // build's manufacturer at tap time.
        ShadowBuild.setManufacturer("Xiaomi");
        TestApp.tap(a.findViewById(R.id.rlyxsz));
        assertEquals(BackgroundAuthoritByMiui.class.getName(), TestApp.next(a).getComponent().getClassName());
    }

    @Test
    public void locationHintLeadsThroughItsAnswerToTheSettings() {
        TestApp.tap(MovementTabTest.page("跑步健身").findViewById(R.id.location_error_btn));
        Intent qa = TestApp.next(MovementTabTest.main);
        BackgroundAuthorityQAActivity a = TestApp.start(BackgroundAuthorityQAActivity.class, qa);
        // The answer page's submit leads to the settings screen with needBack true.
        TestApp.tap(a.findViewById(R.id.tvSubmit));
        Intent settings = TestApp.next(a);
        assertEquals(MovementSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("needBack", false));
    }

    @Test
    public void miuiGuideShowsStepsWithTheirImagesAndOpensSettings() {
        BackgroundAuthoritByMiui a = TestApp.start(BackgroundAuthoritByMiui.class, new Intent());
        RecyclerView steps = a.findViewById(R.id.recycler);
        // The MIUI guide has three steps, and the first row holds both its step texts.
        assertEquals(3, steps.getAdapter().getItemCount());
        List<String> first = TestApp.texts(steps.getChildAt(0));
        assertTrue(first.toString(), first.contains("③\t选择后台[无限制]") && first.contains("打开手机管家"));
        RecyclerView photos = steps.getChildAt(0).findViewById(R.id.recycler);
        ImageView picture = photos.getChildAt(0).findViewById(R.id.iv);
        // Glide decodes the picture in the background: wait until it is shown
        TestApp.until(() -> picture.getDrawable() != null);
        // the first picture shown is the one the guide names: each guide picture has a colour of its own
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        Bitmap named = BitmapFactory.decodeResource(a.getResources(), R.mipmap.authority_guide_xiaomi_open_phone_manager);
        // Only the top-left pixel is compared; a match means the first step's first picture is
        // that resource.
        assertEquals(named.getPixel(0, 0), shown.getPixel(0, 0));

        // The second step's button opens the system's app details settings, which is read from the
        // action of the next started activity.
        TestApp.tap(steps.getChildAt(1).findViewById(R.id.btn));
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void meizuGuideShowsItsRowsWithTheBackgroundSteps() {
        BackgroundAuthoritByMeiZu a = TestApp.start(BackgroundAuthoritByMeiZu.class, new Intent());
        RecyclerView steps = a.findViewById(R.id.recycler);
        assertEquals(2, steps.getAdapter().getItemCount());
        assertTrue(TestApp.texts(steps.getChildAt(0)).contains("待机运行权限"));
        List<String> second = TestApp.texts(steps.getChildAt(1));
        assertTrue(second.toString(), second.contains("后台运行权限") && second.contains("选择允许后台运行"));
        RecyclerView photos = steps.getChildAt(1).findViewById(R.id.recycler);
        // The second Meizu step has four pictures, counted through the inner adapter rather than
        // its laid-out children.
        assertEquals(4, photos.getAdapter().getItemCount());

        TestApp.tap(steps.getChildAt(1).findViewById(R.id.btn));
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }
}
