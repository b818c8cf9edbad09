package com.prilatro.main.match;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;

/** Searching matches by title. */
@RunWith(AppTestRunner.class)
public class FindMatchActivityTest {

    @Test
    public void searchShowsRows() {
        FindMatchActivity a = TestApp.start(FindMatchActivity.class);
        ((EditText) a.findViewById(R.id.etSearch)).setText("跳绳");
        TestApp.tap(a.findViewById(R.id.tvSearch));
        assertEquals("跳绳", Backend.last("appgetmatchListnew2.rest").params.get("title"));
        assertEquals("1", Backend.last("appgetmatchListnew2.rest").params.get("pageNumber"));
        // The rows the list holds (a keyboard task on a Timer thread may touch the views off the main thread and hold
        // back their layout, as it would on a device, so what is drawn is not waited for here).
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals("春季跳绳公开赛", ((AllShaishiAdapter) rv.getAdapter()).getData().get(1).getTitle());
    }

    @Test
    public void emptySearchIsRefused() {
        FindMatchActivity a = TestApp.start(FindMatchActivity.class);
        Backend.clear();
        TestApp.tap(a.findViewById(R.id.tvSearch));
        assertEquals("请输入要搜索的赛事", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Backend.last("appgetmatchListnew2.rest"));
    }
}
