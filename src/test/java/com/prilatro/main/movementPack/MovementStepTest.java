/*
 * Drives the step page of the Movement tab under Robolectric: a shadowed step-counter sensor feeds
 * readings to the application's listener, and the tests check today's count, the target dialog,
 * the ranking with likes, the background day-change job and the share card. Pages are reached
 * through MovementTabTest.page, which signs in and opens the Movement tab. Requests are checked
 * through Backend.last, which returns the latest recorded call to an endpoint. Each sensor test
 * adds the counter to the shadow manager before calling loadSensorDate or onStartJob, and only
 * then sends readings.
 */
package com.prilatro.main.movementPack;

import android.Manifest;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.base.BaseApplication;
import com.prilatro.main.movementPack.PojoPack.StepBean;
import com.prilatro.main.movementPack.Service.StepJobService;
import com.prilatro.main.movementPack.View.Activity.MovementRankListActivity;
import com.prilatro.main.movementPack.View.Activity.MoventShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Today's steps against the target, the step ranking with likes, the share card. */
@RunWith(AppTestRunner.class)
public class MovementStepTest {

    /**
     * Reads the text of the view with this id under root; it fails with an exception if the id is
     * absent or the view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of a type (with the text, if given) in a tree. */
    static View find(View v, Class<?> type, String text) {
        // The view itself is checked before its children, so the search is depth-first in preorder
        // and the first match in that order wins; when text is given the match is cast to
        // TextView, so type must then be TextView or a subclass.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), type, text);
                if (f != null) return f;
            }
        }
        // Reached only when neither this view nor any descendant matches.
        return null;
    }

    @Test
    public void stepSensorCountsTodaysStepsAgainstTheTarget() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The permission is granted before loadSensorDate so the application can register on the
        // counter.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSm = shadowOf(sm);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowSm.addSensor(counter);
        app.loadSensorDate();
        // loadSensorDate is expected to leave exactly one job pending with the scheduler.
        assertEquals(1, ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size());
        // steps since boot: the day's first reading is the baseline
        shadowSm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{10000}).build());
        // The second reading minus the baseline gives today's count: 16200 − 10000 = 6200.
        shadowSm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{16200}).build());

        View steps = MovementTabTest.page("今日步数");
        assertEquals("6200", text(steps, R.id.today_step));
        // The target starts at 8000; the dialog below replaces it.
        assertEquals("8000", text(steps, R.id.step_tv));
        assertEquals("12", text(steps, R.id.rank_tv));
        RecyclerView matches = steps.findViewById(R.id.rv);
        assertTrue(TestApp.texts(matches).contains("城区青少年跳绳比赛"));

        // a new target from the step button's dialog
        TestApp.tap(steps.findViewById(R.id.step_btn));
        // The latest dialog is the one step_btn opened; its first EditText takes the new target.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) find(d.getWindow().getDecorView(), android.widget.EditText.class, null)).setText("10000");
        TestApp.tap(find(d.getWindow().getDecorView(), TextView.class, "确认"));
        // The new target is posted as targetsteps, and the page shows it without reloading.
        assertEquals("10000", Backend.last("appeditgettargetsteps.rest").params.get("targetsteps"));
        assertEquals("10000", text(steps, R.id.step_tv));

        // pull to refresh uploads the count
        Backend.clear();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) steps.findViewById(R.id.replace)).autoRefresh();
        // Settling on both sides of the two-second idle lets the refresh's immediate work, and
        // anything it posts with a delay, run before the upload is checked.
        TestApp.settle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        TestApp.settle();
        // The uploaded count is the same 6200 the page shows.
        assertEquals("6200", Backend.last("appaddtodaysteps.rest").params.get("todaysteps"));
    }

    @Test
    public void stepsGoOnCountingAfterTheCounterRestarts() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        ShadowSensorManager shadowSm = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowSm.addSensor(counter);
        app.loadSensorDate();
        shadowSm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{10000}).build());
        shadowSm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{16200}).build());
        // the phone restarts: the counter begins again below the baseline, and 300 more steps follow
        shadowSm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{100}).build());
        // After the restart the counter runs from 100 to 400, so the expected total is 6200 + 300
        // = 6500.
        shadowSm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{400}).build());

        assertEquals("6500", text(MovementTabTest.page("今日步数"), R.id.today_step));
    }

    @Test
    public void rankingShowsRowsAndLikesOne() {
        TestApp.tap(MovementTabTest.page("今日步数").findViewById(R.id.rank_btn));
        Intent open = TestApp.next(MovementTabTest.main);
        // The rank button starts the ranking screen, which is then run with that same intent.
        assertEquals(MovementRankListActivity.class.getName(), open.getComponent().getClassName());
        MovementRankListActivity a = TestApp.start(MovementRankListActivity.class, open);
        RecyclerView rv = a.findViewById(R.id.rv);
        List<String> head = TestApp.texts(rv.getChildAt(0));
        // Child 0 is a header row, so the ranked rows begin at child 1.
        assertTrue(head.toString(), head.contains("李明") && head.contains("9000") && head.contains("2"));
        View first = rv.getChildAt(1);
        assertEquals("阿强", text(first, R.id.nickname_tv));
        assertEquals("5", text(first, R.id.like_count));
        // Liking a row posts that row's user as pariseuser with isflag 1, and the row's count goes
        // from 5 to 6 in place.
        TestApp.tap(first.findViewById(R.id.like_btn));
        assertEquals("u1", Backend.last("appEditsportpraise.rest").params.get("pariseuser"));
        assertEquals("1", Backend.last("appEditsportpraise.rest").params.get("isflag"));
        assertEquals("6", text(rv.getChildAt(1), R.id.like_count));
    }

    @Test
    public void newDayJobTakesTheCounterAsBaseline() {
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(counter);
        StepBean yesterday = new StepBean(null, "usr.getId()", 300, System.currentTimeMillis() - 86400000L, 0, 0, 0, 0, 5000);
        BaseApplication.getmDaoSession().getStepBeanDao().insert(yesterday);
        // deleteStep holds the counter baseline; it starts at 5000 next to a record from the day
        // before with 300 steps.
        com.orhanobut.hawk.Hawk.put("deleteStep", 5000);
        StepJobService job = Robolectric.buildService(StepJobService.class).create().get();
        job.onStartJob(null);
        // The job's first reading, 12000, is expected to become the new baseline, reset the stored
        // record's steps to 0 and unregister every listener.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{12000}).build());
        assertEquals(12000, (int) com.orhanobut.hawk.Hawk.get("deleteStep"));
        assertEquals(0, BaseApplication.getmDaoSession().getStepBeanDao().loadAll().get(0).getStep());
        assertTrue(shadowOf(sm).getListeners().isEmpty());
    }

    @Test
    public void stepJobEndsOnceItsWorkIsDone() {
        BaseApplication.getmDaoSession().getStepBeanDao().insert(new StepBean(null, "usr.getId()", 300, System.currentTimeMillis() - 86400000L, 0, 0, 0, 0, 5000));
        com.orhanobut.hawk.Hawk.put("deleteStep", 5000);
        // no step counter: the job works at once and says it is done
        assertEquals(false, Robolectric.buildService(StepJobService.class).create().get().onStartJob(null));
        assertEquals(5300, (int) com.orhanobut.hawk.Hawk.get("deleteStep"));
        // with a counter: done once its reading is taken
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(counter);
        StepJobService job = Robolectric.buildService(StepJobService.class).create().get();
        // With a counter it returns true, since its work waits for a reading, and it marks the job
        // finished once that reading arrives.
        assertTrue(job.onStartJob(null));
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{12000}).build());
        assertTrue(shadowOf(job).getIsJobFinished());
    }

    @Test
    public void serverRefusalIsShown() throws Exception {
        TestApp.login();
        // A reply with code 400 replaces the usual answer for this endpoint; its msg is expected
        // as a toast when the share screen opens.
        TestApp.answer("appgettodaysteps.rest.json", "{\"code\":\"400\",\"msg\":\"暂无步数\"}");
        TestApp.start(MoventShareActivity.class);
        assertEquals("暂无步数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareCardShowsTodaysAndMonthsSteps() {
        TestApp.tap(MovementTabTest.page("今日步数").findViewById(R.id.share_btn));
        Intent open = TestApp.next(MovementTabTest.main);
        MoventShareActivity a = TestApp.start(MoventShareActivity.class, open);
        assertEquals("李明", text(a.findViewById(android.R.id.content), R.id.name_tv));
        assertEquals("6200", text(a.findViewById(android.R.id.content), R.id.today_step_tv));
        // The share card shows the name, today's steps and the month's total from the data it
        // loads.
        assertEquals("152000", text(a.findViewById(android.R.id.content), R.id.month_step_tv));
        TestApp.tap(a.findViewById(R.id.share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        for (String platform : new String[]{"微信", "朋友圈"}) {
            TextView button = TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), platform);
            // Index 1 of getCompoundDrawables is the top drawable, so each share entry must show
            // an icon above its label.
            assertTrue(platform, button != null && button.getCompoundDrawables()[1] != null);
        }
    }
}
