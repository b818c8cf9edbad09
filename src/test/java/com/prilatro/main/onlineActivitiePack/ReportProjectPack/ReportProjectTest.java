/*
 * Follows sign-up for projects from the activity home's report button. The project screen's first
 * tab lists its projects, and confirming the choice sends their ids as one comma-joined eventlist.
 * A second test turns every muststatus to 0 and checks that an empty choice is refused. The upload
 * tests pass the video's details as extras and check that a submit with no video only toasts. They
 * also record a video through the album choice, after which the file and its length in seconds are
 * sent.
 */
package com.prilatro.main.onlineActivitiePack.ReportProjectPack;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.chatPack.chat.utils.photovideo.takevideo.CameraActivity;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack.OnlineActivitieMainActivity;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack.OnlineActiviteUploadVideoActivity;
import com.prilatro.main.onlineActivitiePack.OnlineActivityScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enter the projects one takes part in, then upload a project's video. */
@RunWith(AppTestRunner.class)
public class ReportProjectTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void chooseProjectsAndReportThem() {
        OnlineActivitieMainActivity home = OnlineActivityScreens.home();
        TestApp.tap(home.findViewById(R.id.report_match_btn));
        Intent intent = TestApp.next(home);
        ReportProjectActivity a = OnlineActivityScreens.start(ReportProjectActivity.class, intent);
        // Waits for the tab's own project request to be answered before the page is read.
        OnlineActivityScreens.waitFor(300);
        // The ViewPager's first child is the first tab's page.
        View page = ((ViewPager) a.findViewById(R.id.vp)).getChildAt(0);
        RecyclerView rv = page.findViewById(R.id.recycler);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.path.equals("getapponlinesportorgprojectlist.rest")
                && "ec1".equals(r.params.get("eventclassid")))); // the first tab's projects (each tab asks for its own)
        assertTrue(OnlineActivityScreens.rows(rv).containsAll(Arrays.asList("跳绳", "仰卧起坐")));

        TestApp.tap(page.findViewById(R.id.tvSubmit));
        OnlineActivityScreens.rows(rv);
        // Only row 1 is tapped, yet two of two are then counted as chosen; with muststatus 0 in
        // the next test nothing is chosen, so the other project comes chosen by the data.
        TestApp.tap(rv.getChildAt(1));
        assertEquals("共2个项目,您已选择2个项目", TestApp.texts(page.findViewById(R.id.select_number_tv)).get(0));
        TestApp.tap(page.findViewById(R.id.tvSubmit));
        // With projects chosen, submit opens a confirm dialog, and only its positive button sends
        // the report.
        TestApp.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Both chosen project ids are sent, comma-joined, as pe1,pe2.
        assertEquals("pe1,pe2", Backend.last("addapponlinesportreportinfo.rest").params.get("eventlist"));
        assertEquals("报名成功", OnlineActivityScreens.toast());
    }

    @Test
    public void signUpNeedsTheLeastNumberOfProjects() {
        // String.replace turns every muststatus of 1 in the stock project list into 0.
        TestApp.answer("getapponlinesportorgprojectlist.rest.json", TestApp.data("getapponlinesportorgprojectlist.rest.json")
                .replace("\"muststatus\": \"1\"", "\"muststatus\": \"0\""));
        OnlineActivitieMainActivity home = OnlineActivityScreens.home();
        TestApp.tap(home.findViewById(R.id.report_match_btn));
        ReportProjectActivity a = OnlineActivityScreens.start(ReportProjectActivity.class, TestApp.next(home));
        OnlineActivityScreens.waitFor(300);
        View page = ((ViewPager) a.findViewById(R.id.vp)).getChildAt(0);
        OnlineActivityScreens.rows((RecyclerView) page.findViewById(R.id.recycler));
        TestApp.tap(page.findViewById(R.id.tvSubmit));
        TestApp.tap(page.findViewById(R.id.tvSubmit)); // nothing chosen, and the first tab asks for at least one
        assertEquals("未达最少选择数量", OnlineActivityScreens.toast());
        // The refused submit sent no report request.
        assertEquals(null, Backend.last("addapponlinesportreportinfo.rest"));
    }

    @Test
    public void uploadAsksForAVideoFirst() {
        // The screen starts with empty video and videopic extras and havevideo 0, so submit stops
        // at the video check.
        OnlineActiviteUploadVideoActivity u = TestApp.start(OnlineActiviteUploadVideoActivity.class, new Intent()
                .putExtra("title", "跳绳").putExtra("message", "一分钟跳绳").putExtra("video", "").putExtra("videopic", "")
                .putExtra("recordid", "r1").putExtra("content", 1).putExtra("havevideo", "0"));
        assertTrue(TestApp.texts(u.getWindow().getDecorView()).containsAll(Arrays.asList("跳绳", "一分钟跳绳")));
        TestApp.tap(u.findViewById(R.id.tvSubmit));
        assertEquals("请选择视频", OnlineActivityScreens.toast());
    }

    @Test
    public void recordAVideoAndUploadIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        OnlineActiviteUploadVideoActivity u = TestApp.start(OnlineActiviteUploadVideoActivity.class, new Intent()
                .putExtra("title", "跳绳").putExtra("message", "").putExtra("video", "").putExtra("videopic", "")
                .putExtra("recordid", "r2").putExtra("content", 1).putExtra("havevideo", "0"));
        // A 1024-byte temp file gives the album choice a real path whose name can be found among
        // the uploaded files.
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[1024]);
        // The media player is told this file lasts 20000 ms; the save request later reports it as
        // videolength 20, in seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
        TestApp.tap(u.findViewById(R.id.upload_video_btn));
        TestApp.tap(TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择"));
        // recordInAlbum returns the intent that the album choice starts; it must open
        // CameraActivity with a time of 180.
        Intent camera = TestApp.recordInAlbum(u, video);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(180, camera.getIntExtra("time", 0));
        TestApp.tap(u.findViewById(R.id.tvSubmit));
        // until waits for the final save request to be recorded before any request is read.
        TestApp.until(() -> Backend.last("addapponlinesportuservideo.rest") != null);
        boolean sent = false;
        // Every recorded request is checked, not only the last, for a file whose name is the temp
        // file's.
        for (Backend.Req r : Backend.requests()) sent |= video.getName().equals(r.files.get("file"));
        assertTrue(sent);
        Backend.Req done = Backend.last("addapponlinesportuservideo.rest");
        // The save request carries the recordid extra, r2, as id.
        assertEquals("r2", done.params.get("id"));
        assertEquals("20", done.params.get("videolength"));
    }
}
