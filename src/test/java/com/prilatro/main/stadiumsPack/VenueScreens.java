package com.prilatro.main.stadiumsPack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.main.newHomeFragmentPack.Fragment.NewHomeMainFragment;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessMainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Helpers the venue and training tests share: letting delayed work run, finding and clicking shown texts. */
public final class VenueScreens {
    private VenueScreens() {
    }

    /** Lets delayed posts (page builds, frames, retries) run, then waits for the requests they send. */
    public static void idle() {
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            TestApp.settle();
        }
    }

    /** Main as a user opens it, then the hub that its home grid's 场馆培训 opens. */
    public static SportsFitnessMainActivity hub() {
        Hawk.put("isfirst", true);
        Main main = TestApp.start(Main.class);
        idle();
        RecyclerView home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeMainFragment) home = f.getView().findViewById(R.id.recycler);
        }
        click(TestApp.row(home, 1), "场馆培训");
        Intent open = TestApp.next(main, SportsFitnessMainActivity.class);
        SportsFitnessMainActivity hub = TestApp.start(SportsFitnessMainActivity.class, open);
        idle();
        return hub;
    }

    public static List<String> texts(Activity a) {
        return TestApp.texts(a.getWindow().getDecorView());
    }

    /** Asserts that the screen shows each of the texts. */
    public static void shows(Activity a, String... wanted) {
        List<String> shown = texts(a);
        for (String w : wanted) {
            if (!shown.contains(w)) throw new AssertionError(w + " not shown in " + shown);
        }
    }

    public static List<String> dialogTexts() {
        return TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps the text, or the nearest parent that listens for clicks, where it is drawn. */
    public static void click(View root, String text) {
        View v = TestApp.find(root, text);
        if (v == null) throw new AssertionError("no text " + text + " in " + TestApp.texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        TestApp.tap(v);
    }

    public static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    public static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.getWindow().getDecorView(), text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
