/*
 * Checks the club-and-society directory. The first pager page lists societies, tapping
 * complete_title moves the pager to the clubs page, and tapping a club opens ClubMoreActivity with
 * its id "c1".
 */
package com.prilatro.main.ClubAndSocietyPack.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.clubPack.ClubMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ClubAndSocietySelectActivityTest {
    @Test
    public void directoryListsSocietiesThenClubsAndOpensAClub() {
        TestApp.routes();
        ClubAndSocietySelectActivity a = TestApp.start(ClubAndSocietySelectActivity.class);
        // Runs the main-looper tasks queued up to one second ahead, so the answers have filled the
        // first page before its texts are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewPager vp = a.findViewById(R.id.vp);
        List<String> texts = TestApp.texts(a.frgment01.getView());
        // The collected texts serve as the failure message, so a miss shows what the page did
        // hold.
        assertTrue(texts.toString(), texts.contains("城东羽毛球协会") && texts.contains("滨河步道"));

        TestApp.tap(a.findViewById(R.id.complete_title));
        assertEquals(1, vp.getCurrentItem());
        RecyclerView clubs = a.frgment02.getView().findViewById(R.id.recyclerView);
        assertTrue(TestApp.texts(clubs).contains("飞羽俱乐部"));
        TestApp.tap(clubs.getChildAt(0));
        Intent next = TestApp.next(a);
        assertEquals(ClubMoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("id"));
    }
}
