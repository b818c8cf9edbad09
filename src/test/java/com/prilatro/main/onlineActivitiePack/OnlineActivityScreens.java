package com.prilatro.main.onlineActivitiePack;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.prilatro.TestApp;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack.OnlineActivitieMainActivity;
import com.prilatro.myview.SelectPack.SelectTopView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stubs.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the online-activity tests: starting a screen, its list rows, waiting, filter picks, the last toast. */
public final class OnlineActivityScreens {
    private OnlineActivityScreens() {
    }

    /**
     * Starts a screen as TestApp.start does, but holds the backend's answers until its first frame (layout) has run,
     * as on a device, where the first frame comes long before the network answers.
     */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        final CountDownLatch gate = new CountDownLatch(1);
        // Until then the app's client sends one call at a time, and the one in flight waits for the gate (it shares the
        // client's dispatcher but never reaches the network).
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        int max = client.dispatcher().getMaxRequests();
        client.dispatcher().setMaxRequests(1);
        client.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                throw new IOException("gate open");
            }
        }).build().newCall(new Request.Builder().url(Backend.baseUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        });
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        T a;
        try {
            a = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } finally {
            client.dispatcher().setMaxRequests(max);
            gate.countDown();
        }
        TestApp.settle();
        return a;
    }

    /** The activity home of school o1's games g1, as the school list opens it, with its lists laid out. */
    public static OnlineActivitieMainActivity home() {
        OnlineActivitieMainActivity a = TestApp.start(OnlineActivitieMainActivity.class,
                new Intent().putExtra("orgid", "o1").putExtra("gameid", "g1"));
        rows((RecyclerView) a.findViewById(R.id.video_rv));
        return a;
    }

    /** The texts of a list's rows as the screen shows them, after a few frames have laid the list out. */
    public static List<String> rows(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return TestApp.texts(rv);
    }

    /** Lets background threads, delayed posts and the app's requests run for ms milliseconds. */
    public static void waitFor(long ms) {
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        TestApp.settle();
    }

    /** Picks the first option of each level of a filter bar (SelectTopView) whose options show in labels. */
    public static void pickFirst(SelectTopView top, RecyclerView labels, int levels) {
        TestApp.tap(top.getChildAt(0));
        for (int i = 0; i < levels; i++) {
            waitFor(500);
            rows(labels);
            TestApp.tap(labels.getChildAt(0));
        }
        waitFor(500);
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
