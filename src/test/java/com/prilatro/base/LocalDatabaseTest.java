/*
 * Checks the greenDao cache behind the broadcast list by watching whether the backend logs the
 * list request: a logged request means the app fetched the list, and no request means it read its
 * cached rows. The second test drives Main's start-of-day check through Hawk's cacheTime, which
 * the runner sets to the current time before each test.
 */
package com.prilatro.base;

import com.bhxdty.prilatro.R;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.BroadcastLsitPojoDao;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastLsitPojo;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BoradcastListActivity;
import com.prilatro.main.Main;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The local database: a list's first page is cached for an hour, and Main clears the cached lists on a new day. */
@RunWith(AppTestRunner.class)
public class LocalDatabaseTest {
    private static final String LIST = "getonlineactivitiesList.rest";

    @Test
    public void aListsFirstPageComesBackFromTheCacheForAnHour() {
        TestApp.start(BoradcastListActivity.class);
        assertNotNull(Backend.last(LIST));
        // The request log is emptied, so the next start can show that the list came from the
        // cache.
        Backend.clear();
        BoradcastListActivity again = TestApp.start(BoradcastListActivity.class);
        assertNull(Backend.last(LIST));
        assertTrue(TestApp.texts(again.findViewById(R.id.rv)).contains("广播操比赛"));

        BroadcastLsitPojoDao dao = BaseApplication.getmDaoSession().getBroadcastLsitPojoDao();
        BroadcastLsitPojo row = dao.loadAll().get(0);
        // Moving the row's cache time 61 minutes back puts it just past the hour, so the next
        // start fetches the list again.
        row.getCacheTimePojo().setCacheTime(System.currentTimeMillis() - 61 * 60 * 1000L);
        dao.update(row);
        TestApp.start(BoradcastListActivity.class);
        assertNotNull(Backend.last(LIST));
    }

    @Test
    public void mainClearsTheCachedListsOnTheFirstStartOfANewDay() {
        Hawk.put("isfirst", true);
        TestApp.start(BoradcastListActivity.class);
        BroadcastLsitPojoDao dao = BaseApplication.getmDaoSession().getBroadcastLsitPojoDao();
        // With cacheTime set to now, Main sees the same day and keeps the one row the list cached.
        Hawk.put("cacheTime", System.currentTimeMillis());
        TestApp.start(Main.class);
        assertEquals(1, dao.count());
        // A cacheTime 24 hours back makes this the first start of a new day: the cached rows are
        // deleted and TodayFirsetStart is set.
        Hawk.put("cacheTime", System.currentTimeMillis() - 24 * 3600 * 1000L);
        TestApp.start(Main.class);
        assertEquals(0, dao.count());
        assertTrue(BaseApplication.TodayFirsetStart);
    }
}
