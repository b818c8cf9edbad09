/*
 * Shows the details of a redeemed training voucher. The caller passes a JSON string under the
 * "str" extra, which is parsed into a pojo whose res part fills a fixed set of text views. The
 * back bar only finishes the activity.
 */
package com.prilatro.main.orderpack.TrainPack;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.orderpack.orederPojo.TrainRecodeSurcessPojo;

public class TrainReCodeSurcessActivity extends BaseActivity {
    //数据参数
    String id;
    TrainRecodeSurcessPojo pojo;

    //控件变量
    TextView name_tv, class_name_tv, class_type_tv,
            class_date_tv, class_time_tv, user_name_tv, phone_tv, cost_tv;
    LinearLayout linBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the stadium verification screen, so intoView relabels its
        // class-name title for this page.
        setContentView(R.layout.activity_stadiums_verification);
        // intoView must run before intoIntentDate, because intoIntentDate writes into the views
        // that intoView looks up.
        intoView();
        intoIntentDate();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        name_tv = (TextView) findViewById(R.id.name_tv);
        class_name_tv = (TextView) findViewById(R.id.class_name_tv);
        class_type_tv = (TextView) findViewById(R.id.class_type_tv);
        class_date_tv = (TextView) findViewById(R.id.class_date_tv);
        class_time_tv = (TextView) findViewById(R.id.class_time_tv);
        user_name_tv = (TextView) findViewById(R.id.user_name_tv);
        phone_tv = (TextView) findViewById(R.id.phone_tv);
        linBack = (LinearLayout) findViewById(R.id.linBack);

        cost_tv = (TextView) findViewById(R.id.cost_tv);

        ((TextView) findViewById(R.id.class_name_title)).setText("课程名称");

    }

    private void intoIntentDate() {
        id = getIntent().getStringExtra("id");
        // The "str" extra must be JSON for TrainRecodeSurcessPojo with a res object, since every
        // line below calls getRes() on the parsed result.
        pojo = JSON.parseObject(getIntent().getStringExtra("str"), TrainRecodeSurcessPojo.class);
        // Each text field passes "暂无" to getNotNullString as its fallback.
        name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTrainName(), "暂无"));
        class_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getProjectName(), "暂无"));
        class_type_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getApplypeoples(), "暂无"));
        class_date_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getApplicablestage(), "暂无"));
        class_time_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getAdvancetime(), "暂无"));
        user_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getUserRealName(), "暂无"));
        phone_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getPhone(), "暂无"));
        // The amount uses "0" as its fallback instead of "暂无", so the cost is always prefixed as a
        // price; a missing amount is built from "¥" plus "0".
        cost_tv.setText("¥" + MyTextUtils.getNotNullString(pojo.getRes().getAmount(), "0"));

    }

    private void intoLisener() {
        // Tapping the back bar closes the screen.
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void intoDate() {

    }

    @Override
    public String getActivityName() {
        return "培训券码核销页面";
    }
}
