/*
 * Refreshes a stored daily step baseline from a scheduled job. onStartJob takes one reading from
 * the step counter sensor, or uses stored values when there is no such sensor, and passes it to
 * doJob. doJob compares the date of the first stored StepBean row with today: on the same day it
 * only bumps a load count, and on a new day it stores a new baseline under the Hawk key
 * "deleteStep" and zeroes the row. On the sensor path the first event unregisters the listener and
 * calls jobFinished.
 */
package com.prilatro.main.movementPack.Service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.evrarex.aserbaosandroid.functions.database.greenDao.db.StepBeanDao;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.FileUtils;
import com.prilatro.base.BaseApplication;
import com.prilatro.main.movementPack.PojoPack.StepBean;
import com.prilatro.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StepJobService extends JobService implements SensorEventListener {
    /**
     * Set in onCreate and cleared in onDestroy, so a sensor event that arrives after the service
     * is destroyed skips doJob but still unregisters and finishes the job.
     */
    boolean runJobService = false;
    Sensor sensor;
    SensorManager sm;
    /**
     * Kept from onStartJob so that onSensorChanged can pass it to jobFinished; it is set only on
     * the sensor path.
     */
    JobParameters jobParameters;

    @Override
    public void onCreate() {
        super.onCreate();
        runJobService = true;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            // Without a step counter, doJob(-1) derives the baseline from stored values instead of
            // a reading, and the job is done when it returns.
            if (getSensor() == null) {
                doJob(-1);
                return false;
            } else {
                jobParameters = params;
                // Returning true below tells the scheduler the work goes on after this method
                // returns; the job ends when the first sensor event reaches onSensorChanged.
                getSm().registerListener(this, getSensor(), SensorManager.SENSOR_DELAY_GAME, 0);
            }
        } catch (Exception e) {

        }
        return true;
    }

    private void doService() {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        // Job id 1 runs no sooner than 6 hours (21,600,000 ms) and no later than 12 hours, on a
        // network that is not roaming, and retries with a linear 10-minute backoff.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this, StepJobService.class));
        builder.setMinimumLatency(6 * 60 * 60 * 1000);
        builder.setOverrideDeadline(12 * 60 * 60 * 1000);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
        builder.setBackoffCriteria(TimeUnit.MINUTES.toMillis(10), JobInfo.BACKOFF_POLICY_LINEAR);
        builder.setRequiresCharging(false);
        jobScheduler.schedule(builder.build());
    }

    private void doJob(int value) {
        try {
            List<StepBean> stepBeans = new ArrayList<>();
            try {
                stepBeans = BaseApplication.getmDaoSession().getStepBeanDao().queryBuilder().where(StepBeanDao.Properties.Uid.eq("usr.getId()")).list();
            } catch (Exception e) {

            }
            // -1 means no baseline has been stored yet; with no baseline or no stored row, nothing
            // is updated and no log line is written.
            int originalStep = Hawk.get("deleteStep", -1);
            boolean needInit = -1 == value;
            if (originalStep == -1 || (null == stepBeans) || stepBeans.size() <= 0) {
                return;
            }
            String txt = FileUtils.readToText(FileUtils.getDownFilePath(this) + "log.txt");
            // Only the first row is used; its day, formatted as yyyy-MM-dd, decides whether this
            // is a repeat run today or the first run of a new day.
            if (TimeUtils.longToString(stepBeans.get(0).getDateCurrentTimeMillis(), "yyyy-MM-dd").equals(TimeUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                try {
                    stepBeans.get(0).setLoadingcount(Math.max(stepBeans.get(0).getLoadingcount(), 0) + 1);
                } catch (Exception e) {
                    stepBeans.get(0).setLoadingcount(1);
                }
                txt += "\nupJobservice//" + TimeUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "//" + stepBeans.get(0).getLoadingcount();
                BaseApplication.getmDaoSession().getStepBeanDao().update(stepBeans.get(0));
            } else {
                // With no sensor reading, the new baseline is the old one plus the steps counted
                // under it, e.g. 5000 + 1200 = 6200; with a reading, the raw counter value, e.g.
                // 8000, becomes the baseline.
                if (value == -1) {
                    value = originalStep + (stepBeans.get(0).getStep());
                }
                Hawk.put("deleteStep", value);
                stepBeans.get(0).setDateCurrentTimeMillis(System.currentTimeMillis());
                stepBeans.get(0).setStep(0);
                stepBeans.get(0).setLastStepCurrentTimeMillis(System.currentTimeMillis());
                stepBeans.get(0).setUpdate(System.currentTimeMillis());
                try {
                    stepBeans.get(0).setUpdatecount(Math.max(stepBeans.get(0).getUpdatecount(), 0) + 1);
                } catch (Exception e) {
                    stepBeans.get(0).setUpdatecount(1);
                }
                txt += "\nupTime//" + TimeUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "//" + stepBeans.get(0).getUpdatecount() + "//" + value + "//" + needInit;
                BaseApplication.getmDaoSession().getStepBeanDao().update(stepBeans.get(0));
            }
            // The old log text plus the new line is written back in one call.
            FileUtils.writeTxtToFile(this, txt);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (runJobService) {
            // For TYPE_STEP_COUNTER, values[0] is the total number of steps since the last reboot;
            // it is cast to int here.
            doJob((int) event.values[0]);
        }
        try {
            if (null != getSm()) {
                // Unregistering after the first event means each job takes a single reading.
                getSm().unregisterListener(this);
            }
        } catch (Exception e) {

        }
        jobFinished(jobParameters, false);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Looks up the step counter once and caches it; returns null when there is no sensor manager
     * or no such sensor, which sends onStartJob down the stored-value path.
     */
    public Sensor getSensor() {
        if (null == getSm()) {
            return null;
        }
        if (null == sensor) {
            sensor = getSm().getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        }
        return sensor;
    }

    public SensorManager getSm() {
        if (null == sm) {
            sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        }
        return sm;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to reschedule a job that is stopped early.
        return false;
    }

    @Override
    public void onDestroy() {
        runJobService = false;
        super.onDestroy();
    }
}
