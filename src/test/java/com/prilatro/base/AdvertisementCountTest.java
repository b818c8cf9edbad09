/*
 * Calls BaseActivity.getAdvertisementIntent directly on a started list screen with no user signed
 * in. The backend's request log then shows that neither refused tap sent a click count.
 */
package com.prilatro.base;

import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BoradcastListActivity;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** A tap counts only when it opens something: a user-only link asks a signed-out user to log in, a blank link does nothing. */
@RunWith(AppTestRunner.class)
public class AdvertisementCountTest {

    @Test
    public void aTapThatOpensNothingIsNotCounted() {
        TestApp.routes();
        BoradcastListActivity screen = TestApp.start(BoradcastListActivity.class);
        HomeMainBannerPojo ad = new HomeMainBannerPojo();
        ad.setId("b7");
        ad.setType("1");
        ad.setModuletype("7");
        ad.setContentid("7");
        ad.setLinkurl("page.html");
        // Type 1, module 7, with no session: false is returned and the log-in toast is shown
        // instead of a screen.
        assertFalse(BaseActivity.getAdvertisementIntent(screen, ad, true, true));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The same ad, now of type 2 with an empty link, also opens nothing.
        ad.setType("2");
        ad.setLinkurl("");
        assertFalse(BaseActivity.getAdvertisementIntent(screen, ad, true, true));
        // settle gives any count request time to reach the backend before the test checks that
        // none was logged.
        TestApp.settle();
        assertNull(Backend.last("appClickCountinfo.rest"));
    }
}
