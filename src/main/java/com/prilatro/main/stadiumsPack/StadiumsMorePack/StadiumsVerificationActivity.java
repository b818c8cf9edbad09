/*
 * Shows a completed venue verification. onCreate sets the layout and then calls intoView, intoDate
 * and intoLisener in that order: intoDate writes into the views that intoView looked up, so it
 * must come second. intoDate parses the JSON string passed as extra "str" into a
 * StadiumsVerificationPojo and fills the header and card fields. Card type 1 shows a booking date
 * and day time. Other types show a begin-to-end range plus either a duration, for fee type 2, or a
 * daily time window.
 */
package com.prilatro.main.stadiumsPack.StadiumsMorePack;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.stadiumsPack.PojoPack.StadiumsVerificationPojo;

public class StadiumsVerificationActivity extends BaseActivity {
    LinearLayout linBack;
    TextView name_tv,phone_tv,user_name_tv,class_name_tv,cost_tv,class_type_tv,class_date_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums_verification);
        intoView();
        intoDate();
        intoLisener();
    }

    @Override
    public String getActivityName() {
        return "场馆成功核销页面";
    }

    private void intoView() {
        linBack=(LinearLayout) findViewById(R.id.lin_back);
        name_tv=(TextView) findViewById(R.id.name_tv);
        phone_tv=(TextView) findViewById(R.id.phone_tv);
        user_name_tv=(TextView) findViewById(R.id.user_name_tv);
        class_type_tv=(TextView) findViewById(R.id.class_type_tv);
        class_date_tv=(TextView) findViewById(R.id.class_date_tv);
        class_name_tv=(TextView) findViewById(R.id.class_name_tv);
        cost_tv=(TextView) findViewById(R.id.cost_tv);
        // The time-mode row is hidden and the type title is relabelled. The date title is cleared,
        // so it shows text only after intoDate picks a branch; it stays blank when res is null.
        findViewById(R.id.class_time_mode).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.class_type_title)).setText("有效期限");
        ((TextView) findViewById(R.id.class_date_title)).setText("");
    }

    private void intoDate() {
        // fastjson builds the object from the intent extra. When res is null, every field keeps
        // its layout default.
        StadiumsVerificationPojo stadiumsVerificationPojo=JSON.parseObject(getIntent().getStringExtra("str"),StadiumsVerificationPojo.class);
        if (stadiumsVerificationPojo.getRes()!=null){
            //头部
            name_tv.setText(MyTextUtils.getNotNullString(stadiumsVerificationPojo.getRes().getStadiumname(),"无"));
            // The phone number goes through getPassWordPhone, not getNotNullString, so no fallback
            // text is given here.
            phone_tv.setText(MyTextUtils.getPassWordPhone(stadiumsVerificationPojo.getRes().getConnectphone()));
            user_name_tv.setText(MyTextUtils.getNotNullString(stadiumsVerificationPojo.getRes().getConnectname(),"暂无"));
            // Cost is prefixed with the yuan sign, so a null cost displays as "¥0".
            cost_tv.setText("¥"+MyTextUtils.getNotNullString(stadiumsVerificationPojo.getRes().getCost(),"0"));
            //卡券信息
            class_name_tv.setText(MyTextUtils.getNotNullString(stadiumsVerificationPojo.getRes().getCardname(),"无"));
            // Only cardtype 1 takes this branch; every other value goes to the period-card branch.
            if (stadiumsVerificationPojo.getRes().getCardtype()==1){
                //按次卡
                class_type_tv.setText(MyTextUtils.getNotNullString(stadiumsVerificationPojo.getRes().getBookdate(),"无"));
                class_date_tv.setText(MyTextUtils.getNotNullString(stadiumsVerificationPojo.getRes().getDaytime(),"暂无"));
                ((TextView) findViewById(R.id.class_date_title)).setText("有效时段");
            }else {
                //按期卡
                class_type_tv.setText(MyTextUtils.getNotNullString(stadiumsVerificationPojo.getRes().getBegintime(),"无")+" 至 "+MyTextUtils.getNotNullString(stadiumsVerificationPojo.getRes().getEndtime(), "无"));
                //按期限
                if(stadiumsVerificationPojo.getRes().getFeetype()==2){
                    // timetype stays empty for unit codes outside 1 to 5, and then the duration
                    // shows as the bare number.
                    String timetype="";
                    if (stadiumsVerificationPojo.getRes().getLongtimeunit()==1){
                        timetype="分钟";
                    }else  if (stadiumsVerificationPojo.getRes().getLongtimeunit()==2){
                        timetype="小时";
                    }else  if (stadiumsVerificationPojo.getRes().getLongtimeunit()==3){
                        timetype="天";
                    }else  if (stadiumsVerificationPojo.getRes().getLongtimeunit()==4){
                        timetype="周";
                    }else  if (stadiumsVerificationPojo.getRes().getLongtimeunit()==5){
                        timetype="年";
                    }

                    // For example, longtime 3 with longtimeunit 3 displays "3天".
                    class_date_tv.setText(MyTextUtils.getNotNullString(stadiumsVerificationPojo.getRes().getLongtime())+timetype);
                    ((TextView) findViewById(R.id.class_date_title)).setText("有效时长");
                }else {//按时段
                    // Any feetype other than 2 shows the daily window as "begin 至 end", with "无"
                    // standing in for a missing end.
                    class_date_tv.setText(MyTextUtils.getNotNullString(stadiumsVerificationPojo.getRes().getDaybegintime(),"无")+" 至 "+MyTextUtils.getNotNullString(stadiumsVerificationPojo.getRes().getDayendtime(), "无"));
                    ((TextView) findViewById(R.id.class_date_title)).setText("有效时段");
                }


            }
        }

    }

    private void intoLisener() {
        linBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Back closes this screen with no result set.
               finish();
            }
        });
    }
}
