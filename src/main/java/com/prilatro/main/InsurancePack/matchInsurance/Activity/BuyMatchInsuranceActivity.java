/*
 * Collects the details for buying match insurance: a project, an insurance plan and, in team mode,
 * a member list. A teamflag extra of 1 turns on the team views and makes intoDate parse the "res"
 * JSON into the people list. The build button sends that list to BuildTeamInsurancePeopleActivity
 * under request 1003. An edited result replaces the list and switches the icon between edit and
 * add. Submit opens ReportInsuranceOrderActivity under request 1005, and a RESULT_OK from it
 * closes this screen with RESULT_OK. In team mode, pressing back returns the current list to this
 * screen's own caller with code 1003.
 */
package com.prilatro.main.InsurancePack.matchInsurance.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.InsurancePack.Pojo.TeamInsuracePeoplePojo;
import com.prilatro.main.InsurancePack.matchInsurance.Adapter.MatchInsuranceAdapter;
import com.prilatro.main.InsurancePack.matchInsurance.Adapter.MatchInsurancePeopleAdapter;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.ProjectDialog;

import java.util.ArrayList;
import java.util.List;

public class BuyMatchInsuranceActivity extends BaseActivity {
    View linBack;
    View user_mode;
    View buy_mode;

    View help_message_mode_f;
    View build_btn;
    TextView people_title_tv;
    TextView more_tv;
    View build_icon;
    RecyclerView people_rv;

