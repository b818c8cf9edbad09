/*
 * Robolectric tests for the major-match list screen. One test walks from the loaded list through
 * its filter bar and on to the search screen, checking the parameters each backend call carried.
 * The other starts the list with no backend data and checks the error toast and the empty view.
 */
package com.prilatro.main.majorMatchPack.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.onlineActivitiePack.OnlineActivityScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Browse and search major matches. */
@RunWith(AppTestRunner.class)
public class MajorMatchListTest {
    @Test
    public void listFiltersAndSearch() {
        TestApp.routes();
        MajorMatchListActivity a = TestApp.start(MajorMatchListActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(OnlineActivityScreens.rows(list).contains("城市马拉松"));
        // The first filter group offers three choices. The test taps the filter button and waits
        // 400 ms so its drop-down can open before the first choice in the second group is tapped.
        // That reloads the list with years set to 2026.
        assertEquals(3, a.screen_btn_mode.getSllItems().get(0).length);
        TestApp.tap(a.screen_btn_mode.getChildAt(0));
        OnlineActivityScreens.waitFor(400);
        TestApp.tap(((android.view.ViewGroup) a.sll.getChildAt(1)).getChildAt(0));
        assertEquals("2026", Backend.last("getMajorMatchList.rest").params.get("years"));

        TestApp.tap(a.findViewById(R.id.search_btn2));
        Intent search = TestApp.next(a);
        assertEquals(FindMajorMatchActivity.class.getName(), search.getComponent().getClassName());
        FindMajorMatchActivity f = TestApp.start(FindMajorMatchActivity.class, search);
        ((EditText) f.findViewById(R.id.etSearch)).setText("马拉松");
        TestApp.tap(f.findViewById(R.id.tvSearch));
        assertEquals("马拉松", Backend.last("getMajorMatchList.rest").params.get("name"));
    }

    @Test
    public void aServerErrorShowsItsMessageAndTheEmptyView() {
        // A one-element array lets the lambda assign the started activity, since a lambda can only
        // capture effectively final locals.
        MajorMatchListActivity[] a = new MajorMatchListActivity[1];
        TestApp.withoutData(() -> a[0] = TestApp.start(MajorMatchListActivity.class));
        assertTrue(ShadowToast.showedToast("no data for getMajorMatchList.rest"));
        assertEquals(View.VISIBLE, a[0].findViewById(R.id.empty).getVisibility());
    }
}
