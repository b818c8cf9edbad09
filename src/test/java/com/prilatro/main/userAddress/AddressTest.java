/*
 * Covers the shipping-address list and its add/edit screen: the rows shown, editing an existing
 * address, and refusing an incomplete new one. setUp logs in and opens the list into the field a,
 * and the edit screen is started from the intent the list last sent.
 */
package com.prilatro.main.userAddress;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses, opened as the exchange confirmation's address picker opens them. */
@RunWith(AppTestRunner.class)
public class AddressTest {
    /**
     * A fresh list screen, started in setUp for every test.
     */
    UserAllAddressActivity a;

    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
        a = TestApp.start(UserAllAddressActivity.class);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void listThenEditAnAddress() {
        RecyclerView list = a.findViewById(R.id.recycler);
        List<String> texts = TestApp.texts(list);
        // The first row's region and street text begins with five tab characters, and the expected
        // string keeps them. The second row's text has none.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("默认", "李明", "\t\t\t\t\t城东区 体育路1号", "王芳", "城西区 公园路8号")));

        // The second row's edit button opens the editor for address a2, which loads its detail and
        // fills the street field.
        TestApp.tap(list.getChildAt(1).findViewById(R.id.buildaddress));
        BuildMyAddressActivity b = TestApp.start(BuildMyAddressActivity.class, TestApp.next(a));
        assertEquals("a2", Backend.last("getappuseraddressdetail.rest").params.get("id"));
        assertEquals("公园路8号", ((EditText) b.findViewById(R.id.address_et)).getText().toString());
        type(b, R.id.address_et, "公园路9号");
        // Tapping isused_cb makes the edit send isused as 1 along with the changed street, and
        // success sets RESULT_OK.
        TestApp.tap(b.findViewById(R.id.isused_cb));
        TestApp.tap(b.findViewById(R.id.tvSublimt));
        Backend.Req r = Backend.last("editappuseraddress.rest");
        assertEquals("a2", r.params.get("id"));
        assertEquals("公园路9号", r.params.get("address"));
        assertEquals("1", r.params.get("isused"));
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
    }

    @Test
    public void addRefusesAnIncompleteAddress() {
        TestApp.tap(a.findViewById(R.id.add_address));
        BuildMyAddressActivity b = TestApp.start(BuildMyAddressActivity.class, TestApp.next(a));
        // Cleared after the add screen opens, so the null check below sees only requests from its
        // own submits.
        Backend.clear();
        type(b, R.id.name_et, "赵强");
        // With only a name filled in, submit toasts and sends no add request. Once phone, region
        // and street are filled, the add goes out with receiveregion and the screen finishes.
        TestApp.tap(b.findViewById(R.id.tvSublimt));
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("addappuseraddress.rest"));
        type(b, R.id.phone_et, "13800000003");
        type(b, R.id.region_et, "城南区");
        type(b, R.id.address_et, "学府路3号");
        TestApp.tap(b.findViewById(R.id.tvSublimt));
        assertEquals("城南区", Backend.last("addappuseraddress.rest").params.get("receiveregion"));
        assertTrue(b.isFinishing());
    }
}
