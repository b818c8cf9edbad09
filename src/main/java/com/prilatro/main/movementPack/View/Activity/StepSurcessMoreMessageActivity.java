/*
 * Shows the summary screen after a run or sign-in: it reads the run figures from the launching
 * Intent, draws the recorded track held in StartMovementActivity.LatLngs on an AMap, and turns a
 * screenshot of the page into an uploaded share image. onCreate fills the views and builds
 * cameraUpdate in intoMap. onResume then posts needMovement, which frames the track and, 3500 ms
 * later, takes the map screenshot. The screenshot callback captures root_view into shareMap and
 * calls submitPic(false, true); after the upload, selectReport either saves the run through
 * reportNet or waits for the user. The share and finish buttons reuse the uploaded imageId and
 * imagePath when they are already set, and onDestroy empties the shared track list.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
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
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.baseclass.L;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Activity.StudentMovementSignReportMessageActivity;
import com.prilatro.main.movementSignPack.View.Activity.MovementSignReportMessageActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.ShadowDrawable;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.OSUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class StepSurcessMoreMessageActivity extends BaseActivity {

    TextView time_tv;
    MapView mMapView;
    View btn_mode;
    View root_view;
    AMap aMap;
    TextView mileage_tv;
    TextView speed_tv;
    TextView duration_tv;
    TextView name_tv;
    String imagePath;
    String imageId;
    String imageLocaPath;
    /**
     * Map screenshot from the AMap callback; while it is null the share and finish buttons only
     * show a "still generating" toast.
     */
    Bitmap mapScreen;
    CircleImageView head_iv;
    View linBack;
    TextView surcess_btn;
    View share_btn;
    /**
     * Drawing-cache bitmap of the whole root_view taken in readShareMap; submitPic writes this
     * bitmap to a file and uploads it.
     */
    Bitmap shareMap = null;
    View message_mode;
    ImageView translate_iv;
    View translate_bottom;
    TextView consume_tv;
    CameraUpdate cameraUpdate;
    String unitType;
    String mileage;
    String consume;
    int speed;
    String target;
    long duration;
    long endtime;
    /**
     * Read from the "ctype" extra: 1 and 2 route to a sign-in report screen, 0 posts the run to
     * the server, and any other value only closes the loading dialog.
     */
    int ctype;
    /**
     * Set once the screenshot callback has run; onResume uses it to skip a second capture.
     */
    boolean mapLoadSurcess = false;
    /**
     * Set when reportNet gets code "200", so the finish button can close the screen without
     * uploading or posting again.
     */
    boolean autoSaveSurcess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_history_more_message);
        goneTitle();
        initView();
        mMapView.onCreate(savedInstanceState);
        initDate();

        // The loading dialog stays up until one of the screenshot, upload or report callbacks
        // calls dismissLoading.
        showLoading("路径生成中");
        initLisener();
        intoMap();
    }

    /**
     * translate_bottom is made visible before the cache is read so it is part of shareMap, and it
     * is hidden again right after. Hiding translate_iv then uncovers the live map beneath it.
     */
    private void readShareMap() {
        translate_bottom.setVisibility(View.VISIBLE);
        root_view.setDrawingCacheEnabled(true);
        shareMap = root_view.getDrawingCache();
        btn_mode.setVisibility(View.VISIBLE);
        translate_bottom.setVisibility(View.GONE);
        linBack.setVisibility(View.GONE);
        translate_iv.setVisibility(View.GONE);
    }

    private void initView() {
        linBack = findViewById(R.id.linBack);
        surcess_btn = findViewById(R.id.surcess_btn);
        name_tv = findViewById(R.id.name_tv);
        time_tv = findViewById(R.id.time_tv);
        btn_mode = findViewById(R.id.btn_mode);
        root_view = findViewById(R.id.root_view);
        translate_bottom = findViewById(R.id.translate_bottom);
        mMapView = findViewById(R.id.map);
        message_mode = findViewById(R.id.message_mode);
        translate_iv = findViewById(R.id.translate_iv);
        mileage_tv = findViewById(R.id.mileage_tv);
        speed_tv = findViewById(R.id.speed_tv);
        duration_tv = findViewById(R.id.duration_tv);
        consume_tv = findViewById(R.id.consume_tv);
        head_iv = findViewById(R.id.head_iv);
        share_btn = findViewById(R.id.share_btn);
    }

    /**
     * translate_iv covers the map and gestures stay disabled until the screenshot callback
     * re-enables them, so the user cannot move the map before it is captured.
     */
    private void initDate() {
        mapLoadSurcess = false;
        autoSaveSurcess = false;
        linBack.setVisibility(View.GONE);
        translate_iv.setVisibility(View.VISIBLE);
        if (aMap == null) aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(false);
        Intent intent = getIntent();
        ctype = intent.getIntExtra("ctype", 0);
        switch (ctype) {
            case 1:
                surcess_btn.setText("打卡完成");
                break;
            case 2:
                surcess_btn.setText("打卡完成");
                break;
            default:
                surcess_btn.setText("完成跑步");
                break;
        }
        String userName = intent.getStringExtra("name");
        name_tv.setText(MyTextUtils.getNotNullString(userName, "暂无"));
        String head = intent.getStringExtra("head");
        Glide.with(getContext())
                .load(MyTextUtils.getNotNullString(head))
                .apply(GlideUtil.getVideoImage(0, R.mipmap.head_null))
                .into(head_iv);
        // Stored in seconds; reportNet sends it as "endtime".
        endtime = System.currentTimeMillis() / 1000;
        time_tv.setText(DateTime.now().toString("yyyy-MM-dd HH:mm"));
        ShadowDrawable.setShadowDrawable(linBack, getResources().getDimensionPixelOffset(R.dimen.dp_30));
        ShadowDrawable.setShadowDrawable(message_mode, getResources().getDimensionPixelOffset(R.dimen.dp_10));
        ShadowDrawable.setShadowDrawable(head_iv, getResources().getDimensionPixelOffset(R.dimen.dp_60));
        mileage = intent.getStringExtra("mileage");
        mileage_tv.setText(autoText(mileage_tv, mileage, "公里", true));
        consume = intent.getStringExtra("consume");
        consume_tv.setText(autoText(consume_tv, consume, "大卡", false));
        MyTextUtils.setNormalTypeface(speed_tv);
        MyTextUtils.setNormalTypeface(duration_tv);
        speed = intent.getIntExtra("speed", 0);
        speed_tv.setText(MyTextUtils.getSpetHour(null, speed));
        duration = intent.getLongExtra("duration", 0);
        // duration is in seconds, so 3725 gives 3725/3600 = 1, (3725%3600)/60 = 2 and 3725%60 = 5,
        // shown as "01:02:05".
        String hour = new DecimalFormat("00").format(duration / 3600);
        String minute = new DecimalFormat("00").format((duration % 3600) / 60);
        String second = new DecimalFormat("00").format((duration % 3600) % 60);
        String format_duration = hour + ":" + minute + ":" + second;
        duration_tv.setText(format_duration);
        // Decides which target field reportNet fills with the "target" extra.
        unitType = MyTextUtils.getNotNullString(intent.getStringExtra("unitType"));
        target = intent.getStringExtra("target");
    }

    /**
     * Scales the marker drawable to dp_23 by dp_29 pixels before adding it, so start and end pins
     * have the same size on any drawable.
     */
    private void addMark(LatLng latLng, int mipmap) {
        // latLng 大头针点
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(PicUtils.imageScale(BitmapFactory.decodeResource(getResources(), mipmap), getResources().getDimensionPixelOffset(R.dimen.dp_23), getResources().getDimensionPixelOffset(R.dimen.dp_29))));
        markerOptions.setFlat(false);
        aMap.addMarker(markerOptions);
    }

    private void initLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A missing imagePath means no upload has finished yet, so the share image is uploaded
        // first and submitPic opens the share screen when the upload succeeds.
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapScreen == null) {
                    Toast.makeText(getContext(), "分享图正在生成中", Toast.LENGTH_SHORT).show();
                } else {
                    if (MyTextUtils.isEmpty(imagePath)) {
                        submitPic(true, false);
                    } else {
                        toShareA();
                    }
                }
            }
        });
        surcess_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any write permission still missing stops the save, because the save path writes
                // shareMap to a file.
                ArrayList<String> writePerssionArr = getWritePerssionArr();
                if (writePerssionArr.size() > 0) {
                    new PermissionDialog(StepSurcessMoreMessageActivity.this, writePerssionArr).builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    if (mapScreen != null) {
                        // The button is disabled for 1000 ms so a quick double tap cannot start
                        // two uploads or two reports.
                        v.setClickable(false);
                        // When the automatic save after the screenshot has already succeeded, the
                        // run is on the server and the screen just closes.
                        if (autoSaveSurcess) {
                            Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // The automatic upload after the screenshot normally sets imageId;
                            // only when it is still empty is the image uploaded again before
                            // routing.
                            if (MyTextUtils.isEmpty(imageId)) {
                                submitPic(false, false);
                            } else {
                                showLoading();
                                selectReport(false);
                            }
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    v.setClickable(true);
                                } catch (Exception e) {
                                }
                            }
                        }, 1000);
                    } else {
                        Toast.makeText(getActivity(), "图片正在生成中", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    L.e("StepSurcessMoreMessageActivity", "onClick: " + e);
                    dismissLoading();
                    v.setClickable(true);
                }
            }
        });
        translate_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Returning true consumes every touch on the overlay, so the map below does not react
        // while the overlay is showing.
        translate_iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * toShareA chooses between opening the share screen and routing to selectReport.
     * loadMapSucessSubmit is true only on the automatic call from the screenshot callback and is
     * passed through to tell selectReport and reportNet that no user action is waiting.
     */
    void submitPic(boolean toShareA, boolean loadMapSucessSubmit) {
        File saveBitmap = PicUtils.saveBitmap(shareMap, "stepShareImage", getContext());
        // This local path is passed to the sign-in report screens as "shareMovementBitmapPath".
        imageLocaPath = saveBitmap.getPath();
        GlideUtil.putLubanPicToNet(getActivity(), saveBitmap, "stepShareImage", new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                // On code "200", imageId and imagePath are saved so later button taps can skip the
                // upload.
                if (pojo.getCode().equals("200")) {
                    imageId = pojo.getRes().getId();
                    imagePath = pojo.getRes().getFilepath();
                    if (toShareA) {
                        toShareA();
                        // The loading dialog is closed here on the share path; on the report path
                        // selectReport or reportNet closes it.
                        dismissLoading();
                    } else {
                        selectReport(loadMapSucessSubmit);
                    }
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                    dismissLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                Toast.makeText(getContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                L.e("GlideUtil", "onError: " + response.code());
                L.e("GlideUtil", "onError: " + response.message());
            }
        });
    }

    /**
     * On the automatic call for ctype 1 or 2, nothing is opened and the screen waits for the
     * finish button. On a button call it starts the report screen with request code 1002, whose
     * RESULT_OK closes this screen in onActivityResult.
     */
    private void selectReport(boolean loadMapSucessSubmit) {
        switch (ctype) {
            case 1:
                if (!loadMapSucessSubmit) {
                    //未自动保存完成
                    final Intent intent = new Intent();
                    // Copies every extra this screen received, so the report screen gets the same
                    // run data plus the image id and local path.
                    intent.putExtras(getIntent());
                    intent.putExtra("shareMovementBitmapId", imageId);
                    intent.putExtra("shareMovementBitmapPath", imageLocaPath);
                    intent.setClass(getContext(), MovementSignReportMessageActivity.class);
                    startActivityForResult(intent, 1002);
                }
                dismissLoading();
                break;
            case 2:
                if (!loadMapSucessSubmit) {
                    //未自动保存完成
                    Intent intent = new Intent();
                    intent.putExtras(getIntent());
                    intent.putExtra("shareMovementBitmapId", imageId);
                    intent.putExtra("shareMovementBitmapPath", imageLocaPath);
                    intent.setClass(getContext(), StudentMovementSignReportMessageActivity.class);
                    startActivityForResult(intent, 1002);
                }
                dismissLoading();
                break;
            case 0:
                reportNet(loadMapSucessSubmit);
                break;
            default:
                dismissLoading();
                break;
        }
    }

    /**
     * All three target fields are sent, and any that unitType does not select stays an empty
     * string. For example, unitType "分钟" with target "30" sends targettime "30" and empty
     * targetdistance and targetkcal.
     */
    private void reportNet(boolean loadMapSucessSubmit) {

        Map<String, String> map = new HashMap<>();
        map.put("targetdistance", "");
        map.put("targettime", "");
        map.put("targetkcal", "");
        switch (unitType) {
            case "公里":
                map.put("targetdistance", "" + target);
                break;
            case "分钟":
                map.put("targettime", "" + target);
                break;
            case "大卡":
                map.put("targetkcal", "" + target);
                break;
            default:
                break;
        }
        map.put("actualdistance", "" + mileage);
        // actualtime and totaltime both carry duration in seconds.
        map.put("actualtime", "" + duration);
        map.put("actualkcal", "" + consume);
        map.put("avespeed", "" + speed);
        map.put("totaltime", "" + duration);
        map.put("endtime", "" + endtime);
        // runimage is the server id from the image upload, so the upload has to finish before this
        // post.
        map.put("runimage", imageId);
        map.put("kilometre", "" + mileage);
        OkGo.<String>post(API.runinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if ("200".equals(pojo.getCode())) {
                            autoSaveSurcess = true;
                            // On the automatic save, success is only recorded; the toast and
                            // finish come later, when the user taps the finish button.
                            if (!loadMapSucessSubmit) {
                                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // onFinish runs after both success and error, so the loading dialog closes on
                    // every outcome of this post.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    private void toShareA() {
        Intent intent = new Intent(getContext(), StepHistoryShareMessageActivity.class);
        intent.putExtra("img", imagePath);
        startActivity(intent);
    }

    /**
     * Each inner list in LatLngs is drawn as its own polyline, while all points are merged into
     * one list used for the markers and the camera bounds.
     */
    private void intoMap() {
        List<LatLng> allLatLng = new ArrayList<>();
        if (StartMovementActivity.LatLngs != null && StartMovementActivity.LatLngs.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < StartMovementActivity.LatLngs.size(); i++) {
                List<LatLng> latLngList = StartMovementActivity.LatLngs.get(i);
                for (int j = 0; j < latLngList.size(); j++) {
                    buffer.append("线条组" + i + "为" + latLngList.get(j).toString() + "\n");
                }
                allLatLng.addAll(latLngList);
                int size = latLngList.size();
                aMap.addPolyline(new PolylineOptions()
                        .addAll(latLngList)
                        .width(20)
                        .color(Color.argb(255, 65, 136, 251)));
            }
            // The start marker goes on the first point of the first segment and the end marker on
            // the last point of the last segment. The try blocks cover segments with no points,
            // where get throws.
            try {
                addMark(allLatLng.get(0), R.mipmap.icon_movement_start);
            } catch (Exception e) {
            }
            try {
                addMark(allLatLng.get(allLatLng.size() - 1), R.mipmap.icon_movement_end);
            } catch (Exception e) {
            }
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < allLatLng.size(); i++) {
            builder.include(allLatLng.get(i));
        }
        // dp_120 pixels of padding keep the track clear of the screen edges; needMovement applies
        // this update.
        cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDimensionPixelOffset(R.dimen.dp_120));
    }

    /**
     * Moves the camera to the track bounds, then shifts it 1 px horizontally and dp_120 px
     * vertically. The screenshot waits 3500 ms so the map can finish drawing after the move.
     */
    private void needMovement() {
        if (OSUtils.isRunningForeground(getContext())) {
            aMap.moveCamera(cameraUpdate);
            aMap.moveCamera(CameraUpdateFactory.scrollBy(1, getResources().getDimensionPixelOffset(R.dimen.dp_120)));
            reloadMapScreenShot(3500);
        }
    }

    /**
     * Foreground state is checked before posting, when the delay ends and again inside the
     * callback. Each failed check closes the loading dialog, so it is not left open when the app
     * goes to the background.
     */
    private void reloadMapScreenShot(int time) {
        if (OSUtils.isRunningForeground(getContext())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (OSUtils.isRunningForeground(getContext())) {
                        if (aMap != null) {
                            // 对于caremraUpdate.设置地图局部的底图截屏
                            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                                @Override
                                public void onMapScreenShot(Bitmap bitmap) {
                                }

                                @Override
                                public void onMapScreenShot(Bitmap bitmap, int status) {
                                    if (OSUtils.isRunningForeground(getContext())) {
                                        if (aMap != null) {
                                            try {
                                                // Recycles the earlier screenshot before replacing
                                                // it, because onResume can start a new capture while
                                                // an old bitmap is still held.
                                                if (mapScreen != null && !mapScreen.isRecycled()) {
                                                    mapScreen.recycle();
                                                    mapScreen = null;
                                                }
                                            } catch (Exception e) {
                                            }
                                            mapScreen = bitmap;
                                            // The fresh screenshot is put into translate_iv before
                                            // readShareMap, so shareMap contains the map image
                                            // rather than the live map view.
                                            translate_iv.setImageBitmap(bitmap);
                                            readShareMap();
                                            aMap.getUiSettings().setAllGesturesEnabled(true);
                                            mapLoadSurcess = true;
                                            // Starts the automatic upload, and for ctype 0 the
                                            // automatic save, with no user input.
                                            submitPic(false, true);
                                        } else {
                                            dismissLoading();
                                        }
                                    } else {
                                        dismissLoading();
                                    }
                                }
                            });
                        } else {
                            dismissLoading();
                        }
                    } else {
                        dismissLoading();
                    }
                }
            }, time);
        } else {
            dismissLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Rebuilds the track and camera update when cameraUpdate is missing.
        if (cameraUpdate == null) {
            intoMap();
        }
        // After a finished capture, readShareMap has hidden both overlays and nothing is done.
        // Otherwise the framing and screenshot run again after a 50 ms delay.
        if (mapLoadSurcess && translate_iv.getVisibility() != View.VISIBLE
                && translate_bottom.getVisibility() != View.VISIBLE
        ) {
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    needMovement();
                }
            }, 50);
        }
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
     * Styles the number with style 3 when needAddAutoSize is set, or style 1 otherwise, and the
     * unit with style 2. For "5.20" plus "公里" the spans are 0..4 and 4..6. A null value gives the
     * text "null" plus the unit, value.length() throws, and the catch applies style 1 to the whole
     * string.
     */
    public SpannableString autoText(TextView textView, String value, String unit, boolean needAddAutoSize) {
        SpannableString spannableString = new SpannableString(value + unit);
        try {
            spannableString.setSpan(
                    new TextAppearanceSpan(
                            getContext(),
                            needAddAutoSize ? R.style.movement_step_history_text_3 : R.style.movement_step_history_text_1
                    ),
                    0,
                    value.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new TextAppearanceSpan(
                            getContext(), R.style.movement_step_history_text_2
                    ),
                    value.length(),
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            spannableString.setSpan(
                    new TextAppearanceSpan(
                            getContext(),
                            R.style.movement_step_history_text_1
                    ),
                    0,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        MyTextUtils.setNormalTypeface(textView);
        return spannableString;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code used by selectReport for both sign-in report screens.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (mapScreen != null && !mapScreen.isRecycled()) {
                mapScreen.recycle();
                mapScreen = null;
            }
        } catch (Exception e) {
        }
        // Clears and replaces the shared track list so the next run starts with no points.
        if (StartMovementActivity.LatLngs != null) StartMovementActivity.LatLngs.clear();
        StartMovementActivity.LatLngs = new ArrayList<>();
        mMapView.onDestroy();
        // Later screenshot callbacks see a null aMap and only close the loading dialog.
        aMap = null;
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "跑步完成页面";
    }

    /**
     * The system back press is ignored. The screen closes through finish() after a save or after
     * the report screen returns RESULT_OK.
     */
    @Override
    public void onBackPressed() {
    }
}
