/*
 * Tests the review screen for a used order, opened with the extras of the order list's review
 * button. Suggested phrases come from the server into the recycler; tapping a row's button picks
 * it, and the review posts the picked phrases joined by commas with a score, or is refused when
 * none or more than four are picked.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Review a used order with suggested phrases. */
@RunWith(AppTestRunner.class)
public class EvaluateTest {
    OrderEvaluateActivity a;
    RecyclerView labels;

    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
        // as the order list's "评价" button opens it
        a = TestApp.start(OrderEvaluateActivity.class,
                new Intent().putExtra("id", "o3").putExtra("orderclass", "2").putExtra("contentid", "s1"));
        labels = a.findViewById(R.id.recycler);
    }

    /**
     * Taps the phrase button of the i-th visible row.
     */
    private void pick(int i) {
        TestApp.tap(labels.getChildAt(i).findViewById(R.id.message_btn));
    }

    @Test
    public void picksPhrasesAndPostsTheReview() {
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvSubmit).getVisibility());
        assertTrue(TestApp.texts(labels).contains("服务热情"));
        pick(0);
        pick(1);
        TestApp.tap(a.findViewById(R.id.tvSubmit));
        Backend.Req r = Backend.last("addappTrainOrderCommnet.rest");
        // Rows 0 and 1 are joined with a comma and no space.
        assertEquals("场地干净,服务热情", r.params.get("content"));
        // The score is 5 although the test never sets one.
        assertEquals("5", r.params.get("score"));
        assertEquals("o3", r.params.get("orderid"));
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void noPhraseOrAFifthIsRefused() {
        Backend.clear();
        TestApp.tap(a.findViewById(R.id.tvSubmit));
        assertEquals("请选择最少1个标签", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("addappTrainOrderCommnet.rest"));
        // Of five picks the first four are accepted and the fifth is refused with the four-maximum
        // toast.
        for (int i = 0; i < 5; i++) pick(i);
        assertEquals("您最多只能选择四个", ShadowToast.getTextOfLatestToast());
    }
}
