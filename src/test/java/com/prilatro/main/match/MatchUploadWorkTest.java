/*
 * Uploads a match work through the match detail screen. After the project picker dialog is
 * confirmed, the match info decides between the video form and the picture form. The video path
 * registers a fake media length, records through the album, adds a cover picture and a score, and
 * then checks the file uploads and the final request that links them to the match. The picture
 * path lowers the allowed picture count to test the minimum. A third test shows a rejected work
 * and its re-upload check. Each request is read back from Backend, which keeps every stubbed call.
 */
package com.prilatro.main.match;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.CameraActivity;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.match.matchReportPack.MatchBuildUploadOnlineWorkActivity;
import com.prilatro.main.match.matchReportPack.MatchUploadOnlineWorkActivity;
import com.prilatro.main.match.matchReportPack.MatchUploadPicOnlineWorkActivity;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Works for an online match (a video with a cover picture, or pictures) are uploaded and linked to the entry. */
@RunWith(AppTestRunner.class)
public class MatchUploadWorkTest {

    @Test
    public void uploadsVideoWork() throws Exception {
        // Camera, audio and storage permissions are granted on the shadow application before any
        // screen opens, so the record and album steps find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MatchMoreActivity a = MatchMoreActivityTest.open();
        TestApp.tap(a.findViewById(R.id.btn_match_upload));
        // The upload button first shows a project picker; confirming it is what starts the upload
        // screen with the project's group id.
        Shown.pickProject();
        Intent up = TestApp.next(a);
        assertEquals(MatchUploadOnlineWorkActivity.class.getName(), up.getComponent().getClassName());
        assertEquals("g1", up.getStringExtra("matchgroupid"));

        MatchUploadOnlineWorkActivity u = TestApp.start(MatchUploadOnlineWorkActivity.class, up);
        // Submitting before any video is chosen is refused with a toast asking for a video.
        TestApp.tap(u.findViewById(R.id.tv_submit));
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        File video = File.createTempFile("work", ".mp4");
        Files.write(video.toPath(), new byte[64]);
        // A 64-byte file is enough because ShadowMediaPlayer reports the registered 30000 ms
        // length for this path instead of reading the file. The screen later sends that length as
        // videolength 30, that is 30000 / 1000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(30000, 0));
        TestApp.tap(u.findViewById(R.id.addvideo));
        // recordInAlbum returns the intent the screen started to record, which must be the camera
        // screen with the time extra set to 300.
        Intent camera = TestApp.recordInAlbum(u, video);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(300, camera.getIntExtra("time", 0));
        // The + tile in the picture box opens the album, and the picked PNG becomes the video's
        // cover.
        TestApp.tap(TestApp.find(u.findViewById(R.id.imgs_into), "+"));
        AlbumActivity.sResult.onAction(Shown.picked(Shown.png()));
        ((EditText) u.findViewById(R.id.et_score)).setText("180");
        TestApp.tap(u.findViewById(R.id.tv_submit));
        Shown.confirm();
        // The video upload runs on its own client, so the test polls until the final request has
        // arrived instead of reading it at once.
        TestApp.until(() -> Backend.last("appaddmatchworks.rest") != null); // the video goes up on a client of its own
        // The cover goes through uploadfiless.rest and the video through uploadfile4android.rest
        // as a multipart part named file.
        assertNotNull(Backend.last("uploadfiless.rest"));
        assertTrue(Backend.last("uploadfile4android.rest").files.containsKey("file"));
        Backend.Req req = Backend.last("appaddmatchworks.rest");
        // Both paths are the ones the stubbed upload replies return, passed on unchanged into the
        // final request.
        assertEquals("upload/video1.mp4", req.params.get("video"));
        assertEquals("files/p1.jpg", req.params.get("imagepath"));
        assertEquals("180", req.params.get("selfachievement"));
        assertEquals("30", req.params.get("videolength"));
        assertEquals("m1", req.params.get("matchid"));
        // Once the work is linked, the screen sets RESULT_OK and finishes itself.
        assertEquals(Activity.RESULT_OK, shadowOf(u).getResultCode());
        assertTrue(u.isFinishing());
    }

    @Test
    public void uploadsPictureWork() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Changing entrymode to 2 routes the upload button to the picture form. Changing
        // picturenum from 1,3 to 2,3 raises the minimum, which reaches the form as minPic 2, the
        // first number of the pair.
        TestApp.answer("appgetmatchinfo5.rest.json", TestApp.data("appgetmatchinfo5.rest.json").replace("\"entrymode\":\"1\"", "\"entrymode\":\"2\"").replace("\"picturenum\":\"1,3\"", "\"picturenum\":\"2,3\""));
        MatchMoreActivity a = MatchMoreActivityTest.open();
        TestApp.tap(a.findViewById(R.id.btn_match_upload));
        Shown.pickProject();
        Intent up = TestApp.next(a);
        assertEquals(MatchUploadPicOnlineWorkActivity.class.getName(), up.getComponent().getClassName());
        assertEquals(2, up.getIntExtra("minPic", 0));

        MatchUploadPicOnlineWorkActivity u = TestApp.start(MatchUploadPicOnlineWorkActivity.class, up);
        TestApp.tap(TestApp.find(u.findViewById(R.id.imgs_into), "+"));
        AlbumActivity.sResult.onAction(Shown.picked(Shown.png()));
        // With one picture picked the submit shows a dialog asking for at least two pictures, and
        // its OK button only closes it.
        TestApp.tap(u.findViewById(R.id.tvsubmit));
        assertNotNull(TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请上传最少2张图片"));
        TestApp.tap(TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        TestApp.tap(TestApp.find(u.findViewById(R.id.imgs_into), "+"));
        AlbumActivity.sResult.onAction(Shown.picked(Shown.png()));
        // The recorded requests are cleared just before the second submit, so the count below
        // covers only this submit: one uploadfiless.rest call for each of the two pictures.
        Backend.clear();
        TestApp.tap(u.findViewById(R.id.tvsubmit));
        Shown.confirm();
        assertEquals(2, Backend.requests().stream().filter(r -> r.path.equals("uploadfiless.rest")).count());
        assertEquals("m1", Backend.last("appaddmatchworks.rest").params.get("matchid"));
        assertEquals(Activity.RESULT_OK, shadowOf(u).getResultCode());
    }

    @Test
    public void showsMyRejectedWork() {
        MatchMoreActivity a = MatchMoreActivityTest.open();
        TestApp.tap(a.findViewById(R.id.btn_match_entries));
        Shown.pickProject();
        Intent mine = TestApp.next(a);
        assertEquals(MatchBuildUploadOnlineWorkActivity.class.getName(), mine.getComponent().getClassName());
        MatchBuildUploadOnlineWorkActivity w = TestApp.start(MatchBuildUploadOnlineWorkActivity.class, mine);
        // The rejected-work screen asks for the user's video info by the project's group id, g1.
        assertEquals("g1", Backend.last("appgetMatchReportUserVideoInfo.rest").params.get("projectid"));
        List<String> texts = Shown.texts(w);
        // The texts joined in the message make a failure show everything that was on screen; the
        // screen must show the rejected status, the reason and a re-upload button.
        assertTrue(texts.toString(), texts.contains("作品驳回") && texts.contains("驳回原因:视频不清晰") && texts.contains("重新上传"));
        TestApp.tap(w.findViewById(R.id.tvsubmit));
        // Re-uploading without a new cover is refused with a toast asking for the video's cover
        // picture.
        assertEquals("请选择上传视频的封面图", ShadowToast.getTextOfLatestToast());
    }
}
