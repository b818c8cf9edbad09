/*
 * Checks the toast a list screen shows when its request cannot connect, by pointing the list URL
 * at a local port where nothing listens.
 */
package com.prilatro.myview;

import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BoradcastListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;

/** What a screen shows when the network fails. */
@RunWith(AppTestRunner.class)
public class MyStringCallbackTest {
    @Test
    public void aNetworkFailureShowsTheNetworkText() throws IOException {
        int closed;
        // Binds a free loopback port and closes it at once, leaving a port number whose
        // connections are refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = s.getLocalPort();
        }
        String list = API.getonlineactivitiesList;
        // API.getonlineactivitiesList is a static field, so it is saved first and restored in
        // finally, keeping other tests on the normal URL.
        API.getonlineactivitiesList = "http://127.0.0.1:" + closed + "/getonlineactivitiesList.rest"; // nothing listens
        try {
            TestApp.start(BoradcastListActivity.class);
            assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        } finally {
            API.getonlineactivitiesList = list;
        }
    }
}