    RecyclerView insurance_rv;
    View coast_tv;
    View tvSubmit;
    /**
     * A value of 1 means team mode. Any other value, including the default 0, hides the team views
     * and skips parsing people and returning them on back.
     */
    int teamflag;
    String search;
    MatchInsuranceAdapter insuranceAdapter;
    MatchInsurancePeopleAdapter peopleAdapter;
    View btn_select_project;//选择项目按钮
    TextView tv_project;//选择项目展示框
    /**
     * Stays "" until the user picks a project in the dialog.
     */
    String projectid;
    com.prilatro.myview.iosDialog.ProjectDialog projectDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_match_insurance);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        linBack=findViewById(R.id.linBack);
        user_mode=findViewById(R.id.user_mode);
        buy_mode=findViewById(R.id.buy_mode);
        help_message_mode_f=findViewById(R.id.help_message_mode_f);
        build_btn=findViewById(R.id.build_btn);
        people_title_tv=findViewById(R.id.people_title_tv);
        more_tv=findViewById(R.id.more_tv);
        build_icon=findViewById(R.id.build_icon);
        people_rv=findViewById(R.id.people_rv);
        insurance_rv=findViewById(R.id.insurance_rv);
        coast_tv=findViewById(R.id.coast_tv);
        tvSubmit=findViewById(R.id.tvSubmit);
        tv_project=findViewById(R.id.tv_project);
        btn_select_project=findViewById(R.id.btn_select_project);
    }

    private void intoDate() {
        //teamflag为1时为团队模式
        Intent intent=getIntent();
        teamflag=intent.getIntExtra("teamflag",0);
        search=intent.getStringExtra("search");
        findViewById(R.id.team_mode).setVisibility(teamflag==1?View.VISIBLE:View.GONE);
        // Choosing a project stores its id and name and reveals the help section. It also clears
        // any selected plan, so the plan must be picked again. Example: with row 2 selected,
        // selectpos becomes -1 and only row 2 is redrawn.
        projectDialog=  new ProjectDialog().Build(getActivity(), "请选择项目", new ProjectDialog.PorjectChanger() {
            @Override
            public void onPorjectChanger(String firstname, String middlename, String lastname) {

            }

            @Override
            public void onProjectSuccess(Dialog dialog, String name, String itemid) {
                tv_project.setText(MyTextUtils.getNotNullString(name));
                projectid=itemid;
                help_message_mode_f.setVisibility(View.VISIBLE);
                // A value of -1 means no plan is selected, and in that case there is nothing to
                // redraw.
                if(insuranceAdapter.getSelectpos()!=-1){
                    int wpos=insuranceAdapter.getSelectpos();
                    insuranceAdapter.setSelectpos(-1);
                    insuranceAdapter.notifyItemChanged(wpos);
                }
            }

            @Override
            public void onProjectDismess(Dialog dialog) {

            }

            @Override
            public void onProjectLoadSuccess(Dialog dialog, String size, String allproject) {

            }
        });
        people_rv.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        // Plans scroll sideways, while people scroll vertically.
        insurance_rv.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        insuranceAdapter=new MatchInsuranceAdapter(getContext(),new ArrayList<>());
        insurance_rv.setAdapter(insuranceAdapter);

        List<String>pojos=new ArrayList<>();
        pojos.add("测试1");
        pojos.add("测试2");
        pojos.add("测试3");
        pojos.add("测试4");
        pojos.add("测试5");
        // The same five-string list feeds both dialog arguments and the plan adapter.
        projectDialog.update(pojos,pojos);
        insuranceAdapter.upDate(pojos);
        peopleAdapter=new MatchInsurancePeopleAdapter(getContext(),new ArrayList<>());
        people_rv.setAdapter(peopleAdapter);
        // Only team mode loads people. A parse failure leaves the list empty and the "共N人" text
        // unset, and the build icon below then shows the add image.
        if(teamflag==1){
            try {
                List<TeamInsuracePeoplePojo>list= JSON.parseArray(intent.getStringExtra("res"),TeamInsuracePeoplePojo.class);
                peopleAdapter.upDate(list);
                more_tv.setText("共"+peopleAdapter.getList().size()+"人");
            }catch (Exception e){
            }
        }
        //将这里的icon切换为去编辑
        build_icon.setBackgroundResource(peopleAdapter.getItemCount()>0?R.mipmap.icon_build_blue:R.mipmap.icon_add_blue);
        user_mode.setVisibility(teamflag==1?View.VISIBLE:View.GONE);
        people_title_tv.setVisibility(teamflag==1?View.VISIBLE:View.GONE);
        // Reset after the dialog is built. The dialog only assigns projectid when the user picks a
        // project later.
        projectid="";

    }

    private void intoLisener() {
        build_btn.setOnClickListener(buildClickListener);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到提交保险订单页面
                Intent intent=new Intent(getContext(),ReportInsuranceOrderActivity.class);
                // Handled in onActivityResult. A RESULT_OK from the order screen finishes this
                // screen as well.
                startActivityForResult(intent,1005);
            }
        });
        findViewById(R.id.linBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_select_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when its getNames() is non-empty. Otherwise the user is
                // asked to refresh.
                if(projectDialog.getNames().size()>0){
                    projectDialog.show();
                }else{
                    Toast.makeText(getContext(),"请刷新后再试",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Sends the search term and getReallist() as JSON to the editor. The request code 1003 is what
     * onActivityResult matches.
     */
    View.OnClickListener buildClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(getContext(),BuildTeamInsurancePeopleActivity.class);
            intent.putExtra("search",search);
            intent.putExtra("res",JSON.toJSONString(peopleAdapter.getReallist()));
            startActivityForResult(intent,1003);
        }
    };
    @Override
    public void onBackPressed() {
        // In team mode, the caller gets the current list even when the user leaves by back.
        // Outside team mode no result is set.
        if(teamflag==1) {
            Intent intent = new Intent();
            intent.putExtra("res", JSONArray.toJSONString(peopleAdapter.getReallist()));
            setResult(1003, intent);
        };
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1003 and data must be present. The editor only returns 1003 on a
        // submit with at least two selected, so backing out of it leaves this list unchanged.
        if(requestCode==1003&&resultCode==1003&&data!=null){
            try {
                peopleAdapter.upDate(JSON.parseArray(data.getStringExtra("res"),TeamInsuracePeoplePojo.class));
                more_tv.setText("共"+peopleAdapter.getList().size()+"人");
                build_icon.setBackgroundResource(peopleAdapter.getItemCount()>0?R.mipmap.icon_build_blue:R.mipmap.icon_add_blue);
            }catch (Exception e){
            }
        }else if(requestCode==1005&&resultCode==RESULT_OK){
            // Passes the order screen's success up to this screen's caller before closing.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public String getActivityName() {
        return "赛事保险购买填写信息页面";
    }
}
