/*
 * Tests posting a comment through Comment, which reads the target id and the endpoint from its
 * intent along with flags for rating and photos. A photo is uploaded first, and the id from that
 * upload goes into imglist of the comment request. An empty comment is refused before any request
 * is made, and a server refusal is shown as a toast. A refused photo leaves the screen open for a
 * second try.
 */
package com.prilatro.main.home;

import android.app.Activity;
import android.content.Intent;

import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.constant.API;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CommentTest {
    /**
     * Started fresh before each test with both rating and photos turned on.
     */
    Comment a;

    @Before
    public void open() {
        TestApp.login();
        // Clearing recorded requests lets refusesEmptyComment assert that no request at all was
        // made.
        Backend.clear();
        a = TestApp.start(Comment.class, new Intent().putExtra("id", "v1").putExtra("api", API.addappsportroomcommnet)
                .putExtra("haverat", true).putExtra("havephotos", true));
    }

    @Test
    public void postsCommentWithRatingAndPhoto() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        a.imagelist.add(photo); // what the gallery picker hands back
        a.etComment.setText("讲得清楚");
        TestApp.tap(a.tvSubmit);
        // The photo must be sent as a multipart part named "file" to the upload endpoint before
        // the comment is posted.
        assertTrue(Backend.last("uploadfiless.rest").files.containsKey("file"));
        Backend.Req r = Backend.last("addappsportroomcommnet.rest");
        assertEquals("讲得清楚", r.params.get("content"));
        // The rating is never touched, so score is the default "5".
        assertEquals("5", r.params.get("score"));
        // p1 comes from the upload's answer and is passed on as imglist.
        assertEquals("p1", r.params.get("imglist"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusesEmptyComment() {
        TestApp.tap(a.tvSubmit);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests().isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void showsServerRefusal() {
        // This endpoint has no data, so the toast shows the backend's message unchanged and the
        // screen stays open.
        Comment c = TestApp.start(Comment.class, new Intent().putExtra("id", "v1").putExtra("api", API.baseUrl + "nosuchcomment.rest"));
        c.etComment.setText("讲得清楚");
        TestApp.tap(c.tvSubmit);
        assertEquals("no data for nosuchcomment.rest", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
    }

    @Test
    public void retriesAfterPhotoRefused() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        a.imagelist.add(photo);
        a.etComment.setText("讲得清楚");
        // The upload answers 400 with a message, which must be shown as a toast and must not end
        // the screen.
        TestApp.answer("uploadfiless.rest.json", "{\"code\":\"400\",\"msg\":\"图片过大\"}");
        TestApp.tap(a.tvSubmit);
        assertEquals("图片过大", ShadowToast.getTextOfLatestToast());
        // With backend.data cleared, the retry is expected to upload and post with imglist p1.
        System.clearProperty("backend.data");
        // Waits for the latest dialog to close so the submit button takes a second tap.
        TestApp.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        TestApp.tap(a.tvSubmit);
        assertEquals("p1", Backend.last("addappsportroomcommnet.rest").params.get("imglist"));
        assertTrue(a.isFinishing());
    }
}
