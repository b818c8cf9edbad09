/*
 * Shows the result of a scanned match sign-up confirmation. A JSON string passed in the intent
 * extra "str" is parsed into MatchRecodeSurcessPojo. The match fields fill the header text views,
 * and the people list goes to a RecyclerView through MatchReCodeSurcessAdapter. onCreate runs its
 * steps in a fixed order because loadDate needs the views found, the extra read and the layout
 * manager set. Missing text fields show "无", and the team name and department rows are hidden when
 * they do not apply.
 */
package com.prilatro.main.match;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.match.Pojo.MatchRecodeSurcessPojo;

/**
 * 赛事报名扫码确认成功页面
 */
public class MatchReCodeSurcessActivity extends BaseActivity {

    RecyclerView recycler;
    TextView matchNameTv;
    TextView matchTypeTv;
    TextView matchGroupTv;
    TextView match_teamname_tv;
    LinearLayout linBack;
    TextView matchAscriptionTv;
    View teamnameMode;
    View matchAscriptionMode;
    MatchReCodeSurcessAdapter adapter;
    /**
     * Raw JSON from the intent; it is read before loadDate parses it.
     */
    String res;//json
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_re_code_surcess);
        intoView();
        intoIntentDate();
        intoDate();
        intoLisener();
        loadDate();
    }

    private void intoView() {
        recycler = (RecyclerView) findViewById(R.id.recycler);
        matchNameTv = (TextView) findViewById(R.id.match_name_tv);
        matchTypeTv = (TextView) findViewById(R.id.match_type_tv);
        matchGroupTv = (TextView) findViewById(R.id.match_group_tv);
        match_teamname_tv = (TextView) findViewById(R.id.match_teamname_tv);
        matchAscriptionTv = (TextView) findViewById(R.id.match_ascription_tv);
        teamnameMode = findViewById(R.id.teamname_mode);
        matchAscriptionMode = findViewById(R.id.match_ascription_mode);
        linBack = (LinearLayout) findViewById(R.id.linBack);
    }

    private void intoIntentDate() {
        // Reads the extra under the key "str"; it is null when the extra is absent, and loadDate
        // passes it through getNotNullString before parsing.
        res=getIntent().getStringExtra("str");
    }

    private void intoDate() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void loadDate() {
        MatchRecodeSurcessPojo pojo;
        pojo= JSON.parseObject(MyTextUtils.getNotNullString(res),MatchRecodeSurcessPojo.class);
        // If pojo or its res is null this block throws, the toast is shown and adapter stays null,
        // so the list below stays empty.
        try {
            teamnameMode.setVisibility(pojo.getRes().getTeamflag()==1 ? View.VISIBLE : View.GONE);
            adapter=new MatchReCodeSurcessAdapter(getActivity(),pojo.getRes().getTeampeople(),pojo.getRes());
        }catch (Exception e){
            Toast.makeText(getContext(),"发生了一些错误",Toast.LENGTH_SHORT).show();
        }
        recycler.setAdapter(adapter);
        // Stops before the text fields, which would otherwise dereference the missing res.
        if (pojo == null || pojo.getRes() == null) {
            return;
        }
        matchNameTv.setText(MyTextUtils.getNotNullString(pojo.getRes().getMatchname(), "无"));
        matchGroupTv.setText(MyTextUtils.getNotNullString(pojo.getRes().getMatchgroupname(), "无"));
        // Any failure while reading the department hides its row instead of leaving it showing.
        try {
            matchAscriptionTv.setText(MyTextUtils.getNotNullString(pojo.getRes().getBelongdepart(), "无"));
            matchAscriptionMode.setVisibility(MyTextUtils.isEmpty(pojo.getRes().getBelongdepart())?View.GONE:View.VISIBLE);
        }catch (Exception e){
            matchAscriptionMode.setVisibility(View.GONE);
        }
        // A teamflag of 1 marks a team entry; only then is the team name row shown and filled.
        if(pojo.getRes().getTeamflag()==1){
            teamnameMode.setVisibility(View.VISIBLE);
            match_teamname_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTeamname(), "无"));
        }else{
            teamnameMode.setVisibility(View.GONE);
        }

        matchTypeTv.setText(MyTextUtils.getNotNullString(pojo.getRes().getMatchclassname(), "无"));
    }

    @Override
    public String getActivityName() {
        return "赛事扫码成功页";
    }
}
