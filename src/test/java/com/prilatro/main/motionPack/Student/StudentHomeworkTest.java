/*
 * Covers a student's homework from the week list through to the upload. The week list opens a task
 * screen for an unfinished homework and deletes a submitted one after confirmation. On the task
 * screen, one button first gets a video from the camera screen and then uploads it. The camera
 * result is either handed in directly with code 88 and a prepared file, or produced by running the
 * camera screen itself. The file's duration comes from the media info registered for its path.
 */
package com.prilatro.main.motionPack.Student;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.CameraActivity;
import com.prilatro.main.motionPack.Campus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student sees this week's homework, records a video for one and uploads it; deletes a submitted one. */
@RunWith(AppTestRunner.class)
public class StudentHomeworkTest {
    @Test
    public void weekHomeworkAndDelete() {
        TestApp.login();
        StudentClassMainActivity2 a = TestApp.start(StudentClassMainActivity2.class, new Intent().putExtra("studentid", "st01"));
        // The main screen asks for the student whose id came in the intent.
        assertEquals("st01", Backend.last("getappuserstudent_v_1_9_5.rest").params.get("studentid"));
        RecyclerView week = a.findViewById(R.id.week_recycler);
        assertEquals(2, week.getAdapter().getItemCount());
        // Row 0 is unfinished, so its button is labelled "去完成" and opens the task screen for
        // record "rec01".
        assertTrue(TestApp.texts(TestApp.row(week, 0)).contains("去完成"));
        TestApp.tap(TestApp.row(week, 0).findViewById(R.id.btn));
        Intent task = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(StudentReplaceTaskActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("rec01", task.getStringExtra("id"));

        // Row 1's button deletes that submitted work for record "rec03" once the confirmation is
        // accepted.
        TestApp.tap(TestApp.row(week, 1).findViewById(R.id.btn));
        Campus.confirm();
        assertEquals("rec03", Backend.last("deleteappcompeleteworkbyrecordid.rest").params.get("id"));
        assertEquals("删除成功", Campus.toast());
    }

    @Test
    public void recordAndUploadVideo() throws Exception {
        TestApp.login();
        Application app = RuntimeEnvironment.getApplication();
        // Grants camera, storage and audio permissions up front so the tap can start the camera
        // screen directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        String json = "{\"id\":\"rec01\",\"workname\":\"跳绳一分钟\",\"workcontent\":\"连续跳绳一分钟\",\"begintime\":\"2026-12-14\",\"endtime\":\"2026-12-20\"}";
        StudentReplaceTaskActivity a = TestApp.start(StudentReplaceTaskActivity.class,
                new Intent().putExtra("jsondate", json).putExtra("id", "rec01").putExtra("index", 0));
        TestApp.tap(a.findViewById(R.id.getVideo_btn));
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertNotNull(camera.getComponent());

        // The camera screen answers 88 with the recorded file; a 30 s video.
        File video = new File(app.getCacheDir(), "work.mp4");
        // The file only needs to exist with some bytes, because its length in seconds comes from
        // the media info registered below, not from its contents.
        FileOutputStream out = new FileOutputStream(video);
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // MediaInfo(30000, 0) registers a 30000 ms duration for this path, which is posted as
        // videolength "30" seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Delivers the camera's answer with result code 88 and the file path under "video", as the
        // task screen expects.
        shadowOf(a).receiveResult(camera, 88, new Intent().putExtra("video", video.getAbsolutePath()));
        // Once a video is held, the same button uploads it instead of opening the camera.
        TestApp.tap(a.findViewById(R.id.getVideo_btn));
        // The upload finishes asynchronously, so the test waits until the video request reaches
        // the backend.
        TestApp.until(() -> Backend.last("addapphomeworkvideo.rest") != null);
        Backend.Req sent = Backend.last("addapphomeworkvideo.rest");
        assertEquals("rec01", sent.params.get("id"));
        assertEquals("p1", sent.params.get("workvideoid"));
        assertEquals("30", sent.params.get("videolength"));
        assertEquals("上传成功", Campus.toast());
        // A successful upload sets RESULT_OK for the week list that opened the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void recordsTheVideoOnTheCameraScreen() throws Exception {
        TestApp.login();
        StudentReplaceTaskActivity a = TestApp.start(StudentReplaceTaskActivity.class,
                new Intent().putExtra("jsondate", "{\"id\":\"rec01\",\"workname\":\"跳绳一分钟\"}").putExtra("id", "rec01"));
        TestApp.tap(a.findViewById(R.id.getVideo_btn));
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        File video = File.createTempFile("work", ".mp4");
        // The recorded path checked below comes from this property. It is cleared in finally so
        // that no later test sees it.
        System.setProperty("stub.camera.video", video.getPath());
        try {
            // Builds the real camera activity from the intent the task screen started, so its own
            // result is used.
            CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
            TestApp.tap(TestApp.find(camera.getWindow().getDecorView(), "\u25cf")); // the shutter: 轻触录像
            assertEquals(88, shadowOf(camera).getResultCode());
            // Hands the camera's own result intent back, so the path travels the same way it does
            // in the app.
            shadowOf(a).receiveResult(open, 88, shadowOf(camera).getResultIntent());
        } finally {
            System.clearProperty("stub.camera.video");
        }
        assertEquals(video.getPath(), a.videopath);
        // With a video set, the button label changes to "上传" (upload).
        assertEquals("上传", ((TextView) a.findViewById(R.id.getVideo_tv)).getText().toString());
    }
}
