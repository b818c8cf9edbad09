/*
 * Covers the stadium voucher user picker, started for shop s1 needing one user with none
 * preselected, and the form that adds a user. The picker refuses to confirm before the needed
 * count is picked and refuses a pick beyond it; confirming returns the picks as JSON in the
 * result. The add form checks the ID number, then the name, before posting, and closes on success.
 */
package com.prilatro.main.orderpack.StadiumsPack;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stadium voucher users (no entry reaches these screens): pick users, add one. */
@RunWith(AppTestRunner.class)
public class VoucherUsersTest {
    AddStadiumsPeopleListActivity a;
    RecyclerView list;

    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
        a = TestApp.start(AddStadiumsPeopleListActivity.class,
                new Intent().putExtra("id", "s1").putExtra("needselect", 1).putExtra("indexlist", "[]"));
        list = a.findViewById(R.id.recycler);
    }

    @Test
    public void pickTheNeededUsersAndReturnThem() throws Exception {
        assertTrue(TestApp.texts(list).contains("王芳"));
        TestApp.tap(a.findViewById(R.id.surcess_btn));
        assertEquals("请选择1个联系人", ShadowToast.getTextOfLatestToast());

        TestApp.tap(list.getChildAt(0));
        // With needselect 1 the second pick is refused with the limit toast, leaving only the
        // first row selected.
        TestApp.tap(list.getChildAt(1));
        assertEquals("已达上限", ShadowToast.getTextOfLatestToast());
        TestApp.tap(a.findViewById(R.id.surcess_btn));
        // The result is set asynchronously, hence the wait before reading it.
        TestApp.until(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The returned JSON holds the picked user's data.
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("jsonlist").contains("李明"));
    }

    @Test
    public void addUserChecksFieldsThenPosts() {
        TestApp.tap(a.findViewById(R.id.adduser_btn));
        // The add button's intent is replayed to start the form as the picker would.
        CreateStadiumsPeopleActivity c = TestApp.start(CreateStadiumsPeopleActivity.class, TestApp.next(a));
        // Cleared so that the null check below proves the failed validations stopped the post.
        Backend.clear();
        TestApp.tap(c.findViewById(R.id.tvSubmit));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.card_code_et)).setText("110101199505053456");
        TestApp.tap(c.findViewById(R.id.tvSubmit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("addappstadiumsportuserlistinfo.rest"));

        ((EditText) c.findViewById(R.id.name_et)).setText("赵强");
        ((EditText) c.findViewById(R.id.phone_et)).setText("13800000003");
        TestApp.tap(c.findViewById(R.id.tvSubmit));
        Backend.Req r = Backend.last("addappstadiumsportuserlistinfo.rest");
        assertEquals("赵强", r.params.get("name"));
        // The ID number is posted under key sid.
        assertEquals("110101199505053456", r.params.get("sid"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The form closes itself after the success toast.
        assertTrue(c.isFinishing());
    }
}
