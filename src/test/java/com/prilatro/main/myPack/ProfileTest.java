package com.prilatro.main.myPack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.Main;
import com.prilatro.main.my.PersonalInfoTest;
import com.prilatro.main.my.ModifyNickName;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit my profile (gender through its menu, nickname on its own page). */
@RunWith(AppTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void editGenderAndNickname() {
        com.orhanobut.hawk.Hawk.put("isfirst", true);
        Main main = MyFragmentTest.tab();
        TestApp.tap(MyFragmentTest.my(main).getView().findViewById(R.id.tvName));
        Intent open = TestApp.next(main, MySettingMessageActivity.class);
        MySettingMessageActivity a = TestApp.start(MySettingMessageActivity.class, open);
        List<String> texts = TestApp.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("李明", "城东区")));

        TestApp.tap(a.findViewById(R.id.rlxb));
        MyFragmentTest.tap(ShadowDialog.getLatestDialog(), "女");
        TestApp.tap(a.findViewById(R.id.tvSubmit));
        assertEquals("女", Backend.last("appedituserbascinfo.rest").params.get("gender"));
        assertTrue(a.isFinishing());

        Backend.clear();
        TestApp.tap(a.findViewById(R.id.rlnc));
        ModifyNickName n = TestApp.start(ModifyNickName.class, TestApp.next(a));
        EditText name = n.findViewById(R.id.etComment);
        assertEquals("李明", name.getText().toString());
        name.setText("");
        TestApp.tap(n.findViewById(R.id.tvSubmit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("appedituserbascinfo.rest"));
        name.setText("小明");
        TestApp.tap(n.findViewById(R.id.tvSubmit));
        assertEquals("小明", Backend.last("appedituserbascinfo.rest").params.get("nickname"));
        assertEquals(Activity.RESULT_OK, shadowOf(n).getResultCode());
        assertEquals("小明", shadowOf(n).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void rulersLeftByCancelKeepTheHeightAndWeightShown() {
        TestApp.answer("appgetuserinfo2.rest.json", TestApp.data("appgetuserinfo2.rest.json")
                .replace("\"gender\"", "\"heigh\":\"170cm\",\"weight\":\"60kg\",\"gender\""));
        com.orhanobut.hawk.Hawk.put("isfirst", true);
        Main main = MyFragmentTest.tab();
        TestApp.tap(MyFragmentTest.my(main).getView().findViewById(R.id.tvName));
        MySettingMessageActivity a = TestApp.start(MySettingMessageActivity.class, TestApp.next(main, MySettingMessageActivity.class));
        TextView tvsg = a.findViewById(R.id.tvsg);
        TextView tvtz = a.findViewById(R.id.tvtz);
        assertEquals("170cm 60kg", tvsg.getText() + " " + tvtz.getText());

        TestApp.tap(a.findViewById(R.id.rlsg));
        Dialog menu = ShadowDialog.getLatestDialog();
        PersonalInfoTest.drag(menu.findViewById(R.id.ruler_sg), 5);
        MyFragmentTest.tap(menu, "取消");
        TestApp.tap(a.findViewById(R.id.rltz));
        menu = ShadowDialog.getLatestDialog();
        PersonalInfoTest.drag(menu.findViewById(R.id.ruler_tz), 5);
        MyFragmentTest.tap(menu, "取消");
        assertEquals("170cm 60kg", tvsg.getText() + " " + tvtz.getText());

        TestApp.tap(a.findViewById(R.id.tvSubmit));
        assertEquals("170cm", Backend.last("appedituserbascinfo.rest").params.get("heigh"));
        assertEquals("60kg", Backend.last("appedituserbascinfo.rest").params.get("weight"));
    }
}
