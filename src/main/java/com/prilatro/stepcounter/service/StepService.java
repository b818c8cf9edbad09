/*
 * Counts steps in a sticky foreground service and keeps the stored daily total current. onCreate
 * first loads today's saved total, then registers for the step counter or, failing that, the step
 * detector. Each sensor event checks for a date change, adds the new steps to todaySteps, writes
 * the row and pushes the total to the client. All of the shared state is read and written from
 * these callbacks: curDate, todaySteps, lastCounter and client.
 */
package com.prilatro.stepcounter.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.bhxdty.prilatro.R;
import com.prilatro.stepcounter.bean.StepEntity;
import com.prilatro.stepcounter.dao.StepDataDao;
import com.prilatro.stepcounter.utils.TimeUtil;

/**
 * The live step counter, run in the foreground. It listens to the step sensor (the step counter,
 * else the step detector), adds the steps to today's row of StepDataDao and sends the day's total
 * to the bound client: a message of what 0 registers its replyTo, which then gets messages of
 * what 1 with the count under "steps". A new day starts again from 0.
 */
public class StepService extends Service implements SensorEventListener {
    private static final String CHANNEL_ID = "step_service";
    private static final int NOTIFY_ID = 100;

    private SensorManager sensorManager;
    private StepDataDao stepDataDao;
    private String curDate;
    private int todaySteps;
    /** Last step counter value seen (counts since boot), -1 before the first one. */
    private float lastCounter = -1;
    private Messenger client;
    /**
     * The handler runs on the main looper. A client that registers gets the current total at once,
     * without waiting for the next step.
     */
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                client = msg.replyTo;
                sendSteps();
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        stepDataDao = new StepDataDao(this);
        loadToday();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor sensor = counter != null ? counter : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification shows todaySteps as it stands when onStartCommand runs. START_STICKY
        // asks the system to restart the service after it is killed.
        startForeground(NOTIFY_ID, buildNotification());
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void loadToday() {
        curDate = TimeUtil.getCurrentDate();
        StepEntity entity = stepDataDao.getCurDataByDate(curDate);
        try {
            // A missing row or a stored value that is not an integer both start the day at 0, so a
            // bad row cannot stop counting.
            todaySteps = entity == null ? 0 : Integer.parseInt(entity.getSteps());
        } catch (NumberFormatException e) {
            todaySteps = 0;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // When the date changes, the total is reloaded for the new day. lastCounter is kept, so
        // the first event after midnight counts only the steps taken since the previous event.
        if (!curDate.equals(TimeUtil.getCurrentDate())) {
            loadToday();
        }
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            float value = event.values[0];
            // The first reading only sets the baseline. After that the delta is added: 1000 then
            // 1012 adds 12. A value below the last one, as after the counter resets, adds nothing
            // and just becomes the new baseline.
            if (lastCounter >= 0 && value >= lastCounter) {
                todaySteps += (int) (value - lastCounter);
            }
            lastCounter = value;
        } else {
            // Each step detector event stands for one step.
            todaySteps++;
        }
        // Every event saves the row, so the stored total never lags the live count by more than
        // one event.
        stepDataDao.saveData(new StepEntity(curDate, String.valueOf(todaySteps)));
        sendSteps();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void sendSteps() {
        if (client == null) {
            return;
        }
        Message msg = Message.obtain(null, 1);
        Bundle data = new Bundle();
        data.putInt("steps", todaySteps);
        msg.setData(data);
        try {
            client.send(msg);
        } catch (RemoteException e) {
            // A client whose process has gone is dropped, so later sends stop until a new message
            // of what 0 arrives.
            client = null;
        }
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android O a notification needs a channel; creating one that already exists is
            // harmless.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "计步", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(R.mipmap.sd_logo).setContentTitle("计步中").setContentText("今日步数 " + todaySteps).build();
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        // The sensor is unregistered first, so no event can reach the closed dao.
        stepDataDao.close();
        super.onDestroy();
    }
}
