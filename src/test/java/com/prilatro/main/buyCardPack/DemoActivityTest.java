/*
 * Starts DemoActivity and checks a label in each of its two lists, rv and rv1.
 */
package com.prilatro.main.buyCardPack;

import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class DemoActivityTest {
    @Test
    public void showsTheLabelsInBothLists() {
        DemoActivity a = TestApp.start(DemoActivity.class);
        assertEquals("24:00", ((TextView) TestApp.row(a.rv, 0).findViewById(R.id.title_tv)).getText().toString());
        // Reading row 39 of rv1 needs that list to hold at least 40 rows.
        assertEquals("24:039", ((TextView) TestApp.row(a.rv1, 39).findViewById(R.id.title)).getText().toString());
    }
}
