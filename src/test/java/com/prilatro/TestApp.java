package com.prilatro;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.hawk.Hawk;
import com.prilatro.pojo.LoginPojo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the route table, a signed-in user, starting screens and waiting for the backend. */
public final class TestApp {
    private TestApp() {
    }

    /** An advertisement the backend may answer (its data answers none), for the screens that show one. */
    public static final String AD = "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[{\"id\":\"ad1\",\"title\":\"校园联赛\",\"imgpath\":\"\",\"type\":\"1\",\"moduletype\":\"1\",\"contentid\":\"m1\",\"linkurl\":\"\",\"advertflag\":\"0\",\"playtime\":\"3\"}]}";
    /** An update check's answer with a newer version than the installed one (its data answers the installed one). */
    public static final String NEWER_VERSION = "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[{\"edition\":\"2\",\"editionname\":\"1.1\",\"isforce\":\"1\",\"title\":\"修复了已知问题\",\"url\":\"app-release.apk\"}]}";

    /**
     * Registers the app's route table with ARouter the way its build plugin would (Robolectric has no dex files for
     * ARouter's scan to find), then lets ARouter finish its start-up (interceptors, autowiring).
     */
    public static void routes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String c : new String[]{"ARouter$$Root$$app", "ARouter$$Providers$$app", "ARouter$$Root$$arouterapi",
                    "ARouter$$Providers$$arouterapi"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + c);
            }
            // ARouter starts once per JVM: point it at this test's application, where started screens are recorded.
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in as the app's own login does: the user and token of the backend's login answer, and their headers. */
    public static void login() {
        LoginPojo h = JSON.parseObject(data("applogin.rest.json"), LoginPojo.class);
        Hawk.put("usr", h.getRes());
        Hawk.put("token", h.getToken());
        Hawk.put("username", h.getRes().getNickname());
        HttpHeaders headers = new HttpHeaders();
        headers.put("uid", h.getRes().getId());
        headers.put("token", h.getToken());
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /** Where and how many rows the list is told of as inserted from now on, as [start, count, start, count, ...]. */
    public static List<Integer> inserted(RecyclerView list) {
        final List<Integer> out = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                out.add(start);
                out.add(count);
            }
        });
        return out;
    }

    /** A backend data file's text. */
    public static String data(String name) {
        try {
            return new String(Files.readAllBytes(new File(Backend.dataDir(), name).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The backend's lock: an answer that holds "{n}" is counted under it, so it waits while a test holds the lock. */
    public static Object answersLock() throws Exception {
        Field counts = Backend.class.getDeclaredField("COUNTS");
        counts.setAccessible(true);
        return counts.get(null);
    }

    /** Points the backend at a copy of its data where one path answers as given (the runner resets it for each test). */
    public static void answer(String file, String json) {
        try {
            File dir = Files.createTempDirectory("data").toFile();
            copy(Backend.dataDir(), dir);
            Files.write(new File(dir, file).toPath(), json.getBytes(StandardCharsets.UTF_8));
            System.setProperty("backend.data", dir.getPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copy(File from, File to) throws java.io.IOException {
        to.mkdirs();
        for (File f : from.listFiles()) {
            if (f.isFile()) Files.copy(f.toPath(), new File(to, f.getName()).toPath());
            else copy(f, new File(to, f.getName()));
        }
    }

    /** Runs a step against a backend without data, where every path answers code 500 "no data for ...". */
    public static void withoutData(Runnable step) {
        String old = System.getProperty("backend.data");
        System.setProperty("backend.data", "target/no-data");
        try {
            step.run();
        } finally {
            if (old == null) System.clearProperty("backend.data");
            else System.setProperty("backend.data", old);
        }
    }

    /** Starts a screen with the given intent (its component is set here), and waits for its first requests. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c.get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Runs the main looper until the app's requests have come back and nothing is left to do. */
    public static void settle() {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Idles until the condition holds (work done on other threads, or timed by the wall clock), for at most 10 s. */
    public static void until(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** The row a list lays out at a position, scrolled to as a user would; fails when the list lays out no such row. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        for (int frame = 0; frame < 2; frame++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            settle();
        }
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) throw new AssertionError("row " + position + " is not laid out");
        return row.itemView;
    }

    /** Clicks a view and waits for what it sets off. */
    public static void click(View v) {
        v.performClick();
        settle();
    }

    /**
     * Taps a view as a finger does: scrolls it into its window where a scroll view or list holds it, fails when it is
     * not shown, has no size, lies outside the window, under another control or under a dialog of its screen, then sends
     * a touch down and up at the centre of what shows of it to its window, and waits for what that sets off.
     */
    public static void tap(View v) {
        settle();
        if (!v.isShown()) throw new AssertionError(name(v) + " is not shown");
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError(name(v) + " has no size");
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle();
        View root = v.getRootView();
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen) || seen.width() == 0 || seen.height() == 0
                || !new Rect(0, 0, root.getWidth(), root.getHeight()).contains(seen.centerX(), seen.centerY())) {
            throw new AssertionError(name(v) + " lies outside its window");
        }
        float x = seen.centerX(), y = seen.centerY();
        View over = windowOver(root);
        if (over != null) throw new AssertionError(name(v) + " lies under a window over its own: " + texts(over));
        View hit = hit(root, x, y);
        if (hit != null && !related(hit, v)) throw new AssertionError(name(v) + " lies under " + name(hit));
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle();
        frames(root);
    }

    /**
     * Lets 640 ms of frames pass, as a screen draws them, so that a scroll that a tap set off (a pager turning
     * to its tab) comes to rest: Robolectric draws no frames, and a view moves its scroll on in computeScroll.
     */
    private static void frames(View root) {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            scroll(root);
        }
        settle();
    }

    private static void scroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * A window of the same screen (a dialog or popup) that lies over the given one and takes the touches that fall
     * outside it as well (it is modal), or null: a finger can't reach the screen under it.
     */
    private static View windowOver(View root) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        WindowManager.LayoutParams own = (WindowManager.LayoutParams) root.getLayoutParams();
        int at = windows.indexOf(root);
        for (int i = 0; at >= 0 && i < windows.size(); i++) {
            View w = windows.get(i);
            if (w == root || !w.isShown() || !(w.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (lp.token != own.token || lp.type < own.type || (lp.type == own.type && i < at)) continue;
            if ((lp.flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                return w;
            }
        }
        return null;
    }

    /** The topmost control (clickable view) at a point of a view's own space, as touch dispatch would find it. */
    private static View hit(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                View h = hit(c, x + g.getScrollX() - c.getLeft(), y + g.getScrollY() - c.getTop());
                if (h != null) return h;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean related(View a, View b) {
        for (View p = b; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == a) return true;
        for (View p = a; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == b) return true;
        return false;
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId()) + " " + v.getClass().getSimpleName();
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName();
        }
    }

    /** The next activity the given one started, as an intent (null when none). */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The next intent the given activity started for a screen of the given class, past the others it started first. */
    public static Intent next(Activity a, Class<?> cls) {
        Intent i = next(a);
        while (!cls.getName().equals(i.getComponent().getClassName())) i = next(a);
        return i;
    }

    /**
     * Records a video in the album that a screen has just opened (Album.video), on a phone whose gallery holds one
     * other video, so that the album shows its grid with the camera cell first: taps the camera cell, records on the
     * camera screen it opens (the camera stand-in's recording is the given file), and takes the recording with the
     * album's done button. Gives the intent that opened the camera screen.
     */
    public static Intent recordInAlbum(Activity from, File video) throws Exception {
        ContentValues old = new ContentValues();
        old.put(MediaStore.MediaColumns.DISPLAY_NAME, "old.mp4");
        old.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        from.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, old);
        Intent opened = next(from);
        Activity album = start(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened);
        RecyclerView grid = album.findViewById(com.yanzhenjie.album.R.id.recycler_view);
        until(() -> grid.getAdapter().getItemCount() == 2);
        tap(row(grid, 0));
        Intent open = next(album);
        Class<? extends Activity> screen = Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class);
        Activity camera = Robolectric.buildActivity(screen, open).setup().get();
        TextView shutter = find(camera.getWindow().getDecorView(), "\u25cf");
        if (shutter == null) throw new AssertionError("the camera cell opened no camera screen of the app: " + open);
        System.setProperty("stub.camera.video", video.getPath());
        try {
            tap(shutter);
        } finally {
            System.clearProperty("stub.camera.video");
        }
        shadowOf(album).receiveResult(open, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        until(() -> texts(album.getWindow().getDecorView()).contains("1/1"));
        tap(album.findViewById(com.yanzhenjie.album.R.id.album_menu_finish));
        until(album::isFinishing);
        return open;
    }

    /** Every text shown in a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
