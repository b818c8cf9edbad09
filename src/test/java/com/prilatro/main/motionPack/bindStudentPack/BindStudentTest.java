/*
 * Walks a parent through the bind form one missing field at a time. Each early submit without a
 * name, an invitation code or a relation shows its own toast. The fourth submit sends the bind
 * request, which carries the code as class id, the gender from the male tap and the relation from
 * the picker. The bind then opens the health form for student st01, and that form is run as its
 * own activity. There, an "other" choice without a reason is refused, while a filled one sends the
 * health report and leads on to the success page.
 */
package com.prilatro.main.motionPack.bindStudentPack;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.main.motionPack.Campus;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A parent binds a student by the class invitation code and reports the student's health. */
@RunWith(AppTestRunner.class)
public class BindStudentTest {
    @Test
    public void bindAndReportHealth() throws Exception {
        TestApp.login();
        AddBindStudentActivity a = TestApp.start(AddBindStudentActivity.class, new Intent().putExtra("needtohome", false));
        TestApp.tap(a.findViewById(R.id.submit));
        assertEquals("请输入姓名", Campus.toast());
        ((EditText) a.findViewById(R.id.et_name)).setText("李小明");
        TestApp.tap(a.findViewById(R.id.tv_man));
        TestApp.until(() -> a.datelist != null); // the date picker is set up off the main thread
        TestApp.tap(a.findViewById(R.id.btn_select_date));
        // Confirming the date picker without moving it keeps today, so the label must read today's
        // date in yyyy-MM-dd.
        Campus.clickInDialog("确定");
        assertEquals(DateTime.now().toString("yyyy-MM-dd"), ((TextView) a.findViewById(R.id.tv_date)).getText().toString());
        TestApp.tap(a.findViewById(R.id.submit));
        assertEquals("请输入班级邀请码", Campus.toast());
        ((EditText) a.findViewById(R.id.et_code)).setText("c01");
        TestApp.tap(a.findViewById(R.id.submit));
        assertEquals("请选择关系", Campus.toast());
        TestApp.tap(a.findViewById(R.id.btn_select_type));
        // Submitting the relation picker as it opens sets the relation label to 爸爸.
        Campus.clickInDialog(R.id.tvSubmit);
        assertEquals("爸爸", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        TestApp.tap(a.findViewById(R.id.submit));
        // The bind request carries the invitation code as classid, the gender picked by the tv_man
        // tap, and the relation label.
        Backend.Req bind = Backend.last("addappuserstudentrelation_v_1_9_5.rest");
        assertEquals("c01", bind.params.get("classid"));
        assertEquals("男", bind.params.get("gender"));
        assertEquals("爸爸", bind.params.get("relation"));
        assertEquals("核验成功，请填写信息", Campus.toast());

        // The health form is opened for a result rather than run here, so its intent is taken from
        // the shadow and started by hand.
        Intent health = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("st01", health.getStringExtra("studentid"));
        ReportStudentMessageActivity r = TestApp.start(ReportStudentMessageActivity.class, health);
        TestApp.tap(r.findViewById(R.id.rb_orther));
        TestApp.tap(r.findViewById(R.id.tv_report));
        assertEquals("已勾选其他，请填写原因", Campus.toast());
        // Choosing low myopia and typing a reason lets the report through.
        TestApp.tap(r.findViewById(R.id.rb_low_myopia));
        ((EditText) r.findViewById(R.id.et_orther)).setText("过敏");
        TestApp.tap(r.findViewById(R.id.tv_report));
        Backend.Req sent = Backend.last("addStudentHealth.rest");
        // The report is keyed by the relation id r01 rather than the student id st01, and sends
        // health as 1, the myopia label as eyesight and 其他 under others.
        assertEquals("r01", sent.params.get("userStudentId"));
        assertEquals("1", sent.params.get("health"));
        assertEquals("低度近视", sent.params.get("eyesight"));
        assertEquals("其他", sent.params.get("others"));
        assertEquals("绑定成功", Campus.toast());
        assertEquals(BindStudentSurcessActivity.class.getName(), TestApp.next(r).getComponent().getClassName());
        assertEquals(false, ((CheckBox) r.findViewById(R.id.check_healthy)).isChecked());
    }
}
