/*
 * A student opens their check-in task list for a class, opens the first task and sees its status
 * and days left, and views the classmates list. The student then checks in. The check-in screen
 * gets the check-in count from the task screen's intent, refuses to submit without a photo, and
 * then sends the uploaded photo's path with the task id and count. Each screen is started from the
 * intent the previous one recorded.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Student.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Campus;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student opens a running check-in task, sees classmates, and checks in with a photo. */
@RunWith(AppTestRunner.class)
public class StudentCheckInTest {
    @Test
    public void checkInWithPhoto() throws Exception {
        TestApp.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StudentMovementSignListActivity l = TestApp.start(StudentMovementSignListActivity.class,
                new Intent().putExtra("classid", "c01").putExtra("studentid", "st01"));
        assertEquals("c01", Backend.last("getStudentPunchTaskList.rest").params.get("classid"));
        // The task rows live in the list screen's first fragment, so the RecyclerView is looked up
        // in that fragment's view.
        RecyclerView rows = l.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        Campus.clickRow(rows, 0);

        StudentMovementSignWorkMoreActivity m = TestApp.start(StudentMovementSignWorkMoreActivity.class, TestApp.next(l));
        assertEquals("st01", Backend.last("getStudentPunchTaskInfo.rest").params.get("studentid"));
        // The button label and the 15-days-left text come from the stubbed task info reply.
        assertEquals("去打卡", ((TextView) m.findViewById(R.id.tv_sign_in)).getText().toString());
        assertEquals("15天后结束", ((TextView) m.findViewById(R.id.tv_sign_end_day)).getText().toString());

        TestApp.tap(m.findViewById(R.id.btn_name_list));
        StudentMovementSignClassMateActivity mates = TestApp.start(StudentMovementSignClassMateActivity.class, TestApp.next(m));
        assertEquals("p02", Backend.last("getClassList.rest").params.get("taskid"));
        // Row 1 of the classmates list is checked, the list being loaded by task p02.
        assertTrue(TestApp.texts(TestApp.row((RecyclerView) mates.findViewById(R.id.rv), 1)).contains("张小红"));

        TestApp.tap(m.findViewById(R.id.tv_sign_in));
        Intent report = TestApp.next(m);
        // The check-in count 4 travels in the intent and is later sent as timenums 4.
        assertEquals(4, report.getIntExtra("movementSignCount", 0));
        StudentMovementSignReportMessageActivity r = TestApp.start(StudentMovementSignReportMessageActivity.class, report);
        // Submitting with no picture is refused with a toast asking for at least one picture.
        TestApp.tap(r.findViewById(R.id.tvSublimt));
        assertEquals("请选择至少一张图片", Campus.toast());

        // A real 8 by 8 PNG is written to the cache folder so the screen has a file it can read
        // and upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sign.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The + tile opens the album. Its callback, AlbumActivity.sResult, is then called directly
        // with one picked file, as the album screen itself never runs.
        Campus.clickText(r.findViewById(R.id.image_zzbox), "+");
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getAbsolutePath());
        picked.setThumbPath(photo.getAbsolutePath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        AlbumActivity.sResult.onAction(result); // the album hands back the picked photo
        TestApp.tap(r.findViewById(R.id.tvSublimt));
        Backend.Req sent = Backend.last("addStudentPunchCard.rest");
        // images holds p1, the path the stubbed upload reply gave for the photo, not the local
        // file path.
        assertEquals("p1", sent.params.get("images"));
        assertEquals("p02", sent.params.get("taskid"));
        assertEquals("4", sent.params.get("timenums"));
        assertEquals("提交成功", Campus.toast());
    }
}
