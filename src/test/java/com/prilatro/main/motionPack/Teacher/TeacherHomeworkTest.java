/*
 * Exercises the teacher's homework flows against the stub backend. These cover assigning homework
 * with each validation in order, the history list with edit and delete, and an edit that keeps
 * only the homework's own classes. They also cover paging in the history list and closing the
 * upload dialog partway through a video upload. The upload tests attach a 32 MiB temporary video
 * through the album, confirm the submit, and close the progress dialog with back. They then wait
 * for the activity's HTTP client to go idle and check that the homework or edit was never posted.
 * editTheFirstHomework reaches the edit screen through history and detail, the same way
 * historyEditAndDelete does.
 */
package com.prilatro.main.motionPack.Teacher;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Campus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher assigns homework to classes, and edits or deletes it. */
@RunWith(AppTestRunner.class)
public class TeacherHomeworkTest {
    /**
     * Two classes, so picker row 1 means "c02".
     */
    static final String CLASSES = "[{\"id\":\"c01\",\"classname\":\"三年级一班\"},{\"id\":\"c02\",\"classname\":\"三年级二班\"}]";

    @Test
    public void assignHomework() {
        TestApp.login();
        Hawk.put("teacherid", "t01");
        TeacherNewWorkActivity a = TestApp.start(TeacherNewWorkActivity.class, new Intent().putExtra("classJson", CLASSES));
        // The first check on submit is the homework content, which comes before the title.
        TestApp.tap(a.findViewById(R.id.tvsubmit));
        assertEquals("请输入作业内容", Campus.toast());
        ((EditText) a.findViewById(R.id.inputmessage_ed)).setText("连续跳绳一分钟");
        TestApp.tap(a.findViewById(R.id.endtime_btn));
        // The end date cannot be picked until a start date has been chosen.
        assertEquals("请选择开始时间", Campus.toast());
        TestApp.tap(a.findViewById(R.id.opentime_btn));
        Campus.clickInDialog(R.id.tvSubmit);
        TestApp.tap(a.findViewById(R.id.endtime_btn));
        Campus.pickDate(2030, 0, 20);
        Campus.clickInDialog(R.id.tvSubmit);
        // Months count from zero, so (2030, 0, 20) shows as "2030-01-20".
        assertEquals("2030-01-20", ((TextView) a.findViewById(R.id.endtime_tv)).getText().toString());
        TestApp.tap(a.findViewById(R.id.tvsubmit));
        assertEquals("请选择班级", Campus.toast());
        TestApp.tap(a.findViewById(R.id.addclass_btn));
        Campus.clickRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.classselect), 1);
        Campus.clickInDialog(R.id.tvSubmit);
        // One selected class shows as "1个" and is posted as classidlist "c02".
        assertEquals("1个", ((TextView) a.findViewById(R.id.classnum_tv)).getText().toString());
        ((EditText) a.findViewById(R.id.inputtitle_ed)).setText("跳绳");
        TestApp.tap(a.findViewById(R.id.tvsubmit));
        Campus.confirm();

        Backend.Req sent = Backend.last("addapphomework_v_1_9_5.rest");
        assertEquals("c02", sent.params.get("classidlist"));
        assertEquals("跳绳", sent.params.get("workname"));
        assertEquals("t01", sent.params.get("teacherid"));
        // The posted begintime equals whatever the start-date dialog filled in, so the test does
        // not depend on the current date.
        assertEquals(((TextView) a.findViewById(R.id.opentime_tv)).getText().toString(), sent.params.get("begintime"));
        assertEquals("发布成功", Campus.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // After publishing, the screen returns RESULT_OK and closes.
        assertTrue(a.isFinishing());
    }

    @Test
    public void closingTheUploadDialogStopsTheVideo() throws Exception {
        teacherWhoMayRecord();
        TeacherNewWorkActivity a = TestApp.start(TeacherNewWorkActivity.class, new Intent().putExtra("classJson", CLASSES));
        pickABigVideo(a);
        ((EditText) a.findViewById(R.id.inputmessage_ed)).setText("连续跳绳一分钟");
        ((EditText) a.findViewById(R.id.inputtitle_ed)).setText("跳绳");
        TestApp.tap(a.findViewById(R.id.opentime_btn));
        Campus.clickInDialog(R.id.tvSubmit);
        TestApp.tap(a.findViewById(R.id.endtime_btn));
        Campus.pickDate(2030, 0, 20);
        Campus.clickInDialog(R.id.tvSubmit);
        TestApp.tap(a.findViewById(R.id.addclass_btn));
        Campus.clickRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.classselect), 1);
        Campus.clickInDialog(R.id.tvSubmit);
        TestApp.tap(a.findViewById(R.id.tvsubmit));
        confirmAndCloseTheUploadDialog();
        // Waits until the activity's HTTP client has no calls still running, so any upload the
        // back press did not stop has had time to finish.
        TestApp.until(() -> a.builder.dispatcher().runningCallsCount() == 0);
        // A video that did go up is followed by its cover and the homework, which take longer than a settle.
        TestApp.until(() -> Backend.last("uploadfiless.rest") == null || Backend.last("addapphomework_v_1_9_5.rest") != null);
        // Closing the dialog must leave the homework unposted and the screen open.
        assertNull(Backend.last("addapphomework_v_1_9_5.rest"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void closingTheUploadDialogStopsTheEditedVideo() throws Exception {
        teacherWhoMayRecord();
        TeacherBuildWorkActivity edit = editTheFirstHomework();
        pickABigVideo(edit);
        TestApp.tap(edit.findViewById(R.id.tvsubmit));
        confirmAndCloseTheUploadDialog();
        TestApp.until(() -> edit.builder.dispatcher().runningCallsCount() == 0);
        // A video that did go up is followed by its cover and the save, which take longer than a settle.
        TestApp.until(() -> Backend.last("uploadfiless.rest") == null || Backend.last("editappclassworkbyworkid.rest") != null);
        // The same rule holds on the edit screen: the save is never posted and the screen stays
        // open.
        assertNull(Backend.last("editappclassworkbyworkid.rest"));
        assertFalse(edit.isFinishing());
    }

    /**
     * Grants the recording and storage permissions so the video steps can run, then logs in as
     * teacher "t01".
     */
    private static void teacherWhoMayRecord() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.login();
        Hawk.put("teacherid", "t01");
    }

    private static void pickABigVideo(Activity a) throws Exception {
        File video = File.createTempFile("work", ".mp4");
        // 32 << 20 is 33,554,432 bytes of zeros.
        Files.write(video.toPath(), new byte[32 << 20]); // big enough to be still going up when the dialog closes
        // Registers a 30000 ms duration for the file's path, so the screen reads a length without
        // decoding the zeros.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(30000, 0));
        TestApp.tap(a.findViewById(R.id.addvideo));
        // Hands the file to the screen as though it were chosen from the album after tapping the
        // add-video button.
        TestApp.recordInAlbum(a, video);
    }

    /** Confirms the submit without waiting for the upload, whose progress dialog is then closed with back. */
    /** The edit screen of the first homework in the teacher's history, opened through its detail page. */
    private static TeacherBuildWorkActivity editTheFirstHomework() {
        // Uses the same extras as historyEditAndDelete, so the first row is homework "w02".
        TeacherHistoryActivity h = TestApp.start(TeacherHistoryActivity.class,
                new Intent().putExtra("teachername", "王芳").putExtra("ctype", 1));
        Campus.clickRow(h.findViewById(R.id.message_list), 0);
        TeacherWorkMoreActivity more = TestApp.start(TeacherWorkMoreActivity.class, shadowOf(h).getNextStartedActivityForResult().intent);
        TestApp.tap(more.findViewById(R.id.build_btn));
        TeacherBuildWorkActivity edit = TestApp.start(TeacherBuildWorkActivity.class, TestApp.next(more));
        return edit;
    }

    private static void confirmAndCloseTheUploadDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the progress dialog has been shown before back is
        // pressed on the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().onBackPressed();
    }

    @Test
    public void historyEditAndDelete() {
        TestApp.login();
        Hawk.put("teacherid", "t01");
        TeacherHistoryActivity h = TestApp.start(TeacherHistoryActivity.class,
                new Intent().putExtra("teachername", "王芳").putExtra("ctype", 1));
        // The history asks for the works of the teacher id stored in Hawk.
        assertEquals("t01", Backend.last("getapphomeworklistforteacher2.rest").params.get("teacherid"));
        RecyclerView list = h.findViewById(R.id.message_list);
        assertTrue(TestApp.texts(TestApp.row(list, 0)).contains("每天三组"));
        Campus.clickRow(list, 0);
        TeacherWorkMoreActivity more = TestApp.start(TeacherWorkMoreActivity.class, shadowOf(h).getNextStartedActivityForResult().intent);
        // The detail screen shows the date range as start "至" end.
        assertEquals("2026-12-21 至 2026-12-27", ((TextView) more.findViewById(R.id.start_time_tv)).getText().toString());

        TestApp.tap(more.findViewById(R.id.build_btn));
        TeacherBuildWorkActivity edit = TestApp.start(TeacherBuildWorkActivity.class, TestApp.next(more));
        assertEquals("仰卧起坐", ((EditText) edit.findViewById(R.id.inputtitle_ed)).getText().toString());
        ((EditText) edit.findViewById(R.id.inputtitle_ed)).setText("仰卧起坐二十个");
        TestApp.tap(edit.findViewById(R.id.tvsubmit));
        Campus.confirm();
        Backend.Req sent = Backend.last("editappclassworkbyworkid.rest");
        assertEquals("w02", sent.params.get("id"));
        assertEquals("仰卧起坐二十个", sent.params.get("workname"));
        assertEquals("c01", sent.params.get("classidlist"));
        assertEquals("修改成功", Campus.toast());

        // Delete is tapped on the detail screen that is still open under the finished edit.
        TestApp.tap(more.findViewById(R.id.delete_btn));
        Campus.confirm();
        assertEquals("w02", Backend.last("deleteappclassworkbyworkid.rest").params.get("id"));
        assertEquals("删除成功", Campus.toast());
        // A successful delete also closes the detail screen.
        assertTrue(more.isFinishing());
    }

    @Test
    public void editKeepsOnlyTheHomeworksOwnClasses() {
        TestApp.login();
        Hawk.put("teacherid", "t01");
        // Rewrites the canned history answer so that the homework's classidlist is "c12" while its
        // class list holds "c1" and "c12". Here "c1" is a prefix of "c12".
        TestApp.answer("getapphomeworklistforteacher2.rest.json", TestApp.data("getapphomeworklistforteacher2.rest.json").replace(
                "\"classidlist\":\"c01\",\"classList\":[{\"id\":\"c01\",\"classname\":\"三年级一班\"}]",
                "\"classidlist\":\"c12\",\"classList\":[{\"id\":\"c1\",\"classname\":\"三年级一班\"},{\"id\":\"c12\",\"classname\":\"三年级二班\"}]"));
        TeacherBuildWorkActivity edit = editTheFirstHomework();
        TestApp.tap(edit.findViewById(R.id.addclass_btn));
        // Submits the class picker unchanged, so only its preselection counts.
        Campus.clickInDialog(R.id.tvSubmit);
        // Only "c12" is preselected, so the count is "1个" and the posted classidlist is "c12".
        // Class "c1" is not matched just because its id is a prefix.
        assertEquals("1个", ((TextView) edit.findViewById(R.id.classnum_tv)).getText().toString());
        TestApp.tap(edit.findViewById(R.id.tvsubmit));
        Campus.confirm();
        assertEquals("c12", Backend.last("editappclassworkbyworkid.rest").params.get("classidlist"));
    }

    @Test
    public void historyNextPageTellsTheListOfEveryNewRow() {
        TestApp.login();
        Hawk.put("teacherid", "t01");
        // {n} takes the page number in each answer, which row 3's text below shows.
        TestApp.answer("getapphomeworklistforteacher2.rest.json", "{\"code\":\"200\",\"res\":["
                + "{\"id\":\"w{n}1\",\"workname\":\"跳绳\",\"workcontent\":\"第{n}页一\",\"reportstatuscode\":1},"
                + "{\"id\":\"w{n}2\",\"workname\":\"跑步\",\"workcontent\":\"第{n}页二\",\"reportstatuscode\":1}]}");
        TeacherHistoryActivity h = TestApp.start(TeacherHistoryActivity.class,
                new Intent().putExtra("teachername", "王芳").putExtra("ctype", 1));
        RecyclerView list = h.findViewById(R.id.message_list);
        // Records the item count of each insertion the adapter reports.
        List<Integer> inserted = TestApp.inserted(list);
        ((SmartRefreshLayout) h.findViewById(R.id.replace)).autoLoadMore();
        TestApp.settle();
        // Loading more asks for page 2.
        assertEquals("2", Backend.last("getapphomeworklistforteacher2.rest").params.get("pageNumber"));
        // [2, 2] means the first page reported two new rows, and the second page reported its two
        // rows as a separate insertion.
        assertEquals(Arrays.asList(2, 2), inserted);
        // Page 1 fills rows 0 and 1, so row 3 is the second row of page 2.
        assertTrue(TestApp.texts(TestApp.row(list, 3)).contains("第2页二"));
    }
}
