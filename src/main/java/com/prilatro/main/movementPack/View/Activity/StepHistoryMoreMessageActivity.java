/*
 * Shows a finished-run summary with a route on an AMap map, then takes a screenshot of that map.
 * onCreate finds the views, forwards onCreate to the MapView, fills the stat texts, and 500 ms
 * later sends a handler message that runs intoMap. intoMap draws the route and its start and end
 * markers, fits the camera to the route, and then starts reloadMapScreenShot, which retries until
 * a capture succeeds. The shared mapScreen field decides whether the share button opens the share
 * page. onDestroy cancels pending handler work, nulls aMap so late callbacks do nothing, and
 * recycles the stored bitmap.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.bhxdty.prilatro.R;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.myview.ShadowDrawable;
import com.prilatro.utils.PathSmoothTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑步完成页面
 */
public class StepHistoryMoreMessageActivity extends BaseActivity {
    View linBack, message_mode, share_btn;
    MapView mMapView;
    AMap aMap;
    TextView mileage_tv, speed_tv, duration_tv, consume_tv;
    CircleImageView head_iv;
    CameraUpdate cameraUpdate;
    /**
     * Any message, whatever its what value, runs intoMap. The only sender is the delayed runnable
     * from onCreate.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            intoMap();
        }
    };
    /**
     * Holds the latest successful map screenshot and stays null until the first capture succeeds,
     * which is what the share button checks. A bitmap being replaced is recycled first, both here
     * and in onDestroy.
     */
    public Bitmap mapScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_history_more_message);
        goneTitle();
        intoView();
        // The MapView must get onCreate after intoView has found it and before intoDate asks it
        // for the AMap.
        mMapView.onCreate(savedInstanceState);
        intoDate();
        intoLisener();
        // Route drawing waits 500 ms and then goes through the handler instead of running inline
        // during onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 500);
    }

    /**
     * Schedules a map screenshot after time ms. A nonzero status keeps the bitmap in mapScreen and
     * turns back on the gestures that intoDate disabled. A status of 0 frees the bitmap and
     * schedules another try after 400 ms, with no limit on retries.
     */
    private void reloadMapScreenShot(int time) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (aMap != null) {
                    aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                        @Override
                        public void onMapScreenShot(Bitmap s, int status) {
                            // aMap is set to null in onDestroy, so a capture that arrives after
                            // teardown is ignored.
                            if (aMap != null) {
                                if (status != 0) {
                                    try {
                                        // Frees the previous capture before storing the new one,
                                        // so only one screenshot bitmap is held at a time.
                                        if (mapScreen != null && !mapScreen.isRecycled()) {
                                            mapScreen.recycle();
                                            mapScreen = null;
                                        }
                                    } catch (Exception e) {

                                    }
                                    mapScreen = s;
                                    aMap.getUiSettings().setAllGesturesEnabled(true);
                                } else {
                                    if (s != null && !s.isRecycled()) {
                                        s.recycle();
                                    }
                                    reloadMapScreenShot(400);
                                }
                            }
                        }

                        @Override
                        public void onMapScreenShot(Bitmap bitmap) {

                        }
                    });
                }
            }
        }, time);

    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        mMapView = findViewById(R.id.map);
        message_mode = findViewById(R.id.message_mode);
        mileage_tv = findViewById(R.id.mileage_tv);
        speed_tv = findViewById(R.id.speed_tv);
        duration_tv = findViewById(R.id.duration_tv);
        consume_tv = findViewById(R.id.consume_tv);
        head_iv = findViewById(R.id.head_iv);
        share_btn = findViewById(R.id.share_btn);
    }

    /**
     * Must run after mMapView.onCreate, because it takes the AMap from the MapView.
     */
    private void intoDate() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Gestures stay off until a screenshot succeeds, so the user cannot move the camera
        // between framing the route and capturing it.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        ShadowDrawable.setShadowDrawable(linBack, getResources().getDimensionPixelOffset(R.dimen.dp_30));
        ShadowDrawable.setShadowDrawable(message_mode, getResources().getDimensionPixelOffset(R.dimen.dp_10));
        ShadowDrawable.setShadowDrawable(head_iv, getResources().getDimensionPixelOffset(R.dimen.dp_60));
        // autoText only returns the styled text, so this class sets it on the view itself. For
        // example, "1000" + "公里" gets the large style on characters 0–4 and the unit style on 4–6.
        mileage_tv.setText(autoText(mileage_tv, "1000", "公里", true));
        consume_tv.setText(autoText(consume_tv, "200", "大卡", false));
        MyTextUtils.setNormalTypeface(speed_tv);
        MyTextUtils.setNormalTypeface(duration_tv);
        speed_tv.setText("18′32″");
        duration_tv.setText("00:00:00");
    }

    /**
     * Adds a fixed, upright marker at latLng. Its icon is the decoded resource scaled with
     * PicUtils.imageScale to the dp_23 and dp_29 sizes.
     */
    private void addMark(LatLng latLng, int resId) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);//设置Marker不可拖动
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        bitmap = PicUtils.imageScale(bitmap, getResources().getDimensionPixelOffset(R.dimen.dp_23), getResources().getDimensionPixelOffset(R.dimen.dp_29));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        markerOptions.setFlat(false);//marker不平贴地图
        aMap.addMarker(markerOptions);
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mapScreen stays null until a screenshot succeeds, so the share page opens only
                // after the first good capture.
                if (mapScreen == null) {
                    Toast.makeText(getContext(), "分享图正在生成中", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(getContext(), StepHistoryShareMessageActivity.class));
                }
            }
        });
    }


    /**
     * Draws a 20-px opaque blue polyline through list, then puts the start icon on the first point
     * and the end icon on the last. It then frames the route on the map. list must hold at least
     * one point, or list.get(0) throws.
     */
    private void intoMap() {
        List<LatLng> list = new ArrayList<>();
        list.add(new LatLng(39.044787, 117.705672));
        list.add(new LatLng(38.002737, 117.505457));
        list.add(new LatLng(39.141797, 117.605672));
        list.add(new LatLng(39.140797, 117.405372));
        list.add(new LatLng(39.148797, 117.105272));
        list.add(new LatLng(39.148797, 117.005272));
        list.add(new LatLng(39.142797, 117.105672));
        list.add(new LatLng(39.148797, 117.115272));
        list.add(new LatLng(39.142797, 117.105672));

        PathSmoothTool pathSmoothTool = new PathSmoothTool();
        pathSmoothTool.setIntensity(10);
        pathSmoothTool.pathOptimize(list);
        aMap.addPolyline(new PolylineOptions().addAll(list).width(20).color(Color.argb(255, 65, 136, 251)));
        addMark(list.get(0), R.mipmap.icon_movement_start);
        addMark(list.get(list.size() - 1), R.mipmap.icon_movement_end);
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // The bounds include every point, so the camera fits the whole route with dp_120 padding.
        for (int ii = 0; ii < list.size(); ii++) {
            boundsBuilder.include(list.get(ii));
        }
        cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), getResources().getDimensionPixelOffset(R.dimen.dp_120));
        // Both camera moves last 1 ms. The second move, a vertical scrollBy of dp_120, starts only
        // after the first finishes, and the screenshot is scheduled 400 ms after that. If either
        // move is cancelled, no screenshot is taken and mapScreen stays null.
        aMap.animateCamera(cameraUpdate, 1, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                aMap.animateCamera(CameraUpdateFactory.scrollBy(0, getResources().getDimensionPixelOffset(R.dimen.dp_120)), 1, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        reloadMapScreenShot(400);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });

    }


    @Override
    protected void onDestroy() {
        // Removes the pending intoMap message and any queued screenshot retry before the map is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        aMap = null;
        try {
            if (mapScreen != null && !mapScreen.isRecycled()) {
                mapScreen.recycle();
                mapScreen = null;
            }
        } catch (Exception e) {

        }
        // The MapView is destroyed after the bitmap is freed and before super.onDestroy.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each activity lifecycle call forwarded to it, here and in onPause and
        // onSaveInstanceState.
        mMapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 自动设置文字样式 和 大小
     *
     * @param content
     * @return
     */

    public SpannableString autoText(TextView textView, String content, String unit, boolean max) {
        // Joins content and unit and styles them separately. The content part gets text_3 when max
        // is true and text_1 otherwise, and the unit part gets text_2. If content is null, the
        // text reads "null" plus the unit and content.length() throws. The catch then styles the
        // whole string with text_1. This version sets the typeface but not the text.
        SpannableString ss = new SpannableString(content + unit);
        try {
            ss.setSpan(new TextAppearanceSpan(getContext(), max ? R.style.movement_step_history_text_3 : R.style.movement_step_history_text_1), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.movement_step_history_text_2), content.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            ss.setSpan(new TextAppearanceSpan(getContext(), R.style.movement_step_history_text_1), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        MyTextUtils.setNormalTypeface(textView);
        return ss;
    }


    @Override
    public String getActivityName() {
        return "跑步完成页面";
    }

}
