/*
 * Drives one run through state held in static fields. intoDate resets the route, distance and
 * pace, registers this screen's handler and starts both location services. tick then advances the
 * clock once a second and sends TimeMessage to every registered handler, while LocationMessage and
 * GPSMessage reaching this screen's handler grow the route and set the signal icon. Other screens
 * read the same statics and join the broadcast through addMovementHandler. stopMovement has to run
 * before the run's values are read as final, because clearing MovementActivityRun is what ends the
 * tick loop.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.movementPack.Service.LocationHelperService;
import com.prilatro.main.movementPack.Service.LocationService;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.LoginPojo;
import com.selbetia.utils.MyTextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The running screen opened from ReadyMovementActivity with its intent (unitType, targetValue and
 * the check-in extras). It starts LocationService, counts the time, keeps route, distance and pace
 * in static fields read by the map and lock screens, sends them TimeMessage every second and
 * relays fixes, shows the lock page when the screen goes off, and at the end opens
 * StepSurcessMoreMessageActivity with the run's values.
 */
public class StartMovementActivity extends BaseActivity {

    /**
     * Message.what codes shared by every handler in movementHandler: TimeMessage carries the
     * hh:mm:ss text in obj, and handleMessage expects an AMapLocation in obj for LocationMessage
     * and GPSMessage.
     */
    public static final int TimeMessage = 1;
    public static final int LocationMessage = 2;
    public static final int GPSMessage = 3;
    /** True while a run is on; LocationService and LocationHelperService stop when it is false. */
    public static boolean MovementActivityRun;
    /** True while paused: fixes are not added to the route. */
    public static boolean stopRun;
    /** Route segments; a new one starts after each pause. */
    public static List<List<LatLng>> LatLngs = new ArrayList<>();
    /** Distance in kilometres. */
    public static BigDecimal movementDistance = BigDecimal.ZERO;
    /** Pace per kilometre, e.g. 6'30". */
    public static String Speet = "0'00\"";
    /**
     * Every handler in this list gets its own TimeMessage from tick each second, so a screen
     * opened over this one can follow the clock by adding itself.
     */
    public static List<Handler> movementHandler = new ArrayList<>();

    /**
     * The contains check adds a handler at most once, so registering the same handler twice still
     * delivers one TimeMessage per tick.
     */
    public static void addMovementHandler(Handler handler) {
        if (!movementHandler.contains(handler)) {
            movementHandler.add(handler);
        }
    }

    public static void removeMovementHandler(Handler handler) {
        movementHandler.remove(handler);
    }

