package com.prilatro.main.movementPack.Service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bhxdty.prilatro.ILocationHelperServiceAIDL;
import com.bhxdty.prilatro.ILocationServiceAIDL;
import com.selbetia.utils.LocationUtil;
import com.prilatro.main.movementPack.View.Activity.StartMovementActivity;

/**
 * Base of LocationService: keeps it alive during a run with a foreground notification and a
 * binding to LocationHelperService, which starts it again if the binding drops. Binding to this
 * service gives an ILocationServiceAIDL.
 */
public class NotificationService extends Service {

    private static final int NOTI_ID = 10301;

    /** The running instance, so StaticStopBindService can reach it. */
    private static NotificationService sService;

    private ServiceConnection mConnection;

    @Override
    public void onCreate() {
        super.onCreate();
        sService = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ILocationServiceAIDL.Stub() {
            @Override
            public void onFinishBind() throws RemoteException {
            }
        };
    }

    /**
     * Shows the tracking notification in the foreground and binds LocationHelperService.
     */
    public void applyNotiKeepMech() {
        startForeground(NOTI_ID, LocationUtil.buildNotification(getApplicationContext(), NOTI_ID));
        startBindHelperService();
    }

    public void unApplyNotiKeepMech() {
        stopForeground(true);
    }

    private void startBindHelperService() {
        if (mConnection != null) {
            return;
        }
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    ILocationHelperServiceAIDL.Stub.asInterface(service).onFinishBind(NOTI_ID);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The helper died: bring it back while a run is on.
                if (StartMovementActivity.MovementActivityRun) {
                    startService(new Intent(getApplicationContext(), LocationHelperService.class));
                }
            }
        };
        bindService(new Intent(getApplicationContext(), LocationHelperService.class), mConnection, BIND_AUTO_CREATE);
    }

    private void stopBindHelperService() {
        if (mConnection != null) {
            unbindService(mConnection);
            mConnection = null;
        }
        stopService(new Intent(getApplicationContext(), LocationHelperService.class));
    }

    /**
     * Unbinds and stops LocationHelperService if a service of this kind is running.
     */
    public static void StaticStopBindService() {
        if (sService != null) {
            sService.stopBindHelperService();
        }
    }

    @Override
    public void onDestroy() {
        try {
            stopBindHelperService();
        } catch (Exception e) {
        }
        sService = null;
        super.onDestroy();
    }
}
