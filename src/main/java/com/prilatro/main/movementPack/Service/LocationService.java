/*
 * Runs continuous AMap location updates for a movement session and passes each fix to every
 * handler in StartMovementActivity.movementHandler. onCreate turns on the keep-alive notification
 * inherited from NotificationService. Each start command checks
 * StartMovementActivity.MovementActivityRun: when set, it rebuilds the location client and a
 * looping silent MediaPlayer; when cleared, it tears them down and stops the bound services. The
 * listener applies the same teardown when a fix arrives after the flag has cleared, and returning
 * START_STICKY asks the system to recreate the service after it is killed.
 */
package com.prilatro.main.movementPack.Service;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bhxdty.prilatro.R;
import com.prilatro.main.movementPack.View.Activity.StartMovementActivity;

public class LocationService extends NotificationService {
    private static final String TAG = "LocationService";

    //声明AMapLocationClient类对象
    AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //服务是否运行。
    private boolean startLocation;

    private MediaPlayer mediaPlayer;
    /**
     * At each session start, isUseful decides whether initOnServiceStarted runs for this device.
     */
    private IWifiAutoCloseDelegate mWifiAutoCloseDelegate = new WifiAutoCloseDelegate();

    @Override
    public void onCreate() {
        super.onCreate();
        applyNotiKeepMech();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (StartMovementActivity.MovementActivityRun){
            startLocation = true;
            // 初始化停用wifi
            if(mWifiAutoCloseDelegate.isUseful(getApplicationContext())) {
                mWifiAutoCloseDelegate.initOnServiceStarted(getApplicationContext());
            }
            // Any client or player left by an earlier start command is stopped and released first,
            // so repeated starts never leave two clients or two players running.
            try {
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                    mLocationClient = null;
                }
            }catch (Exception e){}
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }catch (Exception e){}
            // getPosition assigns a new client to mLocationClient, which is why the previous one
            // has to be destroyed above.
            getPosition();

            // 在LocationService中播放
            mediaPlayer = MediaPlayer.create(this, R.raw.slient);
            mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            mediaPlayer.setLooping(true);
            if(mediaPlayer!=null){
                mediaPlayer.start();
            }
        }else{
            try {
                unApplyNotiKeepMech();
            }catch (Exception e){}
            try {
                // StaticStopBindService and unApplyNotiKeepMech come from NotificationService;
                // each sits in its own try so that one failure does not block the rest of the
                // teardown.
                StaticStopBindService();//关闭相应服务以及其他功能
            }catch (Exception e){}
            //停止定位
            try {
                // mLocationClient can be null here, for example when the service is started with
                // the flag already cleared. The resulting exception is caught and the player is
                // still released.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                mLocationClient = null;
            }catch (Exception e){}
            try {
                if(mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }catch (Exception e){}
            startLocation = false;
        }
        return START_STICKY;
    }


    //获取轨迹点
    public void getPosition() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(300);
        mLocationOption.setOnceLocation(false);//关闭单次定位
        mLocationOption.setOnceLocationLatest(false);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        // 启动定位
        mLocationClient.startLocation();
    }


    /**
     * Limit compared with the fix's accuracy truncated to int: an accuracy of 35.7 becomes 35 and
     * passes, 100.9 becomes 100 and still passes, and 101.2 becomes 101 and is rejected.
     */
    int deviation = 100;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // After this teardown the method continues, so the fix that triggered it is still
            // filtered and sent to the handlers below.
            if (!StartMovementActivity.MovementActivityRun) {
                try {
                    StaticStopBindService();//关闭相应服务以及其他功能
                    //停止定位
                    try {
                        mLocationClient.stopLocation();
                        mLocationClient.onDestroy();
                        mLocationClient = null;
                    }catch (Exception e){}

                    unApplyNotiKeepMech();

                    try {
                        if(mediaPlayer!=null){
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    }catch (Exception e){}

                    startLocation = false;
                }catch (Exception e){}
            }

            if (amapLocation == null) {
                Log.i(TAG, "amapLocation is null!");
                return;
            }
            // LocationMessage is sent only when the location type is neither 0 nor 6, the
            // truncated accuracy is at most deviation, and the error code is 0. A fix that passes
            // the type and accuracy tests but has a non-zero error code returns here, so it gets
            // no GPSMessage either.
            if (amapLocation.getLocationType() != 0 && amapLocation.getLocationType() != 6 && deviation >= (int) amapLocation.getAccuracy()) {
                if (amapLocation.getErrorCode() != 0) {
                    Log.i(TAG, "amapLocation has exception errorCode:" + amapLocation.getErrorCode());
                    return;
                }
                if (StartMovementActivity.movementHandler != null && StartMovementActivity.movementHandler.size() > 0) {
                    try {
                        for (int i = 0; i < StartMovementActivity.movementHandler.size(); i++) {
                            // Each handler gets its own Message from obtainMessage because a
                            // Message can be sent only once; an exception ends the loop for the
                            // handlers after it.
                            Message message = StartMovementActivity.movementHandler.get(i).obtainMessage();
                            message.what = StartMovementActivity.LocationMessage;
                            message.obj = amapLocation;
                            StartMovementActivity.movementHandler.get(i).sendMessage(message);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // GPSMessage goes to every handler for every non-null fix that reaches this point,
            // including fixes rejected by the type or accuracy test above.
            try {
                if (StartMovementActivity.movementHandler != null && StartMovementActivity.movementHandler.size() > 0) {
                    for (int i = 0; i < StartMovementActivity.movementHandler.size(); i++) {
                        Message message = StartMovementActivity.movementHandler.get(i).obtainMessage();
                        message.what = StartMovementActivity.GPSMessage;
                        message.obj = amapLocation;
                        StartMovementActivity.movementHandler.get(i).sendMessage(message);
                    }
                }
            }catch (Exception e){}
        }
    };

    //销毁
    @Override
    public void onDestroy() {
        //停止定位
        try {
            // Same teardown as in onStartCommand; a null client throws and is caught, so the
            // player is still released and super.onDestroy still runs.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }catch (Exception e){}

        unApplyNotiKeepMech();

        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }catch (Exception e){}
        startLocation = false;
        super.onDestroy();
    }
}
