/*
 * Tests the match's review gallery and its download screen. Two tests reach these screens through
 * the signed-in match detail and its buttons; the paging test starts the gallery directly with id
 * m1. The gallery holds a ViewPager with a photo page at index 0 and a video page at index 1, each
 * a SmartRefreshLayout around a RecyclerView. The paging test drives load-more on each page in
 * turn.
 */
package com.prilatro.main.match;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.main.match.matchHomePack.Activity.MatchDownloadActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchReviewActivity;
import com.prilatro.pojo.DownLoadBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The match's photo and video galleries, and downloading its files. */
@RunWith(AppTestRunner.class)
public class MatchReviewTest {

    @Test
    public void showsPhotosAndVideos() {
        MatchMoreActivity a = MatchMoreActivityTest.open();
        TestApp.tap(a.findViewById(R.id.btn_match_review));
        Intent review = TestApp.next(a);
        assertEquals(MatchReviewActivity.class.getName(), review.getComponent().getClassName());
        // Clearing before the start means only the gallery's own startup calls are counted: two
        // requests, one of them appgetmatchresult2 with id m1.
        Backend.clear();
        MatchReviewActivity r = TestApp.start(MatchReviewActivity.class, review);
        assertEquals(2, Backend.requests().size());
        assertEquals("m1", Backend.last("appgetmatchresult2.rest").params.get("id"));
        List<String> texts = Shown.texts(r);
        assertTrue(texts.toString(), texts.contains("共2张图片"));
        // Tapping the video button switches the pager to the video page, whose titles then appear
        // in the window's text.
        TestApp.tap(r.findViewById(R.id.video_btn));
        texts = Shown.texts(r);
        assertTrue(texts.toString(), texts.contains("颁奖仪式"));
    }

    @Test
    public void downloadsFiles() throws Exception {
        MatchMoreActivity a = MatchMoreActivityTest.open();
        TestApp.tap(a.findViewById(R.id.btn_match_download));
        Intent down = TestApp.next(a);
        assertEquals(MatchDownloadActivity.class.getName(), down.getComponent().getClassName());
        // The server hands out full addresses; the data file's path is relative to the backend stand-in.
        List<DownLoadBean> files = JSON.parseArray(down.getStringExtra("json"), DownLoadBean.class);
        // Only the first file's path is rewritten, and the list is encoded back into the extra.
        // This lets the download reach the backend's files/rule.pdf route, which the last
        // assertion checks.
        files.get(0).setPath(Backend.baseUrl() + files.get(0).getPath());
        down.putExtra("json", JSON.toJSONString(files));

        MatchDownloadActivity d = TestApp.start(MatchDownloadActivity.class, down);
        assertTrue(Shown.texts(d).contains("比赛规程.pdf"));
        // Row 1 is downloaded through its down button. The dialog's 确定 must be pressed before the
        // download starts, and success arrives later as a toast, hence the until() poll.
        TestApp.tap(Shown.row(d.findViewById(R.id.rv), "1").findViewById(R.id.down_btn));
        TestApp.tap(TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        TestApp.until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(Backend.last("files/rule.pdf"));
    }

    @Test
    public void loadingMorePhotosAndVideosTellsTheListOfEveryNewRow() {
        TestApp.routes();
        TestApp.login();
        MatchReviewActivity r = TestApp.start(MatchReviewActivity.class, new Intent().putExtra("id", "m1"));
        View photoPage = ((ViewPagerAdapter) ((ViewPager) r.findViewById(R.id.vp)).getAdapter()).getItem(0).getView();
        List<Integer> photos = TestApp.inserted((RecyclerView) photoPage.findViewById(R.id.rv));
        ((SmartRefreshLayout) photoPage.findViewById(R.id.replace)).autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("appgetmatchresult2.rest").params.get("pageNumber"));
        // The photo page must report [2, 2] as inserted after a load-more that asks for pageNumber
        // 2; the video page below is held to the same result.
        assertEquals(Arrays.asList(2, 2), photos);
        // The video page is shown through its button before its view is read, so its list and
        // refresh layout are looked up on the page that is displayed.
        TestApp.tap(r.findViewById(R.id.video_btn));
        View page = ((ViewPagerAdapter) ((ViewPager) r.findViewById(R.id.vp)).getAdapter()).getItem(1).getView();
        RecyclerView videos = page.findViewById(R.id.rv);
        List<Integer> inserted = TestApp.inserted(videos);
        ((SmartRefreshLayout) page.findViewById(R.id.replace)).autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("appgetmatchresult2.rest").params.get("pageNumber"));
        assertEquals(Arrays.asList(2, 2), inserted);
    }
}