    TextView distance_tv, time_tv, step_tv, consume_tv, now_target_tv, stop_btn, end_btn;
    ImageView gps_level;
    String unitType;
    /**
     * Zero, the intent default, means a free run; toSurcess then sends an empty target.
     */
    float targetValue;
    float weight;
    /** Seconds run, pauses excluded. */
    long time;
    /**
     * Wall-clock milliseconds at the start, handed to the map screen and sent as starttime.
     */
    long basetime;
    /**
     * Previous fix of the current segment; null at the start and after each resume, so the first
     * fix of a segment adds no distance.
     */
    LatLng lastLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_movement);
        needSignStartActivity = true;
        getWindow().setStatusBarColor(Color.parseColor("#4188FB"));
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        distance_tv = findViewById(R.id.distance_tv);
        time_tv = findViewById(R.id.time_tv);
        step_tv = findViewById(R.id.step_tv);
        consume_tv = findViewById(R.id.consume_tv);
        now_target_tv = findViewById(R.id.now_target_tv);
        stop_btn = findViewById(R.id.stop_btn);
        end_btn = findViewById(R.id.end_btn);
        gps_level = findViewById(R.id.gps_level);
    }

    private void intoDate() {
        Intent intent = getIntent();
        unitType = MyTextUtils.getNotNullString(intent.getStringExtra("unitType"));
        targetValue = intent.getFloatExtra("targetValue", 0f);
        // Going through String.valueOf keeps float noise out: 5.0f gives "5.0", which
        // stripTrailingZeros turns into "5", showing 目标 5 followed by unitType.
        now_target_tv.setText(targetValue > 0 ? "目标 " + new BigDecimal(String.valueOf(targetValue)).stripTrailingZeros().toPlainString() + unitType : "自由跑");
        // Same reading as the lock screen: digits of the user's weight, else a default (kg).
        try {
            LoginPojo.ResBean resBean = Hawk.get("usr");
            // The regex keeps only digits and dots, so "65kg" becomes 65f; a missing user or
            // weight, a weight with no digits, or one like "1.2.3" throws and falls back to 60.
            weight = Float.valueOf(Pattern.compile("[^0-9\\.]").matcher(resBean.getWeight()).replaceAll("").trim());
        } catch (Exception e) {
            weight = 60f;
        }
        // These fields are static and outlive the previous run, so each one is reset before the
        // services start reading them.
        MovementActivityRun = true;
        stopRun = false;
        time = 0;
        basetime = System.currentTimeMillis();
        lastLatLng = null;
        movementDistance = BigDecimal.ZERO;
        Speet = "0'00\"";
        LatLngs = new ArrayList<>();
        // An empty first segment is opened so handleMessage's LatLngs.get(size - 1) always has a
        // list to append to.
        LatLngs.add(new ArrayList<LatLng>());
        // Registered before the first tick so this screen gets the first TimeMessage.
        addMovementHandler(handler);
        startService(new Intent(getApplicationContext(), LocationService.class));
        startService(new Intent(getApplicationContext(), LocationHelperService.class));
        handler.postDelayed(tick, 1000);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        // Shows the zeroed values at once instead of waiting a second for the first tick.
        showMessage();
    }

    /** When the screen goes off during a run, the lock page is put over the keyguard. */
    BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checked so a screen-off after the run has ended does not bring the lock page up.
            if (MovementActivityRun) {
                startActivity(new Intent(getContext(), StartMovementLockActivity.class));
            }
        }
    };

    private void intoLisener() {
        stop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing keeps the current segment open; only resuming starts a new one.
                stopRun = !stopRun;
                if (!stopRun) {
                    // Continuing starts a new segment, so the pause is not drawn as a line.
                    LatLngs.add(new ArrayList<LatLng>());
                    lastLatLng = null;
                }
                stop_btn.setText(stopRun ? "继续" : "暂停");
            }
        });
        end_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSurcess();
            }
        });
        findViewById(R.id.map_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // time is the count at the moment of the click.
                startActivity(new Intent(getContext(), StartMovementMapActivity.class)
                        .putExtra("basetime", basetime).putExtra("time", time));
            }
        });
        findViewById(R.id.lock_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), StartMovementLockActivity.class));
            }
        });
    }

    Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Once the run is over the loop stops posting itself; stopMovement also removes a
            // callback that is already queued.
            if (!MovementActivityRun) {
                return;
            }
            // While paused, time and Speet stay fixed, but TimeMessage still goes out every
            // second.
            if (!stopRun) {
                time++;
                Speet = MyTextUtils.getSpetHour(null, getSpeed());
            }
            for (int i = 0; i < movementHandler.size(); i++) {
                // Each handler gets a fresh Message, because one Message cannot be sent twice.
                Message message = movementHandler.get(i).obtainMessage();
                message.what = TimeMessage;
                message.obj = getTimeText();
                movementHandler.get(i).sendMessage(message);
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * A Handler built without a Looper uses the thread that creates it, here the activity's main
     * thread, so handleMessage can touch the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TimeMessage) {
                showMessage();
            } else if (msg.what == LocationMessage && msg.obj instanceof AMapLocation && !stopRun) {
                AMapLocation location = (AMapLocation) msg.obj;
                LatLng now = new LatLng(location.getLatitude(), location.getLongitude());
                if (lastLatLng != null) {
                    // calculateLineDistance returns metres; dividing by 1000 gives km, so two
                    // fixes 12.5 m apart add 0.0125.
                    movementDistance = movementDistance.add(new BigDecimal(AMapUtils.calculateLineDistance(lastLatLng, now) / 1000f));
                }
                lastLatLng = now;
                // Appended to the last segment, which is the one opened by intoDate or by the
                // latest resume.
                LatLngs.get(LatLngs.size() - 1).add(now);
                showMessage();
            } else if (msg.what == GPSMessage && msg.obj instanceof AMapLocation) {
                // Accuracy is cut to whole metres and banded: under 15 is level 3, 15 to 29 level
                // 2, 30 to 49 level 1, 50 and up level 0; 22.7 becomes 22, which is level 2. GPS
                // fixes update the icon even while paused.
                int accuracy = (int) ((AMapLocation) msg.obj).getAccuracy();
                gps_level.setImageResource(accuracy < 15 ? R.mipmap.icon_gps_level_3 : accuracy < 30 ? R.mipmap.icon_gps_level_2
                        : accuracy < 50 ? R.mipmap.icon_gps_level_1 : R.mipmap.icon_gps_level_0);
            }
        }
    };

    /** Seconds per kilometre, 0 before any distance. */
    private int getSpeed() {
        float km = movementDistance.floatValue();
        // 1200 s over 2.5 km gives 480 s/km; the int cast drops the fraction.
        return km <= 0 ? 0 : (int) (time / km);
    }

    private String getTimeText() {
        DecimalFormat f = new DecimalFormat("00");
        // 3725 s splits into 1 h, (125) / 60 = 2 min and 5 s, giving "01:02:05"; the "00" pattern
        // is a minimum, so 100 hours or more shows three digits.
        return f.format(time / 3600) + ":" + f.format((time % 3600) / 60) + ":" + f.format(time % 60);
    }

    private String getMileage() {
        // FLOOR never rounds the distance up: 1.239 km shows 1.23.
        return movementDistance.setScale(2, RoundingMode.FLOOR).toPlainString();
    }

    /** Kilocalories: weight (kg) x distance (km) x 1.036. */
    private String getConsume() {
        // 60 kg over 2.5 km gives 60 × 2.5 × 1.036 = 155.4, rounded HALF_UP to one decimal.
        return new BigDecimal(weight * movementDistance.floatValue() * 1.036f).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    private void showMessage() {
        time_tv.setText(getTimeText());
        distance_tv.setText(getMileage());
        step_tv.setText(Speet);
        consume_tv.setText(getConsume());
    }

    private void toSurcess() {
        // Stopping first freezes time and the distance, so every value below comes from the same
        // moment.
        stopMovement();
        Intent intent = new Intent(getContext(), StepSurcessMoreMessageActivity.class);
        // Copies every extra of the starting intent, then adds the run's values; name is added
        // only when none was copied.
        intent.putExtras(getIntent());
        intent.putExtra("mileage", getMileage());
        intent.putExtra("consume", getConsume());
        intent.putExtra("speed", getSpeed());
        intent.putExtra("duration", time);
        // Empty for a free run, otherwise the float's text, so 5.0f is sent as "5.0".
        intent.putExtra("target", targetValue > 0 ? targetValue + "" : "");
        intent.putExtra("starttime", basetime);
        intent.putExtra("endtime", System.currentTimeMillis());
        // A missing user throws here and is swallowed, leaving head and name unset.
        try {
            LoginPojo.ResBean usr = Hawk.get("usr");
            intent.putExtra("head", usr.getHeadimgpath());
            if (!intent.hasExtra("name")) {
                intent.putExtra("name", usr.getNickname());
            }
        } catch (Exception e) {
        }
        startActivity(intent);
        finish();
    }

    private void stopMovement() {
        // The flag is cleared first, so a tick or screen-off already queued sees the run as over.
        MovementActivityRun = false;
        handler.removeCallbacks(tick);
        stopService(new Intent(getApplicationContext(), LocationService.class));
        stopService(new Intent(getApplicationContext(), LocationHelperService.class));
    }

    /**
     * Back does not leave a run; the end button does.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(getContext(), "请先结束跑步", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The handler is removed so tick no longer messages a destroyed screen; stopMovement runs
        // only when the end button was not used, since toSurcess already cleared the flag.
        removeMovementHandler(handler);
        unregisterReceiver(screenReceiver);
        if (MovementActivityRun) {
            stopMovement();
        }
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "跑步页面";
    }
}
