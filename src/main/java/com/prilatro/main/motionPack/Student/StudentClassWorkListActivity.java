/*
 * Lists a student's full homework history with pull-to-refresh and load-more paging of 20 rows per
 * request. The student id and the class and student names arrive as intent extras from the class
 * page, and the names are handed to the adapter on page 1. Refresh resets page to 1 and replaces
 * the list, while load-more increments page and appends. A failed request rolls page back, so the
 * next load-more asks for the same page again.
 */
package com.prilatro.main.motionPack.Student;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StudentClassWorkListActivity extends BaseActivity {

    SmartRefreshLayout replace;
    View linBack;
    RecyclerView video_recycler;
    /**
     * page is the 1-based page last requested; it is raised before a load-more request and lowered
     * after a failure, but never below 1.
     */
    int page=1;
    int size=20;
    String studentid;
    String classname;
    String studentname;
    StudentVideoListAdapter videoAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlyreplace);
        intoView();

        intoDate();
        intoLisener();

        intoNet();

    }

    private void intoView() {
        TextView title_tv = findViewById(R.id.title_tv);
        linBack = findViewById(R.id.ln_back);
        replace = findViewById(R.id.replace);
        video_recycler = findViewById(R.id.rv);
        title_tv.setText("历史记录");
        // The list background is set here in code, not taken from the shared layout.
        video_recycler.setBackgroundColor(Color.parseColor("#F8F9FC"));
    }

    private void intoDate() {
        page=1;
        size=20;
        // All three extras come from the class page's all-button; each is null if the screen is
        // started without it.
        studentid=getIntent().getStringExtra("studentid");
        classname=getIntent().getStringExtra("classname");
        studentname=getIntent().getStringExtra("studentname");


        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        replace.setRefreshHeader(classicsHeader);
        // The footer makes the pull-up gesture available and fires the load-more listener below.
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        video_recycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        videoAdapter = new StudentVideoListAdapter(getActivity(), new ArrayList<>());
        video_recycler.setAdapter(videoAdapter);


    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging so that the response replaces the list instead of
                // appending to it.
                page = 1;
                intoNet();

            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request so the callbacks can see which page
                // they answer; after page 2 loads, the next pull asks for page 3.
                page++;
                intoNet();
            }
        });


    }

    private void intoNet() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", ""+page);
        params.put("pageCount", ""+size);
        params.put("studentid", studentid);
        OkGo.<String>post(API.getAppUserStudentHistoryHomework_v_1_9_5)
                .tag(getContext())
                .params(params)
                .execute(new MyStringCallback() {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        StudentMessagePojo bean = JSON.parseObject(response.body(), StudentMessagePojo.class);
                        if (bean.getCode().equals("200")) {
                            // Page 1 goes through upDate, which clears the list first and treats a
                            // null result as empty. Later pages are appended to what is already
                            // shown.
                            if(page==1){
                                videoAdapter.setClassname(classname);
                                videoAdapter.setStudentname(studentname);
                                videoAdapter.upDate(bean.getRes().getHistoryResult());
                            }else{

                                videoAdapter.addDate(bean.getRes().getHistoryResult());

                            }
                        } else {
                            // Undoes the increment made in onLoadMore; if page 3 is rejected, page
                            // returns to 2 and the next pull asks for page 3 again.
                            if(page>1){
                                page--;
                            }
                            Toast.makeText(getContext(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures roll back the page the same way a non-200 reply does.
                        if(page>1){
                            page--;
                        }
                        if(response.code()==500){
                            Toast.makeText(getContext(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Both the refresh and the load-more animations are ended, because the
                        // request does not record which gesture started it.
                        super.onFinish();
                        finishLoad();
                    }
                });


    }

    void finishLoad() {
        try {
            dismissLoading();
            replace.finishRefresh();
            replace.finishLoadMore();
        } catch (Exception e) {
        }
    }

    @Override
    public String getActivityName() {
        return "学生课堂作业列表页面";
    }
}
