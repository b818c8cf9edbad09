/*
 * Walks through exchanging a card for energy. The shop lists the energy total and the card with
 * its price. A card row opens ReplaceCardMoreActivity with id k1, and confirming its dialog sends
 * the coupon request and opens the success screen. The success screen's button then opens the
 * wallet with the same id. Each next screen is started from the intent captured from the one
 * before.
 */
package com.prilatro.main.energyTree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.buyCardPack.energyTreePack.ReplaceCardMoreActivity;
import com.prilatro.main.buyCardPack.energyTreePack.ReplaceCardSurccessActivity;
import com.prilatro.main.walletPack.MyWallectYHJActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PowerReplaceCardTest {
    @Test
    public void aCardIsExchangedForEnergy() {
        TestApp.routes();
        TestApp.login();
        PowerReplaceActivitiy shop = TestApp.start(PowerReplaceActivitiy.class);
        // Runs the main looper for a second so the shop's lists load before their text is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> texts = TestApp.texts(shop.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("320g") && texts.contains("羽毛球馆体验券") && texts.contains("100g"));

        // The card list is reached through replaceCardFragment's view, and its first row is card
        // k1.
        RecyclerView cards = shop.replaceCardFragment.getView().findViewById(R.id.recycler);
        TestApp.tap(cards.getChildAt(0));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("k1", open.getStringExtra("id"));
        ReplaceCardMoreActivity card = TestApp.start(ReplaceCardMoreActivity.class, open);
        texts = TestApp.texts(card.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("城东体育馆") && texts.contains("限周一至周五使用"));

        // getit opens an AlertDialog; pressing its positive button sends the request, which
        // carries the card id as conponid.
        TestApp.tap(card.findViewById(R.id.getit));
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("k1", Backend.last("addappcoupondetailinfo.rest").params.get("conponid"));
        Intent done = TestApp.next(card);
        assertEquals(ReplaceCardSurccessActivity.class.getName(), done.getComponent().getClassName());
        ReplaceCardSurccessActivity success = TestApp.start(ReplaceCardSurccessActivity.class, done);
        // The text list is turned into one string before matching, so the phrase may sit inside a
        // longer text.
        assertTrue(TestApp.texts(success.getWindow().getDecorView()).toString().contains("您已成功兑换体验券"));
        TestApp.tap(success.findViewById(R.id.seeMore));
        Intent wallet = TestApp.next(success);
        assertEquals(MyWallectYHJActivity.class.getName(), wallet.getComponent().getClassName());
        // The wallet intent carries k1 forward, so the wallet can open on the card just exchanged.
        assertEquals("k1", wallet.getStringExtra("id"));
    }
}
