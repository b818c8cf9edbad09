/*
 * Runs a three-kilometre goal from the countdown to the summary. With both location providers off,
 * the start button shows a dialog and starts nothing; with GPS on, it starts the run screen, which
 * in turn starts the location service. The test binds the helper service, registers the silent
 * track and feeds the service three fixes through the stub.location property. It then checks the
 * distance, pausing, the map and lock pages and the summary extras. The second test puts one
 * two-point segment into the static LatLngs, then checks that the summary uploads the map
 * screenshot before saving the run.
 */
package com.prilatro.main.movementPack;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.movementPack.Service.LocationHelperService;
import com.prilatro.main.movementPack.Service.LocationService;
import com.prilatro.main.movementPack.View.Activity.ReadyMovementActivity;
import com.prilatro.main.movementPack.View.Activity.StartMovementActivity;
import com.prilatro.main.movementPack.View.Activity.StartMovementLockActivity;
import com.prilatro.main.movementPack.View.Activity.StartMovementMapActivity;
import com.prilatro.main.movementPack.View.Activity.StepSurcessMoreMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The countdown, the run with location fixes, its map and lock pages, and the summary handed on. */
@RunWith(AppTestRunner.class)
public class MovementRunTest {

    /**
     * System properties live for the whole JVM, so the fixes set in the run test are removed after
     * each test.
     */
    @After
    public void tearDown() {
        System.clearProperty("stub.location");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void runTracksFixesAndEndsOnTheSummary() throws InterruptedException {
        TestApp.login();
        Intent goal = new Intent().putExtra("unitType", "公里").putExtra("targetValue", 3f);
        ReadyMovementActivity ready = TestApp.start(ReadyMovementActivity.class, goal);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the start button must refuse to start the run.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        TestApp.tap(ready.findViewById(R.id.tvsubmit));
        assertNull("no GPS: no run", TestApp.next(ready));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Cancelling the dialog leaves the countdown open; once GPS is on, the next tap starts the
        // run.
        TestApp.tap(TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestApp.tap(ready.findViewById(R.id.tvsubmit));
        Intent run = TestApp.next(ready);
        assertEquals(StartMovementActivity.class.getName(), run.getComponent().getClassName());

        StartMovementActivity a = TestApp.start(StartMovementActivity.class, run);
        // The target 3f with unit 公里 shows as 目标 3公里.
        assertEquals("目标 3公里", text(a, R.id.now_target_tv));
        // The run screen starts LocationService, and this intent is reused below to start the
        // service by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());

        // the service binds its helper over the helper's AIDL interface
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocationHelperService.class),
                Robolectric.buildService(LocationHelperService.class).get().onBind(new Intent()));
        // started as the system would: it loops a silent track, and its location client hands it a fix every 300 ms
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.slient), new ShadowMediaPlayer.MediaInfo(1000, 0));
        System.setProperty("stub.location", "39.9000,116.4000;39.9100,116.4000;39.9200,116.4000");
        // create then startCommand, with flags 0 and start id 1, starts the service the way the
        // system would.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        // 300 ms of looper time brings the second fix, giving two points 0.01 degree of latitude
        // apart, about 1.11 km.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("1.11", text(a, R.id.distance_tv));
        assertEquals(2, StartMovementActivity.LatLngs.get(0).size());

        TestApp.tap(a.findViewById(R.id.stop_btn)); // the third fix comes while paused
        assertEquals("继续", text(a, R.id.stop_btn));
        // While paused, the third fix, another 0.01 degree north, would otherwise add about 1.11
        // km.
        assertEquals("paused: fix not counted", "1.11", text(a, R.id.distance_tv));
        // A second tap resumes the run before the map and lock pages are opened.
        TestApp.tap(a.findViewById(R.id.stop_btn));

        TestApp.tap(a.findViewById(R.id.map_btn));
        Intent map = TestApp.next(a);
        assertEquals(StartMovementMapActivity.class.getName(), map.getComponent().getClassName());
        Thread.sleep(60); // the screen drops a second start within 50 ms (wall clock)
        TestApp.tap(a.findViewById(R.id.lock_btn));
        Intent lock = TestApp.next(a);
        assertEquals(StartMovementLockActivity.class.getName(), lock.getComponent().getClassName());
        StartMovementLockActivity l = TestApp.start(StartMovementLockActivity.class, lock);
        // One second of looper time keeps the elapsed time under ten seconds, so it reads 00:00:0
        // followed by one digit.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(l, R.id.time_tv), text(l, R.id.time_tv).matches("00:00:0\\d"));
        // The lock page shows the run screen's static Speet value as its step text.
        assertEquals(StartMovementActivity.Speet, text(l, R.id.step_tv));

        // Waits past the 50 ms guard again, so the end tap is not dropped.
        Thread.sleep(60);
        TestApp.tap(a.findViewById(R.id.end_btn));
        Intent summary = TestApp.next(a);
        assertEquals(StepSurcessMoreMessageActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("1.11", summary.getStringExtra("mileage"));
        // The float target 3f becomes the string 3.0 in the summary.
        assertEquals("3.0", summary.getStringExtra("target"));
        assertEquals("公里", summary.getStringExtra("unitType"));
        assertEquals("李明", summary.getStringExtra("name"));
        // Ending clears the static running flag and finishes the run screen.
        assertFalse(StartMovementActivity.MovementActivityRun);
        assertTrue(a.isFinishing());
        StepSurcessMoreMessageActivity done = TestApp.start(StepSurcessMoreMessageActivity.class, summary);
        assertEquals("李明", text(done, R.id.name_tv));
        assertTrue(text(done, R.id.mileage_tv), text(done, R.id.mileage_tv).startsWith("1.11"));
    }

    @Test
    public void theSummarySavesTheRunWithItsMap() {
        TestApp.login();
        // LatLngs is static and set here directly, so the summary sees one segment without any run
        // having taken place.
        StartMovementActivity.LatLngs = new ArrayList<>();
        StartMovementActivity.LatLngs.add(new ArrayList<>(Arrays.asList(new LatLng(39.90, 116.40), new LatLng(39.91, 116.40))));
        StepSurcessMoreMessageActivity done = TestApp.start(StepSurcessMoreMessageActivity.class, new Intent()
                .putExtra("mileage", "1.11").putExtra("unitType", "公里").putExtra("target", "3.0").putExtra("duration", 600L));
        TestApp.until(() -> Backend.last("runinfo.rest") != null); // the map's screenshot, uploaded, then the run
        assertTrue(Backend.last("uploadfiless.rest").files.containsKey("file"));
        Backend.Req run = Backend.last("runinfo.rest");
        // The run request carries the image id p1 as runimage, and the distance taken from the
        // extras.
        assertEquals("p1", run.params.get("runimage"));
        assertEquals("1.11", run.params.get("actualdistance"));
        TestApp.tap(done.findViewById(R.id.surcess_btn)); // 完成跑步
        // The finish button shows the save toast and closes the summary.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(done.isFinishing());
    }
}
