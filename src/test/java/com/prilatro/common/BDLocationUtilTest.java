package com.prilatro.common;

import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.base.BaseApplication;
import com.prilatro.main.Main;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** One-shot location: Main's start takes a fix and keeps it in Hawk; in Tianjin it looks the district up. */
@RunWith(AppTestRunner.class)
public class BDLocationUtilTest {

    @After
    public void tearDown() {
        System.clearProperty("stub.location");
        BaseApplication.isFirst = false;
        BDLocationUtil.mLocationClient = null;
        BDLocationUtil.AMapLocation = null;
    }

    @Test
    public void mainKeepsTheFixInHawk() {
        System.setProperty("stub.location", "39.12,117.2,天津市,和平区");
        // What the application's start does for a user who accepted the agreement.
        Hawk.put("isfirst", true);
        BaseApplication.isFirst = true;
        ((BaseApplication) RuntimeEnvironment.getApplication()).initLib();
        TestApp.start(Main.class);
        assertEquals("39.12", Hawk.get("lat"));
        assertEquals("117.2", Hawk.get("lng"));
        assertNotNull(Backend.last("appgetregionlist.rest"));
        assertEquals("2", Hawk.get("addressloc"));
        assertEquals("和平区", Hawk.get("address"));
    }
}
