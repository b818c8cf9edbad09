/*
 * Checks three voucher screens started from intents shaped like those an order detail sends. The
 * match and training code screens must request their data by the order id they were given, and
 * must show the stub's event texts beside a visible, filled code image. The insured-people list
 * must render every person in the JSON array passed as its res extra. TestApp.routes and
 * TestApp.login run before each test, so every screen starts logged in.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.orderpack.MatchPack.OrderCodeByMatchActivity;
import com.prilatro.main.orderpack.TrainPack.OrderCodeByTrainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The other voucher screens an order detail opens: match and training codes, insured people. */
@RunWith(AppTestRunner.class)
public class VoucherCodesTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    /**
     * Passes only if every expected text is among the texts collected from the whole window, and
     * the code ImageView is visible with a drawable set. An empty image view therefore fails even
     * when the texts match, and the failure message lists what was shown.
     */
    private static void hasCode(Activity a, List<String> texts) {
        List<String> shown = TestApp.texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(texts));
        ImageView code = a.findViewById(R.id.rcode_iv);
        assertEquals(View.VISIBLE, code.getVisibility());
        assertNotNull(code.getDrawable());
    }

    @Test
    public void matchTrainingAndInsuranceVouchers() {
        // as OrderMorePeopleAdapter opens them for a match (class 1) and a training (class 5) order
        Activity m = TestApp.start(OrderCodeByMatchActivity.class, new Intent().putExtra("id", "o4").putExtra("type", "0")
                .putExtra("orderclass", "1").putExtra("name", "李明"));
        // The match screen must forward its id extra as the orderid parameter; Backend.last gives
        // the latest request recorded for that endpoint.
        assertEquals("o4", Backend.last("getappmatchqrcode_2.rest").params.get("orderid"));
        hasCode(m, Arrays.asList("城市跳绳赛", "少年组", "城东小学"));

        Activity t = TestApp.start(OrderCodeByTrainActivity.class, new Intent().putExtra("id", "o2").putExtra("orderclass", "5"));
        // Training uses its own endpoint and the camel-case orderId key, so each screen is checked
        // against its own request.
        assertEquals("o2", Backend.last("findTrainProjectByOrderId.rest").params.get("orderId"));
        hasCode(t, Arrays.asList("少儿游泳班", "蛙泳入门", "14:00-15:30"));

        // as OrderMoreActivity's member button opens it for an insurance (class 4) order
        Activity i = TestApp.start(OrderByInsuranceMorePeopleListActivity.class, new Intent().putExtra("id", "o5")
                .putExtra("res", "[{\"name\":\"李明\",\"phone\":\"13800000001\"},{\"name\":\"王芳\",\"phone\":\"13800000002\"}]"));
        // Only the list view's texts are collected, so a name shown elsewhere cannot satisfy the
        // check; both entries of the res array must be bound as rows.
        List<String> people = TestApp.texts(i.findViewById(R.id.rv));
        assertTrue(people.toString(), people.containsAll(Arrays.asList("李明", "王芳")));
    }
}
