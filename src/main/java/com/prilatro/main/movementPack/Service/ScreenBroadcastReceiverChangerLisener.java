/*
 * Callback type whose single method receives a broadcast Intent.
 */
package com.prilatro.main.movementPack.Service;

import android.content.Intent;

public interface ScreenBroadcastReceiverChangerLisener {

    public void OnBroadcasrLisener(Intent intent);

}
