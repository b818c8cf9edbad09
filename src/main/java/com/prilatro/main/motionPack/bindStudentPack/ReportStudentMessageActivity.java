/*
 * Collects a student's health report from grouped check buttons, posts it to the server, then
 * opens the bind success screen. The ids arrive through the intent. onCheckedChanged keeps the
 * "healthy" box exclusive with every other option, and keeps high and low myopia exclusive with
 * each other. reportStudent checks that "other" has a reason and builds the form from the groups
 * through getRgSelectString. On a "200" reply it passes the ids and needtohome to
 * BindStudentSurcessActivity.
 */
package com.prilatro.main.motionPack.bindStudentPack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
* 文件名：ReportStudentMessageActivity
* 描    述：上报学生信息
*/
public class ReportStudentMessageActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    int[] select = {0, 0, 0, 0};
    /**
     * Keyed by view id; loadrg fills it with every check button inside the five groups, and it is
     * walked whenever "healthy" is checked.
     */
    Map<Integer, CompoundButton> checkMap;// 所有答案Map
    // 传递进来的id
    Intent it;
    /**
     * userStudentId is sent with the report, while studentid and schoolid are also passed on to
     * the success screen.
     */
    String studentid, schoolid, userStudentId;
    CheckBox rb_orther, check_healthy;
    // 所有RadioGroup
    RadioGroup rg1, rg2, rg3, rg4, rg5;
    // 其他的输入框
    EditText et_orther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载xml,控件初始化
        setContentView(R.layout.activity_report_student_message);
        // Must run before loadrb, which uses the views found here.
        intoView();
        // 加载点击事件
        loadrb();
        // 加载数据并初始化
        intoDate();
        // 监听
        intoLisener();

    }

    // 监听
    private void intoLisener() {
        // 点击返回按钮触发事件
        findViewById(R.id.myhead_lin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 点击提交按钮触发事件
        findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the fields that intoDate loaded from the intent.
                reportStudent(studentid, schoolid);

            }
        });
    }

    // 从intent传递进来的 学生id和学校id
    private void intoDate() {
        it = getIntent();
        studentid = it.getStringExtra("studentid");
        schoolid = it.getStringExtra("schoolid");
        userStudentId = it.getStringExtra("userStudentId");
    }

    // 取得控件id
    private void intoView() {
        check_healthy = (CheckBox) findViewById(R.id.check_healthy);
        rg1 = (RadioGroup) findViewById(R.id.rg1);
        rg2 = (RadioGroup) findViewById(R.id.rg2);
        rg3 = (RadioGroup) findViewById(R.id.rg3);
        rg4 = (RadioGroup) findViewById(R.id.rg4);
        rg5 = (RadioGroup) findViewById(R.id.rg5);
        rb_orther = (CheckBox) findViewById(R.id.rb_orther);
        et_orther = (EditText) findViewById(R.id.et_orther);
    }

    // 加载点击事件
    private void loadrb() {
        checkMap = new HashMap<>();
        select = new int[4];

        // 加载图片大小
        Drawable d = getDrawable(R.drawable.checkbox_select);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so a 15dp square is
        // set first.
        d.setBounds(new Rect(0,0,(int)getResources().getDimension(com.selbetia.R.dimen.dp_15),(int)getResources().getDimension(com.selbetia.R.dimen.dp_15)));
        // 设置自定义图片
        check_healthy.setCompoundDrawables(d, null, null, null);
        // 设置监听器
        check_healthy.setOnCheckedChangeListener(this);

        // 加载5个控件的监听器
        loadrg(rg1);
        loadrg(rg2);
        loadrg(rg3);
        loadrg(rg4);
        loadrg(rg5);
    }

    // 加载次方法用于循环每个RadioGroup加入监听器
    private void loadrg(RadioGroup rg) {
        // Only CompoundButton children are styled and registered and other children are skipped;
        // an exception on one child is ignored and the loop moves on.
        for (int i = 0; i < rg.getChildCount(); i++) {
            CompoundButton b;
            try {

                View v = rg.getChildAt(i);
                if (v instanceof CompoundButton) {
                    // 加载图片大小
                    Drawable drawable = getResources().getDrawable(R.drawable.checkbox_select);
                    // Each button gets its own drawable fetched from resources, so these bounds
                    // are set separately for every button.
                    drawable.setBounds(new Rect(0,0,(int)getResources().getDimension(com.selbetia.R.dimen.dp_15),(int)getResources().getDimension(com.selbetia.R.dimen.dp_15)));
                    b = (CompoundButton) v; // 得到控件
                    b.setCompoundDrawables(drawable, null, null, null);
                    b.setOnCheckedChangeListener(this); // 加载监听器
                    // If two buttons shared an id, the later one would replace the earlier one in
                    // the map.
                    checkMap.put(b.getId(), b); // 控件放入Map
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 重新加载控件
        buttonView.invalidate();
        // Unchecking needs no extra work, which also keeps the setChecked(false) calls below from
        // cascading, since they come back here with isChecked false.
        if (isChecked) {
            // Example: with low myopia and a breathing option checked, checking healthy unchecks
            // both; checking any option afterwards unchecks healthy again.
            if (buttonView.getId() == R.id.check_healthy) {
                //判断是否是点击健康这个选项
                Iterator<Integer> it = checkMap.keySet().iterator();
                while (it.hasNext()) {
                    checkMap.get(it.next()).setChecked(false);
                }
            } else {
                check_healthy.setChecked(false);
                // rb_high_myopia and rb_low_myopia must be children of one of the five groups,
                // because each one's partner is looked up in checkMap.
                if (buttonView.getId() == R.id.rb_high_myopia) {
                    // 选择了高度近视,低度近视取消选择
                    checkMap.get(R.id.rb_low_myopia).setChecked(false);
                } else if (buttonView.getId() == R.id.rb_low_myopia) {
                    // 选择了低度近视,高度近视取消选择
                    checkMap.get(R.id.rb_high_myopia).setChecked(false);
                }
            }
        }
    }

    // 上报方法
    private void reportStudent(String studentid, String schoolid) {
        // 判断如果选择了其他,其他输入框不能为空
        if (rb_orther.isChecked() && MyTextUtils.isEmpty(et_orther.getText().toString())) {
            // Stops the submission when "other" is checked but its reason is empty.
            Toast.makeText(getContext(), "已勾选其他，请填写原因", Toast.LENGTH_SHORT).show();
        } else {
            // 存储键值信息
            Map<String, String> map = new HashMap<>();
            // String concatenation turns a null id into the text "null" rather than leaving the
            // value null.
            map.put("studentid", "" + studentid);
            map.put("userStudentId", "" + userStudentId);
            // A healthy report sends only the ids and health "0"; all group answers are left out.
            if (check_healthy.isChecked()) {
                // 如果勾选了健康
                map.put("health", "0");
            } else {
                // 未勾选健康，提交各组所选内容
                map.put("health", "1");
                // The pairing of groups to keys does not follow the group numbers, for example rg5
                // holds blood and rg2 campaign.
                map.put("breathe", getRgSelectString(rg1));
                map.put("blood", getRgSelectString(rg5));
                map.put("campaign", getRgSelectString(rg2));
                map.put("eyesight", getRgSelectString(rg3));
                map.put("others", getRgSelectString(rg4));
                // The reason text is sent even when "other" is not checked.
                map.put("remarks", et_orther.getText().toString());
            }
            // 提交数据

            ((PostRequest) OkGo.post(API.addStudentHealth).tag(getContext()).params(map)).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    AboutsReportPojo info = JSON.parseObject(response.body(), AboutsReportPojo.class);
                    if (info.getCode().equals("200")) {
                        {
                            Toast.makeText(getContext(), "绑定成功", Toast.LENGTH_SHORT).show();
                            // RESULT_OK tells the calling screen that the report was accepted
                            // before this screen closes.
                            setResult(Activity.RESULT_OK);
                            Intent intent = new Intent(getContext(), BindStudentSurcessActivity.class);
                            intent.putExtra("studentid", studentid);
                            intent.putExtra("schoolid", schoolid);
                            // needtohome is copied from this screen's own intent so the success
                            // screen can decide where back leads.
                            intent.putExtra("needtohome",getIntent().getBooleanExtra("needtohome",false));
                            startActivity(intent);
                            // Closes this screen once the success screen has been started.
                            onBackPressed();
                        }
                    } else {
                        Toast.makeText(getContext(), "" + info.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    dismissLoading();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                    // HTTP 500 gives the server error text, and any other failure gives the
                    // network error text.
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    // 以逗号间隔获取RadioGroup选择的数据
    private String getRgSelectString(RadioGroup rg) {
        // Joins the labels (not ids) of the checked buttons in child order, separated by commas;
        // for example, checked labels "A" and "C" give "A,C", and no checked button gives an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rg.getChildCount(); i++) {
            if (rg.getChildAt(i) instanceof CompoundButton) {
                CompoundButton b = (CompoundButton) rg.getChildAt(i);
                if (b.isChecked()) {
                    sb.append((sb.length() > 0 ? "," : "") + b.getText().toString());
                }
            }
        }
        return sb.toString();
    }

    @Override
    public String getActivityName() {
        return "提交学生健康信息页";
    }
}
