/*
 * Walks the report screen through two refusals and one successful post. Empty text is refused
 * first; text and mail without a picture are refused next. Only after one picture is picked does
 * the request go out, with the content, a type of 1 and the picture list. Each submit takes two
 * taps: the submit view, then the confirm dialog's positive button.
 */
package com.prilatro.main.repairPack.Activity;

import android.app.AlertDialog;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.my.FeedbackTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Report a sports-safety or repair issue (home grid 运动保障): text, mail and 1-3 pictures. */
@RunWith(AppTestRunner.class)
public class HomeRepairMessageTest {
    /**
     * The refusal toast or the request only follows the confirm dialog's positive button, so one
     * tap on the submit view alone would leave both unchecked.
     */
    private static void submit(HomeRepairMessageActivity a) {
        TestApp.tap(a.findViewById(R.id.tvsubmit));
        TestApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void reportNeedsAPictureThenIsPosted() throws Exception {
        TestApp.login();
        HomeRepairMessageActivity a = TestApp.start(HomeRepairMessageActivity.class);
        submit(a);
        assertTrue(ShadowToast.showedToast("请输入问题"));
        ((EditText) a.findViewById(R.id.inputmessage_ed)).setText("篮球架松动");
        ((EditText) a.findViewById(R.id.etMail)).setText("liming@example.com");
        submit(a);
        assertTrue(ShadowToast.showedToast("请上传图片"));
        // Neither refused submit may have recorded a request.
        assertNull(Backend.last("appadduserfeedback.rest"));

        // FeedbackTest.pick picks one picture through the add-images view; after that the post
        // must carry p1 in imglist.
        FeedbackTest.pick(a, a.findViewById(R.id.imgs_into), 1);
        submit(a);
        Backend.Req r = Backend.last("appadduserfeedback.rest");
        assertEquals("篮球架松动", r.params.get("content"));
        assertEquals("1", r.params.get("type"));
        assertEquals("p1", r.params.get("imglist"));
        assertTrue(ShadowToast.showedToast("感谢您的反馈"));
    }
}
