/*
 * Sends feedback from the help-and-feedback entry on the My tab, with pictures chosen through the
 * album screen. pick is public so other screens with the same image box can reuse it: it taps the
 * box's add tile, checks that the album opened, makes the pictures and returns them through the
 * album's static result callback. The test then checks the counter, the refusal of empty content
 * and of a bad mail address, and the request that is sent after both are fixed.
 */
package com.prilatro.main.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.main.myPack.MyFragmentTest;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with pictures, sent from 帮助与反馈 on the My tab. */
@RunWith(AppTestRunner.class)
public class FeedbackTest {

    /** Taps the image box's add tile and picks n pictures in the album screen it opens. */
    public static void pick(Activity a, View box, int n) throws Exception {
        // The album needs storage and camera permissions before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The add tile is the touchable TextView reading "+"; every such tile in the box is
        // tapped.
        for (View v : box.getTouchables())
            if (v instanceof TextView && "+".equals(((TextView) v).getText().toString())) TestApp.tap(v);
        assertEquals(AlbumActivity.class.getName(), TestApp.next(a).getComponent().getClassName());
        ArrayList<AlbumFile> files = new ArrayList<>();
        // Each picture is a small JPEG in a temporary file, used both as the path and as the
        // thumbnail.
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pic", ".jpg");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(32, 32, 1), "jpg", f);
            AlbumFile af = new AlbumFile();
            af.setPath(f.getPath());
            af.setThumbPath(f.getPath());
            files.add(af);
        }
        // The album's result is handed straight to its static sResult callback, then pending work
        // is settled so the box can redraw.
        AlbumActivity.sResult.onAction(files);
        TestApp.settle();
    }

    @Test
    public void feedbackWithTwoPictures() throws Exception {
        TestApp.routes();
        TestApp.login();
        Hawk.put("isfirst", true);
        Main main = MyFragmentTest.tab();
        TestApp.tap(MyFragmentTest.my(main).getView().findViewById(R.id.rlHelp));
        Intent open = TestApp.next(main, Fankui.class);
        Fankui f = TestApp.start(Fankui.class, open);

        pick(f, f.findViewById(R.id.zz_image_box), 2);
        // The counter shows the pictures picked against the limit of three.
        assertEquals("2/3", ((TextView) f.findViewById(R.id.zz_image_num)).getText().toString());
        TestApp.tap(f.findViewById(R.id.tvSumit));
        // Empty content is refused before the mail address is checked.
        assertTrue(ShadowToast.showedToast("评论内容不能为空"));
        ((EditText) f.findViewById(R.id.etComment)).setText("跑道灯不亮");
        ((EditText) f.findViewById(R.id.etMail)).setText("liming@mail");
        TestApp.tap(f.findViewById(R.id.tvSumit));
        assertTrue(ShadowToast.showedToast("请输入正确的邮箱地址"));
        // An invalid address stops the send before any picture is uploaded.
        assertNull(Backend.last("uploadfiless.rest"));

        ((EditText) f.findViewById(R.id.etMail)).setText("liming@example.com");
        TestApp.tap(f.findViewById(R.id.tvSumit));
        Backend.Req r = Backend.last("appadduserfeedback.rest");
        assertEquals("跑道灯不亮", r.params.get("content"));
        assertEquals("1", r.params.get("ctype"));
        // The two uploaded pictures are sent as their ids joined by a comma, in the order they
        // were picked, with ctype 1.
        assertEquals("p1,p2", r.params.get("imglist"));
        assertTrue(ShadowToast.showedToast("感谢您的反馈"));
        // After the thank-you toast the screen finishes.
        assertTrue(f.isFinishing());
    }
}
