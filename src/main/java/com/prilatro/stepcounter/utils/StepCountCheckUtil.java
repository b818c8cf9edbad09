package com.prilatro.stepcounter.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/** Whether the device has a step sensor (step counter or step detector). */
public class StepCountCheckUtil {

    public static boolean isSupportStepCountSensor(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sm != null && (sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
                || sm.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null);
    }
}
