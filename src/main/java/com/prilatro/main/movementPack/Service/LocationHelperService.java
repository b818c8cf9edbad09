/*
 * Runs alongside LocationService during a movement session to keep the process awake and keep
 * LocationService running. If StartMovementActivity.MovementActivityRun is set, onCreate binds to
 * LocationService, prepares a looping silent MediaPlayer holding a partial wake lock, and
 * registers a close receiver built by LocationUtil. onStartCommand starts playback, and onDestroy
 * releases the binding, the receiver and the player in turn. When LocationService disconnects, it
 * is started again while the flag is still set and stopped otherwise.
 */
package com.prilatro.main.movementPack.Service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;

import com.bhxdty.prilatro.ILocationHelperServiceAIDL;
import com.bhxdty.prilatro.ILocationServiceAIDL;
import com.bhxdty.prilatro.R;
import com.selbetia.utils.LocationUtil;
import com.prilatro.main.movementPack.View.Activity.StartMovementActivity;

public class LocationHelperService extends Service {

    private ServiceConnection mInnerConnection;
    private LocationUtil.CloseServiceReceiver mCloseReceiver;
    private HelperBinder mBinder;

    private MediaPlayer mediaPlayer;

    public LocationHelperService() {}

    @Override
    public void onCreate() {
        super.onCreate();
        startBind();
        // 循环播放静音音频，保持唤醒
        mediaPlayer = MediaPlayer.create(this, R.raw.slient);
        // PARTIAL_WAKE_LOCK lets the player keep the CPU running while it plays; playback begins
        // only in onStartCommand, so a service that is only bound and never started stays silent.
        mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setLooping(true);
        mCloseReceiver = new LocationUtil.CloseServiceReceiver(LocationHelperService.this);
        try {
            // A failed registration is swallowed so the service still comes up; mCloseReceiver is
            // then non-null but unregistered, which is why onDestroy wraps its unregister in a
            // separate try.
            registerReceiver(mCloseReceiver, LocationUtil.getCloseServiceFilter());
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(mediaPlayer != null) {
            mediaPlayer.start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Teardown runs in a fixed order: unbind, then unregister, then stop and release the
        // player. An exception in one step skips the steps after it, but super.onDestroy still
        // runs.
        try {
            if (mInnerConnection != null) {
                unbindService(mInnerConnection);
                mInnerConnection = null;
            }

            if (mCloseReceiver != null) {
                try {
                    unregisterReceiver(mCloseReceiver);
                } catch (Exception e) {
                }
                mCloseReceiver = null;
            }

            if(mediaPlayer!=null){
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }catch (Exception e){
        }
        super.onDestroy();

    }

    private void startBind() {
        // With the flag cleared, no connection is created and mInnerConnection stays null, so
        // onDestroy has nothing to unbind.
        if (StartMovementActivity.MovementActivityRun){
            mInnerConnection = new ServiceConnection() {
                @Override
                public void onServiceDisconnected(ComponentName name) {
                    try {
                        if (StartMovementActivity.MovementActivityRun) {
                            Intent intent = new Intent(LocationHelperService.this.getApplication(), LocationService.class);
                            startService(LocationUtil.getExplicitIntent(LocationHelperService.this.getApplication(), intent));
                        } else {
                            Intent intent = new Intent(LocationHelperService.this.getApplication(), LocationService.class);
                            stopService(intent);
                        }
                    }catch (Exception e){}
                }
                @Override
                public void onServiceConnected(ComponentName name, final IBinder service) {
                    ILocationServiceAIDL mService = ILocationServiceAIDL.Stub.asInterface(service);
                    try {
                        // Tells LocationService over its AIDL interface that the bind is complete;
                        // a RemoteException is only printed.
                        mService.onFinishBind();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            };
            try {
                // The else branch runs only if the flag cleared after the outer check, and then
                // drops the connection.
                if (StartMovementActivity.MovementActivityRun) {
                    Intent intent = new Intent(LocationHelperService.this.getApplication(), LocationService.class);
                    // BIND_AUTO_CREATE creates LocationService if it is not already running, so
                    // this bind alone brings it up.
                    bindService(LocationUtil.getExplicitIntent(this.getApplicationContext(), intent), mInnerConnection, BIND_AUTO_CREATE);
                } else {
                    if (mInnerConnection != null) {
                        unbindService(mInnerConnection);
                        mInnerConnection = null;
                    }
                }
            }catch (Exception e){}
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A single HelperBinder is created on the first bind and returned for every later one.
        if (mBinder == null) {
            mBinder = new HelperBinder();
        }
        return mBinder;
    }

    /**
     * Remote stub whose onFinishBind ignores bindFlag and does nothing.
     */
    private class HelperBinder extends ILocationHelperServiceAIDL.Stub {
        @Override
        public void onFinishBind(int bindFlag) throws RemoteException {

        }
    }
}
