/*
 * Shows a live map of a workout in progress: it draws the route recorded so far and extends it as
 * new location fixes arrive. onCreate binds the views, calls mMapView.onCreate, then intoDate
 * reads the stored route segments from StartMovementActivity's static fields and registers handler
 * through StartMovementActivity.addMovementHandler. From then on, time, location and GPS messages
 * reaching handler update the labels, the polyline and the signal icon. The canreplaceMessage
 * flag, true between onStart and onStop, decides whether labels change. lastLatLng links each new
 * segment to the previous point, and the screen opens and closes with a circular reveal centred on
 * revealX/revealY.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.myview.RevealAnimation;
import com.prilatro.myview.ShadowDrawable;
import com.prilatro.utils.StatusBarUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class StartMovementMapActivity extends AppCompatActivity {

    ImageView gps_level;
    View root_view, linBack,location_btn,gps_f,message_mode;
    //设置动画
    private RevealAnimation mRevealAnimation;
    //地图
    MapView mMapView ;
    AMap aMap;
    int revealX,revealY;
    long sysTime=System.currentTimeMillis();
    TextView step_tv,distance_tv,time_tv;
    /**
     * Stays false until intoDate has drawn the stored route; handler adds live points only once it
     * is true.
     */
    boolean lineReal=false;
    //线路偏差
    int deviation=40;
    /**
     * Starts as the elapsed time formatted from the intent's "time" extra, and is then replaced by
     * the text of each time message, even while the screen is stopped.
     */
    String timeText;
    long basetime,time;
    /**
     * Set in onStart and cleared in onStop; while false, handler still records timeText and route
     * points but leaves the time and distance labels unchanged.
     */
    boolean canreplaceMessage;
    /**
     * Last drawn route point; each accepted fix draws a segment from here to the new point, and
     * location_btn recentres on it.
     */
    LatLng lastLatLng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_start_movement_map);
        intoView();
        //获得地图必须设置
        mMapView.onCreate(savedInstanceState);
        intoDate();
        intoLisener();
        // Runs last, so the reveal starts after the views, the map and the listeners are set up.
        onAnimateLayout(savedInstanceState,getIntent());

    }

    private void intoView() {
        gps_level=findViewById(R.id.gps_level);
        root_view=findViewById(R.id.root_view);
        linBack=findViewById(R.id.linBack);
        location_btn=findViewById(R.id.location_btn);
        gps_f=findViewById(R.id.gps_f);
        message_mode=findViewById(R.id.message_mode);
        step_tv=findViewById(R.id.step_tv);
        distance_tv=findViewById(R.id.distance_tv);
        time_tv=findViewById(R.id.time_tv);
        mMapView= findViewById(R.id.map);
    }
    /**
     * Resets the route state before the stored points are replayed, so lastLatLng ends up as the
     * end of the stored route or stays null.
     */
    private void intoDate() {
        lastLatLng=null;
        sysTime=System.currentTimeMillis();
        lineReal=false;
        //加载地图统计
        Intent intent=getIntent();
        basetime=intent.getLongExtra("basetime",0);
        time=intent.getLongExtra("time",0);
        DecimalFormat h= new DecimalFormat("00");
        DecimalFormat m= new DecimalFormat("00");
        // Splits the seconds in time into hours, minutes and seconds; for example time=3725 gives
        // 3725/3600=1, (3725%3600)/60=2 and 3725%60=5, which formats as "01:02:05".
        timeText=h.format(time/3600)+ ":"
                +m.format((time%3600)/60)+":"
                +m.format(time%60);
        root_view.setKeepScreenOn(intent.getBooleanExtra("keepOn",false));
        step_tv.setText(StartMovementActivity.Speet);
        MyTextUtils.setNormalTypeface(step_tv);
        MyTextUtils.setNormalTypeface(distance_tv);
        MyTextUtils.setNormalTypeface(time_tv);
        //设置阴影
        ShadowDrawable.setShadowDrawable(gps_f,getResources().getDimensionPixelOffset(R.dimen.dp_50));
        ShadowDrawable.setShadowDrawable(linBack,getResources().getDimensionPixelOffset(R.dimen.dp_55));
        ShadowDrawable.setShadowDrawable(location_btn,getResources().getDimensionPixelOffset(R.dimen.dp_55));
        ShadowDrawable.setShadowDrawable(message_mode,getResources().getDimensionPixelOffset(R.dimen.dp_10));

        //加载地图统计
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 显示定位蓝点
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18.7f));
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000);
        // The location_btn listener checks for this same type and reapplies it, together with zoom
        // 18.7, once the map has left it.
        myLocationStyle.myLocationType(4);//定位跟随模式
        //精度范围圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(25, 65, 136, 251));
        //精度范围圆形的边框颜色
        myLocationStyle.strokeColor(Color.argb(63, 65, 136, 251));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.movement_map_icon));
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        //加载路线

        if(StartMovementActivity.LatLngs!=null&&StartMovementActivity.LatLngs.size()>0){
            // Running total of points over all lists, used below to decide whether to add the
            // start marker.
            int zongshu=0;
            for(int i=0;i<StartMovementActivity.LatLngs.size();i++){
                List<LatLng> list=StartMovementActivity.LatLngs.get(i);
                zongshu+=list.size();
                aMap.addPolyline(new PolylineOptions().
                        addAll(list).width(20).color(Color.argb(255, 65, 136, 251)));
                // The end point is taken only from the final list, and only when that list is
                // non-empty; if the final list is empty, lastLatLng stays null even though earlier
                // lists have points.
                if(i==StartMovementActivity.LatLngs.size()-1&&list.size()>0){
                    //加读线路结束点
                    lastLatLng=list.get(list.size()-1);
                }
            }
            // The start marker and camera move need more than 5 points in total; for example two
            // lists of 3 points give 6 and qualify, while one list of 5 does not.
            if(zongshu>5){
                // get(0).get(0) throws when the first list is empty; the empty catch then also
                // skips the camera move.
                try {
                    //加载起始点
                    addMark(StartMovementActivity.LatLngs.get(0).get(0),R.mipmap.icon_movement_start);
                    //改变视野
                    if(lastLatLng!=null){
                        aMap.moveCamera(CameraUpdateFactory.newLatLng(lastLatLng));
                    }
                }catch (Exception e){

                }

            }

        }
        // Set only after the stored route is drawn, so live points cannot be drawn ahead of the
        // replayed route.
        lineReal=true;
        try {
            // Registers handler so that messages can reach it; onDestroy removes it, and any
            // exception from either call is ignored.
            StartMovementActivity.addMovementHandler(handler);
        }catch (Exception e){

        }
    }
    /**
     * The listener hides the map while an animation runs and shows it again only after an
     * animation whose duration is exactly 500 ms.
     */
    private void onAnimateLayout(Bundle savedInstanceState, Intent intent) {
        mRevealAnimation=new RevealAnimation(root_view, intent, this, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mMapView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When an animation of any other duration ends, the map stays GONE.
                if(animation.getDuration()==500){
                    mMapView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 只在5.0及更高版本上运行
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                intent.hasExtra("revealX") && intent.hasExtra("revealY")) {

            // 先隐藏视图，直到进入动画开始
            root_view.setVisibility(View.INVISIBLE);
            revealX = intent.getIntExtra("revealX", 0);
            revealY = intent.getIntExtra("revealY", 0);

            ViewTreeObserver viewTreeObserver = root_view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // Waits for the first layout so root_view has a size before the reveal starts; the
                // listener removes itself so the reveal runs only once.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mRevealAnimation.revealActivity(revealX, revealY);
                        root_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        } else {
            root_view.setVisibility(View.VISIBLE);
        }

    }
    private void intoLisener() {
        location_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the location type is no longer 4: it restores zoom 18.7 and type
                // 4, then centres on lastLatLng if a route point exists.
                if(aMap.getMyLocationStyle().getMyLocationType()!=4){
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18.7f));
                    MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();
                    myLocationStyle.myLocationType(4);
                    aMap.setMyLocationStyle(myLocationStyle);
                    if(lastLatLng!=null){
                        aMap.moveCamera(CameraUpdateFactory.newLatLng(lastLatLng));
                    }
                }
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
            }
        });

    }

    /**
     * Back plays the unreveal animation instead of closing at once. If any step throws, it falls
     * back to the default back action with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        try {
            // The cast assumes gps_f sits in a ConstraintLayout; if it does not, or if any later
            // step throws, the catch falls back to the default back action.
            ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) gps_f.getLayoutParams();
            layoutParams.setMargins(0,0,getResources().getDimensionPixelOffset(R.dimen.dp_3),getResources().getDimensionPixelOffset(R.dimen.dp_6));
            gps_f.setLayoutParams(layoutParams);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            mRevealAnimation.unRevealActivity(revealX,revealY);
        } catch (Exception e) {
            super.onBackPressed();
            setResult(RESULT_OK);
        }

    }
    /**
     * Empty enter and exit animations replace the default window transition, so only the reveal
     * animation is visible.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.empty_anim,R.anim.empty_anim);
    }
    @Override
    protected void onDestroy() {
        try {
            // Unregistered before the map view is destroyed, so this handler is taken off
            // StartMovementActivity's registry before the map it draws on is released.
            StartMovementActivity.removeMovementHandler(handler);
        }catch (Exception e){

        }
        mMapView.onDestroy();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }
    /**
     * Enables label updates and refreshes them at once, because messages received while stopped
     * updated only timeText and the route.
     */
    @Override
    protected void onStart() {
        super.onStart();
        canreplaceMessage=true;
        replaceMessage();
    }

    @Override
    protected void onStop() {
        super.onStop();
        canreplaceMessage=false;
        // Calling the default back action here closes the screen whenever it stops, without going
        // through the unreveal in this class's onBackPressed.
        super.onBackPressed();
    }
    /**
     * Pulls the current time text, distance and speed into the labels, changing each label only
     * when its text differs.
     */
    private void replaceMessage() {
        //更新时间
        if(!time_tv.getText().toString().equals(timeText)){
            time_tv.setText(timeText);
        }
        String dis;
        try {
            //美化距离
            DecimalFormat df = new DecimalFormat("#.00");
            df.setRoundingMode(RoundingMode.FLOOR);
            dis = df.format(StartMovementActivity.movementDistance.floatValue());
            if(dis.startsWith(".")){
                dis="0"+dis;
            }
        }catch (Exception e){
            // If formatting throws, the raw float string is shown instead, for example "3.456".
            dis=StartMovementActivity.movementDistance.floatValue()+"";
        }
        //更新距离
        if(distance_tv!=null&&!dis.equals(distance_tv.getText().toString())){
            distance_tv.setText(dis);
        }
        //更新速度
        if(step_tv!=null&&!step_tv.getText().toString().equals(StartMovementActivity.Speet)){
            step_tv.setText(StartMovementActivity.Speet);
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
     * Handles three message kinds, namely time text, route points and GPS level; any exception
     * inside is swallowed so one bad message cannot end message handling.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if(msg.what== StartMovementActivity.TimeMessage){
                    //更新时间
                    timeText=msg.obj+"";
                    if(canreplaceMessage){
                        time_tv.setText(timeText);
                        if(step_tv!=null&&!step_tv.getText().toString().equals(StartMovementActivity.Speet)){
                            step_tv.setText(StartMovementActivity.Speet);
                        }

                    }
                }else if (msg.what==StartMovementActivity.LocationMessage){
                    if(msg.obj instanceof AMapLocation){
                        AMapLocation aMapLocation= (AMapLocation) msg.obj;
                        //当前点
                        LatLng nowLatlng=new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                        //线路可来并且不是暂停
                        if(!StartMovementActivity.stopRun&&lineReal&&((int)aMapLocation.getAccuracy()<deviation)){
                            if(aMap!=null){
                                // No segment is drawn for the first accepted fix when there is no
                                // earlier point, or for a fix at exactly the same coordinates;
                                // either way the fix becomes the new lastLatLng.
                                if(lastLatLng!=null&&
                                        (nowLatlng.longitude!=lastLatLng.longitude||nowLatlng.latitude!=lastLatLng.latitude)){
                                    aMap.addPolyline(new PolylineOptions().
                                            add(lastLatLng).add(nowLatlng).width(20).color(Color.argb(255, 65, 136, 251)));
                                }
                                //加载线路
                                lastLatLng=nowLatlng;

                            }
                            // Formats the distance the same way as replaceMessage, but only on
                            // location messages that pass the filter above.
                            if(canreplaceMessage){
                                String dis;
                                try {
                                    //美化距离
                                    DecimalFormat df = new DecimalFormat("#.00");
                                    df.setRoundingMode(RoundingMode.FLOOR);
                                    dis = df.format(StartMovementActivity.movementDistance.floatValue());
                                    if(dis.startsWith(".")){
                                        dis="0"+dis;
                                    }
                                }catch (Exception e){
                                    dis=StartMovementActivity.movementDistance.floatValue()+"";
                                }
                                //更新距离
                                if(distance_tv!=null&&!dis.equals(distance_tv.getText().toString())){
                                    distance_tv.setText(dis);
                                }
                            }
                        }
                    }
                }else if(msg.what== StartMovementActivity.GPSMessage){
                    //更新gps
                    if(msg.obj instanceof AMapLocation){
                        AMapLocation aMapLocation= (AMapLocation) msg.obj;
                        if(gps_level!=null){
                            //gps信号
                            if((int)aMapLocation.getAccuracy()<15){
                                gps_level.setImageResource(R.mipmap.icon_gps_level_3);
                            }else if((int)aMapLocation.getAccuracy()<30){
                                gps_level.setImageResource(R.mipmap.icon_gps_level_2);
                            }else if((int)aMapLocation.getAccuracy()<50){
                                gps_level.setImageResource(R.mipmap.icon_gps_level_1);
                            }else {
                                gps_level.setImageResource(R.mipmap.icon_gps_level_0);
                            }
                        }
                    }

                }
            }catch (Exception e){

            }
        }
    };
    /**
     * Decodes the resource, scales it to dp_23 by dp_29 pixels and adds it as a fixed, upright
     * marker at latLng.
     */
    private void addMark(LatLng latLng,int resid){
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),resid);
        bitmap= PicUtils.imageScale(bitmap,getResources().getDimensionPixelOffset(R.dimen.dp_23),getResources().getDimensionPixelOffset(R.dimen.dp_29));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        markerOptions.setFlat(false);//设置marker平贴地图效果
        aMap.addMarker(markerOptions);
    }
}
