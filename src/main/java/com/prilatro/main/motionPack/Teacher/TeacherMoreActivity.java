/*
 * Teacher home screen. It loads the teacher's profile, class list, averaged homework statistics
 * and recent task summaries in one POST, then fills the header views and a TeacherMainScoreAdapter
 * list. onCreate binds views, sets up the list and pull-to-refresh, and attaches listeners. It
 * then starts the request and shows loading, which the callback's onFinish dismisses. The response
 * also fills classJson and teachername, which the action buttons need before they open the class,
 * new-work, sign-work and history screens; until then the buttons show a toast. A child screen
 * returning RESULT_OK triggers a refresh that reruns the request.
 */
package com.prilatro.main.motionPack.Teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Activity.TeacherMovementSignListActivity;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Activity.TeacherNewWorkBySignActivity;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherHistoryWorkPojo;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.utils.ShadowDrawableUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeacherMoreActivity extends BaseActivity {

    SmartRefreshLayout replace;
    RecyclerView recycler;
    TeacherMainScoreAdapter adapter;
    View linBack;
    @Override
    public String getActivityName() {
        return "学生课堂老师首页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_more);
        // Order matters here. intoDate and intoLisener use views found in intoView, and the
        // adapter must exist before intoNet's callback calls upDate.
        intoView();
        intoDate();
        intoLisener();
        intoNet();
        // Loading is shown after the request is queued. The callback's onFinish dismisses it on
        // both success and error.
        showLoading();
    }

    View new_work_btn,seeAllClass_Btn,score_work_btn,new_sign_work_btn,score_sign_work_btn,history_btn;
    TextView hello_tv,school_name_tv,classnum_tv,work_num_tv,surcess_num_tv,see_num_tv,good_num_tv;
    View seeAllScore_btn;
    private void intoView() {
        replace = findViewById(R.id.replace);
        recycler = findViewById(R.id.recycler);
        linBack = findViewById(R.id.linBack);
        new_work_btn = findViewById(R.id.new_work_btn);
        seeAllClass_Btn = findViewById(R.id.seeAllClass_Btn);
        score_work_btn = findViewById(R.id.score_work_btn);
        history_btn = findViewById(R.id.history_btn);
        new_sign_work_btn = findViewById(R.id.new_sign_work_btn);
        score_sign_work_btn = findViewById(R.id.score_sign_work_btn);
        hello_tv = findViewById(R.id.hello_tv);
        school_name_tv = findViewById(R.id.school_name_tv);
        classnum_tv = findViewById(R.id.classnum_tv);
        work_num_tv = findViewById(R.id.work_num_tv);
        surcess_num_tv = findViewById(R.id.surcess_num_tv);
        see_num_tv = findViewById(R.id.see_num_tv);
        good_num_tv = findViewById(R.id.good_num_tv);
        seeAllScore_btn = findViewById(R.id.seeAllScore_btn);
    }
    /**
     * Decides whether a response replaces the list (value 1) or appends to it (any other value).
     * It is set to 1 here and on every pull-to-refresh.
     */
    int pageindex;
    /**
     * JSON array of the teacher's classes from the last successful response. Empty means not
     * loaded yet, which blocks the class-based buttons.
     */
    String classJson = "";
    private void intoDate() {
        pageindex = 1;
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter = new TeacherMainScoreAdapter(new ArrayList<TeacherHistoryWorkPojo.ResBean>(),getContext());
        recycler.setAdapter(adapter);
        classJson = "";
        // Material spinner header without the bezier wave. Load-more is switched off below, so
        // only pull-to-refresh reloads.
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        replace.setEnableLoadMore(false);
        teachername = "";

        ShadowDrawableUtil.setShadowDrawable(seeAllClass_Btn, "#ffffff", getContext().getResources().getDimensionPixelOffset(com.chad.library.R.dimen.dp_10),"#F1F2F5", getContext().getResources().getDimensionPixelOffset(com.chad.library.R.dimen.dp_10));

    }
    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page so the response replaces the list rather than appending
                // to it.
                pageindex = 1;
                intoNet();
            }
        });

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherMoreActivity.this.onBackPressed();
            }
        });

        // One listener serves all seven buttons, dispatched by view id. Class-based actions
        // require classJson, and the history and score actions require teachername. Those three
        // buttons open the same TeacherHistoryActivity and differ only in the ctype extra: 3, 2 or
        // 1.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId()== seeAllClass_Btn.getId()){
                    if (MyTextUtils.isEmpty(classJson)){
                        Toast.makeText(TeacherMoreActivity.this, "暂无班级，请刷新后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getContext(),TeacherClassListActivtiy.class);
                    intent.putExtra("classJson",classJson);
                    startActivity(intent);
                }else if (v.getId()== new_work_btn.getId()){

                    if (MyTextUtils.isEmpty(classJson)){
                        Toast.makeText(TeacherMoreActivity.this, "暂无班级，请刷新后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent = new Intent(getContext(), TeacherNewWorkActivity.class);
                    intent.putExtra("classJson",classJson);
                    // Uses request code 1001 here and 1002 for the other launched screens.
                    // onActivityResult ignores the code and only checks for RESULT_OK.
                    startActivityForResult(intent,1001);

                }else if (v.getId()== seeAllScore_btn.getId()){
                    if (MyTextUtils.isEmpty(teachername)){
                        Toast.makeText(TeacherMoreActivity.this, "请刷新后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getContext(), TeacherHistoryActivity.class);
                    intent.putExtra("teachername",teachername);
                    intent.putExtra("ctype",3);
                    startActivityForResult(intent,1002);
                }else if (v.getId()== score_work_btn.getId()){

                    if (MyTextUtils.isEmpty(teachername)){
                        Toast.makeText(TeacherMoreActivity.this, "请刷新后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getContext(), TeacherHistoryActivity.class);
                    intent.putExtra("teachername",teachername);
                    intent.putExtra("ctype",2);
                    startActivityForResult(intent,1002);
                }else if (v.getId()== history_btn.getId()){

                    if (MyTextUtils.isEmpty(teachername)){
                        Toast.makeText(TeacherMoreActivity.this, "请刷新后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getContext(), TeacherHistoryActivity.class);
                    intent.putExtra("teachername",teachername);
                    intent.putExtra("ctype",1);
                    startActivityForResult(intent,1002);
                }else if (v.getId()== new_sign_work_btn.getId()){

                    if (MyTextUtils.isEmpty(classJson)){
                        Toast.makeText(TeacherMoreActivity.this, "暂无班级，请刷新后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getContext(), TeacherNewWorkBySignActivity.class);
                    intent.putExtra("classJson",classJson);
                    startActivityForResult(intent,1002);
                }else if (v.getId()== score_sign_work_btn.getId()){

                    if (MyTextUtils.isEmpty(classJson)){
                        Toast.makeText(TeacherMoreActivity.this, "暂无班级，请刷新后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getContext(), TeacherMovementSignListActivity.class);
                    intent.putExtra("classJson",classJson);
                    startActivityForResult(intent,1002);
                }
            }
        };
        seeAllClass_Btn.setOnClickListener(onClickListener);
        new_work_btn.setOnClickListener(onClickListener);
        seeAllScore_btn.setOnClickListener(onClickListener);
        score_work_btn.setOnClickListener(onClickListener);
        history_btn.setOnClickListener(onClickListener);
        new_sign_work_btn.setOnClickListener(onClickListener);
        score_sign_work_btn.setOnClickListener(onClickListener);
    }

    /**
     * Filled from the response when it carries a teacher object, with a fixed fallback when the
     * real name is missing. It stays empty until then, so the history and score buttons refuse to
     * open.
     */
    String teachername;
    void intoNet(){
        // Sends no parameters. The request is tagged with this activity.
        final Map<String,String> map = new HashMap<>();
        OkGo.<String>post(API.validateappteacherauth)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(),true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body is dropped silently, and onFinish still ends the loading
                        // and refresh states.
                        if (MyTextUtils.isEmpty(response.body()))
                            return;
                        TeacherMessagePojo pojo = JSON.parseObject(response.body(),TeacherMessagePojo.class);
                        // Assumes the body parses to an object with a non-null code. "200" counts
                        // as success, and anything else shows the server's msg as a toast.
                        if (pojo.getCode().equals("200")){

                            // The task list goes to the adapter: page 1 replaces it, and any other
                            // page appends.
                            if (pageindex == 1){
                                adapter.upDate(pojo.getRes().getTask());
                            }else {
                                adapter.addDate(pojo.getRes().getTask());
                            }

                            // Each block is guarded separately. A response missing teacher,
                            // average or class data leaves those views and fields at their
                            // previous values.
                            if (pojo.getRes().getTeacher() != null){
                                teachername = MyTextUtils.getNotNullString(pojo.getRes().getTeacher().getAuthrealname(),"老师");
                                hello_tv.setText("您好！"+ MyTextUtils.getNotNullString(pojo.getRes().getTeacher().getAuthrealname())+"老师");
                                school_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTeacher().getSchoolname(),"暂无"));
                                // classcount is concatenated with a unit suffix, so a null count
                                // would print as text rather than fail.
                                classnum_tv.setText(pojo.getRes().getTeacher().getClasscount()+"个");
                            }
                            if (pojo.getRes().getAveragejsonre() != null){
                                work_num_tv.setText(pojo.getRes().getAveragejsonre().getHomeworkCount()+"");
                                // Rates are shown as the server's strings, defaulting to a
                                // zero-percent placeholder.
                                surcess_num_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getAveragejsonre().getAveCompleteRate(),"0.0%"));
                                see_num_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getAveragejsonre().getAveScoreRate(),"0.0%"));
                                good_num_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getAveragejsonre().getAvePassRate(),"0.0%"));
                            }
                            if (pojo.getRes().getClassJson() != null){
                                // Re-serialized as a JSON array string and passed unchanged to
                                // child screens through the "classJson" extra.
                                classJson = JSONArray.toJSONString(pojo.getRes().getClassJson());
                            }
                        }else {
                            Toast.makeText(getContext(), pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 gets the server-error message, and every other failure gets the
                        // network-error message.
                        if(response.code()==500){
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after either success or error. It ends the loading dialog and both
                        // refresh states, and any exception here is swallowed.
                        try {
                            dismissLoading();
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        }catch (Exception e){

                        }

                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK, whatever the request code, reloads the screen.
        // autoRefresh fires the refresh listener, which resets pageindex and calls intoNet.
        if (resultCode == RESULT_OK){
            try {
                replace.autoRefresh();
            }catch (Exception e){

            }
        }
    }
}
