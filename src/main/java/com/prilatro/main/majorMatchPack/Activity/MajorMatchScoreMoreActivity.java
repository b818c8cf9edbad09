/*
 * Detail page for one score row. It parses the row from the "json" intent extra, fills the name,
 * rank, score and participant views, and the back button closes the page.
 */
package com.prilatro.main.majorMatchPack.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.majorMatchPack.Pojo.MajorMatchScorePojo;

public class MajorMatchScoreMoreActivity extends BaseActivity {


    TextView name_tv,rank_tv,score_tv,people_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mojor_match_score_more);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        name_tv=findViewById(R.id.name_tv);
        rank_tv=findViewById(R.id.rank_tv);
        score_tv=findViewById(R.id.score_tv);
        people_tv=findViewById(R.id.people_tv);
    }

    private void intoDate() {
        // The "json" extra must parse to a ResBean; getNotNullString shields the three text fields
        // from null values.
        MajorMatchScorePojo.ResBean pojo= JSON.parseObject(getIntent().getStringExtra("json"),MajorMatchScorePojo.ResBean.class);
        name_tv.setText( MyTextUtils.getNotNullString(pojo.getUnitname()));
        rank_tv.setText( MyTextUtils.getNotNullString(pojo.getNum()));
        score_tv.setText( MyTextUtils.getNotNullString(pojo.getScore()));
        StringBuffer buffer=new StringBuffer();
        // Participant names are joined with commas: two entries "A" and "B" give "A,B", and a null
        // list leaves the view empty.
        if (pojo.getSporteridsarr()!=null){
            for (int i = 0; i < pojo.getSporteridsarr().size(); i++) {
                if (buffer.length()>0){
                    buffer.append(",");
                }
                buffer.append(pojo.getSporteridsarr().get(i).getName());
            }
        }
        people_tv.setText( buffer.toString());
    }

    private void intoLisener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public String getActivityName() {
        return "专业赛事成绩查询详情页面";
    }
}
