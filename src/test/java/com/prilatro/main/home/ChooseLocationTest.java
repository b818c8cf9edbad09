/*
 * Checks region choice: the labels appear in a fixed order, the current location is shown, and
 * tapping the second label stores its name and id "2" in Hawk and closes the screen.
 */
package com.prilatro.main.home;

import android.view.View;
import android.view.ViewGroup;

import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.StackLabel;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ChooseLocationTest {
    @Test
    public void choosesRegion() {
        ChooseLocation a = TestApp.start(ChooseLocation.class);
        StackLabel labels = a.findViewById(R.id.stackLabelView);
        assertEquals("[滨海新区, 和平区]", labels.getLabels().toString());
        assertTrue(TestApp.texts(a.findViewById(R.id.tvNowLocation)).contains("当前定位-滨海新区"));
        // Each label is a ViewGroup whose first child takes the tap; index 1 is the second label,
        // 和平区.
        TestApp.tap(((ViewGroup) labels.getChildAt(1)).getChildAt(0));
        assertEquals("和平区", Hawk.get("address"));
        assertEquals("2", Hawk.get("addressloc"));
        assertTrue(a.isFinishing());
    }
}
