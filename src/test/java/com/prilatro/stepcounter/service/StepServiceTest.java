package com.prilatro.stepcounter.service;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.stepcounter.dao.StepDataDao;
import com.prilatro.stepcounter.utils.StepServiceManager;
import com.prilatro.stepcounter.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The live step service: the step counter's readings are counted into today's row and reach Main's step handlers. */
@RunWith(AppTestRunner.class)
public class StepServiceTest {

    @Test
    public void stepsFromTheSensorAreStoredAndReachTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        ShadowSensorManager sensors = shadowOf(sm);
        sensors.addSensor(counter);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));

        Hawk.put("isfirst", true);
        Main main = TestApp.start(Main.class);
        final List<Object> shown = new ArrayList<>();
        Main.addMoveHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == Main.FroStep) shown.add(msg.obj);
            }
        });
        StepServiceManager manager = new StepServiceManager(main);
        manager.initData();
        manager.requestPermission();
        TestApp.settle();
        assertEquals(0, shown.get(shown.size() - 1));

        for (float v : new float[]{1000, 1005, 1012}) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{v}).build());
        }
        TestApp.settle();
        assertEquals(12, shown.get(shown.size() - 1));
        assertEquals("12", new StepDataDao(app).getCurDataByDate(TimeUtil.getCurrentDate()).getSteps());
    }
}
