/*
 * Shows a read-only summary of the user's registration for a match group and the members of their
 * team. onCreate binds the views, sets up the list and the pull-to-refresh header, and reads the
 * group id and team flag from the Intent. It then shows a loading indicator and posts one request.
 * The same request runs again on each pull-to-refresh. The response's own teamflag decides whether
 * the team name row and member roster are filled or the team row is hidden.
 */
package com.prilatro.main.match.matchReportPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.MatchReportMessageLookPojo;
import com.prilatro.main.matchteam.CreateTeamAdapter;
import com.prilatro.main.matchteam.Pojo.CheckTeamPeoplePojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchReportMessageLookActivity extends BaseActivity{
    LinearLayout linback;
    SmartRefreshLayout replace;
    TextView match_name_tv;
    TextView match_type_tv;
    TextView match_teamname_tv;
    TextView match_group_tv;
    TextView leader_title;
    TextView leader_name;
    TextView leader_phone;
    TextView leader_rcode;
    TextView leader_rcode_title;
    View see_message_btn;
    RecyclerView recycler;
    View teamname_mode;

    /**
     * Holds the integer "teamflag" extra as a string, because the request parameters are a String
     * map.
     */
    String teamflag;
    String projectid;
    String matchid;
    CreateTeamAdapter adapter;//队员列表的适配器
    /**
     * The order matters here. intoView must run before intoDate and intoLisener, since both use
     * the views it finds, and getIntentDate must run before intoNet, which sends projectid and
     * teamflag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_report_message_look);
        intoView();
        intoDate();
        intoLisener();
        getIntentDate();
        // This loading indicator is dismissed in the request's onFinish.
        showLoading();
        intoNet();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void intoView(){
        linback=findViewById(R.id.linback);
        teamname_mode=findViewById(R.id.teamname_mode);
        replace=findViewById(R.id.replace);
        match_name_tv=findViewById(R.id.match_name_tv);
        match_type_tv=findViewById(R.id.match_type_tv);
        match_teamname_tv=findViewById(R.id.match_teamname_tv);
        match_group_tv=findViewById(R.id.match_group_tv);
        leader_title=findViewById(R.id.leader_title);
        leader_name=findViewById(R.id.leader_name);
        leader_phone=findViewById(R.id.leader_phone);
        leader_rcode=findViewById(R.id.leader_rcode);
        leader_rcode_title=findViewById(R.id.leader_rcode_title);
        see_message_btn=findViewById(R.id.see_message_btn);
        recycler=findViewById(R.id.recycler);
    }

    private void intoDate(){
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void getIntentDate(){
        Intent intent=getIntent();
        // When the extra is missing, the default 2 is sent as "2"; concatenating an int with ""
        // gives, for example, "1" for 1.
        teamflag=""+intent.getIntExtra("teamflag",2);
        projectid=intent.getStringExtra("projectid");
        matchid=intent.getStringExtra("matchid");
    }

    private void intoLisener(){
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reuses the same parameters and the same callback, so the screen is
                // rewritten in place; onFinish stops the refresh animation.
                intoNet();
            }
        });
    }

    /**
     * 查询报名信息
     */
    private void intoNet(){
        HashMap<String,String> map = new HashMap<>();
        // The server's matchgroupid parameter is filled from the "projectid" extra.
        map.put("matchgroupid",projectid);
        map.put("teamflag",teamflag);
        // tag(this) marks the request with this activity, which OkGo can use to find or cancel
        // requests by tag.
        OkGo.<String>post(API.appgetMatchReportUserInfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(final Response<String> response) {
                        MatchReportMessageLookPojo person = JSON.parseObject(response.body(),MatchReportMessageLookPojo.class);
                        // Only code "200" fills the screen; any other code leaves the previous
                        // values and shows the server's msg in a toast.
                        if ("200".equals(person.getCode())){
                            match_name_tv.setText(MyTextUtils.getNotNullString(person.getRes().getMatchname(),"无"));
                            match_type_tv.setText(MyTextUtils.getNotNullString(person.getRes().getMatchclassname(),"无"));
                            match_group_tv.setText(MyTextUtils.getNotNullString(person.getRes().getMatchgroupname(),"无"));

                            // The response's teamflag, not the one that was sent, chooses the
                            // layout. "1" builds the roster and shows the team name row; anything
                            // else, including null, takes the single-participant branch.
                            if ("1".equals(person.getRes().getTeamflag())){
                                // The roster starts empty, so a null teampeople list still
                                // installs an adapter with no rows.
                                List<CheckTeamPeoplePojo> peopleList= new ArrayList<>();
                                if (person.getRes().getTeampeople()!=null){
                                    for (int i=0;i<person.getRes().getTeampeople().size();i++){
                                        CheckTeamPeoplePojo involvedpeople = new CheckTeamPeoplePojo();
                                        involvedpeople.setName(MyTextUtils.getNotNullString(person.getRes().getTeampeople().get(i).getName(),""));
                                        //身份证号部分隐藏显示
                                        involvedpeople.setPhone(MyTextUtils.getPassWordAuthcode(person.getRes().getTeampeople().get(i).getAuthcode()));
                                        peopleList.add(involvedpeople);
                                    }
                                }
                                leader_title.setText("队长");
                                teamname_mode.setVisibility(View.VISIBLE);
                                match_teamname_tv.setText(MyTextUtils.getNotNullString(person.getRes().getTeamname(),"无"));

                                // A new adapter is created on every successful load, which
                                // replaces the roster from any earlier refresh.
                                adapter = new CreateTeamAdapter(peopleList, getActivity(), 2);
                                recycler.setAdapter(adapter);

                            }else{
                                leader_title.setText("参赛者");
                                // The recycler's adapter is not touched in this branch, so it
                                // keeps whatever roster an earlier team response set.
                                teamname_mode.setVisibility(View.GONE);
                            }
                            // The name, phone and code rows are filled in both branches; in team
                            // mode they describe the captain.
                            leader_name.setText(MyTextUtils.getNotNullString(person.getRes().getAuthrealname()));
                            //手机号用中间几位隐藏的
                            leader_phone.setText(MyTextUtils.getPassWordPhone(person.getRes().getPhone()));
                            leader_rcode.setText(MyTextUtils.getPassWordAuthcode(person.getRes().getAuthcode()));

                        }else{
                            Toast.makeText(getContext(),""+person.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The superclass handler runs first. The toast tells a 500 response apart from
                    // every other failure, which is reported as a network error.
                    @Override
                    public void onError(Response<String> response) {
                        // Any exception thrown while showing the toast is ignored, for example
                        // once the activity's context or resources are no longer usable.
                        try {
                            super.onError(response);
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            dismissLoading();
                            replace.finishRefresh();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public String getActivityName() {
        return "查看报名信息页面";
    }

}
