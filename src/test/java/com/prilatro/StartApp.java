/*
 * Follows the launch chain with Robolectric's activity controller, building each screen from the
 * intent the previous one started, and uses TestApp to register routes and to wait until OkGo has
 * no calls running. Routes must be registered before the first screen is built. The final screen's
 * view tree is printed depth-first by dump, with name turning view ids into resource names.
 */
package com.prilatro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the backend stand-in, then the manifest's LAUNCHER activity, its delayed start, and each
 * activity it starts in turn, until one starts no other; prints that screen's class and view tree with its texts.
 * Not matched by surefire's default includes; run it by name: mvn -q test -Dtest=StartApp
 */
@RunWith(AppTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Registered first, so that any navigation a screen does while it starts can resolve its
        // destination.
        TestApp.routes();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        // found.get(0) throws when the manifest has no launcher activity for this package; when
        // there are several, the first one the package manager returns is used.
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(ctx, found.get(0).activityInfo.name);
        Activity screen = null;
        // The cap of 10 hops stops screens that keep starting each other. The loop also stops when
        // a screen starts nothing or starts an intent with no component, such as an implicit one,
        // which is not followed.
        for (int hops = 0; intent != null && hops < 10; hops++) {
            System.out.println("starting " + intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(cls, intent).setup().get();
            // Two seconds of main-looper time let delayed starts, such as a launch screen's timer,
            // fire before settle waits for requests.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            TestApp.settle();
            // getNextStartedActivity removes and returns one intent, so only the first activity
            // each screen started is followed.
            Intent next = shadowOf(screen).getNextStartedActivity();
            intent = next != null && next.getComponent() != null ? next : null;
        }
        // screen is never null here: the first hop always runs, because intent was given a
        // component just above.
        System.out.println("screen: " + screen.getClass().getName());
        dump(screen.getWindow().getDecorView(), "");
    }

    private static void dump(View v, String indent) {
        // Gone views are skipped along with their children; invisible views are still printed.
        if (v.getVisibility() == View.GONE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Views with no id (View.NO_ID is -1) get no #name.
        String id = v.getId() > 0 ? " #" + name(v) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return Integer.toHexString(v.getId());
        }
    }
}
