/*
 * Opens video v1 signed in and checks its details, likes and comments, all loaded from
 * getappsportroominfo.rest. It follows the see-all link to the shared all-comments screen in type
 * 1 and from there to the comment form. It also loads a second page there, using a fixture grown
 * to two comments.
 */
package com.prilatro.main.home;

import android.content.Intent;

import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.constant.API;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class VideoDetailTest {
    VideoDetail a;

    @Before
    public void open() {
        TestApp.routes();
        TestApp.login();
        // Each test starts on video v1, which the info request and the comment form both use as
        // id.
        a = TestApp.start(VideoDetail.class, new Intent().putExtra("id", "v1"));
    }

    @Test
    public void showsVideoLikesAndComments() {
        assertEquals("v1", Backend.last("getappsportroominfo.rest").params.get("id"));
        assertEquals("脚内侧传球", a.tvTitle.getText().toString());
        assertEquals("120", a.tvEye.getText().toString());
        // The two tags of the video become the label view's labels, in fixture order.
        assertEquals("[足球, 基础]", a.stackLabelView.getLabels().toString());
        assertTrue(TestApp.texts(TestApp.row(a.recyclerView, 0)).contains("讲得清楚"));
        TestApp.tap(a.ivZan);
        // Liking sends islike "1" and raises the shown count to 6 without a reload.
        assertEquals("1", Backend.last("addappsportroomlike.rest").params.get("islike"));
        assertEquals("6", a.tvzan.getText().toString());
        TestApp.tap(TestApp.row(a.recyclerView, 0).findViewById(com.bhxdty.prilatro.R.id.ivzan));
        assertEquals("c1", Backend.last("addappsportroomcommentlike.rest").params.get("id"));
        // Liking comment c1 sends its id, and the row's like count then reads 3.
        assertTrue(TestApp.texts(TestApp.row(a.recyclerView, 0)).contains("3"));
    }

    @Test
    public void readsAllCommentsAndOpensForm() {
        TestApp.tap(a.seeAll);
        // The see-all link starts its screen through the application, so Ui.nextApp is used to
        // catch it.
        Intent next = Ui.nextApp();
        assertEquals(StadiusDetaiAllActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        // The all-comments screen is started from the intent caught above, so it gets the same id
        // and type extras.
        StadiusDetaiAllActivity all = TestApp.start(StadiusDetaiAllActivity.class, next);

        assertTrue(TestApp.texts(TestApp.row(all.recyclerView, 0)).contains("王芳"));
        TestApp.tap(all.findViewById(com.bhxdty.prilatro.R.id.ivComment));
        next = TestApp.next(all);
        assertEquals(Comment.class.getName(), next.getComponent().getClassName());
        assertEquals("v1", next.getStringExtra("id"));
        // The form is told which endpoint to post to through the api extra, here the video comment
        // endpoint.
        assertEquals(API.addappsportroomcommnet, next.getStringExtra("api"));
    }

    @Test
    public void loadsMoreCommentsBelowTheFirstPage() {
        // The replace adds comment c2 after c1 by matching the end of c1's object and the close of
        // the list.
        TestApp.answer("getappsportroominfo.rest.json", TestApp.data("getappsportroominfo.rest.json").replace("\"childcommentlist\":[]}]",
                "\"childcommentlist\":[]},{\"id\":\"c2\",\"nickname\":\"李雷\",\"content\":\"很有用\",\"score\":\"5\",\"islike\":0,\"islikecount\":0}]"));
        StadiusDetaiAllActivity all = TestApp.start(StadiusDetaiAllActivity.class, new Intent().putExtra("id", "v1").putExtra("type", 1));
        // Asking for row 1 makes sure both first-page rows exist before the insertion record
        // starts.
        TestApp.row(all.recyclerView, 1);
        java.util.List<Integer> inserted = TestApp.inserted(all.recyclerView);
        all.replace.autoLoadMore();
        TestApp.settle();
        assertEquals("2", Backend.last("getappsportroominfo.rest").params.get("pageNumber"));
        // The second page is the same two-comment answer, so the record is [2, 2], and row 3 is
        // the second copy of c2, 很有用.
        assertEquals(java.util.Arrays.asList(2, 2), inserted);
        assertTrue(TestApp.texts(TestApp.row(all.recyclerView, 3)).contains("很有用"));
    }
}
