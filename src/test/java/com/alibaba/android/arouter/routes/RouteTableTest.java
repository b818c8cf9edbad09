package com.alibaba.android.arouter.routes;

import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every path of the route table, built and navigated as the app does, starts its screen. */
@RunWith(AppTestRunner.class)
public class RouteTableTest {

    @Test
    public void everyRouteStartsItsScreen() throws Exception {
        TestApp.routes();
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        int n = 0;
        for (Class<? extends IRouteGroup> g : groups.values()) {
            Map<String, RouteMeta> atlas = new HashMap<>();
            g.newInstance().loadInto(atlas);
            for (RouteMeta meta : atlas.values()) {
                assertEquals(RouteType.ACTIVITY, meta.getType());
                ARouter.getInstance().build(meta.getPath()).navigation();
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(meta.getPath(), meta.getDestination().getName(), started == null ? null : started.getComponent().getClassName());
                n++;
            }
        }
        assertTrue(n >= 32);
    }
}
