package com.prilatro;

import android.app.Application;
import android.content.pm.PackageManager;

import com.orhanobut.hawk.Hawk;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Method;

import stubs.backend.Backend;

/**
 * Robolectric with the backend stand-in: started once, before any application (API reads its address when it
 * loads), and shared with the tests outside Robolectric's class loader, so they read the requests it kept.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Backend.start();
        keepOffTheNetwork();
    }

    /** The SDKs (analytics, crash reports, maps) would reach their servers: only this machine may be reached. */
    @SuppressWarnings("removal")
    private static void keepOffTheNetwork() {
        if (System.getSecurityManager() != null) return;
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }

            @Override
            public void checkConnect(String host, int port) {
                if (!host.equals("localhost") && !host.startsWith("127.") && !host.replace("[", "").startsWith("::1")
                        && !host.startsWith("0:0:0:0:0:0:0:1")) {
                    throw new SecurityException("no network beyond this machine: " + host);
                }
            }

            @Override
            public void checkConnect(String host, int port, Object context) {
                checkConnect(host, port);
            }
        });
    }

    /** Each test starts with the backend's own data folder and no requests kept. */
    @Override
    protected Statement methodBlock(FrameworkMethod method) {
        final Statement test = super.methodBlock(method);
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                System.clearProperty("backend.data");
                Backend.clear();
                test.evaluate();
            }
        };
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return GrantedPermissions.class;
    }

    /**
     * Each test starts on a device where the user has granted the permissions the app asks for, and where the app has
     * already been started today (the day's first-start prompts are behind it).
     */
    public static class GrantedPermissions extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            try {
                Application app = RuntimeEnvironment.getApplication();
                String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                Shadows.shadowOf(app).grantPermissions(asked);
                Hawk.put("cacheTime", System.currentTimeMillis());
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.backend")
                .build();
    }
}
