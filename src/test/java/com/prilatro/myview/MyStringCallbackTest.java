package com.prilatro.myview;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BoradcastListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** What a screen shows when the server answers an error or the network fails, and replies to a closed screen. */
@RunWith(AppTestRunner.class)
public class MyStringCallbackTest {
    @Test
    public void aServerErrorShowsItsMessageAndANetworkFailureTheNetworkText() throws IOException {
        TestApp.withoutData(() -> TestApp.start(BoradcastListActivity.class));
        assertEquals("no data for getonlineactivitiesList.rest", ShadowToast.getTextOfLatestToast());

        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                throw new IOException("offline");
            }
        }).build());
        try {
            TestApp.start(BoradcastListActivity.class);
            assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
    }

    @Test
    public void aReplyToAClosedScreenIsDropped() {
        BoradcastListActivity screen = TestApp.start(BoradcastListActivity.class);
        final boolean[] shown = {false};
        OkGo.<String>post(API.getonlineactivitiesList).execute(new MyStringCallback(screen) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                shown[0] = true;
            }
        });
        screen.finish();
        TestApp.settle();
        assertFalse(shown[0]);
    }
}
