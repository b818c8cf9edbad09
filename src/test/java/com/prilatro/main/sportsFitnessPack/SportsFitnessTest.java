package com.prilatro.main.sportsFitnessPack;

import android.content.Intent;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessMainActivity;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessSearchActivity;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessSearchSurcessActivity;
import com.prilatro.main.stadiumsPack.P04;
import com.selbetia.component.bottomNav.NoTouchViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SportsFitnessTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    /** Job 9: the three tabs of the hub, then a search that is kept in the history. */
    @Test
    public void hubTabsAndSearch() throws Exception {
        SportsFitnessMainActivity hub = TestApp.start(SportsFitnessMainActivity.class);
        P04.idle();
        P04.shows(hub, "运动场馆", "培训课程", "推荐教练", "滨海体育馆");
        NoTouchViewPager vp = hub.findViewById(R.id.vp);
        vp.setCurrentItem(1);
        P04.idle();
        P04.shows(hub, "少儿游泳培训");
        vp.setCurrentItem(2);
        P04.idle();
        P04.shows(hub, "王教练");

        TestApp.click(hub.findViewById(R.id.rlSearch));
        Intent open = TestApp.next(hub);
        assertEquals(SportsFitnessSearchActivity.class.getName(), open.getComponent().getClassName());
        final SportsFitnessSearchActivity search = TestApp.start(SportsFitnessSearchActivity.class, open);
        ((EditText) search.findViewById(R.id.input_et)).setText("游泳");
        TestApp.click(search.findViewById(R.id.tvSublimt));
        final Intent[] found = new Intent[1];
        TestApp.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = TestApp.next(search);
                return found[0] != null;
            }
        });
        assertEquals("游泳", found[0].getStringExtra("searchName"));
        SportsFitnessSearchSurcessActivity result = TestApp.start(SportsFitnessSearchSurcessActivity.class, found[0]);
        P04.idle();
        assertEquals("游泳", Backend.last("appgetstadiumlist2_4_0.rest").params.get("keyword"));
        P04.shows(result, "滨海体育馆");

        final SportsFitnessSearchActivity again = TestApp.start(SportsFitnessSearchActivity.class, open);
        TestApp.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return P04.texts(again).contains("游泳");
            }
        });
        P04.shows(again, "游泳");
    }

    @Test
    public void emptySearchIsRefused() {
        SportsFitnessSearchActivity search = TestApp.start(SportsFitnessSearchActivity.class, new Intent().putExtra("addressId", "13"));
        TestApp.click(search.findViewById(R.id.tvSublimt));
        assertEquals("请输入搜索内容", P04.toast());
        assertNull(TestApp.next(search));
    }
}
