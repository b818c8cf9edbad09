/*
 * Drives the sports and fitness hub, covering its stadium, course and coach tabs, the search and
 * results screens, and the coach sub-tabs. Each test checks the parameters a screen sends to the
 * stub backend and the rows it shows. Screens are usually started from the intents earlier screens
 * recorded, so a chain such as hub, search, results uses the same extras the app passes. The
 * pagers keep off-screen pages in the view tree, so onScreen matches a text only where it is shown
 * inside the window. listOf then climbs from such a view to its RecyclerView.
 */
package com.prilatro.main.sportsFitnessPack;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessMainActivity;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessSearchActivity;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessSearchSurcessActivity;
import com.prilatro.main.stadiumsPack.VenueScreens;
import com.prilatro.main.trainPack.trainMorePack.TrainTeacherMoreActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class SportsFitnessTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    /** The three tabs of the hub, a project picked for quick booking, then a search that is kept in the history. */
    @Test
    public void hubTabsAndSearch() throws Exception {
        SportsFitnessMainActivity hub = VenueScreens.hub();
        VenueScreens.shows(hub, "运动场馆", "培训课程", "推荐教练", "滨海体育馆");
        TestApp.tap(hub.findViewById(R.id.project_tv));
        VenueScreens.clickInDialog("篮球");
        // The picker applies the chosen sport only after its own submit button; both the label and
        // the classid checked below depend on it.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        assertEquals("篮球", ((TextView) hub.findViewById(R.id.project_tv)).getText().toString());
        TestApp.tap(hub.findViewById(R.id.quick_buy_btn));
        // Quick booking must carry the class id the stub data gives the picked sport.
        assertEquals("12", TestApp.next(hub).getStringExtra("classid"));
        TestApp.tap(TestApp.find(hub.getWindow().getDecorView(), "培训课程"));
        VenueScreens.idle();
        VenueScreens.shows(hub, "少儿游泳培训");
        TestApp.tap(TestApp.find(hub.getWindow().getDecorView(), "推荐教练"));
        VenueScreens.idle();
        VenueScreens.shows(hub, "王教练");

        TestApp.tap(hub.findViewById(R.id.rlSearch));
        Intent open = TestApp.next(hub);
        assertEquals(SportsFitnessSearchActivity.class.getName(), open.getComponent().getClassName());
        final SportsFitnessSearchActivity search = TestApp.start(SportsFitnessSearchActivity.class, open);
        // searchFor returns the results intent once the search screen has started it; its
        // searchName extra must be the typed word.
        Intent found = searchFor(search, "游泳");
        assertEquals("游泳", found.getStringExtra("searchName"));
        SportsFitnessSearchSurcessActivity result = TestApp.start(SportsFitnessSearchSurcessActivity.class, found);
        VenueScreens.idle();
        // The results screen builds its pages after a delay, so the keyword can only be read after
        // idling.
        assertEquals("游泳", Backend.last("appgetstadiumlist2_4_0.rest").params.get("keyword"));
        VenueScreens.shows(result, "滨海体育馆");

        // Reopening search with the same intent must list the earlier word from the history. until
        // keeps checking, because the word need not be there the moment the screen starts.
        final SportsFitnessSearchActivity again = TestApp.start(SportsFitnessSearchActivity.class, open);
        TestApp.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return VenueScreens.texts(again).contains("游泳");
            }
        });
        VenueScreens.shows(again, "游泳");
    }

    /** The search results left at once, before their pages are built 400 ms after the start, close without a crash. */
    @Test
    public void resultsLeftAtOnce() {
        final SportsFitnessSearchActivity search = TestApp.start(SportsFitnessSearchActivity.class, new Intent().putExtra("addressId", "13"));
        Intent found = searchFor(search, "游泳");
        // Built with Robolectric directly so the test holds the controller and can pause, stop and
        // destroy the screen before its delayed page setup runs.
        ActivityController<SportsFitnessSearchSurcessActivity> result = Robolectric.buildActivity(SportsFitnessSearchSurcessActivity.class, found).setup();
        TestApp.settle();
        TestApp.click(result.get().findViewById(R.id.ibBack));
        result.pause().stop().destroy();
        VenueScreens.idle();
        // No stadium list request may appear, because the screen was destroyed before its delayed
        // pages would load.
        assertNull(Backend.last("appgetstadiumlist2_4_0.rest"));
    }

    @Test
    public void emptySearchIsRefused() {
        SportsFitnessSearchActivity search = TestApp.start(SportsFitnessSearchActivity.class, new Intent().putExtra("addressId", "13"));
        TestApp.tap(search.findViewById(R.id.tvSublimt));
        assertEquals("请输入搜索内容", VenueScreens.toast());
        // A null next intent shows the empty word started no results screen.
        assertNull(TestApp.next(search));
    }

    /** The hub's coach tab. */
    private static SportsFitnessMainActivity coachTab() {
        SportsFitnessMainActivity hub = TestApp.start(SportsFitnessMainActivity.class);
        VenueScreens.idle();
        // Each tab switch is followed by idle, so the coach page has loaded before callers look
        // for its rows.
        TestApp.tap(TestApp.find(hub.getWindow().getDecorView(), "推荐教练"));
        VenueScreens.idle();
        return hub;
    }

    /** The shown TextView with the text that lies in the window (the pagers keep their other pages beside it). */
    private static TextView onScreen(View v, String text) {
        Rect r = new Rect();
        // All four conditions are needed: the text must match exactly, the view and its parents
        // must be visible, and getGlobalVisibleRect must report some part inside the window. That
        // last check returns false for the pager's neighbour pages lying beside the screen.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown() && v.getGlobalVisibleRect(r)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            // Depth-first over the children, returning the first match, so among duplicates the
            // earliest in tree order wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = onScreen(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        // Null when no shown view has the text; callers either tap the result or assert it is not
        // null.
        return null;
    }

    /** The coach sub-tabs; the instructors' page opens (its neighbour, 青年教练, says it is not ready). */
    @Test
    public void coachSubTabs() {
        SportsFitnessMainActivity hub = coachTab();
        TestApp.tap(onScreen(hub.getWindow().getDecorView(), "社会指导员"));
        VenueScreens.idle();
        // Opening the instructors' page requests its first page, with pageNumber 1.
        assertEquals("1", Backend.last("getAppAnInSturctorInfo.rest").params.get("pageNumber"));
        VenueScreens.shows(hub, "刘指导");
        TestApp.tap(onScreen(hub.getWindow().getDecorView(), "青年教练"));
        VenueScreens.idle();
        // The neighbour tab shows placeholder texts instead of rows; onScreen makes sure they come
        // from the page now selected.
        assertNotNull(onScreen(hub.getWindow().getDecorView(), "暂无内容"));
        assertNotNull(onScreen(hub.getWindow().getDecorView(), "功能正在完善中"));
    }

    /** From the hub: a coach row opens the coach from a tap on the name and on the photo. */
    @Test
    public void coachNameOrPhotoOpensTheCoach() {
        SportsFitnessMainActivity hub = coachTab();
        TextView name = onScreen(hub.getWindow().getDecorView(), "王教练");
        TestApp.tap(name);
        Intent open = TestApp.next(hub);
        assertEquals(TrainTeacherMoreActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("k1", open.getStringExtra("id"));
        // Two parents above the name is taken as the row; its ivtx photo view must open the same
        // coach, k1.
        View row = (View) name.getParent().getParent();
        TestApp.tap(row.findViewById(R.id.ivtx));
        assertEquals("k1", TestApp.next(hub).getStringExtra("id"));
    }

    /** The list a shown row lies in. */
    private static RecyclerView listOf(View v) {
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        // Callers pass a text view inside a row, so the climb stops at the list holding that row.
        return (RecyclerView) v;
    }

    /** The hub's next pages of stadiums and of coaches tell their lists of every new row, after the top row. */
    @Test
    public void nextPagesTellTheListsOfAllTheirRows() {
        SportsFitnessMainActivity hub = TestApp.start(SportsFitnessMainActivity.class);
        VenueScreens.idle();
        RecyclerView stadiums = listOf(onScreen(hub.getWindow().getDecorView(), "滨海体育馆"));
        // TestApp.inserted collects the insertions the list reports from here on; the expected
        // pairs below are the insert position and the count of new rows.
        List<Integer> added = TestApp.inserted(stadiums);
        ((SmartRefreshLayout) stadiums.getParent()).autoLoadMore();
        VenueScreens.idle();
        assertEquals("2", Backend.last("appgetstadiumlist2_4_0.rest").params.get("pageNumber"));
        assertEquals(Arrays.asList(3, 2), added);

        TestApp.tap(TestApp.find(hub.getWindow().getDecorView(), "推荐教练"));
        VenueScreens.idle();
        RecyclerView coaches = listOf(onScreen(hub.getWindow().getDecorView(), "王教练"));
        // The coach answer is replaced before loading more, so the next page holds exactly the two
        // rows k2 and k3, giving the count of 2 expected below.
        TestApp.answer("getappsportteacheralllist_2_4_0.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[{\"id\":\"k2\",\"name\":\"李教练\"},{\"id\":\"k3\",\"name\":\"赵教练\"}]}");
        added = TestApp.inserted(coaches);
        ((SmartRefreshLayout) coaches.getParent()).autoLoadMore();
        VenueScreens.idle();
        assertEquals("2", Backend.last("getappsportteacheralllist_2_4_0.rest").params.get("pageNumber"));
        assertEquals(Arrays.asList(2, 2), added);
    }

    /** A coach row first bound to a coach without sports shows the sports of the coach a refresh binds to it. */
    @Test
    public void reusedCoachRowShowsSports() {
        // The first answer has a coach with no sportname, so the row is first bound without sport
        // tags.
        TestApp.answer("getappsportteacheralllist_2_4_0.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[{\"id\":\"k2\",\"name\":\"李教练\"}]}");
        SportsFitnessMainActivity hub = coachTab();
        RecyclerView coaches = listOf(onScreen(hub.getWindow().getDecorView(), "李教练"));
        TestApp.answer("getappsportteacheralllist_2_4_0.rest.json", "{\"code\":\"200\",\"msg\":\"ok\",\"res\":[{\"id\":\"k1\",\"name\":\"王教练\",\"sportname\":\"游泳,羽毛球\"}]}");
        ((SmartRefreshLayout) coaches.getParent()).autoRefresh();
        VenueScreens.idle();
        assertEquals("王教练", ((TextView) TestApp.row(coaches, 1).findViewById(R.id.tvName)).getText().toString());
        assertTrue(TestApp.row(coaches, 1).findViewById(R.id.flag_sl).isShown());
    }

    /** Types a word into the search screen, submits it and waits for the results screen it opens. */
    private static Intent searchFor(final SportsFitnessSearchActivity search, String word) {
        ((EditText) search.findViewById(R.id.input_et)).setText(word);
        TestApp.tap(search.findViewById(R.id.tvSublimt));
        // A one-element array lets the anonymous Callable pass the intent back, since it can only
        // capture effectively final locals.
        final Intent[] found = new Intent[1];
        TestApp.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Keeps polling next until the search screen has started the results screen, which
                // need not happen at once after the tap.
                found[0] = TestApp.next(search);
                return found[0] != null;
            }
        });
        return found[0];
    }
}
